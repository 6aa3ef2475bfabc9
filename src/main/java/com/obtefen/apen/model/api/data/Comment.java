package com.obtefen.apen.model.api.data;

import java.util.List;

/**
 * Gson maps the JSON keys straight to these snake_case field names, so renaming a field silently
 * drops its value.
 */
public class Comment {

    // For gson
    private Article.Author author;
    private String author_id;
    private boolean is_anonymous;
    private String comment_id; //comment's id
    private String post_id; //post's id
    private String text; //comment text
    private long created_at; //time stamp of creation
    private List<String> medias; //list of media object ids
    private int upvote; //number of upvotes
    private boolean is_upvoted; //implies if current logged in user upvoted this post
    private boolean is_author; //implies if current post is created by logged in user
    private boolean is_self; //implies if logged in user is current one

    public Article.Author getAuthor() {
        return author;
    }

    public void setAuthor(Article.Author _author) {
        this.author = _author;
    }

    public String getAuthorId() {
        return author_id;
    }

    public void setAuthorId(String _id) {
        this.author_id = _id;
    }

    /**
     * Missing boolean keys leave these flags false, and missing counts leave upvote at 0.
     */
    public boolean isAnonymous() {
        return is_anonymous;
    }

    public void setAnonymous(boolean _a) {
        this.is_anonymous = _a;
    }

    public String getCommentId() {
        return comment_id;
    }

    public void setCommentId(String _id) {
        this.comment_id = _id;
    }

    public String getPostId() {
        return post_id;
    }

    public void setPostId(String _id) {
        this.post_id = _id;
    }

    public String getText() {
        return text;
    }

    public void setText(String _t) {
        this.text = _t;
    }


    public long getCreatedAt() {
        return created_at;
    }

    public void setCreatedAt(long _c) {
        this.created_at = _c;
    }

    /**
     * This is null, not an empty list, when the response has no medias key.
     */
    public List<String> getMedias() {
        return medias;
    }

    public void setMedias(List<String> _t) {
        this.medias = _t;
    }

    public int getUpvote() {
        return upvote;
    }

    /**
     * Setting the count does not touch is_upvoted. Callers must keep the two consistent when
     * toggling a vote.
     */
    public void setUpvote(int _c) {
        this.upvote = _c;
    }

    public boolean isUpvoted() {
        return is_upvoted;
    }

    public void setUpvoted(boolean _iH) {
        this.is_upvoted = _iH;
    }

    public boolean isAuthor() {
        return is_author;
    }

    public void setAuthor(boolean _iA) {
        this.is_author = _iA;
    }

    public boolean isSelf() {
        return is_self;
    }

    public void setSelf(boolean _iS) {
        this.is_self = _iS;
    }
}
