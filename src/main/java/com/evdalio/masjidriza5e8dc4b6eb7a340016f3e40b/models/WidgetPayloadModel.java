/*
 * Gathers an error flag with the update, widget, athan and campaign models in one container.
 * Unlike the other models here, it has no Gson annotations and is filled through setters, each of
 * which replaces the stored reference.
 */
package com.evdalio.masjidriza5e8dc4b6eb7a340016f3e40b.models;

public class WidgetPayloadModel {

    /**
     * A primitive boolean, so it reads false until setError is called.
     */
    private boolean error;
    private UpdateModel update;
    private WidgetModel widget;
    private AthanModel athan;
    private CampaignModel campaign;

    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public UpdateModel getUpdate() {
        return update;
    }

    public void setUpdate(UpdateModel update) {
        this.update = update;
    }

    public WidgetModel getWidget() {
        return widget;
    }

    public void setWidget(WidgetModel widget) {
        this.widget = widget;
    }

    public AthanModel getAthan() {
        return athan;
    }

    public void setAthan(AthanModel athan) {
        this.athan = athan;
    }

    public CampaignModel getCampaign() {
        return campaign;
    }

    public void setCampaign(CampaignModel campaign) {
        this.campaign = campaign;
    }

}
