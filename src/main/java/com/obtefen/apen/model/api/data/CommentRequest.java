/*
 * Request body built through setters and sent as Gson JSON keyed by the field names. is_anonymous
 * is a primitive, so it is sent as false when never set.
 */
package com.obtefen.apen.model.api.data;

import java.util.List;

/**
 * A new comment on post_id; medias holds uploaded file names.
 */
public class CommentRequest {
    // For Gson
    private String text;
    private boolean is_anonymous;
    private List<String> medias;
    private String post_id;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public boolean isAnonymous() { return is_anonymous; }
    public void setAnonymous(boolean anonymous) { this.is_anonymous = anonymous; }
    public List<String> getMedias() { return medias; }
    public void setMedias(List<String> medias) { this.medias = medias; }
    public String getPostId() { return post_id; }
    public void setPostId(String postId) { this.post_id = postId; }
}
