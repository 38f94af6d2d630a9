/*
 * Gson fills the reply listing the user's PAP machines, and each PAPTreatmentListing carries one
 * machine's id, product and dates.
 */
package com.mm.nithra.Response.PAPTreatmentResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model of a Paptreatment reply: a page of the user's PAP machines. */
public class PAPTreatmentRespone {

    /**
     * Text such as "true" or "false" rather than a boolean.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "listing" key, and an empty array gives an empty list.
     */
    @SerializedName("listing")
    @Expose
    private List<PAPTreatmentListing> listing;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PAPTreatmentListing> getListing() {
        return listing;
    }
}
