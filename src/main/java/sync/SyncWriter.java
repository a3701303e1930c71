/*
 * Stores the lists delivered by a sync in the matching AppDatabase models, one GroupSaver callback
 * per kind of record. Each callback's real record kind is shown by its parameter and model call;
 * for example, saveContacts stores status types. Most callbacks skip null or empty lists, insert
 * the list, and then tag each item with the writer's syncId through SyncedModelDao. They report
 * any exception to CrashReporter with the item count instead of rethrowing, so one failed kind
 * does not stop the caller from saving the others.
 */
package sync;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.SyncedModelDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMemberAndProps;

import java.util.List;
import java.util.Set;

import handler.SyncHandler;
import app.helper.CrashReporter;
import app.prefs.PreferencesManager;
import app.model.GroupSaver;

public class SyncWriter implements GroupSaver {

	private Set ids;
	/**
	 * Sync id attached to stored items through SyncedModelDao and to group members; it is -1 when
	 * the two-argument constructor is used.
	 */
	private long syncId;
	/**
	 * Group id passed along only when inserting attributes.
	 */
	private Long groupId;

	private SyncHandler handler = null;

	public SyncWriter(Set ids, Long groupId) {
		this(ids, -1L, groupId);
	}

	public SyncWriter(Set ids, long syncId, Long groupId) {
		this.ids = ids;
		this.syncId = syncId;
		this.groupId = groupId;
	}


    public void reset(){

    }

	/**
	 * Stores status types. The syncId parameter appears only in the crash message, while items are
	 * tagged with the field this.syncId.
	 */
	@Override
	public void saveContacts(Long syncId, List statusTypes) {

	    if (statusTypes != null && statusTypes.size()>0) {
            try {
                AppDatabase.shared().statusTypeModel().insert(statusTypes);
                SyncedModelDao.insertSyncedModels(this.syncId, statusTypes);
            }catch (Exception ex) {
                CrashReporter.recordExceptionWithInfo(ex, "Could not add status types for groupId:"+syncId+", count: "+statusTypes.size());
            }
        }
	}

	/**
	 * Stores attribute types with the same skip, insert, tag and report steps.
	 */
	@Override
	public void saveGroups(Long syncId, List attributeTypes) {

        if (attributeTypes != null && attributeTypes.size()>0) {
            try {
                AppDatabase.shared().attributeTypeModel().insert(attributeTypes);
                SyncedModelDao.insertSyncedModels(this.syncId, attributeTypes);
            }catch (Exception ex) {
                CrashReporter.recordExceptionWithInfo(ex, "Could not add attribute types for groupId:"+syncId+", count:"+attributeTypes.size());

            }
        }
	}

    /**
     * Stores relationship types.
     */
    @Override
    public void saveFiles(Long syncId, List relationshipTypes) {
        if (relationshipTypes != null && relationshipTypes.size()>0) {
            try {
                AppDatabase.shared().relationshipTypeModel().insert(relationshipTypes);
                SyncedModelDao.insertSyncedModels(this.syncId, relationshipTypes);
            }catch (Exception ex) {
                CrashReporter.recordExceptionWithInfo(ex, "Could not add relationship types for groupId:"+syncId+", count:"+relationshipTypes.size());
            }
        }
    }

	/**
	 * Stores attributes; unlike the other lists, they are inserted together with this writer's
	 * groupId.
	 */
	@Override
	public void saveTasks(Long syncId, List attributes) {
        if (attributes != null && attributes.size()>0) {
            try {
                AppDatabase.shared().attributeModel().insert(attributes, this.groupId);
                SyncedModelDao.insertSyncedModels(this.syncId, attributes);
            }catch (Exception ex) {
                CrashReporter.recordExceptionWithInfo(ex, "Could not add attributes for groupId:"+syncId+", count:"+attributes.size());
            }
        }
	}

	/**
	 * Inserts the group with no sync tag and no try block, so a failure here reaches the caller; a
	 * null group is ignored.
	 */
	@Override
	public void saveGroup(Group rootGroup) {

        if (rootGroup != null) {
            AppDatabase.shared().groupModel().insert(rootGroup);
        }
	}

