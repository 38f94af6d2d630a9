/*
 * Shows a read-only list of sleep hygiene questions together with the score recorded for each.
 * Each row shows the question id followed by a dot, the question text, and a single radio button,
 * radio1, which is checked, labelled with the score and tinted for that score. radio2 to radio5
 * are looked up but never changed when a row is bound. The list and a Context are passed to the
 * constructor and kept as given, and every view holder builds its Fontutils from that Context.
 */
package com.mm.nithra.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.R;
import com.mm.nithra.Response.SleepHygieneResponse.SleepHygieneViewListing;

import java.util.List;

public class SleepHygieneViewAdapter extends RecyclerView.Adapter<SleepHygieneViewAdapter.MyViewHolder> {


    /**
     * Typed as Context although the constructor takes an Activity; it is used for fonts in the
     * holder and for colour resources when binding.
     */
    private Context activity;
    List<SleepHygieneViewListing> sleepHygieneViewListings;
    Fontutils fontutils;
    private static final String TAG = SleepHygieneViewAdapter.class.getSimpleName();

    public SleepHygieneViewAdapter(List<SleepHygieneViewListing> sleepHygieneViewListings, Activity activity) {
        this.sleepHygieneViewListings = sleepHygieneViewListings;
        this.activity = activity;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sleep_hygiene, parent, false);

        return new MyViewHolder(v); // pass the view to View Holder
    }

    /**
     * Each getter must return a non-null String because equals is called on its result. An empty
     * question or id shows "-" instead; a queId of "3" is shown as "3.".
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int i) {
        // set the data in items



        if (!sleepHygieneViewListings.get(i).getQuestion().equals("") && !sleepHygieneViewListings.get(i).getQuestion().isEmpty()){
            holder.tv_text.setText(sleepHygieneViewListings.get(i).getQuestion());
        }else {
            holder.tv_text.setText("-");
        }

        if (!sleepHygieneViewListings.get(i).getQueId().equals("") && !sleepHygieneViewListings.get(i).getQueId().isEmpty()){
            holder.tv_no.setText(sleepHygieneViewListings.get(i).getQueId()+".");
        }else {
            holder.tv_no.setText("-");
        }


        // each answer score gets its own tint colour
        if (!sleepHygieneViewListings.get(i).getAnswer().equals("") && !sleepHygieneViewListings.get(i).getAnswer().isEmpty()){

            // Only the exact strings "0" to "4" are handled, and any other non-empty answer leaves
            // radio1 untouched. For "0", the radio is shown, checked and labelled on every API
            // level and only the tint waits for Lollipop. For "1" to "4", the whole block, text
            // included, runs only on API 21 and above.
            if (sleepHygieneViewListings.get(i).getAnswer().equals("0")){
                holder.radio1.setVisibility(View.VISIBLE);
                holder.radio1.setChecked(true);
                holder.radio1.setText("0");


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // setButtonTintList exists only from API 21 (LOLLIPOP), hence the version
                    // check. The colour comes from the Context passed to the constructor.
                    holder.radio1.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.bluecolor)));
                }

            }else if (sleepHygieneViewListings.get(i).getAnswer().equals("1")){

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.radio1.setVisibility(View.VISIBLE);
                    holder.radio1.setChecked(true);
                    holder.radio1.setText("1");

                    holder.radio1.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.greencolor)));
                }

            }else if (sleepHygieneViewListings.get(i).getAnswer().equals("2")){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.radio1.setVisibility(View.VISIBLE);
                    holder.radio1.setChecked(true);
                    holder.radio1.setText("2");

                    holder.radio1.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.yellowcolor)));
                }

            }else if (sleepHygieneViewListings.get(i).getAnswer().equals("3")){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.radio1.setVisibility(View.VISIBLE);
                    holder.radio1.setChecked(true);
                    holder.radio1.setText("3");

                    holder.radio1.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.orangecolor)));
                }

            }else if (sleepHygieneViewListings.get(i).getAnswer().equals("4")){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.radio1.setVisibility(View.VISIBLE);
                    holder.radio1.setChecked(true);
                    holder.radio1.setText("4");

                    holder.radio1.setButtonTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.redcolor)));
                }

            }

        }else {
            // An empty answer only logs, so radio1 keeps whatever visibility, check state and text
            // this holder had from its previous binding.
            Log.e(TAG,"data empty ->");
        }



    }

    @Override
    public int getItemCount() {
        // The null check makes a null list show as zero rows instead of throwing.
        return (sleepHygieneViewListings == null) ? 0 : sleepHygieneViewListings.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_no, tv_text;

        RadioGroup radio_group;
        RadioButton radio1, radio2, radio3, radio4, radio5;
        RelativeLayout rl_layout;

        /**
         * Each new holder replaces the adapter-wide fontutils field, and only tv_text gets the
         * font; tv_no keeps the layout's typeface.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            fontutils = new Fontutils(activity);

            tv_no = itemView.findViewById(R.id.tv_no);
            tv_text = itemView.findViewById(R.id.tv_text);


            radio_group = itemView.findViewById(R.id.radio_group);
            radio1 = itemView.findViewById(R.id.radio1);
            radio2 = itemView.findViewById(R.id.radio2);
            radio3 = itemView.findViewById(R.id.radio3);
            radio4 = itemView.findViewById(R.id.radio4);
            radio5 = itemView.findViewById(R.id.radio5);
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_text));


        }
    }
}
