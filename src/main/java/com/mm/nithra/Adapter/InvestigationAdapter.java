/*
 * Shows a list of investigation records as cards in a RecyclerView. setData supplies the list and
 * the Activity used for fonts and dialogs, and addData appends more records; both refresh the
 * whole list. onCreateViewHolder inflates one card per holder and MyViewHolder looks up its views
 * and sets their font once. onBindViewHolder then fills the type and date for each position, shows
 * a measurement row only when its value is non-empty, and wires two image buttons that open a
 * full-screen text dialog or show an error toast. setData must run before addData, and
 * getItemCount reports 0 until it does, so no holder is built before the Activity is known.
 */
package com.mm.nithra.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.InvestigationRespones.InvestigationListing;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * Holds the record list and Activity handed in by setData; the holders read the Activity and write
 * the shared fontutils field.
 */
public class InvestigationAdapter extends RecyclerView.Adapter<InvestigationAdapter.MyViewHolder> {
    /**
     * Log tag for the per-bind latency log in onBindViewHolder.
     */
    private static final String TAG = "InvestigationAdapter";
    /**
     * Same list object the caller passed to setData, not a copy, so addData's addAll grows the
     * caller's list as well.
     */
    List<InvestigationListing> investigationListingList;
    /**
     * Set only by setData; used to build Fontutils in each holder and to inflate and size the
     * report dialogs.
     */
    private Activity activity;
    /**
     * Overwritten by both setData and addData.
     */
    int pageIdentify;
    ImageIcon imageIcon;
    private Context context;
    /**
     * Replaced by every MyViewHolder constructor, so after several holders exist it holds the one
     * built by the most recent holder.
     */
    Fontutils fontutils;
    Animation animation;

    /**
     * Replaces the whole data set and Activity and redraws every visible row, for example when the
     * first page arrives.
     */
    public void setData(List<InvestigationListing> investigationListingList, Activity activity, int pageIdentify) {
        this.investigationListingList = investigationListingList;
        this.activity = activity;
        this.pageIdentify = pageIdentify;
        // Full refresh: RecyclerView rebinds all visible rows because no position range is given.
        notifyDataSetChanged();
    }

    /**
     * Appends a further page to the list set earlier; the list must already be non-null, since
     * addAll is called on it directly.
     */
    public void addData(List<InvestigationListing> investigationListingList, int pageIdentify) {
        this.pageIdentify = pageIdentify;
        // With 10 records held and 5 passed in, the list then holds 15 and getItemCount returns
        // 15.
        this.investigationListingList.addAll(investigationListingList);
        // Rebinds every row, including the existing ones, not just the appended range.
        notifyDataSetChanged();
    }

    /**
     * Empty constructor; the list and Activity stay null until setData, so getItemCount returns 0
     * in the meantime.
     */
    public InvestigationAdapter() {

    }

    /**
     * Called by RecyclerView only when it needs a new holder, which stays rare as rows are
     * recycled.
     */
    @Override
    public InvestigationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates against the parent so the card's layout params apply, but with attachToRoot
        // false because RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_investigation, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so each field must set both its
     * shown and its hidden state.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A type that is null or empty shows "-"; for example, a record with type "" renders "-"
        // instead of a blank label.
        if (investigationListingList.get(position).getInvType() != null && !investigationListingList.get(position).getInvType().equals("") && !investigationListingList.get(position).getInvType().isEmpty()) {
            holder.tv_id_view_psg.setText(investigationListingList.get(position).getInvType());
        } else {
            // The "-" is written explicitly so a recycled card does not keep the type text of the
            // record it showed before.
            holder.tv_id_view_psg.setText("-");
        }
        // Same rule for the date: null or empty renders "-", and any other value is shown as it
        // is.
        if (investigationListingList.get(position).getDate() != null && !investigationListingList.get(position).getDate().equals("") && !investigationListingList.get(position).getDate().isEmpty()) {
            holder.tv_date_text.setText(investigationListingList.get(position).getDate());
        } else {
            holder.tv_date_text.setText("-");
        }

