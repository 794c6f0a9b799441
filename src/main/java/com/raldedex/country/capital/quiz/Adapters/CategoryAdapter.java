/*
 * Shows a list of categories as cards, each with its name, id and type as text and an image that
 * Picasso loads. Tapping a card saves that category's id, name and type through SharedPrefManager
 * under the keys "cat_id", "cat_name" and "cat_type". It then puts a new Test_Fragment in
 * MainActivity's frame and adds the change to the back stack. The adapter reads its list by
 * position on each bind and on each tap, so it needs the Context it was given to be a
 * MainActivity.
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

import com.raldedex.country.capital.quiz.Fragments.Test_Fragment;
import com.raldedex.country.capital.quiz.MainActivity;
import com.raldedex.country.capital.quiz.Models.CategoryModel;
import com.raldedex.country.capital.quiz.OtherClass.SharedPrefManager;
import com.raldedex.country.capital.quiz.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryAdapter extends  RecyclerView.Adapter<CategoryAdapter.ViewHolder>{

    /**
     * The empty list is replaced by the constructor's argument, so the adapter holds the caller's
     * own list object and sees any edits the caller makes on the next bind.
     */
    ArrayList<CategoryModel> categoryModelArrayList = new ArrayList<>();
    /**
     * Used for inflating and preferences, and cast to MainActivity on a tap, so it must be that
     * activity or the tap throws ClassCastException.
     */
    Context context;
    LayoutInflater layoutInflater;

    public CategoryAdapter(ArrayList<CategoryModel> categoryModelArrayList, Context context) {
        this.categoryModelArrayList = categoryModelArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Passing viewGroup with attachToRoot false gives the card the RecyclerView's layout
        // params without adding it, since RecyclerView attaches rows itself.
        layoutInflater = LayoutInflater.from(context);
        View view= layoutInflater.inflate(R.layout.card_categories,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {

        viewHolder.cat_name.setText(categoryModelArrayList.get(position).getCat_name());
        viewHolder.cat_id.setText(categoryModelArrayList.get(position).getCat_id());
        viewHolder.cat_type.setText(categoryModelArrayList.get(position).getCat_type());
        // Picasso loads the image without blocking; a recycled ImageView gets the new request in
        // place of any earlier one.
        Picasso.get().load(categoryModelArrayList.get(position).getCat_img()).into(viewHolder.cat_img);
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values are read from the list when the tap happens, using the position this
                // row had when it was bound.
                String cat_id=categoryModelArrayList.get(position).getCat_id();
                String cat_name=categoryModelArrayList.get(position).getCat_name();
                String cat_type=categoryModelArrayList.get(position).getCat_type();

                // Each tap saves under the same three fixed keys, so the saved values always come
                // from the card tapped most recently.
                SharedPrefManager.getInstance(context).saveString("cat_id",cat_id);
                SharedPrefManager.getInstance(context).saveString("cat_name",cat_name);
                SharedPrefManager.getInstance(context).saveString("cat_type",cat_type);

                MainActivity mainActivity=(MainActivity) context;
                Test_Fragment test_fragment= new Test_Fragment();
                // replace removes whatever fragment is in R.id.frame, and addToBackStack(null)
                // lets Back undo that and show the category list again.
                mainActivity.getSupportFragmentManager().beginTransaction().replace(R.id.frame,test_fragment).addToBackStack(null).commit();
            }
        });





    }

    @Override
    public int getItemCount() {
        return categoryModelArrayList.size();
    }

    /**
     * Looks up its views once, when it is created, so each bind only sets their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout linearLayout;
        TextView cat_name,cat_id,cat_type;
        ImageView cat_img;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout=itemView.findViewById(R.id.cat_linear);
            cat_name=itemView.findViewById(R.id.cat_name);
            cat_img=itemView.findViewById(R.id.cat_img);
            cat_id=itemView.findViewById(R.id.cat_id);
            cat_type=itemView.findViewById(R.id.cat_type);
        }
    }
}
