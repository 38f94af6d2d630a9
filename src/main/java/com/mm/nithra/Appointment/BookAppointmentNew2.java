/*
 * Builds a home screen fragment: it inflates act_homepage, fills a swipeable pager and a
 * horizontal list from the same sliderPages array, and routes taps on its menu layouts and back
 * icon through one onClick switch. Most taps swap in another fragment through
 * displaySelectedFragment, which replaces the content of R.id.frame in the host activity. The
 * sleep, study and diet tiles, and the tiles inside each pager page, start separate activities
 * instead. onCreateView must run before any tap is handled, since it sets the apiInterface and
 * accesskey that the logout case hands to OnLogout.
 */
package com.mm.nithra.Appointment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Activity.BookAppointment;
import com.mm.nithra.Activity.SleepDisorderQuationer;
import com.mm.nithra.Activity.SleepStudy;
import com.mm.nithra.Activity.UthopianBookAppointment;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.HomePage.OnLogout;
import com.mm.nithra.Login.ChangePassword;
import com.mm.nithra.R;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;

import me.relex.circleindicator.CircleIndicator;

/**
 * Registers itself as the click listener for every menu layout and the back icon looked up in
 * onCreateView, so a single switch on the view id decides where each tap leads.
 */
public class BookAppointmentNew2 extends Fragment implements View.OnClickListener {
    private ViewPager viewpager;
    Fontutils fontutils;
    ImageView img_back;
    TextView tv_title;
    public String accesskey = "";
    public String targetweight = "";
    LinearLayout ll_sleep_hygiene, ll_sleep_diary, ll_sleep_disorder, ll_healthy_lifestyle, ll_weight_tracker,
            ll_notification, ll_sleep, ll_study, ll_diet;
    ApiInterface apiInterface;
    RecyclerView rv_list_menu;
    /**
     * Holds the fragment most recently created by onClick; each navigating tap overwrites it and
     * passes it straight to displaySelectedFragment.
     */
    Fragment fragment;
    // One entry per slider page / list item
    String[] sliderPages = {"one", "two"};

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Crashlytics is set up here, before the layout is inflated, so it runs each time the
        // fragment builds its view.
        Fabric.with(getActivity(), new Crashlytics());


        final View view = inflater.inflate(R.layout.act_homepage, container, false);
        // getActivity() must be non-null here, so the fragment has to be attached to its host when
        // the view is created.
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

        fontutils = new Fontutils(getActivity());
        rv_list_menu = view.findViewById(R.id.rv_list_menu);
        viewpager = view.findViewById(R.id.viewpager);
        CircleIndicator indicator = view.findViewById(R.id.indicator);

        // Example: with the two entries, the pager holds pages 0 and 1, and the CircleIndicator
        // linked on the next lines draws two dots.
        ImageSliderAdapter imageSliderAdapter = new ImageSliderAdapter(getActivity(), sliderPages);
        viewpager.setAdapter(imageSliderAdapter);
        indicator.setViewPager(viewpager);

        // Items scroll sideways; the false argument keeps left-to-right order rather than
        // reversing it.
        rv_list_menu.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
        ListOptionAdapter listOptionAdapter = new ListOptionAdapter(sliderPages);
        rv_list_menu.setAdapter(listOptionAdapter);


        ll_sleep_hygiene = view.findViewById(R.id.ll_sleep_hygiene);
        ll_sleep_diary = view.findViewById(R.id.ll_sleep_diary);
        ll_sleep_disorder = view.findViewById(R.id.ll_sleep_disorder);
        ll_healthy_lifestyle = view.findViewById(R.id.ll_healthy_lifestyle);
        ll_weight_tracker = view.findViewById(R.id.ll_weight_tracker);
        ll_notification = view.findViewById(R.id.ll_notification);

        ll_sleep = view.findViewById(R.id.ll_sleep);
        ll_study = view.findViewById(R.id.ll_study);
        ll_diet = view.findViewById(R.id.ll_diet);

        ll_sleep_hygiene.setOnClickListener(this);
        ll_sleep_diary.setOnClickListener(this);
        ll_sleep_disorder.setOnClickListener(this);
        ll_healthy_lifestyle.setOnClickListener(this);
        ll_weight_tracker.setOnClickListener(this);

        ll_notification.setOnClickListener(this);

