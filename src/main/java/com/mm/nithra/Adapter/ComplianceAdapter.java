/*
 * Lists compliance readings in a RecyclerView, one row per ComplianceListing with a date and a
 * compliance value, reusing the AHI card layout. setData stores the list and the Activity and
 * rebinds everything. addData appends to that same list and rebinds it again. New rows slide in
 * from the bottom when their view is created, blank values show a dash, and the row background
 * alternates between two colours by position.
 */
package com.mm.nithra.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.PAPTreatmentResponses.ComplianceListing;

import java.util.List;

public class ComplianceAdapter extends RecyclerView.Adapter<ComplianceAdapter.MyViewHolder> {
    private static final String TAG = Ahi_Adapter.class.getSimpleName();
    Fontutils fontutils;
    /**
     * The list passed to setData is kept as is, so addData grows the caller's own list object.
     */
    List<ComplianceListing> complianceAdapterList;
    Animation animation;
    ImageIcon imageIcon;
    int pageIdentify;
    private Activity activity;
    private Context context;

    /**
     * Stores the list and the Activity that later supplies the animation and colour resources,
     * then rebinds every row.
     */
    public void setData(List<ComplianceListing> complianceAdapterList, Activity activity, int pageIdentify) {
        this.complianceAdapterList = complianceAdapterList;
        this.activity = activity;
        this.pageIdentify = pageIdentify;
        notifyDataSetChanged();
    }

    /**
     * Depends on setData having stored a list, since it calls addAll on that list.
     */
    public void addData(List<ComplianceListing> listings, int pageIdentify) {
        this.pageIdentify = pageIdentify;
        complianceAdapterList.addAll(listings);
        notifyDataSetChanged();
    }

    @Override
    public ComplianceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Reuses the AHI card layout, so the compliance value is shown in the view whose id is
        // tv_ahivalues.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_ahivalue, parent, false);
        // Runs only for new holders, not for rebound recycled ones. It sets the slide to 1200 ms
        // and loads it through the Activity from setData, which is present because no holder is
        // created while the count is zero.
        animation = AnimationUtils.loadAnimation(activity, R.anim.slidefrombottom);
        animation.setDuration(1200);
        v.startAnimation(animation);
        return new ComplianceAdapter.MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ComplianceAdapter.MyViewHolder holder, int position) {
        // Blank dates or compliance values display "-", and setting the text in every case clears
        // anything left from a recycled row.
        if (!complianceAdapterList.get(position).getDate().equals("") && !complianceAdapterList.get(position).getDate().isEmpty()) {
            holder.tv_date.setText(complianceAdapterList.get(position).getDate());
        } else {
            holder.tv_date.setText("-");
        }
        if (!complianceAdapterList.get(position).getCompliance().equals("") && !complianceAdapterList.get(position).getCompliance().isEmpty()) {
            holder.tv_ahivalues.setText(complianceAdapterList.get(position).getCompliance());
        } else {
            holder.tv_ahivalues.setText("-");
        }
        // Even positions use the navigation colour and odd positions white, so a list of three
        // rows shows navigation, white and navigation.
        if (position % 2 == 1) {
            holder.rl_layout.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
        } else {
            holder.rl_layout.setBackgroundColor(activity.getResources().getColor(R.color.colornavigation));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows until setData runs.
        return (complianceAdapterList == null ? 0 : complianceAdapterList.size());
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
