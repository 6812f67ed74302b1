// Stand-in for Mux Data's CustomerData: the player, video, view and custom data of one view.
package com.mux.stats.sdk.core.model;

public class CustomerData {
    private CustomData customData;

    public CustomerData(CustomerPlayerData playerData, CustomerVideoData videoData, CustomerViewData viewData) {}

    public CustomData getCustomData() { return customData; }

    public void setCustomData(CustomData customData) { this.customData = customData; }
}
