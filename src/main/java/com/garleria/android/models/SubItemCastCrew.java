/*
 * Wraps a single name string, fixed at construction and returned by getName.
 */
package com.garleria.android.models;

public class SubItemCastCrew {
    private String name;

    public SubItemCastCrew(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
