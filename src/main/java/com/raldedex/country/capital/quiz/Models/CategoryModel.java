package com.raldedex.country.capital.quiz.Models;

import org.json.JSONObject;

/**
 * A category of one language. cat_type is text_text, image_text or text_image, the quiz kind its
 * tests open.
 */
public class CategoryModel {

    String cat_id, cat_name, cat_type, cat_img;

    /** Takes each field from the key of the same name in the row of quiz.json. */
    public CategoryModel(JSONObject row) {
        cat_id = row.optString("cat_id");
        cat_name = row.optString("cat_name");
        cat_type = row.optString("cat_type");
        cat_img = row.optString("cat_img");
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_type() {
        return cat_type;
    }

    public String getCat_img() {
        return cat_img;
    }
}
