package com.mm.nithra.Response.InvestigationRespones;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model of an Investigation reply: one page of the user's sleep studies, newest first. */
public class InvestigationResponess {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("listing")
    @Expose
    private List<InvestigationListing> listing;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<InvestigationListing> getListing() {
        return listing;
    }
}
