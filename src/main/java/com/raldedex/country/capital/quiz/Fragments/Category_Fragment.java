/*
 * Builds the category screen: reads the saved lang_id, keeps the categories rows of quiz.json
 * whose lang_id equals it, wraps each row in a CategoryModel and hands the list to ListScreen with
 * a CategoryAdapter.
 */
package com.raldedex.country.capital.quiz.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldedex.country.capital.quiz.Adapters.CategoryAdapter;
import com.raldedex.country.capital.quiz.Models.CategoryModel;
import com.raldedex.country.capital.quiz.OtherClass.QuizData;
import com.raldedex.country.capital.quiz.OtherClass.SharedPrefManager;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the categories of the language that LangAdapter saved as lang_id.
 */
public class Category_Fragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When no language was saved this reads as an empty string, so only rows whose lang_id is
        // empty or absent would match.
        String lang_id = SharedPrefManager.getInstance(getActivity()).getValueString("lang_id");
        ArrayList<CategoryModel> categoryModelArrayList = new ArrayList<>();
        for (JSONObject row : QuizData.rows(getActivity(), "categories", "lang_id", lang_id)) {
            categoryModelArrayList.add(new CategoryModel(row));
        }
        // The heading stays empty, so this screen shows no title above its list.
        return ListScreen.inflate(inflater, container, "",
                new CategoryAdapter(categoryModelArrayList, getActivity()));
    }
}
