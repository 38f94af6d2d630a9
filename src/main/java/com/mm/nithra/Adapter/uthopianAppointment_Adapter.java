/*
 * A RecyclerView adapter shows a fixed number of identical rows. Each row has two tappable pairs,
 * a container and an image, and each pair opens one of two full-screen profile dialogs. The string
 * array passed in only sets the row count through its length; its contents are never read. Each
 * newly created row view plays a slide-from-bottom animation. Binding only attaches click
 * listeners and ignores the position. Both dialog methods inflate the same layout and follow the
 * same steps, differing only in the title, drawable and two text blocks they fill in.
 */
package com.mm.nithra.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.codesgood.views.JustifiedTextView;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.R;

public class uthopianAppointment_Adapter extends RecyclerView.Adapter<uthopianAppointment_Adapter.MyViewHolder> {
    private static final String TAG = "uthopianAppointment_Adapter";
    /**
     * Read only through its length in getItemCount, so it must be non-null before the RecyclerView
     * asks for the count.
     */
    String[] size;
    /**
     * Serves as the dialog context, the source of the layout inflater and resources, and the way
     * to reach the display size.
     */
    private Activity activity;
    Fontutils fontutils;
    /**
     * Reassigned in every onCreateViewHolder call, so it always holds the animation of the most
     * recently created row.
     */
    Animation animation;
    /**
     * Caches the two containers and two images that onBindViewHolder wires to the dialog methods.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_docname,tv_docdegree,tv_dochours;
        ImageView img_one,img_two;
        RelativeLayout linears,linears_two;

        public MyViewHolder(View itemView) {
            super(itemView);
            linears=itemView.findViewById(R.id.linears);
            linears_two=itemView.findViewById(R.id.linears_two);

            img_one=itemView.findViewById(R.id.img_one);
            img_two=itemView.findViewById(R.id.img_two);

            // Every holder construction replaces the adapter-wide fontutils with a new instance
            // built on the activity.
            fontutils=new Fontutils(activity);
        }
    }

    public uthopianAppointment_Adapter(String[] size, Activity activity) {
        this.size = size;
        this.activity=activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView while the RecyclerView does the attaching itself.
        View itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_uthopianappointment_new, parent, false);
        // Loaded fresh per created view, with the resource duration overridden to 1200 ms. It runs
        // only when a holder is created, so recycled holders being rebound during scrolling do not
        // replay it.
        animation = AnimationUtils.loadAnimation(activity, R.anim.slidefrombottom);
        animation.setDuration(1200);
        itemView.startAnimation(animation);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position is not used: in every row the first container and first image open the
        // first profile, and the second pair opens the second.
        holder.linears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnAlertBhuvaneshwariProfile();
            }
        });
        holder.linears_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnAlertHemaProfile();
            }
        });
        holder.img_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnAlertBhuvaneshwariProfile();
            }
        });
        holder.img_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnAlertHemaProfile();
            }
        });

    }

    /**
     * Each call builds a new dialog and keeps no reference after showing it; it goes away through
     * the close button, the back key or a touch outside.
     */
    public void OnAlertBhuvaneshwariProfile() {
        final AlertDialog maindialog = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The null parent is passed because the AlertDialog supplies the parent once setView runs;
        // the annotation silences the lint warning about inflating without one.
        @SuppressLint("InflateParams")
        View dialogview = inflater.inflate(R.layout.dialo_profile_ramakrishnan, null);

        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);

        Button img_close = dialogview.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maindialog.dismiss();
            }
        });

        // A transparent background removes the default dialog frame, so only the inflated layout's
        // own drawing is visible.
        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_title = dialogview.findViewById(R.id.tv_title);
        tv_title.setText("Dr.Anitha (Ph.D, R.D)");

        ImageView img_profile = dialogview.findViewById(R.id.img_profile);
        img_profile.setImageDrawable(activity.getResources().getDrawable(R.drawable.bhuveshwari));

        JustifiedTextView tv_text1 = dialogview.findViewById(R.id.tv_text1);
        tv_text1.setText("Anitha Raman is an inspirational dietetics leader. She has specialized in Critical Care Nutrition for her Doctorate degree and is passionate about staying and the forefront of clinical nutrition.");

        JustifiedTextView tv_text2 = dialogview.findViewById(R.id.tv_text2);
        tv_text2.setText(  "She has over 36 years’ experience as a dietitian. She was heading Apollo Hospital chain with over 200 plus RDs in India." +
                " She has served as a member of Nutrition Board of Government of India and was an Advisory Board member of nutrition bodies." +
         " As a member she was involved in creating consensus statements in critical care nutrition in India.");

        // A freshly built LayoutParams replaces the window's attributes as a whole, with only
        // width and height taken from the display. For example, a display reporting 1080×2160
        // through getSize gives a 1080×2160 px window.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        wmlp.width =size.x;
        wmlp.height = size.y;

        window.setAttributes(wmlp);
        maindialog.setCancelable(true);

        // This has to come before show(), because show() installs the dialog's content and window
        // features can no longer be requested after that.
        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(dialogview);
        maindialog.setTitle("");
        // This is set on the live attributes object after setAttributes, so the bottom-dialog
        // animation applies when show() opens the window.
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();

    }
    /**
     * Repeats the first profile method step by step with a different title, drawable and texts;
     * any change to the shared dialog setup has to be made in both.
     */
    public void OnAlertHemaProfile() {
        final AlertDialog maindialog = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams")
        View dialogview = inflater.inflate(R.layout.dialo_profile_ramakrishnan, null);

        maindialog.setCanceledOnTouchOutside(true);
        maindialog.setCancelable(true);

        Button img_close = dialogview.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maindialog.dismiss();
            }
        });

        maindialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_title = dialogview.findViewById(R.id.tv_title);
        tv_title.setText("Ms.Priya Natarajan (M.H.Sc) ");

        ImageView img_profile = dialogview.findViewById(R.id.img_profile);
        img_profile.setImageDrawable(activity.getResources().getDrawable(R.drawable.hema));

        JustifiedTextView tv_text1 = dialogview.findViewById(R.id.tv_text1);
        tv_text1.setText("M.H.Sc (Masters in Health Science, Applied Nutrition, Annamalai University, Chidambaram).");

        JustifiedTextView tv_text2 = dialogview.findViewById(R.id.tv_text2);
        tv_text2.setText(  "Dt. Priya Natarajan has a passion in creating strong foundation for " +
                "healthy nutrition, has the ability to communicate precise information about dietary matters in an understandable form to patients, therefore successful in promoting healthy habits by analyzing their eating habits, " +
                "outlining areas of improvement and helping them to make practical choices of food and health.");

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        Window window = maindialog.getWindow();

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        wmlp.width =size.x;
        wmlp.height = size.y;

        window.setAttributes(wmlp);
        maindialog.setCancelable(true);

        maindialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        maindialog.setView(dialogview);
        maindialog.setTitle("");
        maindialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogsAnimation;
        maindialog.show();

    }
    /**
     * For example, a three-element array yields three identical rows.
     */
    @Override
    public int getItemCount() {
        return size.length;
    }
}
