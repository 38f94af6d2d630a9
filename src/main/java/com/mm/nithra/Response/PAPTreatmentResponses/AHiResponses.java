package com.mm.nithra.Response.PAPTreatmentResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model of a Paptreatmentahi reply: a page of one machine's AHI values. */
public class AHiResponses {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("listing")
    @Expose
    private List<AHIValueListing> listing;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AHIValueListing> getListing() {
        return listing;
    }
}
