/*
 * Holds widget settings: an application string, the organization, light and dark themes, the
 * language, translated labels, and plain announcement and campaign strings. It is nested in
 * WidgetPayloadModel, and its TranslationModel is the type that NextPrayerModel takes for its
 * labels.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WidgetModel {

    @SerializedName("application")
    @Expose
    private String application;

    @SerializedName("organization")
    @Expose
    private OrganizationModel organization;

    @SerializedName("theme")
    @Expose
    private ThemeModel theme;

    @SerializedName("language")
    @Expose
    private LanguageModel language;

    @SerializedName("translation")
    @Expose
    private TranslationModel translation;

    @SerializedName("announcement")
    @Expose
    private String announcement;

    /**
     * Kept as a plain string, unlike the CampaignModel object that WidgetPayloadModel holds.
     */
    @SerializedName("campaign")
    @Expose
    private String campaign;

    public String getApplication() {
        return application;
    }

    public OrganizationModel getOrganization() {
        return organization;
    }

    public ThemeModel getTheme() {
        return theme;
    }

    public LanguageModel getLanguage() {
        return language;
    }

    public TranslationModel getTranslation() {
        return translation;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getCampaign() {
        return campaign;
    }

}
