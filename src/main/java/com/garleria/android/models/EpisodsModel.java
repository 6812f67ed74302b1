/*
 * Holds one record of six Strings and five ints. The constructor fills them all at once, and each
 * can then be read or replaced through its own getter and setter. Nothing is checked or derived:
 * every value, null included, is kept exactly as passed, so any meaning of the int offsets or the
 * Strings lies with the callers.
 */
package com.garleria.android.models;

public class EpisodsModel {
    /**
     * Any of these six Strings may be null, since neither the constructor nor the setters reject
     * null.
     */
    private String title_name,ep_image,durestion,dicription, playbackurl , subTitleUrl;
    /**
     * The five ints take any value, negatives included, and no range or order among
     * skipIntroStart, skipIntroEnd and creditsStart is enforced.
     */
    private int epsodnumber,sesonnumber,skipIntroStart,skipIntroEnd,creditsStart;

    public int getCreditsStart() {
        return creditsStart;
    }

    public void setCreditsStart(int creditsStart) {
        this.creditsStart = creditsStart;
    }

    public String getSubTitleUrl() {
        return subTitleUrl;
    }

    public void setSubTitleUrl(String subTitleUrl) {
        this.subTitleUrl = subTitleUrl;
    }

    public int getSkipIntroStart() {
        return skipIntroStart;
    }

    public void setSkipIntroStart(int skipIntroStart) {
        this.skipIntroStart = skipIntroStart;
    }

    public int getSkipIntroEnd() {
        return skipIntroEnd;
    }

    public void setSkipIntroEnd(int skipIntroEnd) {
        this.skipIntroEnd = skipIntroEnd;
    }

    public String getPlaybackurl() {
        return playbackurl;
    }

    public void setPlaybackurl(String playbackurl) {
        this.playbackurl = playbackurl;
    }

    public int getSesonnumber() {
        return sesonnumber;
    }

    public void setSesonnumber(int sesonnumber) {
        this.sesonnumber = sesonnumber;
    }

    public int getEpsodnumber() {
        return epsodnumber;
    }

    public void setEpsodnumber(int epsodnumber) {
        this.epsodnumber = epsodnumber;
    }

    /**
     * Argument order differs from field order: sesonnumber is the fifth argument and epsodnumber
     * the sixth, and subTitleUrl comes tenth, before creditsStart. Swapping two of these
     * same-typed arguments compiles without warning and silently mixes the values up.
     */
    public EpisodsModel(String title_name, String ep_image, String durestion, String dicription, int sesonnumber, int epsodnumber, String playbackurl, int skipIntroStart, int skipIntroEnd, String subTitleUrl, int creditsStart) {
        this.title_name = title_name;
        this.ep_image = ep_image;
        this.durestion = durestion;
        this.dicription = dicription;
        this.epsodnumber=epsodnumber;
        this.sesonnumber=sesonnumber;
        this.playbackurl=playbackurl;
        this.subTitleUrl = subTitleUrl;
        this.skipIntroStart=skipIntroStart;
        this.skipIntroEnd=skipIntroEnd;
        this.creditsStart=creditsStart;
    }

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public String getEp_image() {
        return ep_image;
    }

    public void setEp_image(String ep_image) {
        this.ep_image = ep_image;
    }

    public String getDurestion() {
        return durestion;
    }

    public void setDurestion(String durestion) {
        this.durestion = durestion;
    }

    public String getDicription() {
        return dicription;
    }

    public void setDicription(String dicription) {
        this.dicription = dicription;

    }
}
