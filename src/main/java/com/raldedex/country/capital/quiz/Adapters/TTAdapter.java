/*
 * Shows quiz cards whose four options are text buttons, and scores a tap on one of them against
 * the card's answer string. onCreateViewHolder inflates a card_text_text card and ViewHolder looks
 * up its views; onBindViewHolder fills the card from the TTModel at that position and attaches a
 * listener to each option button. A tap locks all four buttons, records the position in answered,
 * and colors the tapped button green or red; on a miss it also colors the matching button green.
 * Each tap also adds one to one of two counters stored through SharedPrefManager under "dogru" and
 * "yanlis". The counters are re-read at every bind.
 */
package com.raldedex.country.capital.quiz.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldedex.country.capital.quiz.Models.TTModel;
import com.raldedex.country.capital.quiz.OtherClass.SharedPrefManager;
import com.raldedex.country.capital.quiz.R;

import java.util.ArrayList;
import java.util.HashSet;

public class TTAdapter extends RecyclerView.Adapter<TTAdapter.ViewHolder> {
    ArrayList<TTModel> TTModelArrayList = new ArrayList<>();
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Counters shared by every row: each bind overwrites them from preferences, and each scored
     * tap adds one and saves the new value, so the stored total moves by exactly one per tap.
     */
    int dogru,yanlis;
    /**
     * Positions of the cards already answered, so a card bound again keeps its options locked.
     */
    HashSet<Integer> answered = new HashSet<>();