        ll_sleep.setOnClickListener(this);
        ll_study.setOnClickListener(this);
        ll_diet.setOnClickListener(this);


        // Built once per view creation; together with accesskey, the only consumer in this class
        // is the logout case in onClick.
        apiInterface = Constants.getClient().create(ApiInterface.class);

        // Read once when the view is built, so a key stored later is not seen until the view is
        // created again.
        accesskey = SharedPreference.getDefaults(getActivity(), "accessKey");

        img_back = view.findViewById(R.id.img_back);
        tv_title = view.findViewById(R.id.tv_title);
        img_back.setOnClickListener(this);

        // The back icon is replaced by a navigation icon, and its click toggles the drawer in
        // onClick instead of going back.
        img_back.setImageDrawable(getResources().getDrawable(R.drawable.navigation_icon));
        tv_title.setText("Dashboard");

        tv_title.setText("Home");
        fontutils.changeFontOfTextView(getActivity().findViewById(R.id.tv_title));
        tv_title.setTextSize(16);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The case matching the id picks the destination: in-app sections swap fragments, while
        // ll_sleep, ll_study and ll_diet open activities. An id with no matching case does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_book_appointment:
                fragment = new BookAppointmentNew();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_profile:
                fragment = new Profile();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_notification:

                fragment = new Notification();
                displaySelectedFragment(fragment);
                break;

            case R.id.ll_change_pwd:
                fragment = new ChangePassword();
                displaySelectedFragment(fragment);
                break;

            case R.id.ll_logout:
                // Logging out is delegated to OnLogout with the key and API client set in
                // onCreateView; no fragment is shown for this case.
                new OnLogout(getActivity(), accesskey, apiInterface);
                break;

            case R.id.ll_feedback:
                fragment = new Feedback();
                displaySelectedFragment(fragment);
                break;

            case R.id.img_back:

                // HomePage.drawerLayout is a static field, so this needs HomePage to have assigned
                // it first, or the call throws a NullPointerException.
                if (HomePage.drawerLayout.isDrawerOpen(Gravity.END)) {

                    HomePage.drawerLayout.closeDrawer(Gravity.END);
                } else {

                    HomePage.drawerLayout.openDrawer(Gravity.START);
                }

                break;
            case R.id.ll_medication:
                fragment = new Medication();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_lifestyle:
                fragment = new LifeStyleScreeningQuestionnaire();
                displaySelectedFragment(fragment);
                break;

            case R.id.ll_investigation:
                fragment = new Investigation();
                displaySelectedFragment(fragment);
                break;

            case R.id.ll_relevant_comorbidities:
                fragment = new RelevantCombordibities();
                displaySelectedFragment(fragment);
                break;

            case R.id.ll_pap:
                fragment = new Cpap();
                displaySelectedFragment(fragment);
                break;

            case R.id.ll_diagnosis:
                fragment = new RelevantClinicalnotes();
                displaySelectedFragment(fragment);
                break;

            case R.id.ll_sleep_hygiene:

