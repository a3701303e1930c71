/*
 * Verifies an activation code, by e-mail or by phone, against the server and reports the server
 * response to the listener as a RegistrationResult. runTask first checks connectivity and
 * maintenance, then calls the API chosen by verifyType. On acceptance it stores the activation,
 * and it logs a success or failure analytics event. Failures are stored as an ErrorResponse in
 * response instead of being thrown, and deliverResult hands over response together with the code.
 */
package app.task;

import android.os.Bundle;

import api.ApiService;
import api.ErrorResponse;
import app.helper.NetworkUtils;
import app.model.ListItem;
import app.prefs.PreferencesManager;
import app.prefs.PreferencesManager.ActivationMethod;
import app.result.RegistrationResult;
import app.result.TaskType;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;
import com.seltetor.cheetahdirectoryandroidlib.utils.MaintenanceInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

public class VerifyContactCallable extends BackgroundTask{
	
	private ListItem response;
	private String code;
	private String verifyType;
	/**
	 * One preferences helper per task, used to save the activation once the server accepts the
	 * code.
	 */
	private PreferencesManager session = new PreferencesManager();

	public VerifyContactCallable(String logLabel, String code, String method) {
		super(logLabel);
		this.code = code;
		this.verifyType = method;
	}

    /**
     * Only the exact e-mail method value picks the e-mail event; every other value, phone or not,
     * is logged as a phone failure.
     */
    private void logVerifyFailure(String verifyType, String code, String message) {
        if(verifyType.equals (PreferencesManager.ActivationMethod.EMAIL.getValue ()))
            logVerifyFailEmail(verifyType, code, message);
        else
            logVerifyFailPhone(verifyType, code, message);
    }

    private void logVerifyFailEmail(String verifyType, String code, String message) {
        // log e-mail verification failure
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(DCApplication.getInstance());
        Bundle eventBundle = new Bundle ();
        eventBundle.putString (FirebaseAnalytics.Param.ITEM_ID, code);
        eventBundle.putString (FirebaseAnalytics.Param.ITEM_NAME, "verify");
        eventBundle.putBoolean (FirebaseAnalytics.Param.SUCCESS, false);
        eventBundle.putString (FirebaseAnalytics.Param.METHOD, verifyType);
        // The failure events carry the server or exception message as content; the success events
        // below have no content field.
        eventBundle.putString (FirebaseAnalytics.Param.CONTENT, message);
        mFirebaseAnalytics.logEvent("VerifyFailEmail", eventBundle);
    }

    private void logVerifyFailPhone(String verifyType, String code, String message) {
        // log phone verification failure
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(DCApplication.getInstance());
        Bundle eventBundle = new Bundle ();
        eventBundle.putString (FirebaseAnalytics.Param.ITEM_ID, code);
        eventBundle.putString (FirebaseAnalytics.Param.ITEM_NAME, "verify");
        eventBundle.putBoolean (FirebaseAnalytics.Param.SUCCESS, false);
        eventBundle.putString (FirebaseAnalytics.Param.METHOD, verifyType);
        eventBundle.putString (FirebaseAnalytics.Param.CONTENT, message);
        mFirebaseAnalytics.logEvent("VerifyFailPhone", eventBundle);
    }

    /**
     * Same split as logVerifyFailure: any value other than the e-mail method goes to the phone
     * event.
     */
    private void logVerifySuccess(String verifyType, String code) {
        if(verifyType.equals (PreferencesManager.ActivationMethod.EMAIL.getValue ()))
            logVerifySuccessEmail(verifyType, code);
        else
            logVerifySuccessPhone(verifyType, code);

    }

    private void logVerifySuccessEmail(String verifyType, String code) {
        // log e-mail verification success
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(DCApplication.getInstance());
        Bundle eventBundle = new Bundle ();
        eventBundle.putString (FirebaseAnalytics.Param.ITEM_ID, code);
        eventBundle.putString (FirebaseAnalytics.Param.ITEM_NAME, "verify");
        eventBundle.putBoolean (FirebaseAnalytics.Param.SUCCESS, true);
        eventBundle.putString (FirebaseAnalytics.Param.METHOD, verifyType);
        mFirebaseAnalytics.logEvent("VerifySuccessEmail", eventBundle);
    }

    private void logVerifySuccessPhone(String verifyType, String code) {
        // log phone verification success
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(DCApplication.getInstance());
        Bundle eventBundle = new Bundle ();
        eventBundle.putString (FirebaseAnalytics.Param.ITEM_ID, code);
        eventBundle.putString (FirebaseAnalytics.Param.ITEM_NAME, "verify");
        eventBundle.putBoolean (FirebaseAnalytics.Param.SUCCESS, true);
        eventBundle.putString (FirebaseAnalytics.Param.METHOD, verifyType);
        mFirebaseAnalytics.logEvent("VerifySuccessPhone", eventBundle);
    }

	@Override
	public void deliverResult() {
		RegistrationResult res = new RegistrationResult(
                label, getTaskName(), TaskType.Registration, succeeded, response, code);
        listener.onResult(res);
	}

	@Override
	protected void runTask() {
		// Connectivity and maintenance are checked before any API call; these early returns set
		// response but not succeeded, and log no analytics.
		if (!NetworkUtils.isOnline()) {
			response = new ErrorResponse(-116);
			return;
        }
		MaintenanceInfo minfo = NetworkUtils.getMaintenanceInfo();
		if (minfo.maintenance) {
			// The maintenance response also carries the maintenance message from the server.
			response = new ErrorResponse(-117, minfo.message);
			return;
		}
        try {
            // The e-mail method goes to verifyAuthentication and the phone method to authenticate;
            // in both, isSelected on the response marks the code as accepted.
            if(verifyType.equals (ActivationMethod.EMAIL.getValue ())) {
                response = ApiService.verifyAuthentication (code);
                if(response.isSelected()) {
                    session.saveActivation (ActivationMethod.EMAIL, code);
                    logVerifySuccess(verifyType, code);
                }
                else {
                    logVerifyFailure(verifyType, code, response.getTitle ());
                }
            }
            else if(verifyType.equals (ActivationMethod.PHONE.getValue ())) {
                response = ApiService.authenticate (code);
                if(response.isSelected()) {
                    session.saveActivation (ActivationMethod.PHONE, code);
                    logVerifySuccess(verifyType, code);
                }
                else {
                    logVerifyFailure(verifyType, code, response.getTitle ());
                }
            }
            // succeeded means the call returned, not that the code was accepted: a rejected code
            // still ends here with succeeded true, and listeners read acceptance from the
            // response. A verifyType that matches neither method makes no call and also reaches
            // this line with response unchanged.
            succeeded = true;
        } catch (CheetahException e) {
            logVerifyFailure(verifyType, code, e.getMessage ());
            response = new ErrorResponse(e.getErrorCode(), e.getMessage());
        } catch (Exception e) {
            e.printStackTrace ();
            logVerifyFailure(verifyType, code, e.getMessage ());
            response = new ErrorResponse(e.getMessage());
        }



	}

}
