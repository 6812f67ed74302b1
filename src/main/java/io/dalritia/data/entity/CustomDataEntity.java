/*
 * Holds ten custom string values under short keys in the inherited key-value storage, reached
 * through numbered getter and setter pairs. Each setter writes only when given a non-null value,
 * so passing null leaves any earlier value in place rather than clearing it. Getters read straight
 * back through the inherited get, so each one reflects the last non-null value its setter stored.
 */
package io.dalritia.data.entity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class CustomDataEntity extends QueryDataEntity {

    /**
     * Keys run from cm1 to cm10; each getter and setter pair below uses exactly one of them.
     */
    public static final String CUSTOM_DATA_1 = "cm1";
    public static final String CUSTOM_DATA_2 = "cm2";
    public static final String CUSTOM_DATA_3 = "cm3";
    public static final String CUSTOM_DATA_4 = "cm4";
    public static final String CUSTOM_DATA_5 = "cm5";
    public static final String CUSTOM_DATA_6 = "cm6";
    public static final String CUSTOM_DATA_7 = "cm7";
    public static final String CUSTOM_DATA_8 = "cm8";
    public static final String CUSTOM_DATA_9 = "cm9";
    public static final String CUSTOM_DATA_10 = "cm10";
    /**
     * All ten keys in order, wrapped as unmodifiable so callers can iterate them but cannot add or
     * remove entries.
     */
    public static final List<String> keysCD = Collections.unmodifiableList(Arrays.asList(
            CUSTOM_DATA_1, CUSTOM_DATA_2, CUSTOM_DATA_3, CUSTOM_DATA_4, CUSTOM_DATA_5, CUSTOM_DATA_6, CUSTOM_DATA_7, CUSTOM_DATA_8, CUSTOM_DATA_9, CUSTOM_DATA_10
    ));

    /**
     * Sync does nothing here; the setters write values at once.
     */
    @Override
    public void sync() {
    }

    /**
     * Reads cm1 through the inherited get, so it shows the last non-null value passed to the
     * matching setter.
     */
    public String getCustomData1() {
        return get(CUSTOM_DATA_1);
    }

    /**
     * Null is skipped rather than stored, so an earlier value for cm1 stays; the inherited put may
     * throw JSONException.
     */
    public void setCustomData1(String customData1) throws JSONException {
        if (customData1 != null) {
            put(CUSTOM_DATA_1, customData1);
        }
    }

    public String getCustomData2() {
        return get(CUSTOM_DATA_2);
    }

    public void setCustomData2(String customData2) throws JSONException {
        if (customData2 != null) {
            put(CUSTOM_DATA_2, customData2);
        }
    }

    public String getCustomData3() {
        return get(CUSTOM_DATA_3);
    }

    public void setCustomData3(String customData3) throws JSONException {
        if (customData3 != null) {
            put(CUSTOM_DATA_3, customData3);
        }
    }

    public String getCustomData4() {
        return get(CUSTOM_DATA_4);
    }

    public void setCustomData4(String customData4) throws JSONException {
        if (customData4 != null) {
            put(CUSTOM_DATA_4, customData4);
        }
    }

    public String getCustomData5() {
        return get(CUSTOM_DATA_5);
    }

    public void setCustomData5(String customData5) throws JSONException {
        if (customData5 != null) {
            put(CUSTOM_DATA_5, customData5);
        }
    }

    public String getCustomData6() {
        return get(CUSTOM_DATA_6);
    }

    public void setCustomData6(String customData6) throws JSONException {
        if (customData6 != null) {
            put(CUSTOM_DATA_6, customData6);
        }
    }

    public String getCustomData7() {
        return get(CUSTOM_DATA_7);
    }

    public void setCustomData7(String customData7) throws JSONException {
        if (customData7 != null) {
            put(CUSTOM_DATA_7, customData7);
        }
    }

    public String getCustomData8() {
        return get(CUSTOM_DATA_8);
    }

    public void setCustomData8(String customData8) throws JSONException {
        if (customData8 != null) {
            put(CUSTOM_DATA_8, customData8);
        }
    }

    public String getCustomData9() {
        return get(CUSTOM_DATA_9);
    }

    public void setCustomData9(String customData9) throws JSONException {
        if (customData9 != null) {
            put(CUSTOM_DATA_9, customData9);
        }
    }

    public String getCustomData10() {
        return get(CUSTOM_DATA_10);
    }

    /**
     * Same null-skipping rule as the other setters, applied to cm10, the last key in keysCD.
     */
    public void setCustomData10(String customData10) throws JSONException {
        if (customData10 != null) {
            put(CUSTOM_DATA_10, customData10);
        }
    }
}
