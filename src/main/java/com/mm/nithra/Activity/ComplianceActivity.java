/*
 * Shows a paged list of compliance values for the treatment in the "cppid" intent extra, reusing
 * the AHI screen layout with a relabelled value column. onCreate wires an Endless wrapper around
 * the RecyclerView and a ComplianceAdapter, then asks ComplianceValueMethod for page 1; later pages
 * arrive through the Endless load-more listener with their page number. Each page comes from
 * doComplianceValuesResponse with the stored access key. The asynchronous callback replaces the
 * rows for page 1, appends them for later pages, or swaps the list for a no-data text. The
 * progress dialog raised in onCreate is closed on every outcome.
 */
package com.mm.nithra.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Adapter.ComplianceAdapter;
import com.mm.nithra.Endless.Endless;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.R;
import com.mm.nithra.Response.PAPTreatmentResponses.ComplianceResponse;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import io.fabric.sdk.android.Fabric;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplianceActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView recyclerview;
    /**
     * Static, so one value is shared by every instance and replaced on each onCreate; it is the
     * row Endless shows while a page loads.
     */
    public static View loadingView;
    public static int page;
    SwipeRefreshLayout swipe_refresh_layout;
    /**
     * Static paging wrapper; after each appended page it must be sent loadMoreComplete.
     */
    public static Endless endless;
    ImageView img_back;
    TextView tv_title, recy_date, recy_weight, tv_nodata;
    Fontutils fontutils;
    ComplianceAdapter complianceAdapter;
    LinearLayout ll_bottom;


    /**
     * Read from SharedPreference in onCreate; accesskey goes into every compliance request.
     */
    String username = "", accesskey = "", userid = "";



    ApiInterface apiInterface;
    ProgressDialog progressDialog;

    public static final String TAG = "ComplianceActivity";
    /**
     * Passed with each page request; null when the starting intent carries no "cppid" extra.
     */
    String cppid = "";

    /**
     * A network that is only connecting still returns true, so a request may fail later in
     * onFailure instead of taking the offline branch.
     */
    boolean internet_connection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        // Crashlytics is started before the layout is set, so failures during setup are reported
        // as well.
        Fabric.with(ComplianceActivity.this, new Crashlytics());
        // Uses the same layout as AhiActivity, so the same view ids below are available here.
        setContentView(R.layout.activity_ahi);

        fontutils = new Fontutils(ComplianceActivity.this);

        cppid = getIntent().getStringExtra("cppid");

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Compliance Values");


        recy_date = findViewById(R.id.recy_date);
        recy_weight = findViewById(R.id.recy_weight);
        // The shared layout's value column header is changed here; the AHI screen keeps the
        // layout's own text.
        recy_weight.setText("Compliance Value");


        // Keys must match the stored ones exactly, including "accessKey" with a capital K.
        username = SharedPreference.getDefaults(ComplianceActivity.this, "username");
        accesskey = SharedPreference.getDefaults(ComplianceActivity.this, "accessKey");
        userid = SharedPreference.getDefaults(ComplianceActivity.this, "userid");


        apiInterface = Constants.getClient().create(ApiInterface.class);

        // Raised before the first request; every path in ComplianceValueMethod closes it, so later page
        // loads find it already gone.
        progressDialog = new ProgressDialog(ComplianceActivity.this);
        progressDialog.show();
        progressDialog.setMessage("Please Wait..");


        findViewById(R.id.img_stock).setVisibility(View.GONE);
        findViewById(R.id.img_eyes).setVisibility(View.GONE);

        fontutils.changeFontOfTextView(findViewById(R.id.recy_date));
        fontutils.changeFontOfTextView(findViewById(R.id.recy_weight));

        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ComplianceValueMethod(1);
            }
        });
        recyclerview = findViewById(R.id.recycler_view);
        ll_bottom = findViewById(R.id.ll_bottom);

        // A vertical, non-reversed list keeps page 1 on top, with appended pages continuing
        // underneath.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ComplianceActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);


        // Inflated without a parent, so its width and height are given explicitly; MATCH_PARENT
        // makes the loading row as wide as the list.
        loadingView = View.inflate(ComplianceActivity.this, R.layout.layout_loading, null);
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // After this call the adapter is handed to endless instead of the RecyclerView, so the
        // wrapper can place loadingView in the list.
        endless = Endless.applyTo(recyclerview, loadingView);

        tv_nodata = findViewById(R.id.tv_nodata);

        complianceAdapter = new ComplianceAdapter();
        endless.setAdapter(complianceAdapter);

        // The page number from Endless is forwarded as is, so the server's page and Endless's
        // count match.
        endless.setLoadMoreListener(new Endless.LoadMoreListener() {
            @Override
            public void onLoadMore(int i) {

                ComplianceValueMethod(i);

            }
        });

        // Page 1 is fetched directly; its callback fully replaces the adapter data.
        ComplianceValueMethod(1);
        // Runs right after the call is queued, so it is logged before any response arrives.
        Log.e(TAG,"hai");
    }

    @Override
    public void onClick(View v) {


        if (v.getId() == R.id.img_back) {

            onBackPressed();
        }
    }


    /**
     * Loads one page of compliance values: page 1 resets the list and later pages extend it.
     * Offline, it only closes the dialog and shows a toast, leaving the list unchanged.
     */
    public void ComplianceValueMethod(final int page) {
        if (internet_connection()) {

            if (page != 1)
                ll_bottom.setVisibility(View.GONE);
            else
                ll_bottom.setVisibility(View.GONE);

            // One call per page, carrying the access key, the treatment id and the requested page.
            Call<ComplianceResponse> complianceResponseCall = apiInterface.doComplianceValuesResponse(accesskey, cppid, page);
            // enqueue does not block; Retrofit delivers the callback on the main thread, so the
            // view updates below can run directly.
            complianceResponseCall.enqueue(new Callback<ComplianceResponse>() {
                @Override
                public void onResponse(Call<ComplianceResponse> call, Response<ComplianceResponse> response) {

                    Log.e(TAG, "" + response.code());
                    progressDialog.dismiss();

                    // Success means exactly 200; any other status, such as 204 or 500, takes the
                    // toast branch.
                    if (response.code() == 200) {


                        // The status field is a string and must equal "true" exactly; any other
                        // text is handled like having no data.
                        if (response.body().getStatus().equals("true")) {



                            ll_bottom.setVisibility(View.GONE);

                            if (response.body().getListing() != null) {


                                if (response.body().getListing().size() != 0) {


                                    recyclerview.setVisibility(View.VISIBLE);
                                    tv_nodata.setVisibility(View.GONE);

                                    if (page == 1) {

                                        if (swipe_refresh_layout != null) {
                                            swipe_refresh_layout.setRefreshing(false);
                                            swipe_refresh_layout.destroyDrawingCache();
                                            swipe_refresh_layout.clearAnimation();
                                        }


                                        // The same value 1 is passed to setData here and to
                                        // addData below, so first and appended pages are set up
                                        // alike.
                                        complianceAdapter.setData(response.body().getListing(), ComplianceActivity.this, 1);

                                    } else {


                                        if (swipe_refresh_layout != null) {
                                            swipe_refresh_layout.setRefreshing(false);
                                            swipe_refresh_layout.destroyDrawingCache();
                                            swipe_refresh_layout.clearAnimation();
                                        }

                                        complianceAdapter.addData(response.body().getListing(), 1);
                                        // Lets Endless know the page has been added so it can ask
                                        // for the next one.
                                        endless.loadMoreComplete();
                                    }

                                } else {

                                    // An empty page after the first keeps the rows already shown;
                                    // only an empty first page shows "No Data Found".
                                    if (page == 1) {
                                        recyclerview.setVisibility(View.GONE);
                                        tv_nodata.setVisibility(View.VISIBLE);
                                        tv_nodata.setText("No Data Found");
                                    } else {
                                        endless.loadMoreComplete();
                                    }

                                    swipe_refresh_layout.setRefreshing(false);

                                    if (swipe_refresh_layout != null) {
                                        swipe_refresh_layout.destroyDrawingCache();
                                        swipe_refresh_layout.clearAnimation();
                                    }
                                    Log.e(TAG, "size0");
                                }
                            } else {

                                // A missing listing shows "No Data" whatever the page, which also
                                // hides rows from earlier pages.
                                progressDialog.dismiss();

                                recyclerview.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText("No Data");
                                if (page != 1) endless.loadMoreComplete();

                            }


                        } else {


                            // A status other than "true" hides the list and shows "No Data", the
                            // same as a missing listing.
                            progressDialog.dismiss();

                            recyclerview.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);


                            tv_nodata.setText("No Data");
                            if (page != 1) endless.loadMoreComplete();
                        }


                    } else {


                        progressDialog.dismiss();

                        ll_bottom.setVisibility(View.GONE);

                        // Non-2xx responses carry no parsed body
                        String message = response.body() != null ? response.body().getMessage() : response.message();
                        // The "" prefix makes a null message appear as the text "null" rather than
                        // passing null to Toast.
                        Toast.makeText(ComplianceActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                        swipe_refresh_layout.setRefreshing(false);
                        if (page != 1) endless.loadMoreComplete();


                    }


                }

                @Override
                public void onFailure(Call<ComplianceResponse> call, Throwable t) {


                    // Reached when the request fails or the body cannot be parsed; rows already
                    // shown stay in the list.
                    progressDialog.dismiss();

                    Toast.makeText(ComplianceActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

                    swipe_refresh_layout.setRefreshing(false);
                    ll_bottom.setVisibility(View.GONE);
                    if (page != 1) endless.loadMoreComplete();


                }
            });
        } else {

            // Also runs for later pages, where the dialog is already closed.
            progressDialog.dismiss();
            Toast.makeText(ComplianceActivity.this, "Please Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
            swipe_refresh_layout.setRefreshing(false);
            if (page != 1) endless.loadMoreComplete();
        }
    }


}
