/*
 * Feeds a RecyclerView with Listing rows, each showing a date and a description on a card whose
 * background colour alternates by position. Callers pass the list and the Activity through
 * setData, then may append more rows with addData; both calls make the whole list rebind.
 * getItemCount returns 0 until setData supplies a list, so no row is created or bound before the
 * Activity used for colours and the icon is stored. Each view holder sets the font on its text
 * views and applies an icon to tv_design when it is built.
 */
package com.mm.nithra.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.RelevantComobordies.Listing;

import java.util.List;

public class Adapter_Relevant_Combordibities extends RecyclerView.Adapter<Adapter_Relevant_Combordibities.MyViewHolder> {
    private static final String TAG = Adapter_Relevant_Combordibities.class.getSimpleName();
    Fontutils fontutils;
    /**
     * Held by reference and not copied: addData appends into the same list object the caller gave
     * to setData, so the caller's list grows too.
     */
    List<Listing> listingList;
    Animation animation;
    ImageIcon imageIcon;
    int pageIdentify;
    private Activity activity;
    private Context context;

    /**
     * Replaces the list and the Activity used for colour lookups, then asks the RecyclerView to
     * rebind every row.
     */
    public void setData(List<Listing> listingList, Activity activity, int pageIdentify) {
        this.listingList = listingList;
        this.activity = activity;
        this.pageIdentify = pageIdentify;
        Adapter_Relevant_Combordibities.this.notifyDataSetChanged();
    }

    /**
     * Appends to the list stored by setData, so setData must have run first; otherwise listingList
     * is still null.
     */
    public void addData(List<Listing> listings, int pageIdentify) {
        this.pageIdentify = pageIdentify;
        listingList.addAll(listings);
        Adapter_Relevant_Combordibities.this.notifyDataSetChanged();
    }

    @Override
    public Adapter_Relevant_Combordibities.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_relevant_combordibities, parent, false);
        return new Adapter_Relevant_Combordibities.MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(Adapter_Relevant_Combordibities.MyViewHolder holder, int position) {
        // A blank date or description is set to an empty string rather than skipped, so a recycled
        // holder never keeps text from the row it showed before.
        if (!listingList.get(position).getDate().equals("") && !listingList.get(position).getDate().isEmpty()) {
            holder.tv_datetext.setText(listingList.get(position).getDate());
        } else {
            holder.tv_datetext.setText("");
        }
        if (!listingList.get(position).getDesc().equals("") && !listingList.get(position).getDesc().isEmpty()) {
            holder.tv_text.setText(listingList.get(position).getDesc());
        } else {
            holder.tv_text.setText("");
        }

        // Odd positions get white and even positions the navigation colour, so rows 0, 1 and 2
        // show navigation, white and navigation.
        if (position % 2 == 1) {
            holder.cv_bg_color.setCardBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
        } else {
            holder.cv_bg_color.setCardBackgroundColor(activity.getResources().getColor(R.color.colornavigation));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which keeps binding from starting before setData.
        return (listingList == null ? 0 : listingList.size());

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text,tv_design,tv_datetext;
        RelativeLayout rl_layout;
        LinearLayout ln_background;
        CardView cv_bg_color;
        public MyViewHolder(View view) {
            super(view);
            fontutils = new Fontutils(activity);
            tv_text = view.findViewById(R.id.tv_text);
            tv_design = view.findViewById(R.id.tv_design);
            tv_datetext = view.findViewById(R.id.tv_datetext);
            ln_background = view.findViewById(R.id.ln_background);
            cv_bg_color = view.findViewById(R.id.cv_bg_color);

            fontutils.changeFontOfTextView(view.findViewById(R.id.tv_text));
            fontutils.changeFontOfTextView(view.findViewById(R.id.tv_datetext));
            // Uses the Activity stored by setData; holders are only built once the list is
            // non-empty, so it has been set by then.
            ImageIcon.imageLogonithraapp.apply(activity, tv_design );

        }
    }
}
