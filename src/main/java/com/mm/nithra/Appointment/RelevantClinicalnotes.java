/*
 * Shows a paged list of clinical-note entries fetched with Retrofit, sending the access key and
 * user id stored in shared preferences. onCreateView wires the RecyclerView to an Endless wrapper
 * with a loading footer, the list adapter and a swipe-to-refresh layout, then requests page 1
 * while a progress dialog is up. RelevantClinicalnotesMethod handles every fetch. The first load
 * and a swipe refresh ask for page 1, whose rows replace the adapter data, and Endless load-more
 * calls ask for later pages, whose rows are appended. Each outcome dismisses the dialog and,
 * except after the early return for a detached fragment, stops the swipe spinner and ends the
 * footer's loading state for pages after 1.
 */
package com.mm.nithra.Appointment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Adapter.Adapter_clinical_notes;
import com.mm.nithra.Endless.Endless;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.R;
import com.mm.nithra.Response.RelevantComobordies.RelevantComordibities;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import io.fabric.sdk.android.Fabric;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RelevantClinicalnotes extends Fragment implements View.OnClickListener {
    ImageView img_navigation;
    /**
     * getSimpleName() yields the same text as the literal tag in RelevantCombordibities, so both
     * fragments log under one tag.
     */
    private static final String TAG = RelevantCombordibities.class.getSimpleName();
    /**
     * Filled from shared preferences in onCreateView and sent, together with userid, on every list
     * request.
     */
    public String accesskey = "";
    public String userid;
    RecyclerView recyclerview;
    ApiInterface apiInterface;
    ProgressDialog progressDialog;

    public static int page;
    /**
     * These static fields are shared by every instance of this class, and each onCreateView
     * overwrites them with the objects of its newest view.
     */
    public static Endless endless;
    public static View loadingView;
    public static SwipeRefreshLayout swipe_refresh_layout;
    TextView tv_nodata, img_stock, img_plus, tv_title;
    Adapter_clinical_notes adapter_clinical_notes;
    LinearLayout ll_bottom;
    Fontutils fontutils;


    /**
     * Returns true only when an active network exists and is connected or connecting. It calls
     * getActivity(), so the fragment must be attached when this runs.
     */
    boolean internet_connection() {
        //Check if connected to internet, output accordingly
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Fabric.with(getActivity(), new Crashlytics());
        View view = inflater.inflate(R.layout.activity_relevant_clinical_notes, container, false);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        // Both values are read before the first request below, because each request sends them.
        accesskey = SharedPreference.getDefaults(getActivity(), "accessKey");
        userid = SharedPreference.getDefaults(getActivity(), "userid");
        apiInterface = Constants.getClient().create(ApiInterface.class);
        fontutils = new Fontutils(getActivity());

        img_navigation = view.findViewById(R.id.img_navigation);
        img_navigation.setOnClickListener(this);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("Diagnosis with Clinical Notes");

        img_stock = view.findViewById(R.id.img_stock);
        img_stock.setVisibility(View.GONE);
        img_plus = view.findViewById(R.id.img_plus);
        img_plus.setVisibility(View.GONE);


        // The dialog is shown before the first request and is dismissed in every branch of
        // RelevantClinicalnotesMethod, including the offline one.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.show();
        progressDialog.setMessage("Please Wait...");

        recyclerview = view.findViewById(R.id.recycler_view);
        ll_bottom =view.findViewById(R.id.ll_bottom);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);


        // footer view shown while the next page loads
        loadingView = View.inflate(getActivity(), R.layout.layout_loading, null);
        // The MATCH_PARENT width makes the footer span the full width of the list.
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Endless receives the RecyclerView and the footer here, and the adapter and load-more
        // listener are attached to it in the following steps.
        endless = Endless.applyTo(recyclerview, loadingView);
        tv_nodata = view.findViewById(R.id.tv_nodata);

        // The assignment inside the call keeps a reference to the adapter so that responses can
        // call setData and addData on it.
        endless.setAdapter(adapter_clinical_notes = new Adapter_clinical_notes());
        endless.setLoadMoreListener(new Endless.LoadMoreListener() {
            @Override
            public void onLoadMore(int pageNumber) {
                // The page number chosen by Endless is passed through unchanged. For example, a
                // request for page 3 fetches page 3 and appends its rows.
                RelevantClinicalnotesMethod(pageNumber);
            }

        });
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_red_dark,
                android.R.color.holo_green_light);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 1, so the response replaces the list through
                // setData instead of appending to it.
                RelevantClinicalnotesMethod(1);
                ll_bottom.setVisibility(View.GONE);
            }
        });

        RelevantClinicalnotesMethod(1); //calling for list



        Log.e(TAG, "hai");
        return view;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_navigation:
                // Only the END drawer is closed by this button. In every other case the button
                // opens the START drawer.
                if (HomePage.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    HomePage.drawerLayout.closeDrawer(GravityCompat.END);
                } else {
                    HomePage.drawerLayout.openDrawer(GravityCompat.START);

                }

                break;

        }
    }

    /**
     * Page 1 replaces the list and any higher page appends to it. The parameter is final because
     * the Retrofit callbacks below read it.
     */
    public void RelevantClinicalnotesMethod(final int page) {

        if (internet_connection()) {

            if (page == 1) {
                ll_bottom.setVisibility(View.GONE);
            } else {
                ll_bottom.setVisibility(View.GONE);

            }

            // The call runs asynchronously, and Retrofit on Android delivers onResponse and
            // onFailure on the main thread, where the views are updated.
            apiInterface.doClinicalNotesResponse(accesskey, userid, page).enqueue(new Callback<RelevantComordibities>() {
                @Override
                public void onResponse(Call<RelevantComordibities> call, Response<RelevantComordibities> response) {

                    Log.e(TAG, "" + response.code());
                    // The dialog is dismissed before the detach check, so it closes even if the
                    // fragment is no longer attached.
                    progressDialog.dismiss();
                    // A detached fragment has no activity for views or toasts, so the callback
                    // stops here.
                    if (getActivity() == null) return;
                    // Only status 200 counts as success. A 201, for example, goes to the error
                    // branch and shows the message from its parsed body.
                    if (response.code() == 200) {
                        Log.e(TAG, "status ->" + response.body().getStatus());
                        // This stops the swipe spinner once for the whole 200 path, before the
                        // listing is examined.
                        if (swipe_refresh_layout != null) {
                            swipe_refresh_layout.setRefreshing(false);
                            swipe_refresh_layout.destroyDrawingCache();
                            swipe_refresh_layout.clearAnimation();
                        }
                        ll_bottom.setVisibility(View.GONE);
                        if (response.body().getListing() != null) {
                            // An empty page 1 shows the no-data text. An empty later page leaves
                            // the list as it is and ends the footer loading state.
                            if (response.body().getListing().size() == 0) {
                                progressDialog.dismiss();
                                if (page == 1) {
                                    recyclerview.setVisibility(View.GONE);
                                    tv_nodata.setVisibility(View.VISIBLE);
                                    tv_nodata.setText("No Data Found");
                                } else {
                                    endless.loadMoreComplete();
                                }
                                swipe_refresh_layout.setRefreshing(false);
                                if (swipe_refresh_layout != null) {
                                    swipe_refresh_layout.setRefreshing(false);
                                    swipe_refresh_layout.destroyDrawingCache();
                                    swipe_refresh_layout.clearAnimation();
                                }
                                Log.e(TAG, "size0");
                            } else {
                                Log.e(TAG, "size not 0");
                                recyclerview.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.GONE);

                                if (page == 1) {
                                    if (swipe_refresh_layout != null) {
                                        swipe_refresh_layout.setRefreshing(false);
                                        swipe_refresh_layout.destroyDrawingCache();
                                        swipe_refresh_layout.clearAnimation();
                                    }
                                    // A first page replaces the adapter contents and passes the
                                    // current activity along with the data.
                                    adapter_clinical_notes.setData(response.body().getListing(), getActivity(), 4);

                                } else {
                                    if (swipe_refresh_layout != null) {
                                        swipe_refresh_layout.setRefreshing(false);
                                        swipe_refresh_layout.destroyDrawingCache();
                                        swipe_refresh_layout.clearAnimation();
                                    }
                                    // A later page is appended, and loadMoreComplete then lets
                                    // Endless ask for the following page.
                                    adapter_clinical_notes.addData(response.body().getListing(), 4);
                                    endless.loadMoreComplete();
                                }
                            }
                        } else {
                            // A null listing hides the list and shows "No Data" whatever the page,
                            // so rows already loaded are hidden too.
                            progressDialog.dismiss();
                            recyclerview.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setText("No Data");
                            if (page != 1) endless.loadMoreComplete();
                        }

                    } else {
                        progressDialog.dismiss();
                        ll_bottom.setVisibility(View.GONE);
                        Log.e(TAG, "server error -->");
                        // error responses carry no parsed body
                        String message = response.body() != null ? response.body().getMessage() : response.message();
                        // String concatenation turns a null message into the text "null" instead
                        // of passing null to the toast.
                        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                        swipe_refresh_layout.setRefreshing(false);
                        if (page != 1) endless.loadMoreComplete();
                    }

                }

                @Override
                public void onFailure(Call<RelevantComordibities> call, Throwable throwable) {
                    progressDialog.dismiss();
                    if (getActivity() == null) return;
                    // onFailure covers network and conversion errors, and the throwable's message
                    // is shown as is.
                    Toast.makeText(getActivity(), "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    swipe_refresh_layout.setRefreshing(false);
                    ll_bottom.setVisibility(View.GONE);
                    if (page != 1) endless.loadMoreComplete();
                }
            });
        } else {
            progressDialog.dismiss();
            // Offline requests are never queued, so the swipe spinner and a load-more end here.
            Toast.makeText(getActivity(), "Please Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
            swipe_refresh_layout.setRefreshing(false);
            if (page != 1) endless.loadMoreComplete();
        }

    }
}
