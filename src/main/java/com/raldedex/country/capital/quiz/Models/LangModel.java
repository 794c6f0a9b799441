package com.raldedex.country.capital.quiz.Models;

import org.json.JSONObject;

/**
 * A language of the quiz, as LangAdapter shows it.
 */
public class LangModel {

    String lang_id, lang_name, lang_shortname, lang_img;

    /** Takes each field from the key of the same name in the row of quiz.json. */
    public LangModel(JSONObject row) {
        lang_id = row.optString("lang_id");
        lang_name = row.optString("lang_name");
        lang_shortname = row.optString("lang_shortname");
        lang_img = row.optString("lang_img");
    }

    public String getLang_id() {
        return lang_id;
    }

    public String getLang_name() {
        return lang_name;
    }

    public String getLang_shortname() {
        return lang_shortname;
    }

    public String getLang_img() {
        return lang_img;
    }
}
