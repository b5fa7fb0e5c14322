/*
 * Holds a currency code, which CampaignModel upper-cases for Currency.getInstance, and a divisor
 * for stored amounts.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrencyModel {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("multiplier")
    @Expose
    private Integer multiplier;

    public String getCode() {
        return code;
    }

    /**
     * A missing multiplier falls back to 1, so amounts are shown unscaled instead of being divided
     * by null.
     */
    public Integer getMultiplier() {
        return multiplier == null ? 1 : multiplier;
    }
}
