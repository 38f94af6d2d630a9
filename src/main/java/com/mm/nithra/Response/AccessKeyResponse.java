package com.mm.nithra.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the access-key reply: status "true" or "false", the issued key, the message. */
public class AccessKeyResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }
}
