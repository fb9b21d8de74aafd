/*
 * Seven String fields for the details read from a ticket, each with a plain getter and setter.
 * Nothing is parsed or checked here. A field that is never set stays null, so readers handle each
 * value being absent.
 */
package com.ixronex.app.entity;

/**
 * Built from the fields of a scanned ticket text, not parsed from the server.
 */
public class MovieEntity {

    /**
     * Each value is stored exactly as the setter gets it, with no trimming or format check.
     */
    private String name;
    private String type;
    private String language;
    private String cinema;
    private String yingting;
    /**
     * screenings and seat are free text, not a parsed time or seat position.
     */
    private String screenings;
    private String seat;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCinema() {
        return cinema;
    }

    public void setCinema(String cinema) {
        this.cinema = cinema;
    }

    public String getYingting() {
        return yingting;
    }

    public void setYingting(String yingting) {
        this.yingting = yingting;
    }

    public String getScreenings() {
        return screenings;
    }

    public void setScreenings(String screenings) {
        this.screenings = screenings;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }
}
