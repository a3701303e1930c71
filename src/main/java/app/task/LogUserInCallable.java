/*
 * Logs the stored user in automatically against the server and then starts the follow-up syncs.
 * The static logInWith does the work and reports through a LoginStateSetter: the task passes
 * itself and turns the outcome into a LogUserResult, while logInCurrentUser passes a throwaway
 * state whose complete does nothing. Credentials come from preferences, and the top group comes
 * from user data or the database. The server response is mapped to a result string such as ok,
 * token_error or server_error. On ok the token is re-read, analytics are logged, syncs may be
 * requested and complete is called last.
 */
package app.task;

import android.os.Bundle;
import android.util.Log;

import api.ApiService;
import api.AppInfo;
import api.LoginData;
import app.helper.CrashReporter;
import app.helper.NetworkUtils;
import app.helper.DeviceInfo;
import app.model.ListItem;
import app.prefs.PreferencesManager;
import results.LogUserResult;
import app.result.TaskType;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataException;
import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataParsingException;
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataException;
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataParsingException;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;
import com.seltetor.cheetahdirectoryandroidlib.utils.MaintenanceInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.logger.Logger;

import java.util.Date;
import java.util.List;

public class LogUserInCallable extends AccountTask implements LoginStateSetter {

	/**
	 * Starts at -3 and keeps that value unless logInWith reports a code through setErrorCode,
	 * which happens only on an exception.
	 */
	private int errorCode = -3;
	private String result;
	private Long contactId;
	private String token;
	
	public LogUserInCallable(String label) {
        super(label);
    }

	/**
	 * Runs the same login without a task or a listener; createLoginState supplies a state that
	 * ignores complete, so user data is not loaded by this path.
	 */
	public static void logInCurrentUser() throws GroupDataException, GroupDataParsingException, UserDataException, UserDataParsingException {
        logInWith(null);
    }

	public static void logInWith(LoginStateSetter loginState) throws GroupDataException, GroupDataParsingException, UserDataException, UserDataParsingException {
        LoginStateSetter ls;
        if(loginState == null) {
            ls = createLoginState();
        } else {
            ls = loginState;
        }

		PreferencesManager pm = new PreferencesManager();
		Long myContactId = pm.getContactId();
		String token = PreferencesManager.getDecryptedApiToken();

		// The state gets the stored contact and token before any check, so even an early return
		// such as not_online still carries them.
		ls.setContactAndToken(myContactId, token);

        Long everytingGroupId = resolveTopGroupId();

        // the token itself is a secret and is not written to the log
        Logger.d("LogUserInAsyncCallable myContactId: %s, token: %s, groupId: %s", ""+myContactId, ""+ (token != null ? "<hidden>" : null), ""+ everytingGroupId);
        Logger.d("App uuid: %s, Android: %s, model: %s, App Name: %s, type: %s",
                new DeviceInfo()
                .getDeviceId()
                +"",
                android.os.Build.VERSION.RELEASE+"",
                android.os.Build.MODEL+"",
                AppInfo .getAppName()+"",
                DCApplication.getInstance()
                        .getAppType()+""
        );

        // no top group known while a real login runs: the user has to log in again
        boolean needsProfile = everytingGroupId==null && ls instanceof LogUserInCallable;
        // This check applies only to the task itself; the throwaway state goes on into the network
        // calls with a null group id.
        if(needsProfile) {
            ls.setResult("need_to_relogin");
            return;
        }

        if (!NetworkUtils.isOnline()) {
            ls.setResult("not_online");
            return;
        }
        MaintenanceInfo minfo = NetworkUtils.getMaintenanceInfo();
        if (minfo.maintenance) {
            ls.setResult("maintenance");
            return;
        }

		// Call the server api and log the user

        UserAccountData.ProspectiveStatus prevPopspectiveStatus = null;
		ListItem response = null;
		try {

            UserAccountData userData = UserAccountData.instance();
            // The previous status is captured before the fetch so that syncProspectiveStatus can
            // compare it with the status after login; with empty user data it stays null, so any
            // non-null new status counts as a change.
            if(!userData.isEmpty()) prevPopspectiveStatus = userData.getOverallStatus();

			response = ApiService.fetchContactsSince(myContactId, token, everytingGroupId);

		} catch (Exception e) {
            CrashReporter.logThrowableEvent(e, " in LogUserInAsyncCallable");
            // Server errors pass on their own code, and any other exception is reported as -8.
            // Both paths set the result to exception and log a failed login.
            if(e instanceof CheetahException) {
                int errorCode = ((CheetahException) e).getErrorCode();
                ls.setErrorCode(errorCode);
                Log.d("LogUserInAsyncCallable", "Exception: errorCode = " + errorCode);
            } else {
                ls.setErrorCode(-8);
            }
            ls.setResult("exception");
            logLoginFailure(myContactId);
            return;
		}


		// The mapping also saves a changed token and counts the login, so it has to run before the
		// token is re-read below.
		String result = resolveLoginResult(response, myContactId, token, everytingGroupId, pm);
		ls.setResult(result);
		

		// If success
		if (result.equals("ok")) {
            // Re-read from preferences because resolveLoginResult may have just saved a new token;
            // the state and the later sync requests then use it.
            token = PreferencesManager.getDecryptedApiToken();
            ls.setContactAndToken(myContactId, token);
            UserAccountData user = UserAccountData.instance();
            if (ls instanceof LogUserInCallable) {
                // log only for the really logged user
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(DCApplication.getInstance());
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, myContactId+"");
                bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, true);
                bundle.putString(FirebaseAnalytics.Param.METHOD, "automatic");
                bundle.putString("contactId", myContactId+"");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
            }

