/*
 * Holds one colour mode string, universe; ThemeModel keeps one instance for light and one for
 * dark.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ColorModeModel {

    @SerializedName("universe")
    @Expose
    private String universe;

    public String getUniverse() {
        return universe;
    }

}
