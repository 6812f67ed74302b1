/*
 * Pairs an integer id with an image link, both set once in the constructor; getImagelink returns
 * the link.
 */
package com.garleria.android.models;

public class IconChangeProfilesModel {
    private int id;
    private String imagelink;

    public IconChangeProfilesModel(int id, String imagelink) {
        this.id = id;
        this.imagelink = imagelink;
    }

    public String getImagelink() {
        return imagelink;
    }
}
