/*
 * Shows the user's medication list in a fragment and fetches it from the server one page at a
 * time. onCreateView reads the stored access key and user id, builds the Retrofit ApiInterface,
 * attaches an Endless wrapper and a pull-to-refresh layout to the RecyclerView, and requests page
 * 1. Each load goes through MedicationMethod: the first one, a refresh (page 1) or an Endless
 * load-more. Its callback replaces the adapter data for page 1, appends it for later pages, and
 * switches between the list and a no-data message. A 200 reply is displayed without its status
 * field being consulted.
 */
package com.mm.nithra.Appointment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mm.nithra.Adapter.Medication_Adapter;
import com.mm.nithra.Endless.Endless;
import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.HomePage.HomePage;
import com.mm.nithra.R;
import com.mm.nithra.Response.MedicationResponses.MedicationReponse;
import com.mm.nithra.Splashscreen.Constants;
import com.mm.nithra.URL.ApiInterface;
import com.mm.nithra.URL.SharedPreference;

import io.fabric.sdk.android.Fabric;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Medication extends Fragment implements View.OnClickListener {
    private static final String TAG = "Medication";
    /**
     * Static, so every Medication instance shares one Endless wrapper and footer view, and each
     * onCreateView replaces them.
     */
    public static Endless endless;
    public static View loadingView;
    public static int page;
    ApiInterface apiInterface;
    /**
     * Public; filled from SharedPreference in onCreateView and sent with each list request.
     */
    public String accesskey = "", userid;
    ImageView img_navigation;
    TextView tv_title;
    TextView tv_nodata;
    TextView img_plus,img_stock;
    RecyclerView recyclerview;
    Medication_Adapter medication_adapter;
    ProgressDialog progressDialog;
    /**
     * Static like endless, so all instances see the refresh layout of the most recently created
     * Medication view.
     */
    public static SwipeRefreshLayout swipe_refresh_layout;
    LinearLayout ll_bottom;
    Fontutils fontutils;

    /**
     * Treats a connection that is still being set up as online; a null active network means
     * offline.
     */
    boolean internet_connection() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Fabric.with(getActivity(), new Crashlytics());
        View view = inflater.inflate(R.layout.activity_medication, container, false);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

        accesskey = SharedPreference.getDefaults(getActivity(), "accessKey");
        userid = SharedPreference.getDefaults(getActivity(), "userid");

        apiInterface = Constants.getClient().create(ApiInterface.class);
        fontutils = new Fontutils(getActivity());
        img_navigation = view.findViewById(R.id.img_navigation);
        img_navigation.setOnClickListener(this);

        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(R.string.medication);

         img_stock = view.findViewById(R.id.img_stock);
        img_stock.setVisibility(View.GONE);

         img_plus = view.findViewById(R.id.img_plus);
        img_plus.setVisibility(View.GONE);

        // Shown once for the initial load; the callback and the offline branch dismiss it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.show();
        progressDialog.setMessage("Please Wait...");
        recyclerview = view.findViewById(R.id.recycler_view);
        ll_bottom = view.findViewById(R.id.ll_bottom);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);


        // Inflating with no parent drops the XML layout params, so they are set explicitly before
        // the view is handed to Endless.
        loadingView = View.inflate(getActivity(), R.layout.layout_loading, null);
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        endless = Endless.applyTo(recyclerview,
                loadingView
        );
        tv_nodata = view.findViewById(R.id.tv_nodata);
        // The adapter is kept in medication_adapter so the callback can call setData and addData
        // on the instance Endless wraps.
        endless.setAdapter(medication_adapter = new Medication_Adapter());
        // The page number comes from Endless and is passed unchanged to MedicationMethod.
        endless.setLoadMoreListener(new Endless.LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                MedicationMethod(page);
            }
        });


        // The refresh layout must be assigned before MedicationMethod(1) runs below, because the
        // offline branch calls setRefreshing on it synchronously.
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_red_dark, android.R.color.holo_green_light);
        // A pull requests page 1, and that page's success path replaces the list rather than
        // appending to it.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MedicationMethod(1);
                ll_bottom.setVisibility(View.GONE);

            }
        });

        MedicationMethod(1);
        Log.e(TAG, "hai");
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_navigation:
                // The drawer is reached through HomePage's static field; an open end-side drawer
                // is closed, otherwise the start-side drawer opens.
                if (HomePage.drawerLayout.isDrawerOpen(Gravity.END)) {
                    HomePage.drawerLayout.closeDrawer(Gravity.END);
                } else {
                    HomePage.drawerLayout.openDrawer(Gravity.START);
                }
                break;
        }

    }

    /**
     * Requests one page of medications for the stored access key and user id; the captured page
     * value chooses between replacing the list (1) and appending to it (any other value).
     */
    public void MedicationMethod(int page) {
        if (internet_connection()) {

            // Both branches hide the bottom layout, so here the page number makes no difference.
            if (page == 1) {
                ll_bottom.setVisibility(View.GONE);
            } else {
                ll_bottom.setVisibility(View.GONE);
            }

            apiInterface.doMedicationResponse(accesskey, userid, page).enqueue(new Callback<MedicationReponse>() {
                @Override
                public void onResponse(Call<MedicationReponse> call, Response<MedicationReponse> response) {
                    Log.e(TAG, "" + response.code());

                    // Dismissed before the detached-fragment check, so the dialog also closes when
                    // the reply is then ignored.
                    progressDialog.dismiss();
                    if (getActivity() == null) return;
                    // Only exactly 200 is handled as success; other codes, including another 2xx
                    // code, go to the else branch below.
                    if (response.code() == 200) {
                        // The status is only logged and does not affect which branch runs.
                        Log.e(TAG, "status ->" + response.body().getStatus());

                        ll_bottom.setVisibility(View.GONE);
                        if (response.body().getListing() != null) {
                            // An empty later page leaves earlier items in place and ends the footer
                            // loading state.
                            if (response.body().getListing().size() == 0) {
                                // An empty first page hides the list and shows the message; an
                                // empty later page keeps the current items.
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
                                recyclerview.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.GONE);
                                // Example: a refresh requests page 1, and setData replaces the
                                // items; a load-more for page 2 appends with addData and then
                                // calls loadMoreComplete.
                                if (page == 1) {


                                    if (swipe_refresh_layout != null) {
                                        swipe_refresh_layout.setRefreshing(false);
                                        swipe_refresh_layout.destroyDrawingCache();
                                        swipe_refresh_layout.clearAnimation();
                                    }
                                    medication_adapter.setData(response.body().getListing(), getActivity(), 4);
                                } else {
                                    if (swipe_refresh_layout != null) {
                                        swipe_refresh_layout.setRefreshing(false);
                                        swipe_refresh_layout.destroyDrawingCache();
                                        swipe_refresh_layout.clearAnimation();
                                    }
                                    medication_adapter.addData(response.body().getListing(), 4);

                                    endless.loadMoreComplete();

                                }
                            }
                        } else {
                            // A missing listing shows "No Data" for any page number, and later
                            // pages also end the load-more state.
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
                        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
                        swipe_refresh_layout.setRefreshing(false);
                        if (page != 1) endless.loadMoreComplete();

                    }
                }

                @Override
                public void onFailure(Call<MedicationReponse> call, Throwable t) {
                    // Retrofit calls this on network or conversion errors; the dialog closes even
                    // if the fragment has already been detached.
                    progressDialog.dismiss();
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    swipe_refresh_layout.setRefreshing(false);
                    ll_bottom.setVisibility(View.GONE);
                    if (page != 1) endless.loadMoreComplete();
                }
            });

        } else {

            // With no connection no request is sent, so the dialog, the refresh spinner and, for
            // later pages, the load-more state are reset here.
            progressDialog.dismiss();
            Toast.makeText(getActivity(), "Please Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
            swipe_refresh_layout.setRefreshing(false);
            if (page != 1) endless.loadMoreComplete();
        }
    }


}
