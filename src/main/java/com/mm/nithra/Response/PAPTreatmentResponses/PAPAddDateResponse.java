package com.mm.nithra.Response.PAPTreatmentResponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model of an Addpap reply (the machine's treatment start date stored). */
public class PAPAddDateResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
