/*
 * Lists the available tests as cards with an id, a name and a Picasso-loaded image. Tapping a card
 * stores its test_id and test_name through SharedPrefManager. It then reads the stored "cat_type"
 * to choose which quiz fragment replaces the contents of R.id.frame in MainActivity.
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

import com.raldedex.country.capital.quiz.Fragments.IT_Fragment;
import com.raldedex.country.capital.quiz.Fragments.TI_Fragment;
import com.raldedex.country.capital.quiz.Fragments.TT_Fragment;
import com.raldedex.country.capital.quiz.MainActivity;
import com.raldedex.country.capital.quiz.Models.TestModel;
import com.raldedex.country.capital.quiz.OtherClass.SharedPrefManager;
import com.raldedex.country.capital.quiz.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder>
{
    ArrayList<TestModel>testModelArrayList =new ArrayList<>();
    LayoutInflater layoutInflater;
    Context context;

    /**
     * context is used both for inflating and as the MainActivity whose fragment manager runs the
     * transaction, so it must be that activity.
     */
    public TestAdapter(ArrayList<TestModel> testModelArrayList, Context context) {
        this.testModelArrayList = testModelArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        layoutInflater=LayoutInflater.from(context);
        View view=layoutInflater.inflate(R.layout.card_tests,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // getTest_id returns a String here, so setText shows it as text rather than treating it as
        // a resource id.
        viewHolder.test_id.setText(testModelArrayList.get(position).getTest_id());
        viewHolder.test_name.setText(testModelArrayList.get(position).getTest_name());
        Picasso.get().load(testModelArrayList.get(position).getTest_img()).into(viewHolder.test_img);
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The test's id and name are saved before the transaction, so they are already in
                // preferences when the new fragment is created.
                String test_id = testModelArrayList.get(position).getTest_id();
                String test_name = testModelArrayList.get(position).getTest_name();
                SharedPrefManager.getInstance(context).saveString("test_id",test_id);
                SharedPrefManager.getInstance(context).saveString("test_name",test_name);
                // cat_type must already be stored and non-null, because a switch on a null String
                // throws; a value matching no case saves the id and name but opens no fragment.
                String cat_type = SharedPrefManager.getInstance(context).getValueString("cat_type");
                switch(cat_type){
                    case"text_text":
                  ((MainActivity)context).getSupportFragmentManager().beginTransaction().replace(R.id.frame,new TT_Fragment()).addToBackStack(null).commit();
                        break;
                    case"image_text":
                        ((MainActivity)context).getSupportFragmentManager().beginTransaction().replace(R.id.frame,new IT_Fragment()).addToBackStack(null).commit();
                        break;
                    case"text_image":
                        ((MainActivity)context).getSupportFragmentManager().beginTransaction().replace(R.id.frame,new TI_Fragment()).addToBackStack(null).commit();
                        break;

                }



            }
        });
    }

    @Override
    public int getItemCount() {
        return testModelArrayList.size();
    }


    /**
     * Holds the views of one test card; the whole test_linear layout is the tap target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView test_id,test_name;
        ImageView test_img;
        LinearLayout linearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.test_linear);
            test_id = itemView.findViewById(R.id.test_id);
            test_name = itemView.findViewById(R.id.test_name);
            test_img = itemView.findViewById(R.id.test_img);
        }
    }
}
