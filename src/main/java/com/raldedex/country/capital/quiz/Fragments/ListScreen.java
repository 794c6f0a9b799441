/*
 * Inflates the shared list layout, sets its heading text and wires a vertical RecyclerView to the
 * given adapter; each fragment returns the result as its own view.
 */
package com.raldedex.country.capital.quiz.Fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldedex.country.capital.quiz.R;

/**
 * The one screen that every fragment shows: a heading over a list.
 */
class ListScreen {

    static View inflate(LayoutInflater inflater, ViewGroup container, String heading,
                        RecyclerView.Adapter adapter) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would give the view two parents.
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        TextView textView = view.findViewById(R.id.heading);
        textView.setText(heading);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        // A RecyclerView without a layout manager lays out no rows, so this step is needed for the
        // adapter to show anything.
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