    /**
     * Holds the list passed in rather than the empty default; every position that binds or is
     * counted is looked up in it.
     */
    public TTAdapter(ArrayList<TTModel> TTModelArrayList, Context context) {
        this.TTModelArrayList = TTModelArrayList;
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself;
        // passing the parent still applies its layout params.
        layoutInflater=LayoutInflater.from(context);
        View view=layoutInflater.inflate(R.layout.card_text_text,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Pulling the totals from preferences at each bind lets a card pick up counts saved by
        // taps on other cards. With 7 and 1 stored, the labels read "7" and "1".
        dogru =SharedPrefManager.getInstance(context).getValueInteger("dogru");
        yanlis=SharedPrefManager.getInstance(context).getValueInteger("yanlis");
        holder.btn_true.setText(dogru+"");
        holder.btn_false.setText(yanlis+"");
        holder.question.setText(TTModelArrayList.get(position).getQ_url());
        // The option strings appear as button text and are also the values compared with the
        // answer, so the answer must match one option's text exactly, including case and spacing,
        // to be found.
        holder.buttonA.setText(TTModelArrayList.get(position).getA());
        holder.buttonB.setText(TTModelArrayList.get(position).getB());
        holder.buttonC.setText(TTModelArrayList.get(position).getC());
        holder.buttonD.setText(TTModelArrayList.get(position).getD());
        // A reused view may still show another card's marks, so every option starts unmarked.
        holder.buttonA.setBackgroundResource(android.R.drawable.btn_default);
        holder.buttonB.setBackgroundResource(android.R.drawable.btn_default);
        holder.buttonC.setBackgroundResource(android.R.drawable.btn_default);
        holder.buttonD.setBackgroundResource(android.R.drawable.btn_default);
        // The answer text is set on the card's hidden answer view and, with the options, kept in
        // locals that only this row's click handlers compare against.
        holder.answer.setText(TTModelArrayList.get(position).getAnswer());
        final String answer = TTModelArrayList.get(position).getAnswer();
        final String optionA = TTModelArrayList.get(position).getA();
        final String optionB = TTModelArrayList.get(position).getB();
        final String optionC = TTModelArrayList.get(position).getC();
        final String optionD = TTModelArrayList.get(position).getD();

        // setOnClickListener also makes the button clickable again, so the options of a card that
        // was already answered are locked again at the end of this bind.
        holder.buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking first keeps a repeated tap on this card from being scored twice, and
                // answered keeps the card locked when it is bound again later.
                holder.buttonA.setClickable(false);
                holder.buttonB.setClickable(false);
                holder.buttonC.setClickable(false);
                holder.buttonD.setClickable(false);
                answered.add(position);
                // getA() must be non-null, since equals is called on it. Hit example: dogru 7
                // becomes 8, is saved, "8" is shown and button A turns green.
                if(TTModelArrayList.get(position).getA().equals(answer)){
                    dogru++;
                    SharedPrefManager.getInstance(context).saveinteger("dogru",dogru);
                    holder.btn_true.setText(dogru+"");
                    holder.buttonA.setBackgroundResource(R.drawable.green_button);
                }else {
                    yanlis++;
                    SharedPrefManager.getInstance(context).saveinteger("yanlis",yanlis);
                    holder.btn_false.setText(yanlis+"");
                    holder.buttonA.setBackgroundResource(R.drawable.red_button);
                    // On a miss the remaining options are tried in B, C, D order, and only the
                    // first equal to answer is colored green; if none matches, only the red mark
                    // appears. For example, answer equal to optionD with yanlis at 1 gives A red,
                    // D green and yanlis 2.
                    if(answer.equals(optionB)){
                        holder.buttonB.setBackgroundResource(R.drawable.green_button);
                    }else if(answer.equals(optionC)){
                        holder.buttonC.setBackgroundResource(R.drawable.green_button);
                    }else if(answer.equals(optionD)){
                        holder.buttonD.setBackgroundResource(R.drawable.green_button);
                    }

                }

            }
        });

        // Mirrors option A with B as the tapped button; a miss checks A, C, D in that order.
        holder.buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.buttonA.setClickable(false);
                holder.buttonB.setClickable(false);
                holder.buttonC.setClickable(false);
                holder.buttonD.setClickable(false);
                answered.add(position);
                if(TTModelArrayList.get(position).getB().equals(answer)){
                    dogru++;
                    SharedPrefManager.getInstance(context).saveinteger("dogru",dogru);
                    holder.btn_true.setText(dogru+"");
                    holder.buttonB.setBackgroundResource(R.drawable.green_button);

                }else {
                    yanlis++;
                    SharedPrefManager.getInstance(context).saveinteger("yanlis",yanlis);
                    holder.btn_false.setText(yanlis+"");
                    holder.buttonB.setBackgroundResource(R.drawable.red_button);
                    if(answer.equals(optionA)){
                            holder.buttonA.setBackgroundResource(R.drawable.green_button);
                    }else if(answer.equals(optionC)){
                        holder.buttonC.setBackgroundResource(R.drawable.green_button);
                    }else if(answer.equals(optionD)){
                        holder.buttonD.setBackgroundResource(R.drawable.green_button);
                    }

                }

            }
        });

        // Mirrors option A with C as the tapped button; a miss checks A, B, D in that order.
        holder.buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.buttonA.setClickable(false);
                holder.buttonB.setClickable(false);
                holder.buttonC.setClickable(false);
                holder.buttonD.setClickable(false);
                answered.add(position);
                if(TTModelArrayList.get(position).getC().equals(answer)){
                    dogru++;
                    SharedPrefManager.getInstance(context).saveinteger("dogru",dogru);
                    holder.btn_true.setText(dogru+"");
                    holder.buttonC.setBackgroundResource(R.drawable.green_button);

                }else{
                    yanlis++;
                    SharedPrefManager.getInstance(context).saveinteger("yanlis",yanlis);
                    holder.btn_false.setText(yanlis+"");
                    holder.buttonC.setBackgroundResource(R.drawable.red_button);
                    if(answer.equals(optionA)){
                        holder.buttonA.setBackgroundResource(R.drawable.green_button);
                    }else if(answer.equals(optionB)){
                        holder.buttonB.setBackgroundResource(R.drawable.green_button);
                    }else if(answer.equals(optionD)){
                        holder.buttonD.setBackgroundResource(R.drawable.green_button);
                    }}
            }
        });

        // Mirrors option A with D as the tapped button; a miss checks A, B, C in that order.
        holder.buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.buttonA.setClickable(false);
                holder.buttonB.setClickable(false);
                holder.buttonC.setClickable(false);
                holder.buttonD.setClickable(false);
                answered.add(position);
                if(TTModelArrayList.get(position).getD().equals(answer)){
                    dogru++;
                    SharedPrefManager.getInstance(context).saveinteger("dogru",dogru);
                    holder.btn_true.setText(dogru+"");
                    holder.buttonD.setBackgroundResource(R.drawable.green_button);

                }else {
                    yanlis++;
                    SharedPrefManager.getInstance(context).saveinteger("yanlis",yanlis);
                    holder.btn_false.setText(yanlis+"");
                    holder.buttonD.setBackgroundResource(R.drawable.red_button);
                    if(answer.equals(optionA)){
                        holder.buttonA.setBackgroundResource(R.drawable.green_button);
                    }else if(answer.equals(optionB)){
                        holder.buttonB.setBackgroundResource(R.drawable.green_button);
                    }else if(answer.equals(optionC)){
                        holder.buttonC.setBackgroundResource(R.drawable.green_button);
                    }
                }
            }
        });
        // Runs after the listeners are attached, so it decides clickability last. An answered card
        // comes back with default backgrounds, since no color is stored, but its buttons stay
        // unresponsive.
        boolean open = !answered.contains(position);
        holder.buttonA.setClickable(open);
        holder.buttonB.setClickable(open);
        holder.buttonC.setClickable(open);
        holder.buttonD.setClickable(open);
    }

    @Override
    public int getItemCount() {
        return TTModelArrayList.size();
    }


    /**
     * Looks up the card's views once when the card is inflated. The four option buttons take the
     * taps, while btn_true and btn_false only display the two counters.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView question,answer ;
        Button buttonA,buttonB,buttonC,buttonD,btn_false,btn_true;
        LinearLayout linearLayout ;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.quiz_linear);
            question = itemView.findViewById(R.id.q_url);
            buttonA  = itemView.findViewById(R.id.a);
            buttonB = itemView.findViewById(R.id.b);
            buttonC  = itemView.findViewById(R.id.c);
            buttonD = itemView.findViewById(R.id.d);
            answer = itemView.findViewById(R.id.answer);
            btn_false = itemView.findViewById(R.id.false_txt);
            btn_true = itemView.findViewById(R.id.true_txt);
        }
    }
}
