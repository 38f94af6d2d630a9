/*
 * Shows a list of MedicationListing records in a RecyclerView, one adapter_medication row per
 * record. The caller passes the list and the Activity through setData. setData must run before any
 * row is created, because each view holder builds its Fontutils from that Activity. addData then
 * appends to the same list. onBindViewHolder copies date, drug, dose, frequency, days, next
 * follow-up date and instruction into text views, and shows a prescription icon only when the
 * prescription value is non-empty; tapping the icon sends that string, parsed as a Uri, to an
 * ACTION_VIEW intent started from the stored Activity.
 */
package com.mm.nithra.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.MedicationResponses.MedicationListing;

import java.util.List;

/**
 * Holds no data of its own until setData is called; there is no constructor taking the list, so
 * getItemCount reports 0 until then.
 */
public class Medication_Adapter extends RecyclerView.Adapter<Medication_Adapter.MyViewHolder> {

    private Context context;
    /**
     * The list object given to setData is kept by reference, so addData grows the caller's own
     * list and outside changes to it show up on the next redraw.
     */
    List<MedicationListing> medicationListings;
    private Activity activity;
    Fontutils fontutils;
    Animation animation;
    ImageIcon imageIcon;
    int pageIdentify;
    private static final String TAG = Medication_Adapter.class.getSimpleName();

    /**
     * Replaces the whole list and redraws every row. It also records the Activity that the view
     * holders (for fonts) and the prescription click handler (for startActivity) depend on.
     */
    public void setData(List<MedicationListing> medicationListings, Activity activity, int pageIdentify) {
        this.medicationListings = medicationListings;
        this.activity = activity;
        this.pageIdentify = pageIdentify;
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the list held from setData, so setData must have been called first; while the
     * field is still null, addAll throws NullPointerException. notifyDataSetChanged redraws every
     * row, not only the appended ones.
     */
    public void addData(List<MedicationListing> medicationListings, int pageIdentify) {
        this.pageIdentify = pageIdentify;
        this.medicationListings.addAll(medicationListings);
        this.notifyDataSetChanged();
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_medication, parent, false);

        return new MyViewHolder(v); // pass the view to View Holder
    }

    /**
     * Every field of the record is read through its getter and then has equals called on it, so
     * each getter must return a non-null String. An empty value sets the view to "", which also
     * clears text left over from the record this recycled holder showed before.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // set the data in items


        if (medicationListings.get(position).getDate().equals("") || medicationListings.get(position).getDate().isEmpty()) {
            holder.tv_id_view.setText("");
        }else {
            holder.tv_id_view.setText(medicationListings.get(position).getDate());
        }

        if (medicationListings.get(position).getDrug().equals("") || medicationListings.get(position).getDrug().isEmpty()) {
            holder.tv_drug_text.setText("");
        }else {
            holder.tv_drug_text.setText(medicationListings.get(position).getDrug());
        }

        if (medicationListings.get(position).getDose().equals("") || medicationListings.get(position).getDose().isEmpty()) {
            holder.tv_dose_text.setText("");
        }else {
            holder.tv_dose_text.setText(medicationListings.get(position).getDose());
        }

        if (medicationListings.get(position).getFrequency().equals("") || medicationListings.get(position).getFrequency().isEmpty()) {
            holder.tv_frequency_text.setText("");
        }else {
            holder.tv_frequency_text.setText(medicationListings.get(position).getFrequency());
        }

        if (medicationListings.get(position).getDays().equals("") || medicationListings.get(position).getDays().isEmpty()) {
            holder.tv_days_text.setText("");
        }else {
            holder.tv_days_text.setText(medicationListings.get(position).getDays());
        }

        if (medicationListings.get(position).getNextfollowupdate().equals("") || medicationListings.get(position).getNextfollowupdate().isEmpty()) {
            holder.tv_nxtfollow_text.setText("");
        }else {
            holder.tv_nxtfollow_text.setText(medicationListings.get(position).getNextfollowupdate());
        }

        if (medicationListings.get(position).getInstruction().equals("") || medicationListings.get(position).getInstruction().isEmpty()) {
            holder.tv_description.setText("");
        }else {
            holder.tv_description.setText(medicationListings.get(position).getInstruction());
        }

        // The prescription string only decides whether the icon is visible. The listener below is
        // attached in both cases, but a GONE view cannot be tapped, so only rows with a
        // prescription can launch the viewer.
        if (medicationListings.get(position).getPrescription().equals("") || medicationListings.get(position).getPrescription().isEmpty()) {
            holder.tv_id_viewpdf.setVisibility(View.GONE);
        }else {
            holder.tv_id_viewpdf.setVisibility(View.VISIBLE);
        }

        // position is captured when the row is bound, and the record is read again when the icon
        // is tapped, so the URL comes from whatever the list holds at that index at tap time.
        holder.tv_id_viewpdf.setOnClickListener (new View.OnClickListener() {
            public void onClick (View view){
                String url = medicationListings.get(position).getPrescription();
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The system chooses the app by the Uri, so for example an http link opens in a
                // browser or document viewer; if no installed app can handle it, startActivity
                // throws ActivityNotFoundException.
                i.setData(Uri.parse(url));
                activity.startActivity (i);
            }
        });

        Log.e(TAG,"pdf url->"+medicationListings.get(position).getPrescription());
    }

    @Override
    public int getItemCount() {
        // The null check lets the RecyclerView ask for a count before setData has supplied a list.
        return (medicationListings == null) ? 0 : medicationListings.size();
    }

    /**
     * Looks up the row's views once per holder. tv_drug, tv_dose, tv_frequency and tv_days are
     * looked up and given a font, but onBindViewHolder never writes to them; values go into the
     * matching *_text views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_id_view ,tv_drug_text ,tv_drug ,tv_dose_text ,tv_dose ,tv_frequency_text;
        TextView tv_frequency,tv_days_text,tv_days ,tv_description ,tv_nxtfollow_text;
        ImageView tv_id_viewpdf;
        RelativeLayout linears;
        public MyViewHolder(View itemView) {
            super(itemView);

            linears = itemView.findViewById(R.id.linears);


            // The Fontutils is built from the Activity stored by setData, and the shared field is
            // replaced for each new holder.
            fontutils = new Fontutils(activity);

            tv_id_view = itemView.findViewById(R.id.tv_id_view);
            tv_drug = itemView.findViewById(R.id.tv_drug);
            tv_drug_text = itemView.findViewById(R.id.tv_drug_text);
            tv_dose = itemView.findViewById(R.id.tv_dose);
            tv_dose_text = itemView.findViewById(R.id.tv_dose_text);
            tv_frequency = itemView.findViewById(R.id.tv_frequency);
            tv_frequency_text = itemView.findViewById(R.id.tv_frequency_text);
            tv_days = itemView.findViewById(R.id.tv_days);
            tv_days_text = itemView.findViewById(R.id.tv_days_text);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_nxtfollow_text = itemView.findViewById(R.id.tv_nxtfollow_text);
            tv_id_viewpdf = itemView.findViewById(R.id.tv_id_viewpdf);


            // The id/date view gets the bold face and the rest get the regular one. Each call
            // finds the view by id again instead of reusing the fields assigned above.
            fontutils.boldChangeFontTextView(itemView.findViewById(R.id.tv_id_view));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_drug));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_drug_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_dose));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_dose_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_frequency));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_frequency_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_days));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_days_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_description));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_nxtfollow_text));




        }
    }
}
