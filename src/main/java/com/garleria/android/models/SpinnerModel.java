/*
 * Wraps one display name, set at construction and read through getName.
 */
package com.garleria.android.models;

public class SpinnerModel {
    private String name;

    public SpinnerModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
