package com.obtefen.apen.model.api.data;

import java.util.List;

/**
 * One notification. type is a NotificationType code and param_id the id of the post it is about;
 * created_at is in seconds.
 */
public class Noti {

    // For Gson
    private User user;
    private boolean is_anonymous;
    private long created_at;
    private String msg;
    private String category;
    private String param_id;
    private int type;
    private List<String> medias;
    private boolean is_specialty;

    public User getUser() { return user; }
    public boolean isAnonymous() { return is_anonymous; }
    public long getCreatedAt() { return created_at; }
    public String getMsg() { return msg; }
    public String getCategory() { return category; }
    public String getParamId() { return param_id; }
    public int getType() { return type; }
    public List<String> getMedias() { return medias; }
    public boolean isSpecialty() { return is_specialty; }

    public static class User {
        // For Gson
        private String user_id;
        private String username;
        private String picture;
        private String gender;

        public String getUserId() { return user_id; }
        public String getUsername() { return username; }
        public String getPicture() { return picture; }
        public String getGender() { return gender; }
    }
}
