package com.mm.nithra.Response.SleepHygieneResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model of a Sleephygieneview reply: the questions of one assessment with its answers. */
public class SleepHygieneViewResponses {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("listing")
    @Expose
    private List<SleepHygieneViewListing> listing;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SleepHygieneViewListing> getListing() {
        return listing;
    }
}
