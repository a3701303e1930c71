/*
 * Enumerates user actions on feed content: posting, photo, file, liking, unliking.
 */
package app.feed;

public enum PostAction {

    POST,
    PHOTO,
    FILE,
    LIKE,
    UNLIKE
    ;
}
