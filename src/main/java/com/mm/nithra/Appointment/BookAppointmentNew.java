/*
 * A fragment offers three booking buttons and a header icon. Each button starts its own activity
 * followed by the same enter/exit transition. The header icon toggles the navigation drawer
 * through the static HomePage.drawerLayout, which must already be set when the icon is tapped. All
 * views are wired in onCreateView, and the single onClick dispatches on the id of the tapped view.
 */
package com.mm.nithra.Appointment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Activity.BookAppointment;
import com.mm.nithra.Activity.SleepStudy;
import com.mm.nithra.Activity.UthopianBookAppointment;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.R;

import io.fabric.sdk.android.Fabric;

public class BookAppointmentNew extends Fragment implements View.OnClickListener{

    private static final String TAG = "BookAppointmentNew";
    ImageView img_back;
    Fontutils fontutils;
    Button btn_sleep_consult,btn_sleep_study,btn_diet_consult;
    TextView tv_title;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Crashlytics is set up with the host activity every time this view is created.
        Fabric.with(getActivity(), new Crashlytics());
        View v = inflater.inflate(R.layout.activity_book_appointment_new, container, false);
        // This replaces the animation of whatever activity transition is pending when the view is
        // created.
        getActivity().overridePendingTransition( R.anim.enter, R.anim.exit);
        fontutils=new Fontutils(getActivity());
        btn_sleep_consult=v.findViewById(R.id.btn_sleep_consult);
        btn_sleep_consult.setOnClickListener(this);
        btn_sleep_study=v.findViewById(R.id.btn_sleep_study);
        btn_sleep_study.setOnClickListener(this);
        btn_diet_consult=v.findViewById(R.id.btn_diet_consult);
        btn_diet_consult.setOnClickListener(this);
        img_back=v.findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        // The header icon is switched to the navigation icon, matching its role as a drawer
        // toggle.
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.navigation_icon));

        tv_title=v.findViewById(R.id.tv_title);
        tv_title.setText(R.string.bookappoint);
        fontutils.changeFontOfTextView(getActivity().findViewById(R.id.tv_title));
        tv_title.setTextSize(16);
        return v;
    }

    /**
     * Ids not listed below fall through the switch and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                // If the end drawer is open it is closed; otherwise the start drawer opens. A tap
                // therefore never opens the end drawer.
                if (HomePage.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    HomePage.drawerLayout.closeDrawer(GravityCompat.END);
                } else {
                    HomePage.drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            case R.id.btn_sleep_consult:
                // overridePendingTransition must follow startActivity directly to replace the
                // default animation of that launch.
                startActivity(new Intent(getActivity(), BookAppointment.class));
                getActivity().overridePendingTransition( R.anim.enter, R.anim.exit);
                break;
            case R.id.btn_sleep_study:
                startActivity(new Intent(getActivity(), SleepStudy.class));
                getActivity().overridePendingTransition( R.anim.enter, R.anim.exit);
                break;
            case R.id.btn_diet_consult:
                startActivity(new Intent(getActivity(), UthopianBookAppointment.class));
                getActivity().overridePendingTransition( R.anim.enter, R.anim.exit);
                break;
        }
    }
}
