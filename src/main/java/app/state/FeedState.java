/*
 * Extends the paged-list state with the feed's permission data, a load flag and three posting
 * switches. Each switch is a private boolean read through both a get- and an is-getter.
 */
package app.state;

import java.util.Map;
import java.util.Set;

/**
 * State of the feed: the posting permissions found for the user and the group, and whether the
 * feed was loaded.
 */
public class FeedState extends BaseSavedState {
    /**
     * Permission names held for the user as a set, so duplicates collapse.
     */
    public Set<String> permissionSet;
    /**
     * Permission sets keyed by a Long id, separate from the user's own set.
     */
    public Map<Long, Set<String>> groupPermissions;
    public String token;
    public boolean isLoaded;

    /**
     * Defaults to false until the setter runs. getPhotosAllowed and isPhotosAllowed return this
     * same field.
     */
    private boolean photosAllowed;
    private boolean filesAllowed;
    private boolean postsAllowed;

    public boolean getPhotosAllowed() {
        return photosAllowed;
    }

    public boolean isPhotosAllowed() {
        return photosAllowed;
    }

    public void setPhotosAllowed(boolean photosAllowed) {
        this.photosAllowed = photosAllowed;
    }

    public boolean getFilesAllowed() {
        return filesAllowed;
    }

    public boolean isFilesAllowed() {
        return filesAllowed;
    }

    public void setFilesAllowed(boolean filesAllowed) {
        this.filesAllowed = filesAllowed;
    }

    public boolean getPostsAllowed() {
        return postsAllowed;
    }

    public boolean isPostsAllowed() {
        return postsAllowed;
    }

    public void setPostsAllowed(boolean postsAllowed) {
        this.postsAllowed = postsAllowed;
    }
}
