package app.feed;

public enum  FeedItemType {

    PHOTO("photo"),
    /**
     * TEXT's label is "activity", so fromLabel("text") returns UNKNOWN.
     */
    TEXT("activity"),
    DISCUSSION("discussion"),
    CALENDAR("calendar"),
    EVENT("event"),
    ALERT("alert"),
    REMINDER("reminder"),
    NEWS("news"),
    FILE("file"),
    ITEM("item"),
    POST("post"),
    NOTYETLOADED("not_yet_loaded"),
    UNKNOWN("");

    private String label;

    FeedItemType( String label ) {
        this.label = label;
    }

    public String getLabel() { return label; }

    /**
     * Returns an enum type for the given label. Labels mentioning an image
     * format map to PHOTO.
     *
     * @param label the label to look up
     * @return the matching type, or UNKNOWN
     */
    public static FeedItemType fromLabel( String label ) {

        // A null label yields UNKNOWN instead of throwing.
        if( label==null)
            return UNKNOWN;

        final String labelLower = label.toLowerCase();
        // Substring checks run before the exact match, so any label containing "photo" or "png",
        // such as "photo_album", returns PHOTO.
        if( labelLower.contains("image") ||labelLower.contains("photo") ||
                labelLower.contains("jpeg") || labelLower.contains("png") ||
                labelLower.contains("img") || labelLower.contains("jpg") || labelLower.contains("gif")
        ) {

            return PHOTO;
        }

        for( FeedItemType typeItem : FeedItemType.values() ) {
            if( typeItem.getLabel().equalsIgnoreCase( label ))
                return typeItem;
        }
        return UNKNOWN;
    }

}