            // remember the first top level group
            List<Group> topGroups = AppDatabase.shared ().groupModel ().getTopLevelGroups ();
            if(topGroups != null && topGroups.size()>0) {
                pm.setSavedTopGroupId(topGroups.get(0).getGroupId());
            }

            // When user data is empty or has no token, the user data is updated.
            if (user.isEmpty() || user.isTokenEmpty()) {
                UserAccountData.updateUserData(myContactId, PreferencesManager.getApiToken(), everytingGroupId);

                // The flag is set as soon as the data is cleared, so this clear and full sync
                // happen at most once while the preference keeps the flag, even across later
                // logins.
                if (!pm.isMigration2122Done()) {
                    // clear the user data once and request a full sync from the server
                    pm.clearUserData();
                    pm.setMigration2122Done(true);

                    Bundle extra = new Bundle();
                    extra.putBoolean("sync-reload", true);
                    extra.putLong("myContactId", myContactId);
                    extra.putString("token", token);
                    SyncHelper.requestFullSync(DCApplication.getInstance(), extra);
                }
            }

            // subscribe to notification channels
            new SubscribeNotificationChannelsCallable().execute();

            // if our prospective status has changed we should fullsync to fetch all the content depending on it
            syncProspectiveStatus(prevPopspectiveStatus, myContactId, token, everytingGroupId);

            // sync again when the last check-in is missing or older than an hour
            Date lastCheckinDate = pm.getLastCheckinAndCalendarSyncTime();
            Date currentDate = new Date();
            // Parsed as null || (contact known && older than 3,600,000 ms, which is 60 * 60 *
            // 1000); a null check-in time requests the sync even without a contact id.
            if(lastCheckinDate == null ||
                    myContactId != null && currentDate.getTime() - lastCheckinDate.getTime() > 1 * 60 * 60 * 1000) {
                SyncHelper.requestSyncForIds(myContactId, token, true, true);
            }

