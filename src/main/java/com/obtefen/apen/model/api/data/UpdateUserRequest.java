/*
 * Nests the Updater under the key updater, giving a body of the form {"updater": {...}}. Every
 * Updater field is a reference type, so each field left unset stays null and is not sent, and one
 * setter call changes only that profile field.
 */
package com.obtefen.apen.model.api.data;

/**
 * Body of PATCH me. Only the fields set on the Updater are sent, since Gson leaves nulls out.
 */
public class UpdateUserRequest {
    // For Gson
    private Updater updater;

    public Updater getUpdater() { return updater; }
    /**
     * Without an Updater the body has no fields at all, because the null updater is left out too.
     */
    public void setUpdater(Updater updater) { this.updater = updater; }

    public static class Updater {
        // For Gson
        private String push_token;
        private String alma_mater;
        private String facility;
        private String position;
        private String department;
        private String real_id;
        private String gender;
        private String license_url;
        private String username;
        private String bio;
        private String link;
        private String picture;
        /**
         * An Integer rather than an int, because a primitive would always be sent. This way null
         * means no change, while 0 is sent as a real badge count of 0.
         */
        private Integer notif_badge;

        public String getPushToken() { return push_token; }
        public void setPushToken(String pushToken) { this.push_token = pushToken; }
        public String getAlmaMater() { return alma_mater; }
        public void setAlmaMater(String almaMater) { this.alma_mater = almaMater; }
        public String getFacility() { return facility; }
        public void setFacility(String facility) { this.facility = facility; }
        public String getPosition() { return position; }
        public void setPosition(String position) { this.position = position; }
        public String getDepartment() { return department; }
        public void setDepartment(String department) { this.department = department; }
        public String getRealId() { return real_id; }
        public void setRealId(String realId) { this.real_id = realId; }
        public String getGender() { return gender; }
        public void setGender(String gender) { this.gender = gender; }
        public String getLicenseUrl() { return license_url; }
        public void setLicenseUrl(String licenseUrl) { this.license_url = licenseUrl; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getBio() { return bio; }
        public void setBio(String bio) { this.bio = bio; }
        public String getLink() { return link; }
        public void setLink(String link) { this.link = link; }
        public String getPicture() { return picture; }
        public void setPicture(String picture) { this.picture = picture; }
        public Integer getNotifBadge() { return notif_badge; }
        public void setNotifBadge(Integer notifBadge) { this.notif_badge = notifBadge; }
    }
}
