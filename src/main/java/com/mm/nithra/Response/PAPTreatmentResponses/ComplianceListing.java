/*
 * Maps one JSON entry with keys "id", "compliance" and "date" onto three String fields through
 * Gson's @SerializedName bindings. Every value stays as raw text and is null when its key is
 * missing. Any numeric or date handling is left to the caller.
 */
package com.mm.nithra.Response.PAPTreatmentResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplianceListing {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("compliance")
    @Expose
    private String compliance;
    @SerializedName("date")
    @Expose
    private String date;

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The compliance
     */
    public String getCompliance() {
        // Returns the compliance value as text, so a caller that needs a number must parse it and
        // handle null or malformed input itself.
        return compliance;
    }

    /**
     * 
     * @param compliance
     *     The compliance
     */
    public void setCompliance(String compliance) {
        this.compliance = compliance;
    }

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

}
