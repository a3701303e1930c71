/*
 * Uploads the user's pending contact data to each application of the contact-update type and keeps
 * a per-group map of failed uploads for later retries. processIntent reads the pending data and
 * that map from PreferencesManager. Then, holding syncLock, it retries each application's cached
 * entry before sending the new data. Applications that accepted the new data are reported together
 * through sendBatch, and the updated map is saved after the lock is released.
 */
package com.seltetor.cheetahdirectoryandroidlib.service;

import app.userdata.GroupUserDataMap;
import app.userdata.UserData;

import android.content.Intent;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

import app.helpers.ApplicationRepository;

import app.types.AppType;

import app.identity.ContactGroupDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ApiService;

import app.result.TaskType;

import app.model.ListItem;

import app.helper.NetworkUtils;
import app.helper.UrlSigner;

import app.prefs.PreferencesManager;

public class SendUserDataIntentService extends BaseDCIntentService {

    /**
     * Static and public, so every instance of this service, and any code that references it,
     * shares one lock.
     */
    public static final Object syncLock = new Object();
    private PreferencesManager dataStore;
    private String authToken;
    private Long userId;

    public SendUserDataIntentService() {
        super("SendUserDataIS");
    }

    @Override
    protected void processIntent(Intent intent) {
        dataStore = new PreferencesManager();
        // With isDcState true, neither the new data nor the failure map is read. Nothing is then
        // retried or cached, and a send goes out, with a null user key, only when NetworkUtils
        // reports a connection.
        boolean isMock = dataStore.isDcState();
        userId = dataStore.getContactId();
        authToken = PreferencesManager.getDecryptedApiToken();
        List<RApplication> failedApps = new ArrayList<>();

        Pair<UserData, GroupUserDataMap> userDataPair = dataStore.getPendingUserDataPair();
        UserData userDataToUpload = null;
        GroupUserDataMap failedUploads = null;
        if (!isMock) {
            userDataToUpload = userDataPair.first;
            failedUploads = userDataPair.second;
        }
        List<Integer> appTypes = new ArrayList<>();
        appTypes.add(AppType.CONTACT_UPDATE.getValue());
        List<RApplication> apps = ApplicationRepository.findApplications(appTypes);

        synchronized (syncLock) {
            for (RApplication app : apps) {
                removeSentUser(failedUploads, app);
                if (userDataToUpload != null || NetworkUtils.hasConnection(dataStore)) {
                    queueOrCacheUser(userDataToUpload, failedUploads, app, failedApps);
                }
            }
            // failedApps holds only the applications that accepted the new data; when there are
            // none, sendBatch returns without a request.
            sendBatch(failedApps);
        }
        dataStore.saveFailedUploads(failedUploads);
    }

    private void queueOrCacheUser(UserData userDataToUpload, GroupUserDataMap failedUploads,
                                  RApplication app, List<RApplication> failedApps) {
        boolean success = sendUserData(userDataToUpload, app, false);
        if (!success) {
            cacheUser(failedUploads, userDataToUpload, app.getGroupID());
        } else {
            failedApps.add(app);
        }
        // Cleared after each application whatever the outcome, so data that failed is kept only in
        // the failure map.
        dataStore.setUserDataToUpload(null);
    }

    /**
     * The cached entry is removed only when its resend succeeds. A failed entry stays, and new
     * data that later fails for the same group replaces it in cacheUser.
     */
    private void removeSentUser(GroupUserDataMap failedUploads, RApplication app) {
        if (failedUploads == null || failedUploads.map == null) {
            return;
        }
        UserData userData = failedUploads.map.get(app.getGroupID());
        if (userData != null) {
            boolean success = sendUserData(userData, app, true);
            if (success) {
                failedUploads.map.remove(app.getGroupID());
            }
        }
    }

    /**
     * Success needs a non-null response whose isSelected() is true. Any exception counts as
     * failure, including the one thrown inside the try when buildRequest returned null.
     */
    private boolean sendUserData(UserData userDataToUpload, RApplication app, boolean stripHash) {
        UrlSigner.AuthParams authParams = buildRequest(app);
        String appId = app.getExtGroupID();
        String location = userDataToUpload != null ? userDataToUpload.userKey : null;
        boolean success = false;
        try {
            ListItem response = ApiService.sendContactUpdate(authParams.url, userId,
                    appId, location, authParams.toMap(), stripHash);
            success = response != null && response.isSelected();
        } catch (Exception e) {
            success = false;
        }
        return success;
    }

    private boolean sendBatch(List<RApplication> apps) {
        if (apps == null || apps.size() == 0) {
            return true;
        }
        try {
            ListItem response = ApiService.updateAttributes(userId, authToken, apps);
            if (response != null && response.isSelected()) {
                dataStore.resetHideSettings();
                dataStore.loadSnapshot();
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Uses the application's own uid when it is set; otherwise ContactGroupDao looks up the
     * external user id for this user and group. Returns null if signing throws
     * HashRequestException.
     */
    private UrlSigner.AuthParams buildRequest(RApplication app) {
        String extUserId;
        ContactGroupDao contactGroupDao = new ContactGroupDao();
        if (app.getUid() == null) {
            extUserId = contactGroupDao.getExtUserId2(userId, app.getGroupID());
        } else {
            extUserId = app.getUid();
        }
        try {
            return UrlSigner.buildAuthParams(null, app, extUserId, app.getExtGroupID(), userId, authToken);
        } catch (HashRequestException e) {
            return null;
        }

    }

    /**
     * Keeps at most one entry per group. When the group is already present, the new object's count
     * rises by one before it replaces the old entry: new data with count 0 is stored with count 1,
     * and the old entry's count is dropped. failedUploads must be non-null whenever the data is
     * non-null.
     */
    private void cacheUser(GroupUserDataMap failedUploads, UserData userDataToUpload, Long groupID) {
        if (userDataToUpload == null) {
            return;
        }

        if (failedUploads.map == null) {
            failedUploads.map = new HashMap<>();
        }

        if (failedUploads.map.containsKey(groupID)) {
            // increment number of uploads
            userDataToUpload.count += 1;
            failedUploads.map.put(groupID, userDataToUpload);
        } else {
            failedUploads.map.put(groupID, userDataToUpload);
        }
    }


    @Override
    protected TaskType getTaskType() {
        return TaskType.SendUserData;
    }

    @Override
    protected int getNotificationId() {
        return 102;
    }
}
