/*
 * Holds five Strings, set by the constructor in the same order as the fields, each then readable
 * and replaceable through its own getter and setter.
 */
package com.garleria.android.models;

public class SearchModel {
    /**
     * serarch_type and serarch_model are free Strings, and nothing limits them to a fixed set of
     * values, so callers must agree on what they hold.
     */
    private String search_id,search_name,search_image,serarch_type,serarch_model;

    /**
     * No value is checked, so null or empty Strings pass through unchanged.
     */
    public SearchModel(String search_id, String search_name, String search_image, String serarch_type, String serarch_model) {
        this.search_id = search_id;
        this.search_name = search_name;
        this.search_image = search_image;
        this.serarch_type = serarch_type;
        this.serarch_model = serarch_model;
    }

    public String getSerarch_model() {
        return serarch_model;
    }

    public void setSerarch_model(String serarch_model) {
        this.serarch_model = serarch_model;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    public String getSearch_image() {
        return search_image;
    }

    public void setSearch_image(String search_image) {
        this.search_image = search_image;
    }

    public String getSerarch_type() {
        return serarch_type;
    }

    public void setSerarch_type(String serarch_type) {
        this.serarch_type = serarch_type;
    }
}
