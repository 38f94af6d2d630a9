/*
 * A dashboard fragment shows the stored start, current and target weights plus a set of tiles.
 * Most tiles swap another fragment into the host's R.id.frame container; the logout tile and the
 * header drawer toggle are the exceptions. onCreateView reads the access key and the weights from
 * SharedPreference once, looks up and styles the views, and registers this fragment as the click
 * listener for every tile. onClick then routes by view id, mostly through displaySelectedFragment.
 * The logout branch reads apiInterface and accesskey, which onCreateView sets, so it depends on
 * the view having been created first.
 */
package com.mm.nithra.Appointment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Activity.SleepDisorderQuationer;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.HomePage.OnLogout;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.Login.ChangePassword;
import com.mm.nithra.R;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import io.fabric.sdk.android.Fabric;

public class BookAppointmentNew1 extends Fragment implements View.OnClickListener{

    ImageView img_back;
    ApiInterface apiInterface;
    /**
     * Stays empty until onCreateView replaces it with the stored "accessKey" value, which the
     * logout branch passes on.
     */
    public String  accesskey="";
    Fontutils fontutils;
    LinearLayout ll_sleep_hygiene,ll_book_appointment,ll_sleep_disorder,ll_investigation,ll_sleep_diary
    ,ll_medication,ll_profile,ll_notification,ll_relevant_comorbidities,ll_diagnosis,ll_pap,ll_weight_tracker
    ,ll_change_pwd,ll_logout,ll_lifestyle,ll_feedback,ll_weight;
    TextView tv_notifications,tv_title,tv_profile,tv_medication,
            tv_cpap,tv_sleep_diary,tv_clinicalnotes,tv_comordibities,tv_lifestylescreen,tv_feedback,
            tv_start_weight,tv_current_weight,tv_target_weight,tv_changepassword,tv_logout,tv_weighttracker;
    /**
     * Each navigation branch in onClick overwrites this before handing it to
     * displaySelectedFragment, so it holds the last fragment chosen.
     */
    Fragment fragment;
    /**
     * These are the raw preference strings; onCreateView parses them as whole kilograms for
     * display.
     */
    public String presentweight="",targetweight="",currentweight="";
    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Fabric.with(getActivity(), new Crashlytics());
        View v = inflater.inflate(R.layout.act_new_homepage, container, false);
        getActivity().overridePendingTransition( R.anim.enter, R.anim.exit);
        fontutils=new Fontutils(getActivity());
        // The client is built on every view creation and used only when the logout tile is tapped.
        apiInterface = Constants.getClient().create(ApiInterface.class);
        accesskey=SharedPreference.getDefaults(getActivity(), "accessKey");

        tv_medication=v.findViewById(R.id.tv_medication);
        tv_profile=v.findViewById(R.id.tv_profile);
        tv_notifications=v.findViewById(R.id.tv_notifications);
        tv_start_weight=v.findViewById(R.id.tv_start_weight);
        tv_current_weight=v.findViewById(R.id.tv_current_weight);
        tv_target_weight=v.findViewById(R.id.tv_target_weight);

        presentweight = SharedPreference.getDefaults(getActivity(), "startweight");
        targetweight = SharedPreference.getDefaults(getActivity(), "targetweight");
        currentweight = SharedPreference.getDefaults(getActivity(), "current_weight");
        // All three parses run before any text is set, so one bad value makes all three labels
        // fall back to defaults. For example, "72", "65" and "70" show "72 KG", "65 KG" and "70
        // KG". A stored "72.5" fails parseInt, which accepts no decimals, so the labels show 80,
        // 60 and 70 KG instead.
        try {
            int presentweightkg = Integer.parseInt(presentweight);
            int targetweightkg = Integer.parseInt(targetweight);
            int currentweightkg = Integer.parseInt(currentweight);
            tv_start_weight.setText(presentweightkg+" KG");
            tv_target_weight.setText(targetweightkg+" KG");
            tv_current_weight.setText(currentweightkg+" KG");
        } catch (NumberFormatException | NullPointerException e) {
            // Stored weights missing or not numeric: show default values
            tv_start_weight.setText("80 KG");
            tv_target_weight.setText("60 KG");
            tv_current_weight.setText("70 KG");

        } catch (Exception e) {
            tv_start_weight.setText("80 KG");
            tv_target_weight.setText("60 KG");
            tv_current_weight.setText("70 KG");

        }
        ll_weight_tracker=v.findViewById(R.id.ll_weight_tracker);
        ll_sleep_hygiene=v.findViewById(R.id.ll_sleep_hygiene);
        ll_book_appointment=v.findViewById(R.id.ll_book_appointment);
        ll_sleep_disorder=v.findViewById(R.id.ll_sleep_disorder);
        ll_investigation=v.findViewById(R.id.ll_investigation);
        ll_sleep_diary=v.findViewById(R.id.ll_sleep_diary);
        ll_medication=v.findViewById(R.id.ll_medication);
        ll_profile=v.findViewById(R.id.ll_profile);
        ll_notification=v.findViewById(R.id.ll_notification);
        ll_relevant_comorbidities=v.findViewById(R.id.ll_relevant_comorbidities);
        ll_diagnosis=v.findViewById(R.id.ll_diagnosis);
        ll_pap=v.findViewById(R.id.ll_pap);
        ll_weight=v.findViewById(R.id.ll_weight);
        ll_lifestyle=v.findViewById(R.id.ll_lifestyle);
        ll_feedback=v.findViewById(R.id.ll_feedback);
        ll_change_pwd=v.findViewById(R.id.ll_change_pwd);
        ll_logout=v.findViewById(R.id.ll_logout);
        img_back=v.findViewById(R.id.img_back);
        tv_title=v.findViewById(R.id.tv_title);

