/*
 * Request body for creating a post, filled through setters and sent as Gson JSON keyed by the
 * field names. The poll fields belong together: contains_poll marks a poll whose choices are
 * poll_options and whose length is poll_duration.
 */
package com.obtefen.apen.model.api.data;

import java.util.List;

/**
 * A new post, with the same keys as PollReq plus medias (uploaded file names) and departments_tag.
 * poll_duration is in seconds.
 */
public class PostArticleRequest {
    // For Gson
    private String text;
    private String category;
    private boolean is_anonymous;
    private List<String> medias;
    private List<String> departments_tag;
    private boolean contains_poll;
    /**
     * A primitive, so 0 is sent when no duration is set, as for a post without a poll. A one-day
     * poll is 86400.
     */
    private long poll_duration;
    private List<String> poll_options;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public void setIsAnonymous(boolean anonymous) { this.is_anonymous = anonymous; }
    public List<String> getMedias() { return medias; }
    public void setMedias(List<String> medias) { this.medias = medias; }
    public void setDepartmentsTag(List<String> departments) { this.departments_tag = departments; }
    public boolean isContainsPoll() { return contains_poll; }
    public void setContainsPoll(boolean containsPoll) { this.contains_poll = containsPoll; }
    public long getPollDuration() { return poll_duration; }
    public void setPollDuration(long seconds) { this.poll_duration = seconds; }
    public List<String> getPollOptions() { return poll_options; }
    public void setPollOptions(List<String> options) { this.poll_options = options; }
}
