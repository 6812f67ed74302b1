/*
 * Wraps one image string, fixed at construction and read through getImage.
 */
package com.garleria.android.models;

public class DownloadModel {
    private String image;

    public DownloadModel(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