        // Every tile and the header icon share this fragment's onClick, which tells them apart by
        // view id.
        ll_weight_tracker.setOnClickListener(this);
        ll_sleep_hygiene.setOnClickListener(this);
        ll_book_appointment.setOnClickListener(this);
        ll_sleep_disorder.setOnClickListener(this);
        ll_investigation.setOnClickListener(this);
        ll_sleep_diary.setOnClickListener(this);
        ll_medication.setOnClickListener(this);
        ll_profile.setOnClickListener(this);
        ll_notification.setOnClickListener(this);
        ll_relevant_comorbidities.setOnClickListener(this);
        ll_diagnosis.setOnClickListener(this);
        ll_pap.setOnClickListener(this);
        ll_weight.setOnClickListener(this);
        ll_lifestyle.setOnClickListener(this);
        ll_feedback.setOnClickListener(this);
        ll_change_pwd.setOnClickListener(this);
        ll_logout.setOnClickListener(this);
        img_back.setOnClickListener(this);
        // The back icon is replaced with the navigation icon, because onClick uses it as a drawer
        // toggle rather than for going back.
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.navigation_icon));
        tv_title.setText("Dashboard");
        fontutils.changeFontOfTextView(getActivity().findViewById(R.id.tv_title));
        tv_title.setTextSize(16);

        tv_lifestylescreen=v.findViewById(R.id.tv_lifestylescreen);
        tv_sleep_diary=v.findViewById(R.id.tv_sleep_diary);
        tv_comordibities=v.findViewById(R.id.tv_comordibities);
        tv_clinicalnotes=v.findViewById(R.id.tv_clinicalnotes);
        tv_cpap=v.findViewById(R.id.tv_cpap);
        tv_weighttracker=v.findViewById(R.id.tv_weighttracker);
        tv_feedback=v.findViewById(R.id.tv_feedback);
        tv_logout=v.findViewById(R.id.tv_logout);
        tv_changepassword=v.findViewById(R.id.tv_changepassword);

        ImageIcon.imageLogonithraapp.apply(getActivity(),tv_notifications);
        ImageIcon.imageLogonithraapp.apply(getActivity(),tv_profile);
        ImageIcon.imageLogonithraapp.apply(getActivity(),tv_sleep_diary);
        ImageIcon.imageLogonithraapp.apply(getActivity(),tv_comordibities);
        ImageIcon.imageLogonithraapp.apply(getActivity(),tv_clinicalnotes);
        ImageIcon.imageLogonithraapp.apply(getActivity(),tv_cpap);
        ImageIcon.imageLogonithraapp.apply(getActivity(),tv_medication);
        ImageIcon.imageLogonithraapp.apply(getActivity(),tv_weighttracker);
        ImageIcon.imageLogonithraapp.apply(getActivity(),tv_changepassword);
        ImageIcon.imageLogonithraapp.apply(getActivity(),tv_logout);
        ImageIcon.imageLogonithraapp.apply(getActivity(),tv_feedback);
        ImageIcon.imageLogonithraapp.apply(getActivity(),tv_lifestylescreen);

    return v;
    }

    @Override
    public void onClick(View view) {
        // An id with no matching case falls through the switch and does nothing.
        switch (view.getId()){
            case R.id.img_back:
                // If the end drawer is open it is closed; otherwise the start drawer opens, the
                // same toggle as the booking fragment.
                if (HomePage.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    HomePage.drawerLayout.closeDrawer(GravityCompat.END);
                } else {
                    HomePage.drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            // Both weight tiles fall through to the same branch and open a new WeightTracker.
            case R.id.ll_weight:
            case R.id.ll_weight_tracker:
                fragment = new WeightTracker();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_feedback:
                fragment = new Feedback();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_profile:
                fragment = new Profile();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_change_pwd:
                fragment = new ChangePassword();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_medication:
                fragment=new Medication();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_diagnosis:
                fragment= new RelevantClinicalnotes();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_relevant_comorbidities:
                fragment= new RelevantCombordibities();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_lifestyle:
                fragment= new LifeStyleScreeningQuestionnaire();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_sleep_diary:
                fragment= new SleepDiary();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_sleep_hygiene:
                fragment= new SleepHygiene();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_sleep_disorder:
                fragment= new SleepDisorderQuationer();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_pap:
                fragment = new Cpap();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_notification:
                fragment= new Notification();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_investigation:
                fragment= new Investigation();
                displaySelectedFragment(fragment);
                break;
            // This opens the three-button booking fragment in the same frame, replacing the
            // dashboard.
            case R.id.ll_book_appointment:
                fragment= new BookAppointmentNew();
                displaySelectedFragment(fragment);
                break;
            // Logout swaps no fragment; it hands the host activity, the key read at view creation
            // and the API client to OnLogout.
            case R.id.ll_logout:
                new OnLogout(getActivity(),accesskey,apiInterface);
                break;

        }
    }

    /**
     * replace removes whatever fragment R.id.frame currently holds, including this dashboard, and
     * adds fm. No back stack entry is recorded, so the back key does not undo this swap. commit
     * schedules the transaction rather than running it at once, and it throws
     * IllegalStateException if called after the host activity has saved its state.
     */
    public void displaySelectedFragment(Fragment fm) {
        FragmentManager fragmentManager =getActivity(). getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fm);
        fragmentTransaction.commit();
    }
}
