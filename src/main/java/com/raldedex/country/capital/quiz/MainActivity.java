/*
 * Opens the app on the language list: turns every row of quiz.json's langs array into a LangModel
 * and binds them to the lang_list RecyclerView through a LangAdapter, which is given this
 * activity.
 */
package com.raldedex.country.capital.quiz;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.raldedex.country.capital.quiz.Adapters.LangAdapter;
import com.raldedex.country.capital.quiz.Models.LangModel;
import com.raldedex.country.capital.quiz.OtherClass.QuizData;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The start: lists every language of the data. The adapters put each next screen in R.id.frame,
 * over this list.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById, or lang_list would not be found.
        setContentView(R.layout.activity_main);
        ArrayList<LangModel> langModelArrayList = new ArrayList<>();
        // No filter here: the languages head the chain, and each later screen narrows its rows by
        // an id saved from the one before.
        for (JSONObject row : QuizData.rows(this, "langs", null, null)) {
            langModelArrayList.add(new LangModel(row));
        }
        RecyclerView recyclerView = findViewById(R.id.lang_list);
        // Without a layout manager the RecyclerView would lay out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new LangAdapter(this, langModelArrayList));
    }
}
