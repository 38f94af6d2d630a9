/*
 * Binds Listing rows, each with a date and a description, into a RecyclerView, using the same card
 * layout as the relevant-comorbidities list and alternating card colours by position. setData
 * stores the list and the Activity and rebinds everything. addData appends to that same list, so
 * it needs setData first. Each newly created row view plays a slide-from-bottom animation, and
 * each holder sets the font on its text views and puts an icon on tv_design.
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
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.RelevantComobordies.Listing;

import java.util.List;

public class Adapter_clinical_notes extends RecyclerView.Adapter<Adapter_clinical_notes.MyViewHolder> {
    private static final String TAG = Adapter_clinical_notes.class.getSimpleName();
    Fontutils fontutils;
    /**
     * The caller's list object is kept, not copied, so rows added through addData also appear in
     * the list the caller passed in.
     */
    List<Listing> listingList;
    Animation animation;
    ImageIcon imageIcon;
    int pageIdentify;
    private Activity activity;
    private Context context;


    /**
     * Stores the list and the Activity that later supplies colours, the animation and the icon,
     * then rebinds every row.
     */
    public void setData(List<Listing> listingList, Activity activity, int pageIdentify) {
        this.listingList = listingList;
        this.activity = activity;
        this.pageIdentify = pageIdentify;
        Adapter_clinical_notes.this.notifyDataSetChanged();
    }

    /**
     * Adds the new rows to the end of the stored list and redraws the whole list rather than only
     * the new range.
     */
    public void addData(List<Listing> listings, int pageIdentify) {
        this.pageIdentify = pageIdentify;
        listingList.addAll(listings);
        Adapter_clinical_notes.this.notifyDataSetChanged();
    }

    @Override
    public Adapter_clinical_notes.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_relevant_combordibities, parent, false);
        // The animation plays only when a holder is first created, not when a recycled one is
        // rebound. It loads through the Activity from setData, which is already set because no
        // holder is created while getItemCount returns 0.
        animation = AnimationUtils.loadAnimation(activity, R.anim.slidefrombottom);
        // Sets the slide to 1200 ms regardless of the duration declared in the animation resource.
        animation.setDuration(1200);
        v.startAnimation(animation);
        return new Adapter_clinical_notes.MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(Adapter_clinical_notes.MyViewHolder holder, int position) {
        // Blank dates and descriptions are cleared to an empty string so that recycled holders
        // don't show stale text.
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

        // Alternates card colours by position: odd rows are white and even rows use the navigation
        // colour, so row 3 is white and row 4 is not.
        if (position % 2 == 1) {
            holder.cv_bg_color.setCardBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
        } else {
            holder.cv_bg_color.setCardBackgroundColor(activity.getResources().getColor(R.color.colornavigation));
        }

    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setData supplies a list.
        return (listingList == null ? 0 : listingList.size());

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text, tv_design, tv_datetext;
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
            ImageIcon.imageLogonithraapp.apply(activity, tv_design);

        }
    }

}
