/*
 * Carries one selectable entry: its id, image, two names and a selection flag. Every value is
 * fixed at construction except selected, which only setSelected changes afterwards. The getters
 * expose the image and both names.
 */
package com.garleria.android.models;

/**
 * A language or genre: type is its name, nativeName its own-script name (may be "").
 */
public class LanguagesListModel {
    private String id;
    private String image;
    private String type;
    private boolean selected;
    private String nativeName;

    public LanguagesListModel(String id, String image, String type, boolean selected, String nativeName) {
        this.id = id;
        this.image = image;
        this.type = type;
        this.selected = selected;
        this.nativeName = nativeName;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getNativeName() {
        return nativeName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
