/*
 * Holds campaign data read by Gson: a target amount, title, slug, a nested currency and donation
 * figures. Amounts are integers, and getFormattedTarget divides the target by the currency
 * multiplier before formatting it as a localized currency string.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;
import java.util.Currency;

public class CampaignModel {

    @SerializedName("target")
    @Expose
    private Integer target;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("currency")
    @Expose
    private CurrencyModel currency;

    @SerializedName("donations")
    @Expose
    private DonationsModel donations;

    public Integer getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }

    public CurrencyModel getCurrency() {
        return currency;
    }

    public DonationsModel getDonations() {
        return donations;
    }

    /**
     * Formats the target in the default locale. Needs a non-null target and currency. Example: a
     * target of 5000 with a multiplier of 100 gives 50 in that currency.
     */
    public String getFormattedTarget() {
        NumberFormat formatter = NumberFormat.getCurrencyInstance();
        // Currency.getInstance expects an upper-case ISO 4217 code and throws
        // IllegalArgumentException for an unknown one, so the code is upper-cased first.
        formatter.setCurrency(Currency.getInstance(currency.getCode().toUpperCase()));
        // Casting the multiplier to double keeps the fraction: 1234 / 100.0 gives 12.34, where
        // integer division would give 12.
        return formatter.format(target / (double) currency.getMultiplier());
    }
}
