/*
 * Holds one country's name, dial code and ISO code. All three are set once in the constructor and
 * only read afterwards through getters, with no setters.
 */
package com.garleria.android.models;

public class CountryCodeModel {
    private String name;
    private String dialCode;
    private String isoCode;

    public CountryCodeModel(String name, String dialCode, String isoCode) {
        this.name = name;
        this.dialCode = dialCode;
        this.isoCode = isoCode;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getIsoCode() {
        return isoCode;
    }
}
