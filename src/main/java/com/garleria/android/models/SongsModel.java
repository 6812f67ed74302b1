/*
 * Holds a record of five Strings and one int, set together by the constructor and then read or
 * replaced singly through getters and setters.
 */
package com.garleria.android.models;

public class SongsModel {
    /**
     * durestion is kept as a String, so no parsing or arithmetic happens here, and whatever text
     * the caller passes is returned as is.
     */
    private String title_name,song_image,durestion,cast,playbackurl;
    private int position;

    public String getPlaybackurl() {
        return playbackurl;
    }

    public void setPlaybackurl(String playbackurl) {
        this.playbackurl = playbackurl;
    }

    /**
     * The int position is the fifth argument and playbackurl the sixth, after cast, which differs
     * from the order in which the fields are declared.
     */
    public SongsModel(String title_name, String song_image, String durestion, String cast, int position, String playbackurl) {
        this.title_name = title_name;
        this.song_image = song_image;
        this.durestion = durestion;
        this.cast = cast;
        this.position=position;
        this.playbackurl=playbackurl;
    }

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public String getSong_image() {
        return song_image;
    }

    public void setSong_image(String song_image) {
        this.song_image = song_image;
    }

    public String getDurestion() {
        return durestion;
    }

    public void setDurestion(String durestion) {
        this.durestion = durestion;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
