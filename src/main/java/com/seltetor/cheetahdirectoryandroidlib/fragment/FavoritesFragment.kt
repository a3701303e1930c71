/*
 * Builds and configures a contact-list fragment that shows favorite contacts. The three factories
 * each put a title bundle plus extra keys into the fragment's arguments: a plain list, a search
 * result that keeps the current group, or one group's members. When a search runs,
 * getNewSearchedInstance takes the title from the old arguments and hands the search bundle to
 * newSearchInstance as "app_data". The overrides keep the filter always on, turn off the right
 * menu, raise the list's top offset and swap the empty-list text once a sync finishes.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.fragments.CheetahDialogFragment
import com.seltetor.cheetahdirectoryandroidlib.R
import common.FragmentType

class FavoritesFragment : ContactListFragment() {
    companion object Factory {
        fun newInstance(title: String?): FavoritesFragment {
            val fragment = FavoritesFragment()

            val args = CheetahDialogFragment.createTitleBundle(title)
            // The plain and search instances set "show_groups", but newGroupInstance does not.
            args.putBoolean("show_groups", true)
            fragment.arguments = args
            return fragment
        }

        fun newSearchInstance(title: String?, oldArgs: Bundle, appData: Bundle?): FavoritesFragment {
            val fragment = FavoritesFragment()
            val args = CheetahDialogFragment.createTitleBundle(title)
            args.putBoolean("show_groups", true)
            args.putBundle("app_data", appData)
            // The key is checked first because getLong on a missing key returns 0, which would
            // store a group id of 0 that was never chosen.
            if (oldArgs.containsKey("groupId")) args.putLong("groupId", oldArgs.getLong("groupId"))
            // The name is copied even when absent, so the new bundle then holds a null
            // "group_name".
            args.putString("group_name", oldArgs.getString("group_name"))
            fragment.arguments = args
            return fragment
        }

        fun newGroupInstance(
            title: String?,
            groupId: Long?,
            groupName: String?,
            params: Bundle? = null
        ): FavoritesFragment {
            val fragment = FavoritesFragment()

            val args = CheetahDialogFragment.createTitleBundle(title)
            // The caller must pass a non-null groupId, because the !! here throws a
            // NullPointerException on null.
            args.putLong("groupId", groupId!!)
            args.putString("group_name", groupName)
            // params defaults to null, which is stored under "params" as is.
            args.putBundle("params", params)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getNewSearchedInstance(oldArgs: Bundle, searchArgs: Bundle): Fragment? {
        val newTitle = oldArgs.getString("title")
        return newSearchInstance(newTitle, oldArgs, searchArgs)
    }
    override fun getSubtitle(): String {
        return getString(R.string.contact_listing_activity_fav)
    }

    override fun getFragmentType(): FragmentType {
        return FragmentType.Favorites
    }

    override fun onSyncCompletedUIThread(intent: Intent?) {
        // The superclass update runs first, so the favorites text below replaces whatever empty
        // text it set; requireView throws if the view is gone.
        super.onSyncCompletedUIThread(intent)

        // update empty list string to fav specific
        val view = requireView().findViewById<View>(R.id.empty_info) as TextView
        view.setText(R.string.contact_listing_activity_no_fav)
    }

    override fun getScreenName(): String {
        return "Favorites"
    }

    override fun getTopOffset(): Int {
        // If the superclass offset is 100, this returns 45.
        return super.getTopOffset() - 55
    }

    override fun usesRightMenu(): Boolean {
        return false
    }

    override fun isFilterActive(): Boolean {
        // This stays true whatever value is passed to setFilterActive.
        return true
    }

    override fun setFilterActive(isShowFavsOnly: Boolean) {
        super.setFilterActive(isShowFavsOnly)
    }
}
