/*
 * Holds one string constant naming this package's C2D_MESSAGE permission for code to reference.
 */
package com.raldedex.country.capital.quiz;

@SuppressWarnings("all")
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.raldedex.country.capital.quiz.permission.C2D_MESSAGE";
  }
}
