/*
 * Holds one feed or comment entry as a mutable bean that callers fill through setters and read
 * through getters. Nothing is set at construction, so any field stays null until it is set. Most
 * getters return the stored value as is. getImageUrl and getDisplayName instead fall back through
 * several fields, ending at the attached Recruit.
 */
package app.feed;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit;

public class FeedItem {

    private String subtitle;
    private String title;
    private String body;
    private String link;
    private String author;
    private String imageUrl;
    private String thumbUrl;
    private String name;
    /**
     * Boxed Longs, so an unset time or count stays null rather than zero; callers that unbox the
     * getter results must check for null first.
     */
    private Long createdAt;
    private Long commentCount;
    /**
     * Optional linked Recruit, read only as the last fallback by getImageUrl and getDisplayName.
     */
    private Recruit recruit;
    // A comment's id and its poster's user id in the group (extUserId).
    private String commentId;
    private String posted_by_id;
    // A comment's date as the server gives it ("yyyy-MM-dd HH:mm:ss", UTC) and its review status.
    private String createdDate;
    private String status;

    public String getLink() {
        return link;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public Long getCommentCount() {
        return commentCount;
    }

    /**
     * Precedence is imageUrl, then thumbUrl, then the recruit's photo URL. For example, with only
     * thumbUrl and recruit set, thumbUrl is returned. With none of the three set, the result is
     * null. Only null is tested, so an empty imageUrl still wins.
     */
    public String getImageUrl() {
        if (imageUrl != null) {
            return imageUrl;
        } else if( thumbUrl != null) {
            return thumbUrl;
        } else if( recruit != null)
            return recruit.getPhotoUrl();
        return null;
    }

    /**
     * Uses name if it is non-null, otherwise the recruit's name, and null when neither is set.
     * Only null is checked, so an empty name is returned as is rather than falling back.
     */
    public String getDisplayName() {
        if (name != null) {
            return name;
        } else if( recruit != null)
            return recruit.getName();
        return null;
    }

    public String getAuthor() { return this.author; }


    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setName(String name) {this.name = name;}

    public void setImageUrl(String imageUrl) {this.imageUrl = imageUrl; }

    public void setRecruit(Recruit recruit) {
        this.recruit = recruit;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getPosted_by_id() {
        return posted_by_id;
    }

    public void setPosted_by_id(String posted_by_id) {
        this.posted_by_id = posted_by_id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
