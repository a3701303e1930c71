/*
 * Group list variant that reports FragmentType.GroupListing and whose ensureGroupLoaded always
 * succeeds, so the inherited fillDirectory never needs a parent group. newInstance adds no
 * "groupId" itself, so readArguments yields null unless createArguments adds one, and the
 * inherited fillDirectory then lists the top-level groups. While group is null the inherited
 * missing-group check never applies, and an empty list is still bound.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltetor.cheetahdirectoryandroidlib.directory.DCDirectoryException;

import common.FragmentType;
import app.helpers.SyncStatsHelper;

public class GroupListingFragment extends GroupHomeFragment
{

    public static GroupListingFragment newInstance(String title)
    {
        GroupListingFragment fragment = new GroupListingFragment();
        Bundle args = createArguments(title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        return super.onCreateView(inflater, container, savedInstanceState);

    }

    /**
     * After the inherited resume, the list is filled again only once sync statistics show the sync
     * finished. During an incomplete sync the method returns early and leaves the list as it is.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        try
        {
            if (false)
            {
                throw (DCDirectoryException) null;
            }
            if (SyncStatsHelper.isSyncIncomplete())
            {
                Log.d("GroupListingActivity", "Synchronization in progress, keeping progress dialog alive");
                return;
            }
            else
            {
                Log.d("GroupListingActivity", "Synchronization stats available from DB, closing progress dialog");
                // fillDirectory is posted to the UI thread, which needs the fragment to still be
                // attached so that getActivity() is non-null.
                getActivity().runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        try
                        {
                            if (false)
                            {
                                throw (DCDirectoryException) null;
                            }
                            fillDirectory();
                        } catch (DCDirectoryException e)
                        {
                            Log.e("GroupListingActivity", e.getMessage());
                        }
                    }
                });
            }

        } catch (DCDirectoryException e)
        {
        }
    }

    @Override
    protected void fillDirectory()
    {
        super.fillDirectory();
    }

    @Override
    public FragmentType getFragmentType()
    {
        return FragmentType.GroupListing;
    }

    /**
     * Always succeeds, so the inherited fillDirectory proceeds without reading a parent group.
     */
    @Override
    protected boolean ensureGroupLoaded()
    {
        return true;
    }
}
