package com.obtefen.apen.model.api.data;

/**
 * Favorites (true) or unfavorites (false) a post.
 */
public class CollectRequest {
    // For Gson
    private boolean is_favorite;

    public boolean isFavorite() { return is_favorite; }
    public void setFavorite(boolean favorite) { this.is_favorite = favorite; }
}