                fragment = new SleepHygiene();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_sleep_diary:
                fragment = new SleepDiary();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_sleep_disorder:
                fragment = new SleepDisorderQuationer();
                displaySelectedFragment(fragment);
                break;
            case R.id.ll_healthy_lifestyle:
                fragment = new LifeStyleScreeningQuestionnaire();
                displaySelectedFragment(fragment);
                break;
            // ll_weight and ll_weight_tracker fall through to the same branch, so either one opens
            // WeightTracker.
            case R.id.ll_weight:
            case R.id.ll_weight_tracker:
                fragment = new WeightTracker();
                displaySelectedFragment(fragment);
                break;
            // These three start activities rather than fragments, with the same targets as the
            // tiles on page 0 of the slider: ll_sleep opens BookAppointment and ll_study opens
            // SleepStudy.
            case R.id.ll_sleep:
                startActivity(new Intent(getActivity(), BookAppointment.class));
                break;
            case R.id.ll_study:
                startActivity(new Intent(getActivity(), SleepStudy.class));
                break;
            case R.id.ll_diet:
                startActivity(new Intent(getActivity(), UthopianBookAppointment.class));
                break;

        }

    }

    /**
     * Swaps whatever sits in R.id.frame for the given fragment. No back-stack entry is added, so
     * Back does not return here, and commit schedules the change rather than running it at once.
     * The fragment must be attached for getActivity() to supply a fragment manager.
     */
    public void displaySelectedFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Supplies pager pages by inflating adapter_slide for each position; each page carries two
     * tiles whose look and target depend on that position.
     */
    private class ImageSliderAdapter extends PagerAdapter {
        Activity activity;
        String[] sliderPages;
        private LayoutInflater inflater;

        public ImageSliderAdapter(Activity activity, String[] sliderPages) {
            inflater = LayoutInflater.from(activity);
            this.activity = activity;
            this.sliderPages = sliderPages;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem returned, keeping the container in step
            // with the pages the pager keeps alive.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {

            return sliderPages.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // A fresh layout is inflated on every call, so page views are never reused.
            View imageLayout = inflater.inflate(R.layout.adapter_slide, container, false);

            TextView tv_sleep = imageLayout.findViewById(R.id.tv_sleep);
            TextView tv_sleep_study = imageLayout.findViewById(R.id.tv_sleep_study);

            LinearLayout ll_sleep = imageLayout.findViewById(R.id.ll_sleep);
            LinearLayout ll_study = imageLayout.findViewById(R.id.ll_study);

            ImageView c_cons = imageLayout.findViewById(R.id.iv_c_cons);
            ImageView c_study = imageLayout.findViewById(R.id.iv_c_study);

            // Only positions 0 and 1 are styled. A longer sliderPages would produce pages showing
            // the layout's default drawables and texts.
            switch (position) {
                case 0:
                    ll_sleep.setBackground(getResources().getDrawable(R.drawable.b_sleep));
                    ll_study.setBackground(getResources().getDrawable(R.drawable.b_sleep1));

                    Picasso.with(getActivity()).load(R.drawable.c_cons).into(c_cons);
                    Picasso.with(getActivity()).load(R.drawable.c_study).into(c_study);

                    tv_sleep.setText("Sleep Consultation");
                    tv_sleep_study.setText("Sleep Study");
                    break;
                // Position 1 swaps the roles: the left tile advertises diet consultation and the
                // right one sleep consultation.
                case 1:
                    ll_sleep.setBackground(getResources().getDrawable(R.drawable.b_pink));
                    ll_study.setBackground(getResources().getDrawable(R.drawable.b_sleep));

                    Picasso.with(getActivity()).load(R.drawable.c_diet).into(c_cons);
                    Picasso.with(getActivity()).load(R.drawable.c_cons).into(c_study);
                    tv_sleep.setText("Diet Consultation");
                    tv_sleep_study.setText("Sleep Consultation");
                    break;
            }

            // position is final and captured per page, so page 0's left tile opens BookAppointment
            // and page 1's opens UthopianBookAppointment; any position other than 0 takes the else
            // branch.
            ll_sleep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == 0)
                        startActivity(new Intent(getActivity(), BookAppointment.class));
                    else
                        startActivity(new Intent(getActivity(), UthopianBookAppointment.class));
                }
            });

            // Right tile: page 0 opens SleepStudy and any other page opens BookAppointment, which
            // matches the Sleep Consultation text set for page 1.
            ll_study.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == 0)
                        startActivity(new Intent(getActivity(), SleepStudy.class));
                    else
                        startActivity(new Intent(getActivity(), BookAppointment.class));

                }
            });

            // The page is inserted at index 0 and also returned as the key object, which is what
            // lets isViewFromObject and destroyItem find it later.
            container.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Because the key object is the view itself, matching a page to its key reduces to
            // equals.
            return view.equals(object);
        }

    }

    /**
     * Item count follows sliderPages. The holder keeps no references, so no per-item state exists.
     */
    private class ListOptionAdapter extends RecyclerView.Adapter<ListOptionAdapter.MyViewHolder> {
        String[] sliderPages;

        public ListOptionAdapter(String[] sliderPages) {
            this.sliderPages = sliderPages;
        }

        @Override
        public int getItemCount() {
            return sliderPages.length;
        }

        /**
         * Binding does nothing, so every item shows adapter_slide as inflated, without the texts,
         * images or click handlers the pager sets.
         */
        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the fragment's activity as the inflater context, so the fragment must be
            // attached whenever the list creates items.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_slide, parent, false);
            return new MyViewHolder(view);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

}
