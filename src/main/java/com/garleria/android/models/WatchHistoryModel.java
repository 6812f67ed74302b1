/*
 * Holds one watch-history entry: its identity and display data, a playback position, episode and
 * season numbers, and a selected flag. Everything is set in the constructor, and selected is the
 * one field with a setter.
 */
package com.garleria.android.models;

/**
 * One watched title; currentTime is in seconds and progress in percent.
 */
public class WatchHistoryModel {
    private String id;
    private String image;
    private String type;
    private boolean selected;
    private int currentTime;
    private int progress;
    private String title;
    private int epnumber;
    private int senumber;

    /**
     * Nine arguments with repeated types. The four ints come in currentTime, progress, epnumber,
     * senumber order, so passing the season before the episode compiles.
     */
    public WatchHistoryModel(String id, String image, String type, boolean selected, int currentTime, int progress, String title, int epnumber, int senumber) {
        this.id = id;
        this.image = image;
        this.type = type;
        this.selected = selected;
        // Both values are stored as given. Nothing here checks that progress stays between 0 and
        // 100 or agrees with currentTime.
        this.currentTime = currentTime;
        this.progress = progress;
        this.title = title;
        this.epnumber = epnumber;
        this.senumber = senumber;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public boolean getSelected() {
        return selected;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public int getProgress() {
        return progress;
    }

    public int getEpnumber() {
        return epnumber;
    }

    public int getSenumber() {
        return senumber;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