	/**
	 * Stores group members with their properties; insertWithProps takes the syncId itself, so
	 * SyncedModelDao is not called here. Each item must be a GroupMemberAndProps, otherwise the
	 * cast throws after the insert has already run and the step is reported as a failure.
	 */
	@Override
	public void saveEvents(Long syncId, List groupMember) {
        if (groupMember != null && groupMember.size()>0) {
            try {
                AppDatabase.shared().groupMemberModel().insertWithProps(this.syncId, groupMember);
                // the user's own id in each group (membership card, tiles) is read from the preferences
                PreferencesManager preferences = new PreferencesManager();
                // For each member row whose contactId equals the one in the preferences and that
                // has an extUserId, the pair of groupId and extUserId is added to the preferences.
                // A user in several groups adds one entry per group.
                for (Object item : groupMember) {
                    GroupMember member = ((GroupMemberAndProps) item).member;
                    if (member.getContactId() == preferences.getContactId() && member.getExtUserId() != null) {
                        preferences.addExtUserIdToGroup(member.getGroupId(), member.getExtUserId());
                    }
                }
            }catch (Exception ex) {
                CrashReporter.recordExceptionWithInfo(ex, "Could not add group members for groupId: "+syncId+", count:"+groupMember.size());

            }
        }
	}

	/**
	 * Stores position groups.
	 */
	@Override
	public void saveNotes(Long syncId, List positionGroups) {
        if (positionGroups != null && positionGroups.size()>0) {
            try {
                AppDatabase.shared().positionGroupModel().insert(positionGroups);
                SyncedModelDao.insertSyncedModels(this.syncId, positionGroups);
            }catch (Exception ex) {
                CrashReporter.recordExceptionWithInfo(ex, "Could not add position groups for groupId:"+syncId+", count:"+positionGroups.size());
            }
        }
	}

	/**
	 * Stores position types.
	 */
	@Override
	public void savePhotos(Long syncId, List positionTypes) {
        if (positionTypes != null && positionTypes.size()>0) {
            try {
                AppDatabase.shared().positionTypeModel().insert(positionTypes);
                SyncedModelDao.insertSyncedModels(this.syncId, positionTypes);
            }catch (Exception ex) {
                CrashReporter.recordExceptionWithInfo(ex, "Could not add position types for groupId:"+syncId+", count:"+positionTypes.size());
            }
        }
	}

	/**
	 * Stores access types.
	 */
	@Override
	public void saveForms(Long syncId, List accessTypes) {
        if (accessTypes != null && accessTypes.size()>0) {
            try {
                AppDatabase.shared().accessTypeModel().insert(accessTypes);
                SyncedModelDao.insertSyncedModels(this.syncId, accessTypes);
            }catch (Exception ex) {
                CrashReporter.recordExceptionWithInfo(ex, "Could not add access types for groupId:"+syncId+", count:"+accessTypes.size());
            }
        }
	}

	/**
	 * Stores position mappings.
	 */
	@Override
	public void saveAlerts(Long syncId, List positionMappings) {
        if (positionMappings != null && positionMappings.size()>0) {
            try {
                AppDatabase.shared().positionMappingModel().insert(positionMappings);
                SyncedModelDao.insertSyncedModels(this.syncId, positionMappings);
            }catch (Exception ex) {
                CrashReporter.recordExceptionWithInfo(ex, "Could not add position mappings for groupId:"+syncId+", count:"+positionMappings.size());
            }
        }
	}

	/**
	 * Stores photos.
	 */
	@Override
	public void saveMembers(Long syncId, List photos) {
        if (photos != null && photos.size()>0) {
            try {
                AppDatabase.shared().photoModel().insert(photos);
                SyncedModelDao.insertSyncedModels(this.syncId, photos);
            }catch (Exception ex) {
                CrashReporter.recordExceptionWithInfo(ex, "Could not add photos for groupId:"+syncId+", count:"+photos.size());
            }
        }
	}

	/**
	 * Stores applications with the same skip, insert, tag and report steps as the other lists.
	 */
	@Override
	public void saveTags(Long syncId, List applications) {
        if (applications != null && applications.size() > 0) {
            try {
                AppDatabase.shared().applicationModel().insert(applications);
                SyncedModelDao.insertSyncedModels(this.syncId, applications);
            }catch (Exception ex) {
                CrashReporter.recordExceptionWithInfo(ex, "Could not add applications for groupId:"+syncId+", count:"+applications.size());
            }
        }
	}
}
