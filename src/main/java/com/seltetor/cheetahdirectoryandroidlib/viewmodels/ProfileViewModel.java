/*
 * Looks up applications in the database that DatabaseViewModel provides, filtered to the
 * profile-edit application type.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.util.List;

import app.types.AppType;
import base.DatabaseViewModel;

/**
 * Supplies the profile screen with the applications that edit the profile.
 */
public class ProfileViewModel extends DatabaseViewModel {

    public ProfileViewModel(Application application) {
        super(application);
    }

    public LiveData<List<RApplication>> getProfileEditApplications() {
        // Each call queries the application DAO again, passing the type code of
        // AppType.PROFILE_EDIT rather than the enum itself.
        return getDb().applicationModel().getLiveDataApplicationsByAppType(AppType.PROFILE_EDIT.getType());
    }
}
