package com.raldedex.country.capital.quiz.Models;

import org.json.JSONObject;

/**
 * A test of one category, as TestAdapter shows it.
 */
public class TestModel {

    String test_id, test_name, test_img;

    /** Takes each field from the key of the same name in the row of quiz.json. */
    public TestModel(JSONObject row) {
        test_id = row.optString("test_id");
        test_name = row.optString("test_name");
        test_img = row.optString("test_img");
    }

    public String getTest_id() {
        return test_id;
    }

    public String getTest_name() {
        return test_name;
    }

    public String getTest_img() {
        return test_img;
    }
}
