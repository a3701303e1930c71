/*
 * Static group queries over AppDatabase DAOs; every method except getTopLevelGroups2 runs under
 * the shared read lock and releases it in finally. getSubGroups copies each row's member count
 * onto its Group. getTopGroupMembersMap collects top-level group ids for each contact.
 */
package app.helpers;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.feed.PostAction;
import app.helper.ReadWriteLockManager;

public abstract class GroupDbHelper {

    public static final Group getGroup2(Long groupId) {
        try {
            ReadWriteLockManager.getInstance().lockRead();
            return AppDatabase.shared().groupModel().getGroup(groupId);
        } finally {
            ReadWriteLockManager.getInstance().unlockRead();
        }
    }

    /**
     * The group for this id must exist, because getName is called directly on the DAO result.
     */
    public static final String getGroupName(Long groupId) {

        try {
            ReadWriteLockManager.getInstance().lockRead();
            return AppDatabase.shared().groupModel().getGroup(groupId).getName();
        } finally {
            ReadWriteLockManager.getInstance().unlockRead();
        }
    }

    /**
     * onlyTopGroup chooses between two DAO queries. In both cases each row's mcount is copied into
     * its group's member count, and the groups are returned in the order the DAO gives.
     */
    public static final List getSubGroups(Long groupId, boolean onlyTopGroup) {
        try {
            ReadWriteLockManager.getInstance().lockRead();

            List<Group.WithMCount> subGroupItems;

            if (onlyTopGroup) {
                subGroupItems = AppDatabase.shared().groupModel().getSubGroupsWithMcountMoreThanOneTop(groupId);
            } else {
                subGroupItems = AppDatabase.shared().groupModel().getSubGroupsWithMcount(groupId);
            }

            List<Group> result = new ArrayList<>(subGroupItems.size());

            for (Group.WithMCount subGroupItem : subGroupItems) {
                subGroupItem.group.setMembersCount(subGroupItem.mcount);
                result.add(subGroupItem.group);

            }
            return result;
        } finally {
            ReadWriteLockManager.getInstance().unlockRead();
        }
    }

    /**
     * Maps each contact id to a sorted TreeSet of its top-level group ids. contactIds must be
     * non-null, because its length sizes the map. For example, rows (5,1), (5,3) and (5,1) give
     * {5=[1,3]}, so duplicates collapse. Contacts with no rows have no entry.
     */
    public static final Map getTopGroupMembersMap(Long[] contactIds) {
        Map result = new HashMap(contactIds.length);

        try {
            ReadWriteLockManager.getInstance().lockRead();

            List<GroupMember> topGroupItems = AppDatabase.shared().groupMemberModel().getTopGroupMembersByContactIds(contactIds);

            for (GroupMember groupItem : topGroupItems) {
                Long contactId = groupItem.getContactId();
                Long topGroupId = groupItem.getGroupId();

                Set groups = (Set) result.get(contactId);
                if (groups == null) {
                    groups = new TreeSet();
                }
                groups.add(topGroupId);
                // Putting an existing set back changes nothing, but a newly created set needs this
                // put.
                result.put(contactId, groups);
            }
        } finally {
            ReadWriteLockManager.getInstance().unlockRead();
        }

        return result;
    }

    /**
     * Runs without the read lock.
     */
    public static final List getTopLevelGroups2(boolean onlyEnabled) {
        if (onlyEnabled)
            return AppDatabase.shared().groupModel().getEnabledTopLevelGroups();
        else
            return AppDatabase.shared().groupModel().getTopLevelGroups();

    }

    /**
     * Only PHOTO selects the photo-upload query; every other action, including null, uses the
     * file-upload query.
     */
    public static final List getTopLevelGroupsWithUpload(PostAction action, Long contactId){

        try {
            ReadWriteLockManager.getInstance().lockRead();

            if (action == PostAction.PHOTO) {
                return AppDatabase.shared().groupModel().getTopLevelGroupsWithPhotoUploadOn(contactId);
            } else {
                return AppDatabase.shared().groupModel().getTopLevelGroupsWithFileUploadOn(contactId);
            }
        } finally {
            ReadWriteLockManager.getInstance().unlockRead();
        }
    }



}
