package com.mm.nithra.Response.MedicationResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model of a Medication reply: one page of the user's prescriptions, newest first. */
public class MedicationReponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("listing")
    @Expose
    private List<MedicationListing> listing;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MedicationListing> getListing() {
        return listing;
    }
}