        // Logs the sleep latency value for each bound row, including null values.
        Log.e(TAG, "getInvSleeplatency ->" + investigationListingList.get(position).getInvSleeplatency());

        // Each measurement below has a row layout and a value TextView; the row is shown with the
        // value only when the value is non-null and non-empty.
        if (investigationListingList.get(position).getInvSleeplatency() != null && !investigationListingList.get(position).getInvSleeplatency().equals("") && !investigationListingList.get(position).getInvSleeplatency().isEmpty()) {
            holder.ln_sleeplatency.setVisibility(View.VISIBLE);
            holder.tv_latency_text.setText(investigationListingList.get(position).getInvSleeplatency());
        } else {
            // Hides the whole row, label included. The old value text stays in tv_latency_text but
            // is not seen, and it is overwritten the next time a value is present.
            holder.ln_sleeplatency.setVisibility(View.GONE);
        }
        // REM latency follows the same show-or-hide rule as sleep latency.
        if (investigationListingList.get(position).getInvRemlatency() != null && !investigationListingList.get(position).getInvRemlatency().equals("") && !investigationListingList.get(position).getInvRemlatency().isEmpty()) {
            holder.ln_remlatency.setVisibility(View.VISIBLE);
            holder.tv_rm_text.setText(investigationListingList.get(position).getInvRemlatency());
        } else {
            holder.ln_remlatency.setVisibility(View.GONE);
        }

        // Sleep efficiency: a value such as "85%" makes ln_sleepeffieciency visible with that
        // text, while null makes it GONE.
        if (investigationListingList.get(position).getInvSleepefficiency() != null && !investigationListingList.get(position).getInvSleepefficiency().equals("") && !investigationListingList.get(position).getInvSleepefficiency().isEmpty()) {
            holder.ln_sleepeffieciency.setVisibility(View.VISIBLE);
            holder.tv_effice_text.setText(investigationListingList.get(position).getInvSleepefficiency());
        } else {
            holder.ln_sleepeffieciency.setVisibility(View.GONE);
        }

        // The N1, N2 and N3 rows each check their own field, so any mix of them can be visible on
        // one card.
        if (investigationListingList.get(position).getInvN1() != null && !investigationListingList.get(position).getInvN1().equals("") && !investigationListingList.get(position).getInvN1().isEmpty()) {
            holder.ln_n1.setVisibility(View.VISIBLE);
            holder.tv_n1_text.setText(investigationListingList.get(position).getInvN1());
        } else {
            holder.ln_n1.setVisibility(View.GONE);
        }

        if (investigationListingList.get(position).getInvN2() != null && !investigationListingList.get(position).getInvN2().equals("") && !investigationListingList.get(position).getInvN2().isEmpty()) {
            holder.ln_n2.setVisibility(View.VISIBLE);
            holder.tv_n2_text.setText(investigationListingList.get(position).getInvN2());
        } else {
            holder.ln_n2.setVisibility(View.GONE);
        }

        if (investigationListingList.get(position).getInvN3() != null && !investigationListingList.get(position).getInvN3().equals("") && !investigationListingList.get(position).getInvN3().isEmpty()) {
            holder.ln_n3.setVisibility(View.VISIBLE);
            holder.tv_n3_text.setText(investigationListingList.get(position).getInvN3());
        } else {
            holder.ln_n3.setVisibility(View.GONE);
        }

        // REM row uses tv_r_text for its value.
        if (investigationListingList.get(position).getInvRem() != null && !investigationListingList.get(position).getInvRem().equals("") && !investigationListingList.get(position).getInvRem().isEmpty()) {
            holder.ln_rem.setVisibility(View.VISIBLE);
            holder.tv_r_text.setText(investigationListingList.get(position).getInvRem());
        } else {
            holder.ln_rem.setVisibility(View.GONE);
        }

