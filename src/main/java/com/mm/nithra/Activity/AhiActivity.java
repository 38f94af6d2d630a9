/*
 * Shows a paged list of AHI values for the treatment named by the "cppid" intent extra. onCreate
 * builds the screen, puts an Endless wrapper around the RecyclerView and its Ahi_Adapter, and
 * requests page 1 through AhiValueMethod; Endless asks for later pages through the load-more
 * listener. Each request is sent through ApiInterface with the stored access key. The asynchronous
 * callback then replaces the adapter rows (page 1), appends to them (later pages) or shows a
 * no-data message instead of the list. The progress dialog opened in onCreate is dismissed on
 * every outcome, including having no network.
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
import com.mm.nithra.Adapter.Ahi_Adapter;
import com.mm.nithra.Endless.Endless;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.R;
import com.mm.nithra.Response.PAPTreatmentResponses.AHiResponses;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import io.fabric.sdk.android.Fabric;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AhiActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView recyclerview;
    /**
     * Static, so all instances share one field and each onCreate overwrites it; Endless shows it
     * as the loading row while a further page is fetched.
     */
    public static View loadingView;
    public static int page;
    SwipeRefreshLayout swipe_refresh_layout;
    /**
     * Static like loadingView; it owns paging, so it must hear loadMoreComplete after each
     * appended page.
     */
    public static Endless endless;
    ImageView img_back;
    TextView tv_title, recy_date, recy_weight, tv_nodata;
    Fontutils fontutils;
    Ahi_Adapter ahi_adapter;
    LinearLayout ll_bottom;


    /**
     * Filled from SharedPreference in onCreate; accesskey is the value sent with every AHI
     * request.
     */
    String username = "", accesskey = "", userid = "";



    ApiInterface apiInterface;
    ProgressDialog progressDialog;

    public static final String TAG = "AhiActivity";
    /**
     * Sent with every page request; getStringExtra yields null when the launching intent has no
     * "cppid" extra.
     */
    String cppid = "";

    /**
     * A network that is still connecting counts as online, so a request can still end in onFailure
     * rather than in the offline branch of AhiValueMethod.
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
        // Registers Crashlytics before the layout is inflated, so a crash anywhere in the setup
        // below is also reported.
        Fabric.with(AhiActivity.this, new Crashlytics());
        setContentView(R.layout.activity_ahi);

        fontutils = new Fontutils(AhiActivity.this);

        cppid = getIntent().getStringExtra("cppid");

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("AHI Values");


        recy_date = findViewById(R.id.recy_date);
        recy_weight = findViewById(R.id.recy_weight);


        // The keys must match those the values were saved under, including the capital K in
        // "accessKey".
        username = SharedPreference.getDefaults(AhiActivity.this, "username");
        accesskey = SharedPreference.getDefaults(AhiActivity.this, "accessKey");
        userid = SharedPreference.getDefaults(AhiActivity.this, "userid");


        apiInterface = Constants.getClient().create(ApiInterface.class);

        // Shown before any request so the first load covers the screen; every branch of
        // AhiValueMethod dismisses it, and calls for later pages find it already closed.
        progressDialog = new ProgressDialog(AhiActivity.this);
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
                AhiValueMethod(1);
            }
        });
        recyclerview = findViewById(R.id.recycler_view);
        ll_bottom = findViewById(R.id.ll_bottom);

        // Vertical and not reversed, so page 1 sits at the top and appended pages continue below
        // it.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AhiActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);


        // Inflated with no parent, so its layout params are set by hand; MATCH_PARENT lets the
        // loading row span the list width.
        loadingView = View.inflate(AhiActivity.this, R.layout.layout_loading, null);
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // From here the adapter is set through endless rather than directly on the RecyclerView,
        // so the wrapper can add loadingView to the list.
        endless = Endless.applyTo(recyclerview, loadingView);

        tv_nodata = findViewById(R.id.tv_nodata);

        ahi_adapter = new Ahi_Adapter();
        endless.setAdapter(ahi_adapter);

        // The page number from Endless is passed on unchanged, so the server page and the Endless
        // counter stay in step.
        endless.setLoadMoreListener(new Endless.LoadMoreListener() {
            @Override
            public void onLoadMore(int i) {

                AhiValueMethod(i);

            }
        });

        // Page 1 is requested directly; the callback treats page 1 as a full replace of the
        // adapter contents.
        AhiValueMethod(1);
    }

    @Override
    public void onClick(View v) {


        if (v.getId() == R.id.img_back) {

            onBackPressed();
        }
    }


    /**
     * Fetches one page and updates the screen from the result. Page 1 resets the list, and any
     * other page appends to it. With no network, only the dialog is dismissed and a toast is
     * shown; the list is left as it was.
     */
    public void AhiValueMethod(final int page) {
        if (internet_connection()) {

            if (page != 1)
                ll_bottom.setVisibility(View.GONE);
            else
                ll_bottom.setVisibility(View.GONE);

            // Each page is a separate call carrying the access key, the treatment id and the page
            // number.
            Call<AHiResponses> aHiResponsesCall = apiInterface.doAHIValuesResponse(accesskey, cppid, page);
            // enqueue returns at once; Retrofit runs the request in the background and calls back
            // on the main thread, which lets the callback touch views.
            aHiResponsesCall.enqueue(new Callback<AHiResponses>() {
                @Override
                public void onResponse(Call<AHiResponses> call, Response<AHiResponses> response) {

                    Log.e(TAG, "" + response.code());
                    progressDialog.dismiss();

                    // Only exactly 200 counts as success; any other code, such as 201 or 404, goes
                    // to the toast branch.
                    if (response.code() == 200) {


                        // The status is compared as the string "true", so a value such as "True"
                        // is treated as a failure.
                        if (response.body().getStatus().equals("true")) {



                            ll_bottom.setVisibility(View.GONE);

                            if (response.body().getListing() != null) {


                                if (response.body().getListing().size() != 0) {

                                    Log.e(TAG, "size not 0");

                                    recyclerview.setVisibility(View.VISIBLE);
                                    tv_nodata.setVisibility(View.GONE);

                                    // The same value 4 is passed to both setData and addData, so
                                    // replaced and appended rows are set up alike.
                                    if (page == 1) {

                                        if (swipe_refresh_layout != null) {
                                            swipe_refresh_layout.setRefreshing(false);
                                            swipe_refresh_layout.destroyDrawingCache();
                                            swipe_refresh_layout.clearAnimation();
                                        }


                                        ahi_adapter.setData(response.body().getListing(), AhiActivity.this, 4);

                                    } else {


                                        if (swipe_refresh_layout != null) {
                                            swipe_refresh_layout.setRefreshing(false);
                                            swipe_refresh_layout.destroyDrawingCache();
                                            swipe_refresh_layout.clearAnimation();
                                        }

                                        ahi_adapter.addData(response.body().getListing(), 4);
                                        // Tells Endless that this page is in place so it can take
                                        // the next load-more request.
                                        endless.loadMoreComplete();
                                    }

                                } else {

                                    // An empty later page leaves the rows already loaded on
                                    // screen; only an empty first page replaces the list with "No
                                    // Data Found".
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
                                // hides rows loaded from earlier pages.
                                progressDialog.dismiss();

                                recyclerview.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText("No Data");
                                if (page != 1) endless.loadMoreComplete();

                            }


                        } else {


                            // A status other than "true" is handled like a missing listing: the
                            // list is hidden and "No Data" is shown.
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
                        // Prefixing "" turns a null message into the text "null" instead of
                        // passing null to Toast.
                        Toast.makeText(AhiActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                        swipe_refresh_layout.setRefreshing(false);
                        if (page != 1) endless.loadMoreComplete();


                    }


                }

                @Override
                public void onFailure(Call<AHiResponses> call, Throwable t) {


                    // Reached on network errors or unreadable bodies; the list keeps whatever it
                    // already showed.
                    progressDialog.dismiss();

                    Toast.makeText(AhiActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

                    swipe_refresh_layout.setRefreshing(false);
                    ll_bottom.setVisibility(View.GONE);
                    if (page != 1) endless.loadMoreComplete();


                }
            });
        } else {

            // Also runs for later pages, where the dialog is already gone and only the toast is
            // visible.
            progressDialog.dismiss();
            Toast.makeText(AhiActivity.this, "Please Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
            swipe_refresh_layout.setRefreshing(false);
            if (page != 1) endless.loadMoreComplete();
        }
    }
}
