package com.garleria.android.models;

import java.util.List;

/**
 * One rail: its title, its cards, and the rail's raw JSON array text (handed to "see all").
 */
public class RootRecyclerModel {
    private String title_name;
    private List<SubItem> subItemList;
    private String datasubItem;

    public RootRecyclerModel(String title_name, List<SubItem> subItemList, String datasubItem) {
        this.title_name = title_name;
        this.subItemList = subItemList;
        this.datasubItem = datasubItem;
    }

    public String getTitle_name() {
        return title_name;
    }

    public List<SubItem> getSubItemList() {
        return subItemList;
    }

    public String getDatasubItem() {
        return datasubItem;
    }
}
