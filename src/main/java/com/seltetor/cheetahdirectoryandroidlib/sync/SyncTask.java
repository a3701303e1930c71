package com.seltetor.cheetahdirectoryandroidlib.sync;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeGroup;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NewSpot;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NotificationChannel;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.StatusType;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.prefs.DatabaseFactory;
import app.prefs.PreferencesManager;
import app.sync.DirectoryClient;
import sync.SyncState;
import sync.SyncWriter;

/**
 * One synchronization of the user's directory through the DirectoryClient: the directory of the
 * user's groups (groups, members, attribute and status types, attributes, applications), then the
 * contacts (the whole list on the first, a reload or a full resync run, else those changed since
 * the last run), then the user's favorites, features, group statuses, notification channels, the
 * spots the user may join and the user's own profile. Everything is written to the app database;
 * the profile's privacy also to the privacy settings.
 */
public class SyncTask {
    private static final String TAG = "SyncTask";

    private final Long contactId;
    private final DirectoryClient client;
    private final SyncState syncState;
    private final boolean reload;
    private final boolean fullResync;
    private final PreferencesManager prefs = new PreferencesManager();

    public SyncTask(Long contactId, String token, DirectoryClient client, SyncState syncState, Context context,
                    boolean reload, boolean fullResync) {
        this.contactId = contactId;
        this.client = client;
        this.syncState = syncState;
        this.reload = reload;
        this.fullResync = fullResync;
    }

    /**
     * @return whether contacts were written
     */
    @SuppressWarnings("unchecked")
    public boolean run() throws CheetahException {
        Date started = new Date();
        long syncId = started.getTime();
        Date since = prefs.getIncSyncTime();
        AppDatabase db = AppDatabase.shared();

        client.fetchWithCallback(new SyncWriter(DatabaseFactory.getInstance().getOffTopGroups(), syncId, contactId));

        boolean changed;
        if (since == null || reload || fullResync || !prefs.isFullSyncCompleted()) {
            changed = client.syncContacts(syncId) > 0;
            prefs.setFullSyncCompleted(true);
        } else {
            changed = client.syncContactsSince(since, contact -> db.contactModel().insert(contact));
        }
        db.complexContactModel().refreshFromContacts();

        db.favoriteDao().insert((List<Favorite>) client.getFavoriteContacts());
        db.featureModel().insert((List<Feature>) client.getFeatures());
        // The switches by top-level group that the feed's and the uploads' checks read
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT OR REPLACE INTO my_features (topLevelGroupId, feature_name, enabled)"
                + " SELECT groups.topLevelGroupId, feature.name, feature.enabled FROM feature JOIN groups ON feature.groupId = groups.groupId"
                + " WHERE groups.topLevelGroupId IS NOT NULL");
        db.statusTypeModel().insert((List<StatusType>) client.getGroupStatus());
        db.attributeTypeModel().insert((List<AttributeType>) client.getAttributeTypes());
        db.notificationChannelModel().insert((List<NotificationChannel>) client.getNotificationChannels());
        db.newSpotModel().removeAllData();
        db.newSpotModel().insert((List<NewSpot>) client.findNewGroups());

        Pair<?, ?> profile = client.getProfile();
        db.attributeModel().insert((List<Attribute>) profile.first, contactId);
        db.attributeGroupModel().insert((List<AttributeGroup>) profile.second);
        storePrivacy(db, contactId);

        prefs.setIncSyncTime(started);
        client.registerToken();
        Log.v(TAG, "Directory synchronized for contact " + contactId + (changed ? ", contacts changed" : ""));
        return changed;
    }

    /**
     * The privacy switches start from the privacy stored on the server (PreferencesManager's hide
     * settings): a category is hidden when all of the user's attributes of it are private, all when
     * every category is.
     */
    public static void storePrivacy(AppDatabase db, long contactId) {
        Map<String, String> hide = new HashMap<>();
        try (Cursor c = db.query("SELECT attributetype.category, MIN(IFNULL(attributegroup.isPrivate, 0)) FROM attribute"
                + " JOIN attributetype ON attributetype.attributeTypeId = attribute.attributeTypeId"
                + " LEFT JOIN attributegroup ON attributegroup.attributeId = attribute.attributeId"
                + " WHERE attribute.contactId = ? GROUP BY attributetype.category", new Object[] {contactId})) {
            while (c.moveToNext()) {
                hide.put(c.getString(0), c.getInt(1) == 1 ? "yes" : "no");
            }
        }
        new PreferencesManager().saveHideSettings(hide.getOrDefault("email", "no"), hide.getOrDefault("cellPhone", "no"),
                hide.getOrDefault("homePhone", "no"), hide.getOrDefault("workPhone", "no"), null,
                hide.getOrDefault("address", "no"), !hide.isEmpty() && !hide.containsValue("no") ? "yes" : "no");
    }

    public void setError(int errorCode) {
        syncState.setSuccess(errorCode == 0);
    }

    public void close() {
        client.release();
    }
}
