/*
 * Holds a theme with one ColorModeModel for light mode and one for dark mode, read from the light
 * and dark keys.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThemeModel {

    @SerializedName("light")
    @Expose
    private ColorModeModel light;

    @SerializedName("dark")
    @Expose
    private ColorModeModel dark;

    public ColorModeModel getLight() {
        return light;
    }

    public ColorModeModel getDark() {
        return dark;
    }

}
