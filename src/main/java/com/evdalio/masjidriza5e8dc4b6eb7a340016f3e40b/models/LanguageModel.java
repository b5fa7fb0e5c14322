/*
 * Holds a language choice from the widget payload: a display label and a code, both plain strings.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageModel {

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("code")
    @Expose
    private String code;

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

}
