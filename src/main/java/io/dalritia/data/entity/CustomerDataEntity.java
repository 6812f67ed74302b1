/*
 * Combines customer player, video, view, viewer and custom data into one query data entity. Each
 * part is kept in its own field for the getters and is also passed to the inherited update, both
 * in the constructors and in every setter. The constructors chain, each adding one part, so parts
 * are applied in a fixed order: player, video, view, custom, viewer.
 */
package io.dalritia.data.entity;

import org.json.JSONException;

public class CustomerDataEntity extends QueryDataEntity {

    /**
     * Each field keeps the last object given, so getters return that same reference rather than
     * anything rebuilt from inherited storage.
     */
    private CustomerPlayerDataEntity customerPlayerData;
    private CustomerVideoDataEntity customerVideoData;
    private CustomerViewDataEntity customerViewData;
    private CustomDataEntity customData;
    private CustomerViewerDataEntity customerViewerData;

    @Override
    public void sync() {
    }

    public CustomerDataEntity(
            CustomerPlayerDataEntity customerPlayerData,
            CustomerVideoDataEntity customerVideoData,
            CustomerViewDataEntity customerViewData
    ) throws JSONException {
        this.customerPlayerData = customerPlayerData;
        this.customerVideoData = customerVideoData;
        this.customerViewData = customerViewData;
        update(customerPlayerData);
        update(customerVideoData);
        update(customerViewData);
    }

    public CustomerDataEntity(
            CustomerPlayerDataEntity customerPlayerData,
            CustomerVideoDataEntity customerVideoData,
            CustomerViewDataEntity customerViewData,
            CustomDataEntity customData
    ) throws JSONException {
        // Delegates the first three parts to the three-part constructor, then records and applies
        // the custom data last.
        this(customerPlayerData, customerVideoData, customerViewData);
        this.customData = customData;
        update(customData);
    }


    public CustomerDataEntity(
            CustomerPlayerDataEntity customerPlayerData,
            CustomerVideoDataEntity customerVideoData,
            CustomerViewDataEntity customerViewData,
            CustomerViewerDataEntity customerViewerData,
            CustomDataEntity customData
    ) throws JSONException {
        // Builds on the four-part constructor, so the viewer data is applied after the custom data
        // even though it comes first in the argument list.
        this(customerPlayerData, customerVideoData, customerViewData, customData);
        this.customerViewerData = customerViewerData;
        update(customerViewerData);
    }

    /**
     * Leaves every part null; parts can be supplied later through the setters, each of which also
     * calls update.
     */
    public CustomerDataEntity() {

    }

    public CustomerPlayerDataEntity getCustomerPlayerData() {
        return customerPlayerData;
    }

    /**
     * Replacing a part stores the new reference and applies it through update; this method does
     * not remove the earlier part first.
     */
    public void setCustomerPlayerData(CustomerPlayerDataEntity customerPlayerData) throws JSONException {
        this.customerPlayerData = customerPlayerData;
        update(customerPlayerData);
    }

    public CustomerVideoDataEntity getCustomerVideoData() {
        return customerVideoData;
    }

    public void setCustomerVideoData(CustomerVideoDataEntity customerVideoData) throws JSONException {
        this.customerVideoData = customerVideoData;
        update(customerVideoData);
    }

    public CustomerViewDataEntity getCustomerViewData() {
        return customerViewData;
    }

    public void setCustomerViewData(CustomerViewDataEntity customerViewData) throws JSONException {
        this.customerViewData = customerViewData;
        update(customerViewData);
    }

    public CustomDataEntity getCustomData() {
        return customData;
    }

    public void setCustomData (CustomDataEntity customData) throws JSONException {
        this.customData = customData;
        update(customData);
    }

    public CustomerViewerDataEntity getCustomerViewerData() {
        return customerViewerData;
    }

    public void setCustomerViewerData (CustomerViewerDataEntity customerViewerData) throws JSONException {
        this.customerViewerData = customerViewerData;
        update(customerViewerData);
    }

}
