/*
 * Shows a quiz as cards, each with a question image that Picasso loads, four answer buttons and
 * the correct answer text. Running totals of right and wrong answers are kept through
 * SharedPrefManager under "dogru" and "yanlis". Each bind reads both totals into the shared fields
 * and shows them on the row's two counter buttons. A tap on an option locks the row and records
 * its position in answered. It then raises one total, saves it and marks the tapped option green
 * or red, and on a miss also marks the correct option green.
 */
package com.raldedex.country.capital.quiz.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldedex.country.capital.quiz.Models.TTModel;
import com.raldedex.country.capital.quiz.OtherClass.SharedPrefManager;
import com.raldedex.country.capital.quiz.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;

public class ITAdapter extends RecyclerView.Adapter<ITAdapter.ViewHolder> {

    /**
     * Holds the caller's list object, not a copy, and reads it by position on each bind and on
     * each tap.
     */
    ArrayList<TTModel> TTModelArrayList = new ArrayList<>();
    Context context;
    LayoutInflater layoutInflater;
    /**
     * These totals are shared by every row. Each bind rereads them from SharedPrefManager.
     */
    int dogru, yanlis;
    /**
     * Positions of the cards already answered, so a card bound again keeps its options locked.
     */
    HashSet<Integer> answered = new HashSet<>();

