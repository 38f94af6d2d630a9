/*
 * Lists AHI readings in a RecyclerView, one row per AHIValueListing with its date and AHI value,
 * on a row background that alternates by position. setData stores the list and the Activity used
 * for colour lookups and rebinds everything. addData appends to the stored list and also rebinds
 * the whole list. Blank values show a dash placeholder instead of an empty field. Each holder
 * finds its two text views and the row layout and sets their font.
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
import com.mm.nithra.Response.PAPTreatmentResponses.AHIValueListing;

import java.util.List;

public class Ahi_Adapter extends RecyclerView.Adapter<Ahi_Adapter.MyViewHolder> {
    private static final String TAG = Ahi_Adapter.class.getSimpleName();
    Fontutils fontutils;
    /**
     * Kept by reference, so addData grows the same list object the caller passed to setData.
     */
    List<AHIValueListing> ahiValueListings;
    Animation animation;
    ImageIcon imageIcon;
    int pageIdentify;
    private Activity activity;
    private Context context;

    /**
     * Must run before addData, which appends to this list, and before any binding, which reads
     * colours through the stored Activity.
     */
    public void setData(List<AHIValueListing> ahiValueListings, Activity activity, int pageIdentify) {
        this.ahiValueListings = ahiValueListings;
        this.activity = activity;
        this.pageIdentify = pageIdentify;
        Ahi_Adapter.this.notifyDataSetChanged();
    }

    public void addData(List<AHIValueListing> listings, int pageIdentify) {
        this.pageIdentify = pageIdentify;
        ahiValueListings.addAll(listings);
        Ahi_Adapter.this.notifyDataSetChanged();
    }

    @Override
    public Ahi_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates the AHI card layout without attaching it, since the RecyclerView adds the row
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_ahivalue, parent, false);
        return new Ahi_Adapter.MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(Ahi_Adapter.MyViewHolder holder, int position) {
        // An empty date or AHI value shows "-", and the else branch also overwrites any text left
        // in a recycled holder.
        if (!ahiValueListings.get(position).getDate().equals("") && !ahiValueListings.get(position).getDate().isEmpty()) {
            holder.tv_date.setText(ahiValueListings.get(position).getDate());
        } else {
            holder.tv_date.setText("-");
        }
        if (!ahiValueListings.get(position).getAhi().equals("") && !ahiValueListings.get(position).getAhi().isEmpty()) {
            holder.tv_ahivalues.setText(ahiValueListings.get(position).getAhi());
        } else {
            holder.tv_ahivalues.setText("-");
        }
        // Colours the row layout, not a card: odd positions are white and even positions use the
        // navigation colour, e.g. position 5 is white.
        if (position % 2 == 1) {
            holder.rl_layout.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
        } else {
            holder.rl_layout.setBackgroundColor(activity.getResources().getColor(R.color.colornavigation));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no holder is bound before setData.
        return (ahiValueListings == null ? 0 : ahiValueListings.size());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date, tv_ahivalues;
        RelativeLayout rl_layout;

        public MyViewHolder(View view) {
            super(view);
            fontutils = new Fontutils(activity);
            tv_date = view.findViewById(R.id.tv_date);
            tv_ahivalues = view.findViewById(R.id.tv_ahivalues);
            rl_layout = view.findViewById(R.id.rl_layout);

            fontutils.changeFontOfTextView(view.findViewById(R.id.tv_date));
            fontutils.changeFontOfTextView(view.findViewById(R.id.tv_ahivalues));
        }
    }
}
