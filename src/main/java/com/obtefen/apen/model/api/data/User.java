/*
 * Gson model of the account, with field names as the JSON keys. Profile fields such as username,
 * picture, bio and review_status have setters. user_id, token, specialties, specialty_badge and
 * the three counters have getters only, so they keep their parsed values.
 */
package com.obtefen.apen.model.api.data;

import java.util.List;

/**
 * The account as the server sends it; also kept as Gson JSON by PreferenceLogic. review_status is
 * read in both spellings, review_status and reviewStatus: one field serves both.
 */
public class User {

    // For Gson
    private String user_id;
    private String username;
    private String picture;
    private String gender; // "Male" or "Female"
    private String alma_mater;
    private String facility;
    private String department;
    private String position;
    private String bio;
    private String link;
    private String token;
    /**
     * Null, not empty, when the key is absent.
     */
    private List<Specialty> specialties;
    private String specialty_badge;
    private String review_status; // ReviewStatus
    /**
     * The counters are primitives, so a missing key reads as 0 rather than null.
     */
    private int superlikes;
    private int healing_score;
    private int notif_badge;

    /**
     * No setter, so the id changes only when a new User is parsed.
     */
    public String getUserId() { return user_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPicture() { return picture; }
    public void setPicture(String picture) { this.picture = picture; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getAlmaMater() { return alma_mater; }
    public void setAlmaMater(String almaMater) { this.alma_mater = almaMater; }
    public String getFacility() { return facility; }
    public void setFacility(String facility) { this.facility = facility; }
    public String getDepartment() { return department; }
    public void setDepartment(String department) { this.department = department; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getBio() { return bio; }
    public void setBio(String bio) { this.bio = bio; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getToken() { return token; }
    public List<Specialty> getSpecialties() { return specialties; }
    public String getSpecialtyBadge() { return specialty_badge; }
    public String getReview_status() { return review_status; }
    public void setReview_status(String status) { this.review_status = status; }
    public String getReviewStatus() { return review_status; }
    public void setReviewStatus(String status) { this.review_status = status; }
    public int getSuperlikes() { return superlikes; }
    public int getHealingScore() { return healing_score; }
    public int getNotifBadge() { return notif_badge; }
}
