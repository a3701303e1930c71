package navigation;

import app.model.GroupInfo;
import app.model.Item;
import app.types.ItemType;

/**
 * A bottom entry of the navigation menu that belongs to one group: the group's name heading its
 * entries, or one of its screens (feed, calendar, contacts, check-in, check-in admin, membership
 * card) with the ids of the group's applications that screen shows.
 */
public class GroupItem implements GroupInfo, Item {
    private final ItemType type;
    private final Long groupId;
    private final String name;
    private final String groupName;
    private final long[] appIds;
    private final long[] adminAppIds;
    private final String extUserId;

    public GroupItem(ItemType type, Long groupId, String name, String groupName, long[] appIds,
                     long[] adminAppIds, String extUserId) {
        this.type = type;
        this.groupId = groupId;
        this.name = name;
        this.groupName = groupName;
        this.appIds = appIds;
        this.adminAppIds = adminAppIds;
        this.extUserId = extUserId;
    }

    @Override
    public Long getGroupID() {
        return groupId;
    }

    @Override
    public ItemType getNMIType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    public String groupName() {
        return groupName;
    }

    public long[] appIds() {
        return appIds;
    }

    public long[] adminAppIds() {
        return adminAppIds;
    }

    /** The user's external id in the group, which the membership card shows. */
    public String extUserId() {
        return extUserId;
    }
}
