/*
 * Bundles one plan's values for display and purchase. Every field is set once in the constructor
 * and read through a getter, with no setters.
 */
package com.garleria.android.models;

/**
 * A subscription plan: the id from the server, the rest from the billing product; duration in days.
 */
public class PlanSubModel {
    private String id;
    private String name;
    /**
     * The price as a ready-made string, kept apart from the integer actualPrice; nothing here
     * keeps the two in step, so the caller must pass matching values.
     */
    private String price;
    private int duration;
    private String features;
    private int actualPrice;
    private String currencySymbol;
    private String currencyCode;

    /**
     * Eight arguments with repeated types: six Strings and two ints (duration, then actualPrice),
     * so a swapped pair compiles silently.
     */
    public PlanSubModel(String id, String name, String price, int duration, String features, int actualPrice, String currencySymbol, String currencyCode) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.duration = duration;
        this.features = features;
        this.actualPrice = actualPrice;
        this.currencySymbol = currencySymbol;
        this.currencyCode = currencyCode;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getDuration() {
        return duration;
    }

    public String getFeatures() {
        return features;
    }

    public int getActualPrice() {
        return actualPrice;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
