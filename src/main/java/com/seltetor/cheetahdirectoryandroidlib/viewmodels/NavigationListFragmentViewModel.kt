package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import base.DatabaseViewModel
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData

/**
 * The menu's view model, shared by the activity's menu fragments: the signed-in user's account,
 * read again whenever the stored account row changes.
 */
class NavigationListFragmentViewModel(application: Application) : DatabaseViewModel(application) {

    val userAccountData: LiveData<UserAccountData?> =
        getDb().invalidationTracker.createLiveData(arrayOf("useraccountdata"), false) {
            UserAccountData.instance()
        }
}
