/*
 * Pairs a title String with a list of SubItemCastCrew entries.
 */
package com.garleria.android.models;

import java.util.List;

public class RootRecyclerCastCrewModel {
    private String title_name;
    private List<SubItemCastCrew> subItemList;

    /**
     * Keeps the very list passed in, not a copy, so later changes made by the caller show through
     * getSubItemList.
     */
    public RootRecyclerCastCrewModel(String title_name, List<SubItemCastCrew> subItemList) {
        this.title_name = title_name;
        this.subItemList = subItemList;
    }

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public List<SubItemCastCrew> getSubItemList() {
        return subItemList;
    }

    public void setSubItemList(List<SubItemCastCrew> subItemList) {
        this.subItemList = subItemList;
    }
}
