/*
 * Builds the question screen for the saved test: reads test_id and test_name from
 * SharedPrefManager, keeps the questions rows of quiz.json with that test_id as TTModels, and
 * shows them under test_name through ListScreen. The loading and heading are shared by all three
 * quiz kinds; adapter is the single step a subclass overrides to pick the card layout.
 */
package com.raldedex.country.capital.quiz.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldedex.country.capital.quiz.Adapters.TTAdapter;
import com.raldedex.country.capital.quiz.Models.TTModel;
import com.raldedex.country.capital.quiz.OtherClass.QuizData;
import com.raldedex.country.capital.quiz.OtherClass.SharedPrefManager;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the questions of the test that TestAdapter saved as test_id, under its test_name, on
 * text_text cards. IT_Fragment and TI_Fragment show them with their own adapters.
 */
public class TT_Fragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        SharedPrefManager sharedPrefManager = SharedPrefManager.getInstance(getActivity());
        ArrayList<TTModel> TTModelArrayList = new ArrayList<>();
        // An unsaved test_id reads as an empty string, which matches only questions whose test_id
        // is empty or absent.
        for (JSONObject row : QuizData.rows(getActivity(), "questions", "test_id",
                sharedPrefManager.getValueString("test_id"))) {
            TTModelArrayList.add(new TTModel(row));
        }
        // adapter is called only after the list is filled, so an override receives every question
        // of the test.
        return ListScreen.inflate(inflater, container, sharedPrefManager.getValueString("test_name"),
                adapter(TTModelArrayList));
    }

    /**
     * Package-private so the subclasses in this package can override it.
     */
    RecyclerView.Adapter adapter(ArrayList<TTModel> TTModelArrayList) {
        return new TTAdapter(TTModelArrayList, getActivity());
    }
}
