/*
 * Shows a three-page swipeable instruction screen whose heading depends on a stored "docid"
 * preference. onCreate connects a ViewPager to the inner MyAdapter, which builds the HowitWorks,
 * Dos and Dontdos fragments and their tab titles, then links the TabLayout to the pager so tabs
 * and swipes stay in step. Two arrow images step one page back or forward through onClick. A
 * page-change listener hides the back arrow on the first page and the forward arrow on the last.
 * The tab layout, pager and page count are static fields, so every instance of this activity
 * shares them.
 */
package com.mm.nithra.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.R;
import com.mm.nithra.Tab.Dontdos;
import com.mm.nithra.Tab.Dos;
import com.mm.nithra.Tab.HowitWorks;
import com.mm.nithra.URL.SharedPreference;

import io.fabric.sdk.android.Fabric;

public class Sleep_study_Document extends AppCompatActivity implements View.OnClickListener{
    public static final String TAG = Sleep_study_Document.class.getSimpleName();
    public static TabLayout tabLayout;
    /**
     * Page count reported by MyAdapter.getCount; it has to match the positions handled in
     * MyAdapter.getItem and getPageTitle, which cover only 0 to 2 and return null for anything
     * else.
     */
    public static int int_items = 3;
    public static ViewPager viewPager;
    public ImageView img_back, img_left, img_right;
    public TextView tv_title;
    /**
     * Starts empty and is filled from preferences in onCreate; only the values "1" to "4" pick a
     * heading.
     */
    public String docid = "";
    MyAdapter myAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_sleepstudydocument);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);

        img_left = findViewById(R.id.imageView_arrow);
        img_left.setOnClickListener(this);
        img_right = findViewById(R.id.image_flag);
        img_right.setOnClickListener(this);

        // FragmentStatePagerAdapter may destroy off-screen pages and later recreate them by
        // calling getItem again, so each page fragment must be buildable from its position alone.
        myAdapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myAdapter);

        // Runs after setAdapter, so the tabs are created at once from MyAdapter's getPageTitle,
        // one tab per page.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Log.e(TAG, "Selected page position: " + position);
                if (position == 0) {
                    Log.e(TAG, "position 0->");
                    img_left.setVisibility(View.GONE);
                    img_right.setVisibility(View.VISIBLE);
                }
                if (position == 1) {
                    Log.e(TAG, "scrollposition1->" + position);
                    img_left.setVisibility(View.VISIBLE);
                    img_right.setVisibility(View.VISIBLE);
                }
                if (position == 2) {
                    Log.e(TAG, "scrollposition2->" + position);
                    img_left.setVisibility(View.VISIBLE);
                    img_right.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e(TAG, "onPageScrolled: " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e(TAG, "onPageScrollStateChanged:");
            }

        });
        docid = SharedPreference.getDefaults(Sleep_study_Document.this, "docid");

        tv_title = findViewById(R.id.tv_title);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);

        // Any docid other than "1" to "4" sets no text, so the title keeps whatever the layout
        // gave it.
        if (docid.equals("1")) {
            tv_title.setText("INSTRUCTIONS FOR POLYSOMNOGRAPHY");
        } else if (docid.equals("2")) {
            tv_title.setText("INSTRUCTIONS FOR  FOUR CHANNEL PORTABLE STUDY");
        } else if (docid.equals("3")) {
            tv_title.setText("INSTRUCTIONS FOR  MULTIPLE SLEEP LATENCY TEST");
        } else if (docid.equals("4")) {
            tv_title.setText("INSTRUCTIONS FOR  ACTIGRAPHY");
        }
    }

    @Override
    public void onClick(View view) {
        // The back image goes through the normal back handling, and the two arrows move the pager
        // by one page with a smooth scroll, using getItem to add the offset to the current page.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.imageView_arrow:
                // From page 2 this goes to page 1; on page 0 the listener above has already hidden
                // this arrow.
                viewPager.setCurrentItem(getItem(-1), true);
                break;
            case R.id.image_flag:
                viewPager.setCurrentItem(getItem(1), true);
                break;
        }
    }

    /**
     * Adds the offset to the current page, so page 1 with i = 1 gives 2. The sum can fall outside
     * 0–2, and ViewPager's setCurrentItem clamps it to the first or last page.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Return fragment with respect to Position
         */
        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment; the order here (how it works, do's, don'ts) must
            // match the titles in getPageTitle.
            switch (position) {
                case 0:
                    HowitWorks fragment = new HowitWorks();
                    return fragment;
                case 1:
                    Dos fragment1 = new Dos();
                    return fragment1;
                case 2:
                    Dontdos fragment2 = new Dontdos();
                    return fragment2;
            }
            return null;
        }

        @Override
        public int getCount() {
            return int_items;
        }

        /**
         * This method returns the title of the tab according to the position.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // The TabLayout reads these labels through setupWithViewPager, and tab order follows
            // the positions in getItem.
            switch (position) {

                case 0:
                    return "HOW IT WORKS";
                case 1:
                    return "DO's";
                case 2:
                    return "DON’Ts";
                default:
                    return null;
            }
        }
    }
}
