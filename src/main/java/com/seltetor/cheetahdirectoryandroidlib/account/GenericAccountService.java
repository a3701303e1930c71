/*
 * Hosts an account authenticator for the Android account framework and builds the app's Account
 * from session data. The system creates the service, onCreate makes one
 * GenericAccountAuthenticator, and every onBind hands out that authenticator's binder, so binding
 * relies on onCreate having run first, which the Service lifecycle guarantees. The authenticator
 * does no real account work: addAccount and confirmCredentials return null and the other five
 * operations throw UnsupportedOperationException.
 */
package com.seltetor.cheetahdirectoryandroidlib.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

/**
 * Service providing an interface to the generic authenticator. The Android system binds to it
 * when it needs the app's AccountAuthenticator.
 */
public class GenericAccountService extends Service {
    private static final String TAG = "GenericAccountService";

    private GenericAccountAuthenticator authenticator;

    /**
     * Reads the user id and account type from DCApplication's session on each call, so the result
     * follows the current session; Android's Account constructor throws IllegalArgumentException
     * if either value is empty.
     */
    public static Account buildAccount() {
        String accountName = DCApplication.getSession().getUserId();
        String accountType = DCApplication.getSession().getAccountType();

        return new Account(accountName, accountType);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the binder that AbstractAccountAuthenticator exposes to AccountManager; it is
        // the same object for every bind to this service instance.
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "Service created");
        authenticator = new GenericAccountAuthenticator(this);
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "Account Service destroyed");
        stopSelf();
    }

    /**
     * Stub implementation of AbstractAccountAuthenticator; most account operations are unsupported.
     */
    public class GenericAccountAuthenticator extends AbstractAccountAuthenticator {

        /**
         * Initializes the authenticator
         *
         * @param context the Service with which this Authenticator is associated.
         */
        public GenericAccountAuthenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                                 String authTokenType, String[] requiredFeatures, Bundle options) {
            // Returns null without doing any work; the response object is not used.
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
                                         Bundle options) {
            return null;
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            // Any AccountManager request routed here surfaces as an UnsupportedOperationException,
            // as do getAuthToken, getAuthTokenLabel, hasFeatures and updateCredentials below.
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                                   String authTokenType, Bundle loginOptions) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
                                  String[] features) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                        String authTokenType, Bundle loginOptions) {

            throw new UnsupportedOperationException();

        }
    }
}
