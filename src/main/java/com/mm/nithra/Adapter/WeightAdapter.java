/*
 * Lists WeightTrackerListing records as rows showing the entry date and the weight in kilograms,
 * with alternating background colours. Data arrives through setData, which also supplies the
 * Activity used for fonts and colour resources. addData appends to that same list, and both
 * methods redraw every row.
 */
package com.mm.nithra.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.WeightTracker.WeightTrackerListing;

import java.util.List;

public class WeightAdapter extends RecyclerView.Adapter<WeightAdapter.MyViewHolder> {

    private Context context;
    List<WeightTrackerListing> weightTrackerListings;
    private Activity activity;
    Fontutils fontutils;
    Animation animation;
    ImageIcon imageIcon;
    int pageIdentify;
    private static final String TAG = WeightAdapter.class.getSimpleName();

    /**
     * Must run before any holder is created or any row is bound, because both Fontutils and the
     * row colours come from the Activity stored here.
     */
    public void setData(List<WeightTrackerListing> weightTrackerListings, Activity activity, int pageIdentify) {
        this.weightTrackerListings = weightTrackerListings;
        this.activity = activity;
        this.pageIdentify = pageIdentify;
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the list passed to setData, so setData must come first; otherwise the list field
     * is still null and addAll throws NullPointerException.
     */
    public void addData(List<WeightTrackerListing> weightTrackerListings, int pageIdentify) {
        this.pageIdentify = pageIdentify;
        this.weightTrackerListings.addAll(weightTrackerListings);
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_weight_tracker, parent, false);

        return new MyViewHolder(v); // pass the view to View Holder
    }

    /**
     * Both getters must return non-null Strings. An empty date or weight clears the view, and
     * weight gets "kg" appended with no space, so "72.5" shows as "72.5kg".
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // set the data in items



                if (weightTrackerListings.get(position).getEntrydt().equals("") || weightTrackerListings.get(position).getEntrydt().isEmpty()) {
                    holder.tv_date.setText("");
                }else {
                    holder.tv_date.setText(weightTrackerListings.get(position).getEntrydt());
                }

                if (weightTrackerListings.get(position).getWeight().equals("") || weightTrackerListings.get(position).getWeight().isEmpty()) {
                    holder.tv_weight.setText("");
                }else {
                    holder.tv_weight.setText(weightTrackerListings.get(position).getWeight()+"kg");
                }

                // alternate row background colours
                if (position % 2 == 1) {
                    // Odd positions get colorWhite and even ones colornavigation, so positions 0,
                    // 1 and 2 show colornavigation, white and colornavigation. Both branches set a
                    // colour, so a recycled row never keeps its previous background.
                    holder.rl_layout.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                } else {
                    holder.rl_layout.setBackgroundColor(activity.getResources().getColor(R.color.colornavigation));
                }



    }

    @Override
    public int getItemCount() {
        // The null check covers the time before setData, when the RecyclerView may already ask for
        // a count.
        return (weightTrackerListings == null) ? 0 : weightTrackerListings.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_design, tv_date , tv_weight;
        RelativeLayout rl_layout;

        /**
         * The Fontutils comes from the activity field, which setData assigns; only the
         * date and weight views get the font.
         */
        public MyViewHolder(View itemView) {
            super(itemView);


            fontutils = new Fontutils(activity);

            tv_date = itemView.findViewById(R.id.tv_date);
            tv_weight = itemView.findViewById(R.id.tv_weight);
            rl_layout= itemView.findViewById(R.id.rl_layout);


            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_date));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_weight));



        }
    }
}
