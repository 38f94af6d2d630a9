/*
 * Shows rows of the adapter_sleep_study layout, each with four image buttons that open the
 * Sleep_study_Document screen. The String array given to the constructor only sets the number of
 * rows; its contents are never read. On a tap, a button starts the screen with the enter/exit
 * animation and stores "docid" as "1", "2", "3" or "4" through SharedPreference. The Intent
 * carries no extras, so the stored value is the only thing that tells the four choices apart.
 */
package com.mm.nithra.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.nithra.Activity.Sleep_study_Document;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.R;
import com.mm.nithra.URL.SharedPreference;

public class SleepStudyAdapter extends RecyclerView.Adapter<SleepStudyAdapter.MyViewHolder> {


    private Activity activity;
    Fontutils fontutils;
    Animation animation;
    String[] size;

    private static final String TAG = SleepStudyAdapter.class.getSimpleName();

    /**
     * The activity is used both to start the document screen and as the context for
     * SharedPreference and Fontutils, so it must be non-null.
     */
    public SleepStudyAdapter(String[] size, Activity activity) {
        this.size = size;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sleep_study, parent, false);

        return new MyViewHolder(v); // pass the view to View Holder
    }

    /**
     * Every row gets the same four listeners, so position does not change what a tap does. Each
     * listener starts the screen, applies the transition and writes its own docid.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // each popup opens the document screen with its own document id


        holder.img_popup.setOnClickListener (new View.OnClickListener(){
            public void onClick (View view){
                activity.startActivity(new Intent(activity, Sleep_study_Document.class));
                activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                // All four buttons write to the same "docid" key, so the stored value always
                // reflects the most recent tap, overwriting any earlier one.
                SharedPreference.setDefaults(activity, "docid", "1");
            }
        });


        holder.img_popup_two.setOnClickListener (new View.OnClickListener(){
            public void onClick (View view){
                activity.startActivity(new Intent(activity, Sleep_study_Document.class));
                activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                SharedPreference.setDefaults(activity, "docid", "2");
            }
        });


        holder.img_popup_three.setOnClickListener (new View.OnClickListener(){
            public void onClick (View view){
                activity.startActivity(new Intent(activity, Sleep_study_Document.class));
                activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                SharedPreference.setDefaults(activity, "docid", "3");
            }
        });

        holder.img_popup_four.setOnClickListener (new View.OnClickListener(){
            public void onClick (View view){
                activity.startActivity(new Intent(activity, Sleep_study_Document.class));
                activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                SharedPreference.setDefaults(activity, "docid", "4");
            }
        });

    }

    @Override
    public int getItemCount() {
        // The array must not be null, because its length is read directly; for example, an array
        // of 2 strings gives 2 identical rows.
        return size.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout linears, linears_two;
        TextView tv_actgraphy, tv_mslt, tv_fourchannel, tv_full;
        ImageView img_popup, img_popup_two, img_popup_three, img_popup_four;

        public MyViewHolder(View itemView) {
            super(itemView);

            fontutils = new Fontutils(activity);
            linears = itemView.findViewById(R.id.linears);
            linears_two = itemView.findViewById(R.id.linears_two);

            img_popup = itemView.findViewById(R.id.img_popup);
            img_popup_two = itemView.findViewById(R.id.img_popup_two);
            img_popup_three = itemView.findViewById(R.id.img_popup_three);
            img_popup_four = itemView.findViewById(R.id.img_popup_four);

            // tv_actgraphy is bound to the view with id tv_id_date. The font calls below find each
            // view by id again rather than using these fields.
            tv_actgraphy = itemView.findViewById(R.id.tv_id_date);
            tv_mslt = itemView.findViewById(R.id.tv_mslt);
            tv_fourchannel = itemView.findViewById(R.id.tv_fourchannel);
            tv_full = itemView.findViewById(R.id.tv_full);

            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_id_date));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_mslt));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_fourchannel));
            fontutils.changeFontOfTextView(itemView.findViewById(R.id.tv_full));

        }
    }
}
