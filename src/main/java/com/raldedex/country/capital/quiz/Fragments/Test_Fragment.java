/*
 * Builds the test list for the saved category: reads cat_id and cat_name from SharedPrefManager,
 * keeps the tests rows of quiz.json whose cat_id equals the saved one, wraps each in a TestModel
 * and shows them under cat_name through ListScreen with a TestAdapter.
 */
package com.raldedex.country.capital.quiz.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldedex.country.capital.quiz.Adapters.TestAdapter;
import com.raldedex.country.capital.quiz.Models.TestModel;
import com.raldedex.country.capital.quiz.OtherClass.QuizData;
import com.raldedex.country.capital.quiz.OtherClass.SharedPrefManager;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the tests of the category that CategoryAdapter saved as cat_id, under its cat_name.
 */
public class Test_Fragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        SharedPrefManager sharedPrefManager = SharedPrefManager.getInstance(getActivity());
        ArrayList<TestModel> testModelArrayList = new ArrayList<>();
        // optString turns a numeric id into its text, so the match is a plain string comparison
        // with the saved value.
        for (JSONObject row : QuizData.rows(getActivity(), "tests", "cat_id",
                sharedPrefManager.getValueString("cat_id"))) {
            testModelArrayList.add(new TestModel(row));
        }
        // The heading names the category the list belongs to; QuizFlowTest expects it to read
        // Ülkeyi bil for the second language's second category.
        return ListScreen.inflate(inflater, container, sharedPrefManager.getValueString("cat_name"),
                new TestAdapter(testModelArrayList, getActivity()));
    }
}
