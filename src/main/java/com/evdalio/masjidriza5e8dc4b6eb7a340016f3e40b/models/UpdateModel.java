/*
 * Holds an update notice: a Boolean mandatory flag, which stays null rather than false when
 * absent, and a url string.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateModel {

    @SerializedName("mandatory")
    @Expose
    private Boolean mandatory;

    @SerializedName("url")
    @Expose
    private String url;

    public Boolean getMandatory() {
        return mandatory;
    }

    public String getUrl() {
        return url;
    }

}
