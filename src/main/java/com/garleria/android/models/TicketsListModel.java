/*
 * Holds one list entry's id, image and type, plus a selected flag. id, image and type are read
 * through getters. Only the flag can change after construction, through setSelected.
 */
package com.garleria.android.models;

public class TicketsListModel {
    private String id;
    private String image;
    private String type;
    private boolean selected;

    public TicketsListModel(String id, String image, String type, boolean selected) {
        this.id = id;
        this.image = image;
        this.type = type;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
