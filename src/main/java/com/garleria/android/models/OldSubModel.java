/*
 * Holds one past purchase as display strings, all set in the constructor and read through getters,
 * with no setters. Price and currencySymbol are kept as separate strings, and nothing here joins
 * them.
 */
package com.garleria.android.models;

/**
 * A past subscription or ticket purchase, dates already formatted for display.
 */
public class OldSubModel {
    private String startDate;
    private String name;
    private String price;
    private String endDate;
    private String orderId;
    private String currencySymbol;

    /**
     * Arguments come in start date, name, price, end date, order id, symbol order; since every one
     * is a String, swapping the two dates still compiles.
     */
    public OldSubModel(String startDate, String name, String price, String endDate, String orderId, String currencySymbol) {
        this.startDate = startDate;
        this.name = name;
        this.price = price;
        this.endDate = endDate;
        this.orderId = orderId;
        this.currencySymbol = currencySymbol;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }
}
