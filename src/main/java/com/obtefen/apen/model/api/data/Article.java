/*
 * Gson model of a post whose field names are the JSON keys, so renaming a field stops it from
 * being parsed. Only the upvote, favorite and poll fields have setters, so they are the only
 * values that can change after parsing.
 */
package com.obtefen.apen.model.api.data;

import java.util.List;

/**
 * A post as the server sends it. Times are in seconds; is_upvoted is how many times (0-10) the
 * logged in user upvoted it, not a flag.
 */
public class Article {

    // For Gson
    private String post_id;
    /**
     * Stays null when the key is absent, because Gson leaves unmatched fields at their defaults.
     */
    private Author author;
    private String text;
    private String category;
    private List<String> medias;
    private boolean is_anonymous;
    private long created_at;
    private long favorited_at; // when the user favorited it: the cursor of favorite lists
    private int superlikes;
    private int upvote;
    private int is_upvoted;
    private int comments_count;
    private int favorite_count;
    private boolean is_favited;
    /**
     * Can be null or empty even when contains_poll is true, and ApenUtils.getPollType treats
     * either case as no poll.
     */
    private List<Poll> poll;
    private boolean contains_poll;
    /**
     * getPollType treats zero or less as an ended poll, and that check comes before checking for
     * the user's vote.
     */
    private long poll_remaining_time;
    private List<String> departments_tag;

    public String getPostId() { return post_id; }
    public Author getAuthor() { return author; }
    public String getText() { return text; }
    public String getCategory() { return category; }
    public List<String> getMedias() { return medias; }
    public boolean isAnonymous() { return is_anonymous; }
    public long getCreatedAt() { return created_at; }
    public long getFavoritedAt() { return favorited_at; }
    public int getSuperlikes() { return superlikes; }
    public int getUpvote() { return upvote; }
    public void setUpvote(int upvote) { this.upvote = upvote; }
    public int isUpvoted() { return is_upvoted; }
    /**
     * Replaces the stored count rather than adding to it, so callers pass the new total.
     */
    public void setIsUpvoted(int count) { this.is_upvoted = count; }
    public int getCommentsCount() { return comments_count; }
    public int getFavoriteCount() { return favorite_count; }
    public void setFavoriteCount(int count) { this.favorite_count = count; }
    public boolean isFavited() { return is_favited; }
    public void setIsFavited(boolean favited) { this.is_favited = favited; }
    public List<Poll> getPoll() { return poll; }
    public void setPoll(List<Poll> poll) { this.poll = poll; }
    public boolean isContainsPoll() { return contains_poll; }
    public long getPollRemainingTime() { return poll_remaining_time; }
    public List<String> getDepartmentsTag() { return departments_tag; }

    /**
     * Nested JSON object. Its fields are also matched by key name, and all of them have getters
     * only.
     */
    public static class Author {
        // For Gson
        private String user_id;
        private String username;
        private String picture;
        private String gender;
        private String department;
        private String specialty_badge; // "blue", "black" or "gray"

        public String getUserId() { return user_id; }
        public String getUsername() { return username; }
        public String getPicture() { return picture; }
        public String getGender() { return gender; }
        public String getDepartment() { return department; }
        public String getSpecialtyBadge() { return specialty_badge; }
    }
}
