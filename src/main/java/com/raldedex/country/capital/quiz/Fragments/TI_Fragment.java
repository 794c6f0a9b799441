/*
 * Reuses TT_Fragment's loading of the saved test's questions and its heading, swapping only the
 * adapter, so the same TTModel rows bind to TIAdapter's cards.
 */
package com.raldedex.country.capital.quiz.Fragments;

import android.support.v7.widget.RecyclerView;

import com.raldedex.country.capital.quiz.Adapters.TIAdapter;
import com.raldedex.country.capital.quiz.Models.TTModel;

import java.util.ArrayList;

/**
 * The questions of TT_Fragment, on text_image cards.
 */
public class TI_Fragment extends TT_Fragment {

    @Override
    RecyclerView.Adapter adapter(ArrayList<TTModel> TTModelArrayList) {
        return new TIAdapter(TTModelArrayList, getActivity());
    }
}
