/*
 * Gson maps each JSON key named in the annotations onto a string field, and the getters return
 * those values unchanged. Every value, dates and counts included, is kept as the text the server
 * sent.
 */
package com.mm.nithra.Response.MedicationResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One prescribed drug; prescription is the address of the prescription document, or "". */
public class MedicationListing {

    /**
     * The date is text as received, and nothing here parses or checks its format.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("drug")
    @Expose
    private String drug;
    @SerializedName("dose")
    @Expose
    private String dose;
    @SerializedName("frequency")
    @Expose
    private String frequency;
    /**
     * A string, not a number, so any arithmetic on the count of days needs a parse first.
     */
    @SerializedName("days")
    @Expose
    private String days;
    /**
     * Separate from date, and it holds the next follow-up date as text, with no check that it
     * falls after date.
     */
    @SerializedName("nextfollowupdate")
    @Expose
    private String nextfollowupdate;
    @SerializedName("instruction")
    @Expose
    private String instruction;
    @SerializedName("prescription")
    @Expose
    private String prescription;

    public String getDate() {
        return date;
    }

    public String getDrug() {
        return drug;
    }

    public String getDose() {
        return dose;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getDays() {
        return days;
    }

    public String getNextfollowupdate() {
        return nextfollowupdate;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getPrescription() {
        return prescription;
    }
}
