/*
 * Holds six Strings and an int progress, filled by the constructor and then read or replaced one
 * at a time. No value is checked or parsed.
 */
package com.garleria.android.models;

public class SubItem {
    /**
     * ItemImage starts with a capital letter, unlike the constructor parameter itemImage, which is
     * why it can be assigned without this.
     */
    private String itemId,ItemImage, genres,type_of,modelType,stJsonObj;
    private int progress;

    /**
     * Argument order is itemId, itemImage, genres, type_of, progress, modelType, stJsonObj, so the
     * int progress sits between type_of and modelType.
     */
    public SubItem(String itemId, String itemImage, String genres,String type_of,int progress,String modelType,String stJsonObj) {
        this.itemId = itemId;
        ItemImage = itemImage;
        this.genres = genres;
        this.progress=progress;
        this.type_of=type_of;
        this.modelType=modelType;
        this.stJsonObj=stJsonObj;

    }

    /**
     * Returns the stored String unchanged, and any parsing of it is left to the caller.
     */
    public String getStJsonObj() {
        return stJsonObj;
    }

    public void setStJsonObj(String stJsonObj) {
        this.stJsonObj = stJsonObj;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getType_of() {
        return type_of;
    }

    public void setType_of(String type_of) {
        this.type_of = type_of;
    }

    public String getGenres() {
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemImage() {
        return ItemImage;
    }

    public void setItemImage(String itemImage) {
        ItemImage = itemImage;
    }
}
