package com.mm.nithra.Response.WeightTracker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model of a Weight reply: a page of the user's weights, newest first. */
public class WeightTrackerResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("listing")
    @Expose
    private List<WeightTrackerListing> listing;

    public String getStatus() {
        return status;
    }

    public List<WeightTrackerListing> getListing() {
        return listing;
    }
}
