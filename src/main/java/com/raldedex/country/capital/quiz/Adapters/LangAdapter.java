/*
 * Shows languages as cards, each with its id, name, short name and an image that Picasso loads.
 * Tapping a card saves that language's id under "lang_id" through SharedPrefManager. It then puts
 * a new Category_Fragment in MainActivity's frame and adds the change to the back stack. The tap
 * handler casts the given Context to MainActivity, so the adapter has to be created with that
 * activity.
 */
package com.raldedex.country.capital.quiz.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldedex.country.capital.quiz.Fragments.Category_Fragment;
import com.raldedex.country.capital.quiz.MainActivity;
import com.raldedex.country.capital.quiz.Models.LangModel;
import com.raldedex.country.capital.quiz.OtherClass.SharedPrefManager;
import com.raldedex.country.capital.quiz.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LangAdapter extends RecyclerView.Adapter<LangAdapter.ViewHolder> {

    Context context;
    /**
     * The constructor replaces this with the caller's list object, so edits the caller makes show
     * on later binds.
     */
    ArrayList<LangModel> langModelArrayList= new ArrayList<>();
    LayoutInflater layoutInflater;

    public LangAdapter(Context context, ArrayList<LangModel> langModelArrayList) {
        this.context = context;
        this.langModelArrayList=langModelArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches each row itself.
        layoutInflater=LayoutInflater.from(context);
        View view= layoutInflater.inflate(R.layout.card_langs,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

            viewHolder.lang_id.setText(langModelArrayList.get(position).getLang_id());
            viewHolder.lang_name.setText(langModelArrayList.get(position).getLang_name());
            viewHolder.lang_short_name.setText(langModelArrayList.get(position).getLang_shortname());
        // Picasso loads the image asynchronously, so the card shows before its image arrives.
        Picasso.get().load(langModelArrayList.get(position).getLang_img()).into(viewHolder.lang_img);
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the id is saved, under one fixed key, so each tap overwrites the language
                // chosen before.
                String lang_id=langModelArrayList.get(position).getLang_id();
                SharedPrefManager.getInstance(context).saveString("lang_id",lang_id);
                // Fails with ClassCastException if the adapter was built with any Context that is
                // not a MainActivity.
                MainActivity mainActivity=(MainActivity) context;
                Category_Fragment category_fragment= new Category_Fragment();
                // Back undoes the replace and brings this language list back into R.id.frame.
                mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.frame,category_fragment).addToBackStack(null).commit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return langModelArrayList.size();
    }

    /**
     * Looks up the card's views once, when it is created, and bind only fills them.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder {

        LinearLayout linearLayout;
        TextView lang_id,lang_name,lang_short_name;
        ImageView lang_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout=itemView.findViewById(R.id.lang_linear);
            lang_img=itemView.findViewById(R.id.lang_img);
            lang_name=itemView.findViewById(R.id.lang_name);
            lang_id=itemView.findViewById(R.id.lang_id);
            lang_short_name=itemView.findViewById(R.id.lang_short_name);
        }
    }

}
