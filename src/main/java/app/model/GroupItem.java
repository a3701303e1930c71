package app.model;

/**
 * A spot (group) the user can join, as listed in the new_spots table, with the contact that
 * offers it.
 */
public class GroupItem {
    public final String groupName;
    public final Long groupId;
    public final String contactName;
    /** The spot is the group itself: spotId and spotName are its id and name. */
    public final Long spotId;
    public final String spotName;

    public GroupItem(String name, Long groupId, Long contactId, String contactName) {
        this.groupName = name;
        this.groupId = groupId;
        this.contactName = contactName;
        this.spotId = groupId;
        this.spotName = name;
    }
}
