// Stand-in for Mux Data's CustomerData: the player, video, view and custom data of one view.
package com.mux.stats.sdk.core.model;

public class CustomerData {
    private final CustomerPlayerData customerPlayerData;
    private final CustomerVideoData customerVideoData;
    private final CustomerViewData customerViewData;
    private CustomData customData;

    public CustomerData(CustomerPlayerData playerData, CustomerVideoData videoData, CustomerViewData viewData) {
        this.customerPlayerData = playerData;
        this.customerVideoData = videoData;
        this.customerViewData = viewData;
    }

    public CustomerPlayerData getCustomerPlayerData() { return customerPlayerData; }

    public CustomerVideoData getCustomerVideoData() { return customerVideoData; }

    public CustomerViewData getCustomerViewData() { return customerViewData; }

    public CustomData getCustomData() { return customData; }

    public void setCustomData(CustomData customData) { this.customData = customData; }
}
