package com.raldedex.country.capital.quiz.Models;

import org.json.JSONObject;

/**
 * A question of one test, for all three quiz kinds. q_url is the question's text, or an image URI
 * in image_text; a to d are texts, or image URIs in text_image. answer equals one of them, letter
 * for letter.
 */
public class TTModel {

    String q_url, a, b, c, d, answer;

    /** Takes each field from the key of the same name in the row of quiz.json. */
    public TTModel(JSONObject row) {
        q_url = row.optString("q_url");
        a = row.optString("a");
        b = row.optString("b");
        c = row.optString("c");
        d = row.optString("d");
        answer = row.optString("answer");
    }

    public String getQ_url() {
        return q_url;
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getAnswer() {
        return answer;
    }
}
