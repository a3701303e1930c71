/*
 * Builds the web fragment for editing a profile. newInstance uses the user's chosen group, or else
 * the enabled top-level group from the database. It then looks up that group's PROFILE_EDIT
 * application and puts it into the arguments as "appModel", with web navigation hidden. The
 * database calls return their values directly, so they run on the thread that calls newInstance.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import app.fragments.CheetahDialogFragment
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData
import app.helper.NetworkUtils
import app.types.AppType

class ProfileEditFragment : WebFragment() {
    companion object Factory {
        fun newInstance(title: String?): ProfileEditFragment {
            // A null title becomes an empty string before normalize, and the result is turned into
            // a String.
            val args = CheetahDialogFragment.createTitleBundle(NetworkUtils.normalize(title ?: "").toString())
            val userAccount: UserAccountData = UserAccountData.instance()
            var topLevelGroup: Long? = userAccount.chosenUIGroup

            // if no group was chosen yet, grab the default group id.
            if (topLevelGroup == null) {
                topLevelGroup =
                    AppDatabase.shared().groupModel()
                        .getEnabledTopLevelGroupId()
            }
            val appModel =
                AppDatabase.shared().applicationModel()
                    .getApplicationByGroupIdAndType(
                        topLevelGroup!!,
                        AppType.PROFILE_EDIT.getType()
                    )
            val fragment = ProfileEditFragment()
            args.putParcelable("appModel", appModel)
            args.putBoolean("webview_hide_navigation", true)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getScreenName(): String {
        return "Profile Edit"
    }
}
