/*
 * Gson fills a compliance reply for one PAP machine, with status, message and the page of
 * ComplianceListing values.
 */
package com.mm.nithra.Response.PAPTreatmentResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model of a Paptreatmentcompliance reply: a page of one machine's compliance values. */
public class ComplianceResponse {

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
    private List<ComplianceListing> listing;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ComplianceListing> getListing() {
        return listing;
    }
}
