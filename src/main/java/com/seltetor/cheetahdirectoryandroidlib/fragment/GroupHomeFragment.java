/*
 * Shows a list of groups, either the top-level ones or the sub-groups of one parent group, and
 * navigates from a tapped entry. Lifecycle callbacks drive loading: readArguments turns the
 * "groupId" argument into groupId, and onResume and onSyncCompletedUIThread call reloadData, which
 * clears the cached group and groups so that fillDirectory fetches them again and binds the list.
 * A tapped group goes through openSubGroup, loadGroup and openGroupListing. That path pushes a
 * ContactListFragment, pushes another GroupHomeFragment, or shows a toast. Group existence checks
 * share one ContactGroupDao that is created lazily, and the parent group and its groups survive
 * configuration changes through GroupSelectionState.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.seltetor.cheetahdirectoryandroidlib.BaseCheetahHostActivity;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.directory.DCDirectoryException;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;

import java.util.List;

import binders.GroupListBinder;
import common.FragmentType;
import app.fragments.BaseCheetahFragment;
import app.fragments.BaseCheetahListFragment;
import app.fragments.CheetahBaseListFragment;
import app.helpers.GroupDbHelper;
import app.identity.ContactGroupDao;
import sync.SyncState;
import results.TaskResult;
import app.helper.Analytics;

public class GroupHomeFragment extends BaseCheetahListFragment<GroupSelectionState>
{
    /**
     * Groups shown in the list; null means not fetched yet, which makes fillDirectory query the
     * database.
     */
    protected List groups;
    protected Group group;
    /**
     * Parent group id from the arguments; null selects the top-level groups.
     */
    protected Long groupId;
    protected String groupName;
    /**
     * Created on first use by openSubGroup, showMissingGroupError or openGroupListing, then
     * reused.
     */
    private ContactGroupDao groupChecker = null;
    private boolean initialized = false;
    /**
     * Cleared in onPause; onResume reloads only while it is false.
     */
    private boolean needsReload = false;

    /**
     * Stores the id under "groupId" and the name under "group_name", the keys that readArguments
     * reads back.
     */
    public static GroupHomeFragment newInstance(Long groupId, String groupName)
    {
        GroupHomeFragment fragment = new GroupHomeFragment();
        Bundle args = createArguments(groupName);
        args.putLong("groupId", groupId);
        args.putString("group_name", groupName);
        fragment.setArguments(args);
        return fragment;
    }

    private void openSubGroup(Group group)
    {
        if (groupChecker == null)
        {
            groupChecker = new ContactGroupDao();
        }

        // A group unknown to the DAO is never opened; the user gets the group-not-exist toast
        // instead.
        if (groupChecker.hasGroup(group.getGroupId()))
        {
            // open the group's contacts if it can be loaded, otherwise push a new group home fragment
            boolean loaded = loadGroup(group.getGroupId());
            // loadGroup has already navigated when it returns true; false means the group row
            // could not be read, so the sub-group is shown as another group list instead of its
            // contacts.
            if (!loaded)
            {
                BaseCheetahHostActivity mainActivity = (BaseCheetahHostActivity) getActivity();
                CheetahBaseListFragment fragment;
                Bundle args = mainActivity.createStateBundle();
                args.putLong("groupId", group.getGroupId());
                args.putString("group_name", group.getName());
                fragment = newInstance(group.getGroupId(), group.getName());
                controller.showFragment(fragment, fragment.getSubtitle());
            }
        }
        else
        {
            Toast toast = Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.sync_err_group_not_exist), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    private void openApplication(RApplication application)
    {
        //TODO: handle app selection
    }

    /**
     * Drops the cached data so that the next fillDirectory reads the parent group and its groups
     * again.
     */
    protected void reloadData()
    {
        group = null;
        groups = null;
        try
        {
            if (false)
            {
                throw (DCDirectoryException) null;
            }
            fillDirectory();
        } catch (DCDirectoryException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns true whenever the group row is found, even if openGroupListing then only shows a
     * toast. Returns false for a null id, a failed read (logged to Analytics and Logcat) or a
     * missing row.
     */
    protected boolean loadGroup(Long groupId)
    {
        if (groupId == null)
        {
            return false;
        }

        Group group = null;
        try
        {
            group = GroupDbHelper.getGroup2(groupId);
        }
        catch (Exception e)
        {
            Analytics.logError("GroupHomeFragment", e.getMessage() != null ? e.getMessage() : "load group", e);
            Log.e("GroupHomeFragment", "Failed to load group data", e);
        }

        if (group == null)
        {
            return false;
        }

        openGroupListing(group, groupId);
        return true;
    }

    /**
     * Reuses the cached group only when its id matches groupId; otherwise reads it again. A failed
     * or empty read leaves group null and returns false, so fillDirectory binds nothing.
     */
    protected boolean ensureGroupLoaded()
    {
        if (group != null && Long.valueOf(group.getGroupId()).equals(groupId))
        {
            return true;
        }

        try
        {
            group = GroupDbHelper.getGroup2(groupId);
        }
        catch (Exception e)
        {
            Analytics.logError("GroupHomeFragment", e.getMessage() != null ? e.getMessage() : "load group", e);
            Log.e("GroupHomeFragment", "Failed to load group data", e);
        }
        return group != null;
    }

    /**
     * Restores the groups and the parent group from the state object carried across a
     * configuration change.
     */
    @Override
    protected void loadNonConfigurationData(GroupSelectionState data)
    {
        super.loadNonConfigurationData(data);
        groups = data.members;
        group = data.group;
    }

    /**
     * Stores the groups and the parent group so loadNonConfigurationData can restore them.
     */
    @Override
    protected GroupSelectionState packNonConfigurationData()
    {
        GroupSelectionState data = super.packNonConfigurationData();
        data.members = groups;
        data.group = group;
        return data;
    }

    @Override
    public FragmentType getFragmentType()
    {
        return FragmentType.GroupHome;
    }

    @Override
    protected int getTitleWidthDp()
    {
        // The title gets 55 dp less than the base width.
        return super.getTitleWidthDp() - 55;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_group_home;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);

        // Without a controller no navigation is possible, so the click ends after the base
        // handling.
        if (controller == null)
            return;

        Object item = l.getAdapter().getItem(position);
        // Any item that is not an RApplication is cast to Group.
        if (!(item instanceof RApplication))
            openSubGroup((Group) item);
        else
            openApplication((RApplication) item);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        needsReload = false;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // onPause clears needsReload, so a resume that follows a pause reloads the list.
        if (!needsReload)
            reloadData();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // The intent flag is read while holding SyncState.LOCK, so this runs serialised with other
        // code that synchronises on that lock.
        synchronized (SyncState.LOCK)
        {
            // check intent for showing/hiding progress
            Bundle args = getActivity().getIntent().getExtras();
            // A true "sync-reload" extra on the host activity's intent shows the progress bar in
            // place of the empty-list text. getView() must be non-null at this point.
            if (args != null && args.getBoolean("sync-reload"))
            {
                getView().findViewById(R.id.empty_info).setVisibility(View.GONE);
                getView().findViewById(R.id.loading_pbar).setVisibility(View.VISIBLE);
            }
            else
            {
                getView().findViewById(R.id.empty_info).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.loading_pbar).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSyncCompletedUIThread(Intent data)
    {
        super.onSyncCompletedUIThread(data);
        // After the sync the data is fetched again, and the view returns to the non-loading state
        // that onStart uses when no sync-reload is requested.
        reloadData();
        getView().findViewById(R.id.empty_info).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.loading_pbar).setVisibility(View.GONE);
    }

    @Override
    public void onTaskCompleted(TaskResult result)
    {
    }

    @Override
    protected void readArguments(Bundle bundle)
    {
        super.readArguments(bundle);
        long id = getArguments().getLong("groupId", -1);
        // A missing key yields -1, so any id of -1 or below becomes null and the fragment lists
        // the top-level groups.
        groupId = id > -1 ? id : null;
        groupName = getArguments().getString("group_name");
    }

    @Override
    protected void fillDirectory()
    {
        // The parent group is loaded first because the missing-group check below depends on it.
        if (!ensureGroupLoaded())
        {
            return;
        }

        // Groups are fetched only when not cached, for example on first display or after
        // reloadData.
        if (groups == null)
        {
            if (groupId == null)
            {
                groups = AppDatabase.shared().groupModel().getTopLevelGroups();
            }
            else
            {
                groups = AppDatabase.shared().groupModel().getSubGroups(groupId);

            }
        }

        // A known parent with no sub-groups is handled as a possibly missing group, and the list
        // is not bound.
        if (group != null && (groups == null || groups.size() == 0))
        {
            // show the error
            showMissingGroupError(getListView());
            return;
        }

        // The group name takes precedence as subtitle; the generic subtitle is set only when the
        // controller is not in editing mode.
        if (groupName != null)
        {
            setActionBarSubTitle(groupName);
        }
        else if (!controller.isEditing())
        {
            setActionBarSubTitle(subtitle);
        }

        GroupListBinder.bind(this, R.layout.group_item, group, groups);
    }

    @Override
    protected void fillDirectorySafely()
    {
    }

    @Override
    protected GroupSelectionState createStateWrapper()
    {
        return new GroupSelectionState();
    }

    @Override
    public String getName()
    {
        return "GroupHomeFragment";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return false;
    }

    public Group getGroup()
    {
        return group;
    }

    /**
     * Outside a sync the group is assumed to exist and nothing is shown; only during a sync does
     * the DAO decide. For example, syncing with hasGroup false gives the toast, while not syncing
     * gives no toast even for an unknown id.
     */
    public void showMissingGroupError(View view)
    {
        // can only check group for existence if we have a group id
        if(groupId!=null)
        {
            boolean exists = !SyncHelper.isSyncing(getActivity());
            if (!exists)
            {
                if (groupChecker == null)
                {
                    groupChecker = new ContactGroupDao();
                }
                exists = groupChecker.hasGroup(groupId);
            }

            if (!exists)
            {
                Toast toast = Toast.makeText(getActivity(), getResources().getString(R.string.sync_err_group_not_exist), Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }


    /**
     * Requires a non-null group, whose name goes into the arguments. An existing group with at
     * least one contact pushes a ContactListFragment with "show_groups" set. A missing group shows
     * the not-exist toast, and an existing group with zero contacts shows the no-contacts toast.
     */
    public void openGroupListing(Group group, Long groupId)
    {
        if (groupId == null)
        {
            return;
        }

        // Same existence rule as showMissingGroupError: outside a sync the group counts as
        // existing without asking the DAO.
        boolean exists = SyncHelper.isSyncing(getActivity()) ? false : true;
        if (!exists)
        {
            if (groupChecker == null)
            {
                groupChecker = new ContactGroupDao();
            }
            exists = groupChecker.hasGroup(groupId);
        }

        int count = AppDatabase.shared().contactModel().countContactsInGroup(groupId);
        // A group needs at least one contact to open. With no contacts it falls through
        // to the "no contacts" toast.
        boolean hasContacts = count > 0;
        if (exists && hasContacts)
        {
            BaseCheetahHostActivity mainActivity = (BaseCheetahHostActivity) getActivity();
            Bundle args = mainActivity.createStateBundle();
            args.putString("title", group.getName());
            args.putLong("groupId", groupId);
            args.putString("group_name", group.getName());
            args.putBoolean("show_groups", true);
            ContactListFragment fragment = ContactListFragment.fromBundle(args);
            controller.showFragment(fragment, fragment.getSubtitle());
        }
        else if (!exists)
        {
            Toast toast = Toast.makeText(getActivity(), getResources().getString(R.string.sync_err_group_not_exist), Toast.LENGTH_LONG);
            toast.show();
        }
        else
        {
            // group has no contacts to show
            String txt = getResources().getString(R.string.no_contacts_on_device);
            Toast toast = Toast.makeText(getActivity(), txt, Toast.LENGTH_LONG);
            toast.show();
        }

    }
}