        // Value comes from getInvWeakfulness and is shown in ln_weekfulness, with the names as
        // they are spelled in code.
        if (investigationListingList.get(position).getInvWeakfulness() != null && !investigationListingList.get(position).getInvWeakfulness().equals("") && !investigationListingList.get(position).getInvWeakfulness().isEmpty()) {
            holder.ln_weekfulness.setVisibility(View.VISIBLE);
            holder.tv_weakfull_text.setText(investigationListingList.get(position).getInvWeakfulness());
        } else {
            holder.ln_weekfulness.setVisibility(View.GONE);
        }

        // Apnea row, same null-or-empty rule.
        if (investigationListingList.get(position).getInvApnea() != null && !investigationListingList.get(position).getInvApnea().equals("") && !investigationListingList.get(position).getInvApnea().isEmpty()) {
            holder.ln_apnea.setVisibility(View.VISIBLE);
            holder.tv_apnea_text.setText(investigationListingList.get(position).getInvApnea());
        } else {
            holder.ln_apnea.setVisibility(View.GONE);
        }

        // Respiratory row, same rule.
        if (investigationListingList.get(position).getInvRespiratory() != null && !investigationListingList.get(position).getInvRespiratory().equals("") && !investigationListingList.get(position).getInvRespiratory().isEmpty()) {
            holder.ln_respiratory.setVisibility(View.VISIBLE);
            holder.tv_respiratory_text.setText(investigationListingList.get(position).getInvRespiratory());
        } else {
            holder.ln_respiratory.setVisibility(View.GONE);
        }

        // Value from getInvRemrelatedrdi is shown in tv_rdi_text inside ln_rdirelated.
        if (investigationListingList.get(position).getInvRemrelatedrdi() != null && !investigationListingList.get(position).getInvRemrelatedrdi().equals("") && !investigationListingList.get(position).getInvRemrelatedrdi().isEmpty()) {
            holder.ln_rdirelated.setVisibility(View.VISIBLE);
            holder.tv_rdi_text.setText(investigationListingList.get(position).getInvRemrelatedrdi());
        } else {
            holder.ln_rdirelated.setVisibility(View.GONE);
        }

        // Lowest oxygen value is written into tv_spo2_text.
        if (investigationListingList.get(position).getInvLowestoxygen() != null && !investigationListingList.get(position).getInvLowestoxygen().equals("") && !investigationListingList.get(position).getInvLowestoxygen().isEmpty()) {
            holder.ln_lowestoxyen.setVisibility(View.VISIBLE);
            holder.tv_spo2_text.setText(investigationListingList.get(position).getInvLowestoxygen());
        } else {
            holder.ln_lowestoxyen.setVisibility(View.GONE);
        }

        // Periodic limb row, same rule.
        if (investigationListingList.get(position).getInvPeriodiclimb() != null && !investigationListingList.get(position).getInvPeriodiclimb().equals("") && !investigationListingList.get(position).getInvPeriodiclimb().isEmpty()) {
            holder.ln_periodiclimb.setVisibility(View.VISIBLE);
            holder.tv_periodic_text.setText(investigationListingList.get(position).getInvPeriodiclimb());
        } else {
            holder.ln_periodiclimb.setVisibility(View.GONE);
        }

        // Mean sleep row, same rule.
        if (investigationListingList.get(position).getInvMeansleep() != null && !investigationListingList.get(position).getInvMeansleep().equals("") && !investigationListingList.get(position).getInvMeansleep().isEmpty()) {
            holder.ln_meansleep.setVisibility(View.VISIBLE);
            holder.tv_meansleep_text.setText(investigationListingList.get(position).getInvMeansleep());
        } else {
            holder.ln_meansleep.setVisibility(View.GONE);
        }

