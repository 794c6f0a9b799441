/*
 * Shows quiz cards whose four options are images loaded with Picasso, and scores a tap on one of
 * them against the card's answer string. onCreateViewHolder inflates a card_text_image card and
 * ViewHolder looks up its views; onBindViewHolder fills the card from the TTModel at that position
 * and attaches a listener to each option image. A tap locks all four options, records the position
 * in answered, and marks the tapped option green or red; on a miss it also marks the matching
 * option green. Each tap also adds one to one of two counters stored through SharedPrefManager
 * under "dogru" and "yanlis". The counters are read back on every bind, so each newly bound card
 * shows the stored totals.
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

public class TIAdapter extends RecyclerView.Adapter<TIAdapter.ViewHolder> {
    ArrayList<TTModel> TTModelArrayList = new ArrayList<>();
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Working copies of the two stored counters. They are shared by every row, reloaded from
     * preferences at the start of each bind, and incremented and written back by the click
     * handlers, so the stored value grows by one per scored tap.
     */
    int dogru,yanlis;
    /**
     * Positions of the cards already answered, so a card bound again keeps its options locked.
     */
    HashSet<Integer> answered = new HashSet<>();

    /**
     * Keeps the caller's list reference; getItemCount and every bind read from it, so its size
     * must cover each position RecyclerView asks for.
     */
    public TIAdapter(ArrayList<TTModel> TTModelArrayList, Context context) {
        this.TTModelArrayList = TTModelArrayList;
        this.context = context;
    }




    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false gives the card the parent's layout
        // params while leaving RecyclerView to attach the view itself.
        layoutInflater=LayoutInflater.from(context);
        View view=layoutInflater.inflate(R.layout.card_text_image,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Read again on every bind so a card shows the totals saved by taps on other cards. For
        // example, if preferences hold 5 and 2, the two labels show "5" and "2".
        dogru =SharedPrefManager.getInstance(context).getValueInteger("dogru");
        yanlis=SharedPrefManager.getInstance(context).getValueInteger("yanlis");
        holder.btn_true.setText(dogru+"");
        holder.btn_false.setText(yanlis+"");
        holder.question.setText(TTModelArrayList.get(position).getQ_url());
        // Picasso loads each option string as an image source asynchronously. The same strings are
        // compared with the answer below, so a card can only be scored correct if its answer
        // equals one option string exactly.
        Picasso.get().load(TTModelArrayList.get(position).getA()).into(holder.imageA);
        Picasso.get().load(TTModelArrayList.get(position).getB()).into(holder.imageB);
        Picasso.get().load(TTModelArrayList.get(position).getC()).into(holder.imageC);
        Picasso.get().load(TTModelArrayList.get(position).getD()).into(holder.imageD);
        // A reused view may still show another card's marks, so every option starts unmarked.
        holder.imageA.setBackgroundResource(0);
        holder.imageB.setBackgroundResource(0);
        holder.imageC.setBackgroundResource(0);
        holder.imageD.setBackgroundResource(0);
        holder.answer.setText(TTModelArrayList.get(position).getAnswer());
        // Captured as finals so the anonymous listeners can read them after this bind returns.
        // answer must be non-null, since the miss branches call equals on it.
        final String answer = TTModelArrayList.get(position).getAnswer();
        final String optionA = TTModelArrayList.get(position).getA();
        final String optionB = TTModelArrayList.get(position).getB();
        final String optionC = TTModelArrayList.get(position).getC();
        final String optionD = TTModelArrayList.get(position).getD();

        // Setting a click listener also makes the view clickable again, so the options of a card
        // that was already answered are locked again at the end of this bind.
        holder.imageA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four options are locked before scoring, so a second tap on this card cannot
                // be counted; the position goes into answered so a later bind keeps the lock.
                holder.imageA.setClickable(false);
                holder.imageB.setClickable(false);
                holder.imageC.setClickable(false);
                holder.imageD.setClickable(false);
                answered.add(position);
                // Hit case, for example: with dogru at 5, the tap raises it to 6, saves 6, shows
                // "6" and turns A green. getA() must be non-null, since equals is called on it.
                if (TTModelArrayList.get(position).getA().equals(answer)) {
                    dogru++;
                    SharedPrefManager.getInstance(context).saveinteger("dogru", dogru);
                    holder.btn_true.setText(dogru+ "");
                    holder.imageA.setBackgroundResource(R.drawable.green_button);
                } else {
                    yanlis++;
                    SharedPrefManager.getInstance(context).saveinteger("yanlis", yanlis);
                    holder.btn_false.setText(yanlis + "");
                    holder.imageA.setBackgroundResource(R.drawable.red_button);
                    // Miss case: only the first of the other options equal to answer is marked
                    // green, checked in B, C, D order, and none is marked if no option matches.
                    // For example, with answer equal to optionC and yanlis at 2, A turns red, C
                    // turns green and yanlis becomes 3.
                    if (answer.equals(optionB)) {
                        holder.imageB.setBackgroundResource(R.drawable.green_button);
                    } else if (answer.equals(optionC)) {
                        holder.imageC.setBackgroundResource(R.drawable.green_button);
                    } else if (answer.equals(optionD)) {
                        holder.imageD.setBackgroundResource(R.drawable.green_button);
                    }
                }
            }
        });

        // Same flow as option A with B as the tapped option; on a miss the others are checked in
        // A, C, D order.
        holder.imageB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.imageA.setClickable(false);
                holder.imageB.setClickable(false);
                holder.imageC.setClickable(false);
                holder.imageD.setClickable(false);
                answered.add(position);
                if (TTModelArrayList.get(position).getB().equals(answer)) {
                    dogru++;
                    SharedPrefManager.getInstance(context).saveinteger("dogru", dogru);
                    holder.btn_true.setText(dogru+ "");
                    holder.imageB.setBackgroundResource(R.drawable.green_button);
                } else {
                    yanlis++;
                    SharedPrefManager.getInstance(context).saveinteger("yanlis", yanlis);
                    holder.btn_false.setText(yanlis + "");
                    holder.imageB.setBackgroundResource(R.drawable.red_button);
                    if (answer.equals(optionA)) {
                        holder.imageA.setBackgroundResource(R.drawable.green_button);
                    } else if (answer.equals(optionC)) {
                        holder.imageC.setBackgroundResource(R.drawable.green_button);
                    } else if (answer.equals(optionD)) {
                        holder.imageD.setBackgroundResource(R.drawable.green_button);
                    }
                }
            }
        });

        // Same flow with C as the tapped option; on a miss the others are checked in A, B, D
        // order.
        holder.imageC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.imageA.setClickable(false);
                holder.imageB.setClickable(false);
                holder.imageC.setClickable(false);
                holder.imageD.setClickable(false);
                answered.add(position);
                if (TTModelArrayList.get(position).getC().equals(answer)) {
                    dogru++;
                    SharedPrefManager.getInstance(context).saveinteger("dogru", dogru);
                    holder.btn_true.setText(dogru+ "");
                    holder.imageC.setBackgroundResource(R.drawable.green_button);
                } else {
                    yanlis++;
                    SharedPrefManager.getInstance(context).saveinteger("yanlis", yanlis);
                    holder.btn_false.setText(yanlis + "");
                    holder.imageC.setBackgroundResource(R.drawable.red_button);
                    if (answer.equals(optionA)) {
                        holder.imageA.setBackgroundResource(R.drawable.green_button);
                    } else if (answer.equals(optionB)) {
                        holder.imageB.setBackgroundResource(R.drawable.green_button);
                    } else if (answer.equals(optionD)) {
                        holder.imageD.setBackgroundResource(R.drawable.green_button);
                    }
                }
            }
        });

        // Same flow with D as the tapped option; on a miss the others are checked in A, B, C
        // order.
        holder.imageD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.imageA.setClickable(false);
                holder.imageB.setClickable(false);
                holder.imageC.setClickable(false);
                holder.imageD.setClickable(false);
                answered.add(position);
                if (TTModelArrayList.get(position).getD().equals(answer)) {
                    dogru++;
                    SharedPrefManager.getInstance(context).saveinteger("dogru", dogru);
                    holder.btn_true.setText(dogru+ "");
                    holder.imageD.setBackgroundResource(R.drawable.green_button);
                } else {
                    yanlis++;
                    SharedPrefManager.getInstance(context).saveinteger("yanlis", yanlis);
                    holder.btn_false.setText(yanlis + "");
                    holder.imageD.setBackgroundResource(R.drawable.red_button);
                    if (answer.equals(optionA)) {
                        holder.imageA.setBackgroundResource(R.drawable.green_button);
                    } else if (answer.equals(optionB)) {
                        holder.imageB.setBackgroundResource(R.drawable.green_button);
                    } else if (answer.equals(optionC)) {
                        holder.imageC.setBackgroundResource(R.drawable.green_button);
                    }
                }
            }
        });
        // Only the lock is restored from answered; the green and red marks are not recorded, so a
        // rebound answered card shows unmarked options that do not respond.
        boolean open = !answered.contains(position);
        holder.imageA.setClickable(open);
        holder.imageB.setClickable(open);
        holder.imageC.setClickable(open);
        holder.imageD.setClickable(open);
    }

    @Override
    public int getItemCount() {
        return TTModelArrayList.size();
    }


    /**
     * Finds the card's views once per inflated card; the btn_true and btn_false buttons serve as
     * labels for the two counters.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView question, answer;
        ImageView imageA, imageB, imageC, imageD;
        LinearLayout linearLayout;
        Button btn_false,btn_true;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.quiz_linear_ti);
            question = itemView.findViewById(R.id.q_url_ti);
            imageA  = itemView.findViewById(R.id.a_ti);
            imageB = itemView.findViewById(R.id.b_ti);
            imageC  = itemView.findViewById(R.id.c_ti);
            imageD = itemView.findViewById(R.id.d_ti);
            answer = itemView.findViewById(R.id.answer_ti);
            btn_false = itemView.findViewById(R.id.false_txt_ti);
            btn_true = itemView.findViewById(R.id.true_txt_ti);

        }
    }
}
