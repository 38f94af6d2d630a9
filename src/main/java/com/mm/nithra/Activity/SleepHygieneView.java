/*
 * Shows one stored sleep hygiene assessment read-only: the list screen opens it for an older entry
 * and leaves the entry's id and date in the "hygieneid" and "hygienedate" preferences. The answers
 * come from Sleephygieneview, as in SleepHygieneEntry, and are listed through
 * SleepHygieneViewAdapter on the same layout with the save bar hidden.
 */
package com.mm.nithra.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Adapter.SleepHygieneViewAdapter;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.Icomoon.ImageIcon;
import com.mm.nithra.R;
import com.mm.nithra.Response.SleepHygieneResponse.SleepHygieneViewListing;
import com.mm.nithra.Response.SleepHygieneResponse.SleepHygieneViewResponses;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import es.dmoral.toasty.Toasty;

import io.fabric.sdk.android.Fabric;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the entry's id, date and the access key from preferences once in onCreate, then makes a
 * single request to list the answers; nothing here writes back to the server.
 */
public class SleepHygieneView extends AppCompatActivity implements View.OnClickListener {
    ApiInterface apiInterface;
    /**
     * All three stay "" until onCreate reads them from preferences.
     */
    String accesskey = "", hd_id = "", date = "";
    Fontutils fontutils;
    ImageView img_back;
    TextView tv_title, tv_id_view, tv_id_view_date_text, tv_nodata;
    RecyclerView recyclerview;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Plays the enter and exit animations in place of the default transition for this opening.
        overridePendingTransition(R.anim.enter, R.anim.exit);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_sleep_hygiene_entry);
        apiInterface = Constants.getClient().create(ApiInterface.class);
        accesskey = SharedPreference.getDefaults(this, "accessKey");
        hd_id = SharedPreference.getDefaults(this, "hygieneid");
        date = SharedPreference.getDefaults(this, "hygienedate");
        // The dialog is shown before the request starts and is dismissed in both callbacks, so
        // every ending of the request removes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        progressDialog.setMessage("Please Wait...");
        fontutils = new Fontutils(this);
        tv_nodata = findViewById(R.id.tv_nodata);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("View Sleep Hygiene");
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        // The entry layout is shared, so its stock and eyes icons are hidden here along with the
        // save bar.
        findViewById(R.id.img_stock).setVisibility(View.GONE);
        findViewById(R.id.img_eyes).setVisibility(View.GONE);
        findViewById(R.id.ll_save).setVisibility(View.GONE);
        tv_id_view = findViewById(R.id.tv_id_view);
        tv_id_view_date_text = findViewById(R.id.tv_id_view_date_text);
        // The stored date text is shown as it is, without parsing.
        tv_id_view_date_text.setText(date);
        recyclerview = findViewById(R.id.recycler_view);
        // The vertical layout manager is set before the adapter arrives in the reply.
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The request is only queued here, and Retrofit delivers its callbacks later on the main
        // thread, so the font setup below still runs before any reply.
        SleepHygieneViewMethod(accesskey, hd_id);
        // tv_id_view's text holds an icon glyph, so it takes the icon font rather than a text
        // font.
        ImageIcon.dateLogonithraapp.apply(getApplicationContext(), tv_id_view);
        fontutils.changeFontOfTextView(findViewById(R.id.tv_description));
        fontutils.changeFontOfTextView(findViewById(R.id.tv_date));
    }

    @Override
    public void onClick(View view) {
        // The back image is the only view registered with this listener.
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        }
    }

    /** Loads the assessment hd_id and lists its answers, or shows the no-data text or the error. */
    public void SleepHygieneViewMethod(String accesskey, String hd_id) {
        apiInterface.doSleepHygieneViewResponse(accesskey, hd_id).enqueue(new Callback<SleepHygieneViewResponses>() {
            @Override
            public void onResponse(Call<SleepHygieneViewResponses> call, Response<SleepHygieneViewResponses> response) {
                progressDialog.dismiss();
                // An answer counts only with HTTP 200 and a status of exactly "true"; any other
                // pair goes to the error toast.
                if (response.code() == 200 && response.body().getStatus().equals("true")) {
                    List<SleepHygieneViewListing> listing = response.body().getListing();
                    // A null or empty listing swaps the list for the no-data text rather than
                    // setting an empty adapter.
                    if (listing != null && listing.size() != 0) {
                        recyclerview.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                        // Each reply builds a new adapter over the returned list.
                        recyclerview.setAdapter(new SleepHygieneViewAdapter(listing, SleepHygieneView.this));
                    } else {
                        recyclerview.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Uses the server's message when a body was parsed, or else the HTTP reason; a
                    // 500 reply with no body shows response.message().
                    String message = response.body() != null ? response.body().getMessage() : response.message();
                    // Prefixing "" turns a null message into the text "null" instead of throwing.
                    Toasty.error(SleepHygieneView.this, "" + message, Toast.LENGTH_SHORT, true).show();
                }
            }

            @Override
            public void onFailure(Call<SleepHygieneViewResponses> call, Throwable t) {
                progressDialog.dismiss();
                // A network or parsing failure shows the throwable's message, and the screen stays
                // open with an empty list.
                Toasty.error(SleepHygieneView.this, "" + t.getMessage(), Toast.LENGTH_SHORT, true).show();
            }
        });
    }
}
