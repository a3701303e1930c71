/*
 * Drives the registration step that turns the user's entered text into a contact verification
 * request. onNextClicked strips staging markers from the text, decides the staging and DC flags,
 * and stores both as temporary settings. It then hands the text to submitRegistration, which
 * builds a VerifyContactCallable from activation data supplied by the subclass and registers it
 * with the controller. Both flags are copied into and out of FragmentState, so they survive
 * packing and reloading.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.content.SharedPreferences;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import app.helper.Analytics;
import app.prefs.DeviceIdentifier;
import app.prefs.PreferencesManager;
import state.FragmentState;
import app.task.VerifyContactCallable;

/**
 * The Registration fragment, the base fragment for Registration of the application.
 */
public abstract class RegistrationFragment extends RegistrationStepFragment {
    protected SharedPreferences prefs;
    protected boolean stagingMode = false;
    protected boolean dcEnvironment = false;
    PreferencesManager settings = new PreferencesManager();

    private void submitRegistration(String dirPhone) {
        showProgress();

        try {
            // A failed device identifier setup is only printed, and registration carries on.
            DeviceIdentifier.init(this.getActivity());
        } catch (CheetahException e) {
            e.printStackTrace();
        }

        PreferencesManager.ActivationMethod m = this.getDeviceInfo();
        String activationValue = m.getValue();
        VerifyContactCallable task = new VerifyContactCallable(this.getName(), dirPhone, activationValue);
        super.controller.addObserver(task);
        Analytics.logEvent(this.getRequestBuilder());
    }

    @Override
    public void onInfoDialogOkClick(boolean dialogType) {
        // Only a true dialog type resets registration; any other click leaves the state unchanged.
        if (dialogType) {
            super.infoShown = false;
            onRegistrationReset();
            super.regController.showEmpty();
        }

    }

    protected abstract PreferencesManager.ActivationMethod getDeviceInfo();

    protected abstract Analytics.Event getRequestBuilder();

    @Override
    public void onStart() {
        super.onStart();
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = this.getActivity().getSharedPreferences("CheetahDirectoryPrefs", 0);
    }

    @Override
    protected int getProgressMessage() {
        return R.string.register_waiting;
    }

    @Override
    protected void loadNonConfigurationData(FragmentState state) {
        super.loadNonConfigurationData(state);
        this.stagingMode = state.stagingMode;
        this.dcEnvironment = state.dcEnvironment;
    }

    @Override
    protected void onNextClicked() {
        String initText = this.getInitialText();
        // Null or blank text does nothing.
        if (initText != null && initText.trim().length() != 0) {
            // ##STG is checked first, and replace removes every occurrence: "123##STG##DC" becomes
            // "123##DC" with staging on, and "123##000" becomes "123".
            if (initText.contains("##STG")) {
                initText = initText.replace("##STG", "");
                this.stagingMode = true;
            } else if (initText.endsWith("##000")) {
                initText = initText.replace("##000", "");
                this.stagingMode = true;
            } else {
                this.stagingMode = false;
            }

            // This check runs after stripping, and ##DC itself is never removed, so "123##DC" is
            // submitted unchanged with dcEnvironment set to true.
            if (!initText.contains("##DC") && !initText.contains(DCApplication.getInstance().getDcTag())) {
                this.dcEnvironment = false;
            } else {
                this.dcEnvironment = true;
            }
            this.settings.setTmpDcState(this.dcEnvironment);
            this.settings.setTmpStgState(this.stagingMode);
            submitRegistration(initText);
        }
    }

    protected abstract String getInitialText();

    @Override
    protected FragmentState packNonConfigurationData() {
        FragmentState savedData = super.packNonConfigurationData();
        savedData.stagingMode = this.stagingMode;
        savedData.dcEnvironment = this.dcEnvironment;
        return savedData;
    }
}
