/*
 * Holds one record of five Strings, three Booleans and an int position, all set together by the
 * constructor and then read or changed one at a time through getters and setters, with no checks.
 */
package com.garleria.android.models;

public class ManageProfilesModel {
    private String id,name;
    private int position;

    /**
     * All nine values are stored as given, and the three Boolean arguments may be null.
     */
    public ManageProfilesModel(String id, String name, int position, Boolean isChild, String image, Boolean isSeleted, String profileId, String pinNumber, Boolean isLock) {
        this.id = id;
        this.name = name;
        this.position = position;
        this.isChild = isChild;
        this.image = image;
        this.isSeleted = isSeleted;
        this.profileId = profileId;
        this.pinNumber = pinNumber;
        this.isLock = isLock;
    }

    /**
     * These fields are declared below the constructor, but they have no initializers, so the order
     * has no effect and the constructor's assignments stand.
     */
    private Boolean isChild,isLock;
    private String image,profileId,pinNumber;

    /**
     * Returns the wrapper as stored. Using it directly in an if or with ! unboxes it and throws
     * NullPointerException when it is null, and getSeleted and getChild behave the same way.
     */
    public Boolean getLock() {
        return isLock;
    }

    public void setLock(Boolean lock) {
        isLock = lock;
    }

    public String getPinNumber() {
        return pinNumber;
    }

    public void setPinNumber(String pinNumber) {
        this.pinNumber = pinNumber;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public Boolean getSeleted() {
        return isSeleted;
    }

    public void setSeleted(Boolean seleted) {
        isSeleted = seleted;
    }

    private Boolean isSeleted;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Boolean getChild() {
        return isChild;
    }

    public void setChild(Boolean child) {
        isChild = child;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
