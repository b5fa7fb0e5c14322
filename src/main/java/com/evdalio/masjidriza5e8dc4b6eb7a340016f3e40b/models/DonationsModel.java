/*
 * Holds a campaign's donation figures, the summed total and the number of donations, as Integer
 * values that stay null when their key is absent.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DonationsModel {

    @SerializedName("total")
    @Expose
    private Integer total;

    @SerializedName("count")
    @Expose
    private Integer count;

    public Integer getCount() {
        return count;
    }

    public Integer getTotal() {
        return total;
    }
}
