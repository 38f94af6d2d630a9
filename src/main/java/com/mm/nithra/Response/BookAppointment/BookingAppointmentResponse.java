package com.mm.nithra.Response.BookAppointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the booking reply: status "true" or "false" and the server's message. */
public class BookingAppointmentResponse {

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