        // Sleep onset row; it is last in the card but is checked the same way as the others.
        if (investigationListingList.get(position).getInvSleeponset() != null && !investigationListingList.get(position).getInvSleeponset().equals("") && !investigationListingList.get(position).getInvSleeponset().isEmpty()) {
            holder.ln_sleeponset.setVisibility(View.VISIBLE);
            holder.tv_sleeponset_text.setText(investigationListingList.get(position).getInvSleeponset());
        } else {
            holder.ln_sleeponset.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind and reads the record through the captured position
        // when tapped, not when bound.
        holder.img_view_fp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialog only if the sleep study text is non-empty; otherwise the else
                // branch shows an error toast.
                if (investigationListingList.get(position).getInvSleepstudy() != null && !investigationListingList.get(position).getInvSleepstudy().equals("") && !investigationListingList.get(position).getInvSleepstudy().isEmpty()) {

                    // Built from the stored Activity rather than the view context, so setData must
                    // have supplied it.
                    final AlertDialog maindialog = new AlertDialog.Builder(activity).create();

                    LayoutInflater inflater = activity.getLayoutInflater();
                    // Inflated with a null parent because the dialog window becomes its parent
                    // once setView attaches it.
                    View dialogView = inflater.inflate(R.layout.dialog_view_labinvestigation, null);


                    maindialog.setCanceledOnTouchOutside(true);
                    maindialog.setCancelable(true);
                    // A transparent window background lets only the inflated layout's own
                    // background show around the content.
                    maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                    TextView tv_title = dialogView.findViewById(R.id.tv_title);
                    TextView tv_one = dialogView.findViewById(R.id.tv_one);
                    // The close control is the only path to dismissal once the later
                    // setCancelable(false) calls take effect.
                    Button img_close = dialogView.findViewById(R.id.img_close);
                    img_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            maindialog.dismiss();
                        }
                    });

                    // The same dialog layout serves both reports; only the title and body text
                    // differ.
                    tv_title.setText("SLEEP STUDY REPORT");
                    // Shows the full sleep study text from the record in the body view.
                    tv_one.setText(investigationListingList.get(position).getInvSleepstudy());

                    // Sizes the dialog window to the display in pixels; for example, on a
                    // 1080x1920 display lp gets width 1080 and height 1920.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    Window window1 = maindialog.getWindow();
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    lp.width = size.x;
                    lp.height = size.y;
                    window1.setAttributes(lp);
                    // These calls come after the earlier true settings and override them, so
                    // neither the back key nor a touch outside the dialog closes it.
                    maindialog.setCancelable(false);
                    maindialog.setCanceledOnTouchOutside(false);
                    // Requested before show, while the dialog's content is not yet installed, so
                    // the window is created without a title bar.
                    maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The view is attached here and empty title text is set, so no title text is
                    // shown.
                    maindialog.setView(dialogView);
                    maindialog.setTitle("");
                    // Changes the animation field of the window's current attributes before show,
                    // so the style's enter and exit animations apply to this dialog.
                    maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
                    maindialog.show();
                } else {
                    // The Toasty error toast with its icon flag set to true replaces the dialog
                    // when the record has no sleep study text.
                    Toasty.error(activity, "No Data to View!!!", Toast.LENGTH_SHORT, true).show();
                }
            }
        });

        // Same dialog flow as the sleep study button, but it reads getInvInvestigation and uses
        // its own title.
        holder.img_view_sleepstudy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The else branch shows the same error toast when the investigation text is null
                // or empty.
                if (investigationListingList.get(position).getInvInvestigation() != null && !investigationListingList.get(position).getInvInvestigation().equals("") && !investigationListingList.get(position).getInvInvestigation().isEmpty()) {

                    // A new dialog and view are built on every tap; nothing is kept between taps.
                    final AlertDialog maindialog = new AlertDialog.Builder(activity).create();

                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.dialog_view_labinvestigation, null);


                    maindialog.setCanceledOnTouchOutside(true);
                    maindialog.setCancelable(true);
                    // Same transparent background as the sleep study dialog.
                    maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                    TextView tv_title = dialogView.findViewById(R.id.tv_title);
                    TextView tv_one = dialogView.findViewById(R.id.tv_one);
                    Button img_close = dialogView.findViewById(R.id.img_close);
                    img_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            maindialog.dismiss();
                        }
                    });

                    // Only this title and the body text on the next line differ from the sleep
                    // study dialog.
                    tv_title.setText("INVESTIGATION REPORT");
                    tv_one.setText(investigationListingList.get(position).getInvInvestigation());

                    // Same full-display sizing as the sleep study dialog.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    Window window1 = maindialog.getWindow();
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    lp.width = size.x;
                    lp.height = size.y;
                    window1.setAttributes(lp);
                    // As in the first dialog, the close button is the only way to dismiss it.
                    maindialog.setCancelable(false);
                    maindialog.setCanceledOnTouchOutside(false);
                    maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    maindialog.setView(dialogView);
                    maindialog.setTitle("");
                    maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
                    maindialog.show();
                } else {

                    // Shown when the record has no investigation text.
                    Toasty.error(activity, "No Data to View!!!", Toast.LENGTH_SHORT, true).show();
                }
            }
        });

    }


    /**
     * RecyclerView asks for this count before binding, so a null list yields no rows and no
     * holders.
     */
    @Override
    public int getItemCount() {

        // Null gives 0; a list of 3 records gives 3.
        return investigationListingList == null ? 0 : investigationListingList.size();
    }

    /**
     * Inner (non-static) class, so its constructor reads the adapter's activity and writes the
     * adapter's fontutils.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Pairs of label and value views; onBindViewHolder writes only to the value views and to
         * tv_id_view_psg.
         */
        TextView tv_id_view_psg,
                tv_latency,
                tv_latency_text,
                tv_date,
                tv_date_text,
                tv_rm,
                tv_rm_text,
                tv_effice,
                tv_effice_text,
                tv_n1,
                tv_n1_text,
                tv_n2,
                tv_n2_text,
                tv_n3,
                tv_n3_text,
                tv_r,
                tv_r_text,
                tv_weakfull,
                tv_weakfull_text,
                tv_apnea,
                tv_apnea_text,
                tv_respiratory,
                tv_respiratory_text,
                tv_rdi,
                tv_rdi_text,
                tv_spo2,
                tv_spo2_text,
                tv_periodic,
                tv_periodic_text,
                tv_sleeponset,
                tv_sleeponset_text,
                tv_meansleep,
                tv_meansleep_text;

        /**
         * Click targets for the sleep study and investigation dialogs; their listeners are set in
         * onBindViewHolder, not here.
         */
        ImageView img_view_fp, img_view_sleepstudy1;
        /**
         * Row containers that onBindViewHolder toggles between VISIBLE and GONE, one for each
         * measurement.
         */
        LinearLayout ln_sleeplatency,
                ln_remlatency,
                ln_sleepeffieciency,
                ln_n1,
                ln_n2,
                ln_n3,
                ln_rem,
                ln_weekfulness,
                ln_apnea,
                ln_respiratory,
                ln_rdirelated,
                ln_lowestoxyen,
                ln_periodiclimb,
                ln_meansleep,
                ln_sleeponset,
                ln_date;

        /**
         * Runs once per inflated card, so the lookups and font changes here are not repeated when
         * the holder is rebound.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            // The Fontutils here is built from the Activity stored by setData. It also overwrites
            // the adapter-wide fontutils field each time a holder is created.
            fontutils = new Fontutils(activity);
            // Lookups are cached in fields so that each bind does not search the view tree again.
            tv_id_view_psg = itemView.findViewById(R.id.tv_id_view_psg);
            tv_latency = itemView.findViewById(R.id.tv_latency);
            tv_latency_text = itemView.findViewById(R.id.tv_latency_text);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_date_text = itemView.findViewById(R.id.tv_date_text);
            tv_rm = itemView.findViewById(R.id.tv_rm);
            tv_rm_text = itemView.findViewById(R.id.tv_rm_text);
            tv_effice = itemView.findViewById(R.id.tv_effice);
            tv_effice_text = itemView.findViewById(R.id.tv_effice_text);
            tv_n1 = itemView.findViewById(R.id.tv_n1);
            tv_n1_text = itemView.findViewById(R.id.tv_n1_text);
            tv_n2 = itemView.findViewById(R.id.tv_n2);
            tv_n2_text = itemView.findViewById(R.id.tv_n2_text);
            tv_n3 = itemView.findViewById(R.id.tv_n3);
            tv_n3_text = itemView.findViewById(R.id.tv_n3_text);
            tv_r = itemView.findViewById(R.id.tv_r);
            tv_r_text = itemView.findViewById(R.id.tv_r_text);
            tv_weakfull = itemView.findViewById(R.id.tv_weakfull);
            tv_weakfull_text = itemView.findViewById(R.id.tv_weakfull_text);
            tv_apnea = itemView.findViewById(R.id.tv_apnea);
            tv_apnea_text = itemView.findViewById(R.id.tv_apnea_text);
            tv_respiratory = itemView.findViewById(R.id.tv_respiratory);
            tv_respiratory_text = itemView.findViewById(R.id.tv_respiratory_text);
            tv_rdi = itemView.findViewById(R.id.tv_rdi);
            tv_rdi_text = itemView.findViewById(R.id.tv_rdi_text);
            tv_spo2 = itemView.findViewById(R.id.tv_spo2);
            tv_spo2_text = itemView.findViewById(R.id.tv_spo2_text);
            tv_periodic = itemView.findViewById(R.id.tv_periodic);
            tv_periodic_text = itemView.findViewById(R.id.tv_periodic_text);
            // Found here, and their click listeners are attached on each bind.
            img_view_fp = itemView.findViewById(R.id.img_view_fp);
            img_view_sleepstudy1 = itemView.findViewById(R.id.img_view_sleepstudy1);
            tv_meansleep = itemView.findViewById(R.id.tv_meansleep);
            tv_meansleep_text = itemView.findViewById(R.id.tv_meansleep_text);
            tv_sleeponset = itemView.findViewById(R.id.tv_sleeponset);
            tv_sleeponset_text = itemView.findViewById(R.id.tv_sleeponset_text);

            // Row containers looked up once; onBindViewHolder sets their visibility.
            ln_sleeplatency = itemView.findViewById(R.id.ln_sleeplatency);
            ln_remlatency = itemView.findViewById(R.id.ln_remlatency);
            ln_sleepeffieciency = itemView.findViewById(R.id.ln_sleepeffieciency);
            ln_n1 = itemView.findViewById(R.id.ln_n1);
            ln_n2 = itemView.findViewById(R.id.ln_n2);
            ln_n3 = itemView.findViewById(R.id.ln_n3);
            ln_rem = itemView.findViewById(R.id.ln_rem);
            ln_weekfulness = itemView.findViewById(R.id.ln_weekfulness);
            ln_apnea = itemView.findViewById(R.id.ln_apnea);
            ln_respiratory = itemView.findViewById(R.id.ln_respiratory);
            ln_rdirelated = itemView.findViewById(R.id.ln_rdirelated);
            ln_lowestoxyen = itemView.findViewById(R.id.ln_lowestoxyen);
            ln_periodiclimb = itemView.findViewById(R.id.ln_periodiclimb);
            ln_meansleep = itemView.findViewById(R.id.ln_meansleep);
            ln_sleeponset = itemView.findViewById(R.id.ln_sleeponset);
            // Looked up like the other rows, though onBindViewHolder never changes its visibility.
            ln_date = itemView.findViewById(R.id.ln_date);


            // The font is applied once at creation, so recycled rows keep it without any work at
            // bind time. Each view is found again by id rather than taken from the fields above.
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_id_view_psg));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_latency));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_latency_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_date));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_date_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_rm));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_rm_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_effice));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_effice_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_n1));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_n1_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_n2));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_n2_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_n3));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_n3_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_r));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_r_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_weakfull));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_weakfull_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_apnea));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_apnea_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_respiratory));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_respiratory_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_rdi));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_rdi_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_spo2));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_spo2_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_periodic));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_periodic_text));
            // Sleep onset and mean sleep get the same font treatment as the other label and value
            // pairs.
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_sleeponset_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_sleeponset));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_meansleep_text));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_meansleep));


        }

    }
}