    public ITAdapter(ArrayList<TTModel> TTModelArrayList, Context context) {
        this.TTModelArrayList = TTModelArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The card is inflated without being attached, because RecyclerView adds the row itself.
        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.card_image_text, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Read on every bind, not once, so a row shows totals raised by taps on other rows.
        dogru = SharedPrefManager.getInstance(context).getValueInteger("dogru");
        yanlis = SharedPrefManager.getInstance(context).getValueInteger("yanlis");

        // Appending "" turns the int into text, because setText(int) would treat the number as a
        // string resource id.
        holder.btn_true.setText(dogru + "");
        holder.btn_false.setText(yanlis + "");

        // Picasso loads the question image asynchronously into the row's ImageView.
        Picasso.get().load(TTModelArrayList.get(position).getQ_url()).into(holder.question);
        holder.buttonA.setText(TTModelArrayList.get(position).getA());
        holder.buttonB.setText(TTModelArrayList.get(position).getB());
        holder.buttonC.setText(TTModelArrayList.get(position).getC());
        holder.buttonD.setText(TTModelArrayList.get(position).getD());
        // A reused view may still show another card's marks, so every option starts unmarked.
        holder.buttonA.setBackgroundResource(android.R.drawable.btn_default);
        holder.buttonB.setBackgroundResource(android.R.drawable.btn_default);
        holder.buttonC.setBackgroundResource(android.R.drawable.btn_default);
        holder.buttonD.setBackgroundResource(android.R.drawable.btn_default);
        // The correct answer's text is put in the row's answer view each time the row is bound.
        holder.answer.setText(TTModelArrayList.get(position).getAnswer());

        // This row's click handlers compare each option against this text with equals. A match
        // therefore needs exactly the same string, including case and spaces.
        final String answer = TTModelArrayList.get(position).getAnswer();
        // These copies are taken when the row is bound, and on a wrong tap they are used to find
        // which other button to mark green.
        final String optionA = TTModelArrayList.get(position).getA();
        final String optionB = TTModelArrayList.get(position).getB();
        final String optionC = TTModelArrayList.get(position).getC();
        final String optionD = TTModelArrayList.get(position).getD();

        // Example: the options are "Paris", "Rome", "Oslo", "Bern" and the answer is "Rome". A tap
        // on A finds "Paris" not equal to "Rome", so yanlis goes from 3 to 4, A turns red and B
        // turns green.
        holder.buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four buttons are disabled before scoring, so a second tap on the same row
                // cannot count again. The row is remembered as answered, so binding it again locks
                // the buttons that setOnClickListener makes clickable.
                holder.buttonA.setClickable(false);
                holder.buttonB.setClickable(false);
                holder.buttonC.setClickable(false);
                holder.buttonD.setClickable(false);
                answered.add(position);

                // The tapped option is read again from the list when the tap happens, while the
                // other options come from the copies made at bind.
                if (TTModelArrayList.get(position).getA().equals(answer)) {
                    // The field holds the value from the last bind or tap of any row, so the saved
                    // total builds on what was last read.
                    dogru++;
                    SharedPrefManager.getInstance(context).saveinteger("dogru", dogru);
                    holder.btn_true.setText(dogru + "");
                    holder.buttonA.setBackgroundResource(R.drawable.green_button);
                } else {
                    yanlis++;
                    SharedPrefManager.getInstance(context).saveinteger("yanlis", yanlis);
                    holder.btn_false.setText(yanlis + "");
                    holder.buttonA.setBackgroundResource(R.drawable.red_button);

                    // Only the first matching option turns green. If none of the other options
                    // matches, nothing turns green and the tap still counts as wrong.
                    if (answer.equals(optionB)) {
                        holder.buttonB.setBackgroundResource(R.drawable.green_button);
                    } else if (answer.equals(optionC)) {
                        holder.buttonC.setBackgroundResource(R.drawable.green_button);
                    } else if (answer.equals(optionD)) {
                        holder.buttonD.setBackgroundResource(R.drawable.green_button);
                    }

                }
            }
        });

        // Follows the same steps as the A handler, with B as the tapped option and A, C and D
        // checked in turn for the correct one.
        holder.buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.buttonA.setClickable(false);
                holder.buttonB.setClickable(false);
                holder.buttonC.setClickable(false);
                holder.buttonD.setClickable(false);
                answered.add(position);

                if (TTModelArrayList.get(position).getB().equals(answer)) {
                    dogru++;
                    SharedPrefManager.getInstance(context).saveinteger("dogru", dogru);
                    holder.btn_true.setText(dogru + "");
                    holder.buttonB.setBackgroundResource(R.drawable.green_button);
                } else {
                    yanlis++;
                    SharedPrefManager.getInstance(context).saveinteger("yanlis", yanlis);
                    holder.btn_false.setText(yanlis + "");
                    holder.buttonB.setBackgroundResource(R.drawable.red_button);

                    if (answer.equals(optionA)) {
                        holder.buttonA.setBackgroundResource(R.drawable.green_button);
                    } else if (answer.equals(optionC)) {
                        holder.buttonC.setBackgroundResource(R.drawable.green_button);
                    } else if (answer.equals(optionD)) {
                        holder.buttonD.setBackgroundResource(R.drawable.green_button);
                    }
                }
            }
        });

        // Follows the same steps as the A handler, with C as the tapped option and A, B and D
        // checked in turn.
        holder.buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.buttonA.setClickable(false);
                holder.buttonB.setClickable(false);
                holder.buttonC.setClickable(false);
                holder.buttonD.setClickable(false);
                answered.add(position);

                if (TTModelArrayList.get(position).getC().equals(answer)) {
                    dogru++;
                    SharedPrefManager.getInstance(context).saveinteger("dogru", dogru);
                    holder.btn_true.setText(dogru + "");
                    holder.buttonC.setBackgroundResource(R.drawable.green_button);
                } else {
                    yanlis++;
                    SharedPrefManager.getInstance(context).saveinteger("yanlis", yanlis);
                    holder.btn_false.setText(yanlis + "");
                    holder.buttonC.setBackgroundResource(R.drawable.red_button);

                    if (answer.equals(optionA)) {
                        holder.buttonA.setBackgroundResource(R.drawable.green_button);
                    } else if (answer.equals(optionB)) {
                        holder.buttonB.setBackgroundResource(R.drawable.green_button);
                    } else if (answer.equals(optionD)) {
                        holder.buttonD.setBackgroundResource(R.drawable.green_button);
                    }
                }
            }
        });

        // Follows the same steps as the A handler, with D as the tapped option and A, B and C
        // checked in turn.
        holder.buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.buttonA.setClickable(false);
                holder.buttonB.setClickable(false);
                holder.buttonC.setClickable(false);
                holder.buttonD.setClickable(false);
                answered.add(position);

                if (TTModelArrayList.get(position).getD().equals(answer)) {
                    dogru++;
                    SharedPrefManager.getInstance(context).saveinteger("dogru", dogru);
                    holder.btn_true.setText(dogru + "");
                    holder.buttonD.setBackgroundResource(R.drawable.green_button);
                } else {
                    yanlis++;
                    SharedPrefManager.getInstance(context).saveinteger("yanlis", yanlis);
                    holder.btn_false.setText(yanlis + "");
                    holder.buttonD.setBackgroundResource(R.drawable.red_button);

                    if (answer.equals(optionA)) {
                        holder.buttonA.setBackgroundResource(R.drawable.green_button);
                    } else if (answer.equals(optionB)) {
                        holder.buttonB.setBackgroundResource(R.drawable.green_button);
                    } else if (answer.equals(optionC)) {
                        holder.buttonC.setBackgroundResource(R.drawable.green_button);
                    }

                }
            }
        });
        // This has to come after the four listener calls. On a reused view it also opens the
        // buttons again when the new position is not yet answered, even if the previous row's tap
        // had locked them.
        boolean open = !answered.contains(position);
        holder.buttonA.setClickable(open);
        holder.buttonB.setClickable(open);
        holder.buttonC.setClickable(open);
        holder.buttonD.setClickable(open);

    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list, so it follows the caller's edits once the adapter
        // is notified of them.
        return TTModelArrayList.size();
    }

    /**
     * btn_true and btn_false are Buttons here only for showing the two totals, and nothing in this
     * code sets click listeners on them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayout;
        Button buttonA, buttonB, buttonC, buttonD;
        Button btn_true, btn_false;
        TextView answer;
        ImageView question;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.quiz_linear_it);
            question = itemView.findViewById(R.id.q_url_it);
            buttonA = itemView.findViewById(R.id.a_it);
            buttonB = itemView.findViewById(R.id.b_it);
            buttonC = itemView.findViewById(R.id.c_it);
            buttonD = itemView.findViewById(R.id.d_it);
            answer = itemView.findViewById(R.id.answer_it);
            btn_false = itemView.findViewById(R.id.false_txt_it);
            btn_true = itemView.findViewById(R.id.true_txt_it);
        }
    }
}
