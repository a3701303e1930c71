/*
 * Reads the enabled top-level groups and, for each one, its applications of the supported types,
 * then flattens them into one list of GroupInfo entries for the menu. Each group yields a name
 * entry; an entry for each application kind that has at least one application, holding those ids;
 * a contacts entry in every case; a membership card entry when the user has an external id in the
 * group and a badge application exists; and finally the HTML, SHTML and APPS applications
 * themselves. The result also says whether any group was stored at all.
 */
package tasks;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.util.ArrayList;
import java.util.List;

import app.model.GroupInfo;
import app.prefs.PreferencesManager;
import app.result.TaskType;
import app.task.BackgroundTask;
import app.types.AppType;
import app.types.ItemType;
import navigation.GroupItem;
import results.GroupApplicationsResult;

/**
 * Builds the bottom entries of the navigation menu from the stored groups and applications: for
 * each enabled top-level group its name, then its feed, calendar, contacts, check-in, check-in
 * admin and membership card entries, then its web applications, each of the given types only.
 */
public class GetGroupApplicationsTask extends BackgroundTask {
    /**
     * Only applications of these types are queried, so only they can produce the feed, calendar,
     * check-in, admin and web entries.
     */
    private final AppType[] supportedTypes;
    private List<GroupInfo> items;
    private boolean stored;

    /**
     * @param shownItems the entries the menu shows now; they are replaced by the result
     */
    public GetGroupApplicationsTask(String label, AppType[] supportedTypes, List<GroupInfo> shownItems) {
        super(label);
        this.supportedTypes = supportedTypes;
    }

    @Override
    public TaskType getType() {
        return TaskType.GetGroupApplications;
    }

    @Override
    protected void runTask() {
        AppDatabase db = AppDatabase.shared();
        List<String> typeNames = new ArrayList<>();
        for (AppType type : supportedTypes) {
            // getType gives the type's string form, which the application query matches; idsOfType
            // maps it back with AppType.fromString.
            typeNames.add(type.getType());
        }
        PreferencesManager preferences = new PreferencesManager();

        List<GroupInfo> list = new ArrayList<>();
        List<Group> groups = db.groupModel().getEnabledTopLevelGroups();
        for (Group group : groups) {
            Long groupId = group.getGroupId();
            String groupName = group.getName();
            // One query per group; it returns only applications whose type is among typeNames.
            List<RApplication> apps = db.applicationModel().getApplicationByGroupIdAndType(groupId, typeNames);

            list.add(new GroupItem(ItemType.GroupName, groupId, groupName, groupName, null, null, null));
            long[] feedIds = idsOfType(apps, AppType.FEED);
            if (feedIds.length > 0) {
                list.add(new GroupItem(ItemType.Feed, groupId, getResourceString(R.string.feed_title), groupName,
                        feedIds, null, null));
            }
            long[] calendarIds = idsOfType(apps, AppType.CALENDAR);
            if (calendarIds.length > 0) {
                list.add(new GroupItem(ItemType.Calendar, groupId, getResourceString(R.string.calendar_listing_title),
                        groupName, calendarIds, null, null));
            }
            // Added for every group and carries no application ids.
            list.add(new GroupItem(ItemType.Contacts, groupId, getResourceString(R.string.contact_listing_title),
                    groupName, null, null, null));
            long[] checkInIds = idsOfType(apps, AppType.SELF_CHECK_IN);
            if (checkInIds.length > 0) {
                list.add(new GroupItem(ItemType.Checkin, groupId, getResourceString(R.string.checkin_title),
                        groupName, checkInIds, null, null));
            }
            long[] adminIds = idsOfType(apps, AppType.SELF_CHECK_IN_ADMIN);
            if (adminIds.length > 0) {
                // The admin entry carries two id arrays: the group's check-in ids, which may be
                // empty, and its admin ids.
                list.add(new GroupItem(ItemType.CheckinAdmin, groupId, getResourceString(R.string.checkin_in_admin_title),
                        groupName, checkInIds, adminIds, null));
            }
            // The membership card application is left out of the typed list above; it is shown as
            // the card with the user's id in the group.
            String extUserId = preferences.getExtUserIdInGroup(String.valueOf(groupId));
            // Both conditions must hold: an external user id stored for the group, and an
            // application of the group, of any type, whose viewer URL contains
            // "mobile-member_badge". The id goes into the entry.
            if (extUserId != null && hasBadge(db.applicationModel().getApplicationsByGroupId(groupId))) {
                list.add(new GroupItem(ItemType.QRCode, groupId, getResourceString(R.string.membership_card_qr),
                        groupName, null, null, extUserId));
            }
            for (RApplication app : apps) {
                AppType type = AppType.fromString(app.getType());
                // Web applications become entries themselves, placed after the group's fixed
                // entries and in the order the query returned them.
                if (type == AppType.HTML || type == AppType.SHTML || type == AppType.APPS) {
                    list.add(app);
                }
            }
        }
        items = list;
        // Without any stored group the sync has not brought the user's groups yet.
        stored = !groups.isEmpty();
        succeeded = true;
    }

    @Override
    public void deliverResult() {
        if (listener != null) {
            listener.onResult(new GroupApplicationsResult(label, getTaskName(), succeeded, items, stored));
        }
    }

    /**
     * Collects, in list order, the ids of applications whose type string maps to the given type,
     * then unboxes them into an array. For example, applications 7 (FEED), 9 (CALENDAR) and 12
     * (FEED) give {7, 12} for FEED. An empty array means the caller leaves that entry out.
     */
    private static long[] idsOfType(List<RApplication> apps, AppType type) {
        List<Long> ids = new ArrayList<>();
        for (RApplication app : apps) {
            if (AppType.fromString(app.getType()) == type) {
                ids.add(app.getApplicationId());
            }
        }
        long[] result = new long[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i);
        }
        return result;
    }

    /**
     * Returns true as soon as one application's viewer URL contains "mobile-member_badge"; null
     * URLs are skipped.
     */
    private static boolean hasBadge(List<RApplication> apps) {
        for (RApplication app : apps) {
            if (app.getViewer_xml_url() != null && app.getViewer_xml_url().contains("mobile-member_badge")) {
                return true;
            }
        }
        return false;
    }
}
