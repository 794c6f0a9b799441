package com.raldedex.country.capital.quiz.OtherClass;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Reads the quiz's data from assets/quiz.json: one object with the arrays langs, categories, tests
 * and questions, whose keys are the models' field names.
 */
public class QuizData {

    /**
     * The rows of one array whose key equals value, in the file's order; every row when key is
     * null.
     */
    public static ArrayList<JSONObject> rows(Context context, String array, String key, String value) {
        ArrayList<JSONObject> rows = new ArrayList<>();
        try (InputStream inputStream = context.getAssets().open("quiz.json")) {
            String text = new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next();
            JSONArray jsonArray = new JSONObject(text).getJSONArray(array);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject row = jsonArray.getJSONObject(i);
                if (key == null || row.optString(key).equals(value)) {
                    rows.add(row);
                }
            }
        } catch (IOException | JSONException e) {
            // The file ships with the app, so it can only be missing or broken in a bad build.
            throw new IllegalStateException("assets/quiz.json", e);
        }
        return rows;
    }
}
