package com.mm.nithra.Response.SleepHygieneResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model of a Sleephygienelist reply: one page of the user's sleep hygiene assessments. */
public class SleepHygieneResponses {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("listing")
    @Expose
    private List<SleepHygieneListing> listing;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SleepHygieneListing> getListing() {
        return listing;
    }
}
