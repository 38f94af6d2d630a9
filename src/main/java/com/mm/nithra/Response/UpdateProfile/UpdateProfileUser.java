/*
 * Maps the user object of a reply to ten String fields through @SerializedName; Gson fills them
 * and the getters return them unchanged. Every value stays a String, weights and height included,
 * and nothing here parses or checks it. A caller doing date or number work must convert the value
 * itself and handle null, which a missing key leaves.
 */
package com.mm.nithra.Response.UpdateProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The user object of a Profileupdate reply; dob comes as dd-MM-yyyy, countrycode as digits. */
public class UpdateProfileUser {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("occupation")
    @Expose
    private String occupation;
    /**
     * Both weights and the height arrive as text, for example "82" or "175", and must be parsed
     * before any arithmetic.
     */
    @SerializedName("presentweight")
    @Expose
    private String presentweight;
    @SerializedName("targetweight")
    @Expose
    private String targetweight;
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("countrycode")
    @Expose
    private String countrycode;

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPresentweight() {
        return presentweight;
    }

    public String getTargetweight() {
        return targetweight;
    }

    public String getHeight() {
        return height;
    }

    public String getCountrycode() {
        return countrycode;
    }
}