            // complete runs only after all sync requests. For the task it loads the user's data,
            // and its exceptions propagate out of runTask.
            ls.complete();
		} else {
            logLoginFailure(myContactId);
        }
	}

    /**
     * Prefers the top group id stored in user data, otherwise takes the first top-level group from
     * the database. It returns null when neither exists, which makes the task report
     * need_to_relogin.
     */
    public static Long resolveTopGroupId() {

        Long resolvedTopGroup = null;

        UserAccountData user = UserAccountData.instance ();
        if(user.getTopGroupId() != null) {
            resolvedTopGroup = user.getTopGroupId();
        } else {
            List<Group> topGroups = AppDatabase.shared ().groupModel ().getTopLevelGroups ();
            if (topGroups == null || topGroups.size () == 0) {
                resolvedTopGroup = null;
            } else {
                resolvedTopGroup = topGroups.get (0).getGroupId ();
            }
        }

        return resolvedTopGroup;
    }

    /**
     * Sent for both the task and the throwaway state, unlike the success event, which only the
     * task logs.
     */
    private static void logLoginFailure(Long contactId) {
        // log login failure
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(DCApplication.getInstance());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, contactId+"");
        bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, false);
        bundle.putString(FirebaseAnalytics.Param.METHOD, "automatic");
        bundle.putString("contactId", contactId+"");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    /**
     * Compares the statuses by identity. On a change it writes the new status letter for the top
     * group, marks user data dirty and requests a full reload sync with the contact and token.
     * Example: an empty account gave a null previous status, the new status is set, so a full sync
     * is requested.
     */
    private static void syncProspectiveStatus(UserAccountData.ProspectiveStatus prevPopspectiveStatus, Long myContactId, String token, Long everytingGroupId) {
        UserAccountData userData = UserAccountData.instance();
        UserAccountData.ProspectiveStatus newPospectiveStatus = userData.getOverallStatus();

        if(prevPopspectiveStatus != newPospectiveStatus) {
            UserAccountData.updateUserDataWithStatus(everytingGroupId, newPospectiveStatus.getStatusLetter());
            UserAccountData.updateUserDataWithDirtyFlag(true);

            Bundle extra = new Bundle();

            extra.putBoolean("sync-reload", true);
            extra.putLong("myContactId", myContactId);
            extra.putString("token", token);
            SyncHelper.requestFullSync(DCApplication.getInstance(), extra);
        }
    }

    /**
     * Maps the server reply to a result string, starting from server_error. A null response stays
     * server_error. A selected response with a token gives ok, and one without a token gives
     * token_error. An unselected response gives token_error only if its title contains token in
     * any case, for example Invalid Token; any other title stays server_error.
     */
    private static String resolveLoginResult(ListItem response, Long myContactId, String token, Long everytingGroupId, PreferencesManager pm) {
        String result = "server_error";
        if (response != null) {
            if (response.isSelected()) {
                // logged in! finish task!
                String newToken = ((LoginData) response.getData()).getToken();
                if (newToken != null) {
                    result = "ok";
                    // A new token is saved when no token is stored or the stored one differs. The
                    // user data count is incremented on every "ok".
                    if (token == null || !token.equals(newToken)) {
                        pm.saveLogin(myContactId, newToken, everytingGroupId);
                        pm.incrementUserDataCount();
                    } else {
                        pm.incrementUserDataCount();
                    }
                } else {
                    result = "token_error";
                }
            } else {
                String message = response.getTitle();
                if (message != null && message.toLowerCase().contains("token")) {
                    result = "token_error";
                }
            }
        }
        return result;
    }

    /**
     * Records what logInWith reports but exposes none of it, and its complete is empty, so callers
     * of logInCurrentUser see only side effects such as saved tokens and sync requests.
     */
    public static LoginStateSetter createLoginState() {
        return new LoginStateSetter() {

            private int errorCode;
            private String result;
            private Long contactId;
            private String token;

            @Override
            public void setErrorCode(int errorCode) {
                this.errorCode = errorCode;
            }

            @Override
            public void setContactAndToken(Long contactId, String token) {
                this.contactId = contactId;
                this.token = token;
            }

            @Override
            public void complete() { }

            @Override
            public void setResult(String result) {
                this.result = result;
            }
        };
    }

    @Override
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void setContactAndToken(Long contactId, String token) {
        this.contactId = contactId;
        this.token = token;
    }

    /**
     * Loads the data for the contact id set through setContactAndToken; logInWith sets it again
     * just before it calls complete.
     */
    @Override
    public void complete() throws GroupDataException, GroupDataParsingException, UserDataException, UserDataParsingException {
        loadUserData(contactId);
    }

    @Override
    public void setResult(String result) {
        this.result = result;
    }

    @Override
	public void deliverResult() {
		// result, contactId, token and errorCode are whatever logInWith last set through this
		// object's setters.
		LogUserResult res = new LogUserResult(
                label, getTaskName(), TaskType.Logging, succeeded, result, contactId, token, errorCode);
        listener.onResult(res);
	}

    @Override
    protected void runTask() throws GroupDataException, GroupDataParsingException, UserDataException, UserDataParsingException {

        // Passing this makes the task receive the outcome and turns on the relogin check and the
        // success analytics, which apply only when the state is a LogUserInCallable.
        logInWith(this);
    }

}
