/*
 * Shows the signed-in user's own profile: a header with name and avatar above a list of profile
 * attributes and the user's groups, which an edit toggle swaps for an editable list of top-level
 * groups. fillDirectory resolves the profile contact and its photo URL, binds the header, then
 * calls reloadProfile, which fetches attributes, top-level groups and sub-groups only while those
 * fields are null. Sync completion, the refresh dialog, leaving edit mode and a successful group
 * join null those fields and rebuild. Across configuration changes the fields travel in a
 * ContactViewState built by packNonConfigurationData and read back by loadNonConfigurationData;
 * onStop also stores it with the controller under getName(). Edit applications arrive from a
 * ProfileViewModel and open in a WebFragment, either directly or after a background hash request
 * once their expiration time has passed.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.seltetor.cheetahdirectoryandroidlib.BaseCheetahHostActivity;
import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Photo;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;
import com.seltetor.cheetahdirectoryandroidlib.directory.DCDirectoryException;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.ProfileViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

import app.adapters.CompositeAdapter;
import binders.ProfileListBinder;
import cache.AvatarCache;
import dialogs.AppSelectDialogFragment;
import app.fragments.CheetahBaseFragment;
import app.fragments.CheetahBaseListFragment;
import helpers.AttributeLoader;
import app.helpers.AttributeTypeCache;
import app.helpers.ContactAttributeQuery;
import app.helpers.ContactDbHelper;
import app.helpers.DialogController;
import app.helpers.PendingListHolder;
import images.ImageLoader;
import app.types.AppType;
import app.model.GroupItem;
import app.helper.NetworkUtils;
import app.helper.UrlHashBuilder;
import app.prefs.PreferencesManager;
import results.GetAppHashResult;
import results.JoinNewSpotResult;
import results.ProfilePhotoResult;
import results.TaskResult;
import state.FragmentState;
import common.FragmentType;
import app.task.GetAppHashCallable;
import app.task.JoinNewSpotCallable;
import app.ui.ClickHandler;
import app.ui.DialogProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Listens to the edit toggle through onCheckedChanged and to the pencil menu item through
 * onMenuItemClick; a tap on the profile picture also calls onMenuItemClick, passing null, which
 * takes the same path as the pencil.
 */
public class ProfileFragment extends ContactActionFragment<ContactViewState> implements ClickHandler, CompoundButton.OnCheckedChangeListener, MenuItem.OnMenuItemClickListener {
    /**
     * Restored from ContactViewState.helper or created in fillDirectory; onStart uses its tag to
     * decide which dialog to rebuild.
     */
    private DialogController dialogController;
    private static String LOG_TAG = "ProfileFragment";
    private Contact contact;
    /**
     * Raw attribute list from AttributeLoader; null means not loaded, and reloadProfile fetches it
     * only while null.
     */
    private List profileAttributes;
    private SimpleDraweeView profilePicture;
    /**
     * subGroups is filled by getSubGroupsWithMe from myContactId and the ids of topLevelGroups.
     */
    private List<Group> topLevelGroups, subGroups;
    /**
     * Wraps profileAttributes; when it reports a change, packNonConfigurationData saves its items
     * instead of profileAttributes.
     */
    private PendingListHolder profileAdapter;
    private ToggleButton editToggle;
    private Drawable refreshIcon, logoutIcon;
    /**
     * Toggle state restored from ContactViewState; onStart reapplies it to editToggle.
     */
    private boolean editChecked = false;
    private Button refreshButton, logoutButton, toggleEditButton;
    /**
     * Index 0 holds the bitmap restored in loadNonConfigurationData, which
     * packNonConfigurationData hands back out.
     */
    private List photoBitmaps = new ArrayList(1);
    private ContactAttributeQuery attributeLoader;
    /**
     * Resolved from the theme in setupButtons; enableRefresh uses it to undo the grey tint set by
     * disableRefresh.
     */
    private int actionColor;
    /**
     * Image settings passed to ImageLoader for the header avatar.
     */
    private AvatarCache thumbnailConfig = new AvatarCache(140, (float) 0.11);
    /**
     * Privacy map from getAttributeGroupPrivacy, passed to bindProfileList.
     */
    private Map attributeMap;
    /**
     * Stays null until the view-model list arrives; onMenuItemClick does nothing while it is null
     * or empty.
     */
    private List editApplications = null;

    /**
     * Fetches each missing piece, then binds the edit list or the read-only list depending on
     * editToggle. Callers wanting fresh data null the fields first, as reloadData and
     * onCheckedChanged do.
     */
    private void reloadProfile() {
        // With no contact id, or when loading fails and is only logged, profileAttributes stays
        // null and the next call tries again.
        if (profileAttributes == null && myContactId != null) {
            try {
                profileAttributes = AttributeLoader.getAttributes(myContactId, myContactId);
            } catch (DCDirectoryException e) {
                Log.e(LOG_TAG, "Failed to load profile attributes", e);
            }
        }

        if (topLevelGroups == null) {
            topLevelGroups = AppDatabase.shared().groupModel().getTopLevelGroups();
        }

        // Starts as an empty list, so with no top-level groups it stays empty instead of null and
        // later calls do not query again.
        if (subGroups == null) {
            subGroups = new ArrayList<>();
            if (topLevelGroups != null) {
                // For top-level groups with ids 3 and 7 the query receives [3, 7] together with
                // myContactId.
                List<Long> ids = new LinkedList<>();
                for (Group group : topLevelGroups) {
                    ids.add(group.getGroupId());
                }
                subGroups = AppDatabase.shared().groupModel().getSubGroupsWithMe(myContactId, ids);
            }
        }

        // editToggle must already be assigned by onDataReady, since it is read below.
        attributeLoader = new ContactAttributeQuery(myContactId, token);
        attributeMap = attributeLoader.getAttributeGroupPrivacy(myContactId);

        // The holder is reused when present; resetAndReload, onCheckedChanged and onDestroyView
        // null it to force a new one.
        if (profileAdapter == null) {
            profileAdapter = new PendingListHolder(profileAttributes);
        } else {
            profileAdapter.setItems(profileAttributes);
        }

        // Edit mode binds only the top-level groups; the read-only branch also wires item clicks
        // and the empty-list text.
        if (editToggle.isChecked()) {
            ProfileListBinder.bindEditList(this, topLevelGroups, getActivity());
        } else {
            ProfileListBinder.bindProfileList(this, profileAttributes, subGroups, attributeMap);
            setupListClicks();
            updateEmptyText();
        }
    }

    /**
     * Tries the local contact for myContactId first; may return null, and fillDirectory then skips
     * the header.
     */
    private Contact findProfileContact() {
        Contact profile = null;

        if (myContactId != null) {
            profile = ContactDbHelper.getContact(myContactId);
        }

        if (profile == null && DCApplication.getInstance().getMyProfile() != null) {
            // Fall back to the current account's contact when no local
            // contact was found.
            profile = DCApplication.getInstance().getMyProfile().contact;
        }

        return profile;
    }

    /**
     * Needs the fragment's view to exist, since both views are looked up through getView().
     */
    private void bindContactHeader(Contact profile) {
        profilePicture = getView().findViewById(R.id.profile_picture);
        profilePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == null) {
                    return;
                }
                // Taps are ignored while no controller is attached or its view is not active.
                if (controller == null) {
                    return;
                }
                if (!controller.isViewActive()) {
                    return;
                }
                // A null item makes onMenuItemClick take the pencil branch.
                onMenuItemClick(null);
            }
        });

        TextView nameView = getView().findViewById(R.id.name);
        nameView.setText(profile.getName());

        // Load the contact avatar when the contact has a photo URL.
        if (profile.getPhotoUrl() != null && profile.getPhotoUrl().length() > 0) {
            ImageLoader.load(profilePicture, profile.getPhotoUrl(), thumbnailConfig);
        }
    }

    /**
     * Keys applications by viewer XML URL, so a later entry with the same URL replaces an earlier
     * one; three applications where two share a URL leave two. The result follows HashMap order,
     * not input order.
     */
    private void cacheEditApplications(List applications) {
        Map deduplicated = new HashMap();
        Iterator itr = applications.iterator();
        while(itr.hasNext()) {
            RApplication appItem = (RApplication) itr.next();
            deduplicated.put(appItem.getViewer_xml_url(), appItem);
        }
        editApplications = new ArrayList(deduplicated.values());
    }

    /**
     * Does nothing for a null application or one with no expiration time. A GetAppHashCallable
     * started here reports back as WebGetHash in onTaskCompleted, which calls this method again
     * with the returned application.
     */
    private void openApplication(RApplication application) {
        if (application == null) {
            return;
        }
        UserAccountData udp = UserAccountData.instance();

        Date expTime;
        expTime = application.getExpirationTimeAsDate();

        if (expTime == null) {
            return;
        }

        Date now = new Date();
        // after() is strict, so at exactly the expiration instant the stored hash is still used.
        boolean updateHash = now.after(expTime);
        String url;

        if (updateHash) {
            initDialog();
            GetAppHashCallable appHashCallable = new GetAppHashCallable(getName(), application, application.getExtGroupID(), myContactId, token);
            controller.addObserver(appHashCallable);
        } else {
            // The URL is built from the user's external id for the application's group, the
            // external group id, the timestamp and the stored viewer hash.
            url = UrlHashBuilder.buildItemUrl(null, application,
                    udp.getExtUserIdForGroupId(application.getGroupId()),
                    application.getExtGroupID(), application.getTimestamp(), application.getViewer_hash());
            WebFragment fragment = WebFragment.newInstance(application.getName(), url);
            controller.showFragment(fragment, application.getName());
        }
    }

    /**
     * Looks up empty_text in the activity, not the fragment view, and does nothing when it is
     * absent; a running sync shows the wait message, otherwise the no-groups message.
     */
    private void updateEmptyText() {
        TextView emptyText = getActivity().findViewById(R.id.empty_text);
        if (emptyText != null) {
            if (SyncHelper.isSyncing(getActivity())) {
                emptyText.setText(getResources().getString(R.string.contact_please_wait));
            } else {
                emptyText.setText(getResources().getString(R.string.contact_myprofile_no_groups));
            }
        }
    }

    /**
     * set up buttons
     */
    private void setupButtons() {
        // Resolves the theme attribute to a colour resource id, then reads its colour value.
        // Returns at the first missing button, leaving the rest untinted and without listeners;
        // onResume calls this again while toggleEditButton is null.
        int[] attrs = new int[] { R.attr.action_button_color};
        TypedArray ta = getActivity().getTheme().obtainStyledAttributes(attrs);
        int actionButtonColorId = ta.getResourceId(0, -1);
        ta.recycle();
        actionColor = ContextCompat.getColor(getActivity(), actionButtonColorId);

        toggleEditButton = getView().findViewById(R.id.toggle_edit);
        if (toggleEditButton == null) {
            return;
        }
        // getCompoundDrawables returns left, top, right, bottom, so index 1 is the icon drawn
        // above the text.
        Drawable editIcon = toggleEditButton.getCompoundDrawables()[1];
        refreshButton = getView().findViewById(R.id.refresh_button);
        if (refreshButton == null) {
            return;
        }
        refreshIcon = refreshButton.getCompoundDrawables()[1];
        logoutButton = getView().findViewById(R.id.logout_button);
        if (logoutButton == null) {
            return;
        }
        logoutIcon = logoutButton.getCompoundDrawables()[1];
        // SRC_ATOP paints the colour only over the icon's visible pixels, keeping its shape.
        ColorFilter actionButtonColor = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(actionColor, BlendModeCompat.SRC_ATOP);

        toggleEditButton.setTextColor(actionColor);
        refreshButton.setTextColor(actionColor);
        logoutButton.setTextColor(actionColor);

        editIcon.setColorFilter(actionButtonColor);
        refreshIcon.setColorFilter(actionButtonColor);
        logoutIcon.setColorFilter(actionButtonColor);

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == null) {
                    return;
                }

                if (controller == null) {
                    return;
                }
                if (!controller.isViewActive()) {
                    return;
                }
                controller.refresh();
            }
        });

        // Logout goes through the host activity's dialog, so the host must be a
        // BaseCheetahHostActivity or the cast fails.
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == null) {
                    return;
                }
                if (controller == null) {
                    return;
                }
                if (!controller.isViewActive()) {
                    return;
                }
                ((BaseCheetahHostActivity) getActivity()).showLogoutDialog();
            }
        });



    }

    /**
     * Builds a confirmation that the user cannot dismiss without choosing. It is wrapped in a
     * DialogProvider so DialogController can create it later; onStart passes a fresh one when
     * restoring the warning dialog, so the buttons act on the current fragment.
     */
    private DialogProvider buildRefreshDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.sync_refresh_profile_dialog_message))
                .setTitle(getResources().getString(R.string.sync_refresh_profile_dialog_title))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sync_refresh_profile_dialog_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        NetworkUtils.requestProfileRefresh(getActivity(), DCApplication.getAppContext().getApplicationContext(), createArgsBundle());
                        // toggle() goes through setChecked, so the listener set in onDataReady
                        // runs onCheckedChanged before reloadProfile below.
                        editToggle.toggle();
                        reloadProfile();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.sync_refresh_profile_dialog_no),  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        return new DialogProvider() {
            @Override
            public Dialog createDialog() {
                return builder.create();
            }
        };
    }

    /**
     * Groups without a top-level id open GroupHomeFragment; other groups open ContactListFragment
     * with the group's id and name; any other item is stored in selectedPosition and passed to
     * onListItemAction.
     */
    protected void setupListClicks() {
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View v, int position, long id) {
                // Minus one for the header.
                int adjustedPosition = position - 1;

                if (controller == null) {
                    return;
                }

                Log.v(LOG_TAG, "on list item click");
                Class k = adapter.getItem(adjustedPosition).getClass();
                if(Group.class == k) {
                    Group activeGroup = (Group) adapter.getItem(adjustedPosition);
                    if (activeGroup.getTopLevelGroupId() == null) {
                        GroupHomeFragment fragment = GroupHomeFragment.newInstance(activeGroup.getGroupId(), activeGroup.getName());
                        controller.showFragment(fragment, fragment.getSubtitle());
                    } else {
                        // Starts from the host's state bundle and adds the group keys
                        // ContactListFragment.fromBundle reads.
                        Bundle args = ((BaseCheetahHostActivity) getActivity()).createStateBundle();
                        args.putString("title", activeGroup.getName());
                        args.putLong("groupId", activeGroup.getGroupId());
                        args.putString("group_name", activeGroup.getName());
                        args.putBoolean("show_groups", true);

                        ContactListFragment fragment = ContactListFragment.fromBundle(args);
                        controller.showFragment(fragment, fragment.getSubtitle());
                    }
                } else {
                    selectedPosition = adjustedPosition;

                    onListItemAction(adjustedPosition);
                }
            }
        });
    }

    @Override
    protected ContactViewState createStateWrapper() {
        return new ContactViewState();
    }

    /**
     * Called when entering edit mode; requires setupButtons to have found refreshButton and
     * refreshIcon.
     */
    protected void disableRefresh() {
        refreshButton.setEnabled(false);
        refreshButton.setTextColor(Color.LTGRAY);
        ColorFilter colorF2 = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.LTGRAY, BlendModeCompat.SRC_ATOP);
        refreshIcon.setColorFilter(colorF2);
    }

    /**
     * Unlike disableRefresh, returns quietly when setupButtons did not get as far as the refresh
     * button.
     */
    protected void enableRefresh() {
        if (refreshButton == null || refreshIcon == null) {
            return;
        }
        refreshButton.setEnabled(true);
        refreshButton.setTextColor(actionColor);
        ColorFilter colorF2 = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(actionColor, BlendModeCompat.SRC_ATOP);
        refreshIcon.setColorFilter(colorF2);
    }

    /**
     * Maps ContactViewState's field names back to this fragment: contacts to topLevelGroups,
     * selectedContacts to subGroups, pendingContacts to profileAttributes, count to
     * selectedPosition and helper to dialogController. It must mirror packNonConfigurationData.
     */
    @Override
    protected void loadNonConfigurationData(ContactViewState state) {
        super.loadNonConfigurationData(state);
        contact = state.contact;
        topLevelGroups = state.contacts;
        subGroups = state.selectedContacts;
        profileAttributes = state.pendingContacts;
        profileAdapter = state.adapter;
        dialog = state.dialog;
        selectedPosition = state.count;
        dialogController = state.helper;
        editChecked = state.checked;
        if (state.photo != null) {
            // Inserting at index 0 makes it the bitmap packNonConfigurationData reads with get(0).
            photoBitmaps.add(0, state.photo);
        }
    }

    @Override
    protected void restoreFromState(ContactViewState state) {
        super.restoreFromState(state);
        // Re-subscribes to the edit applications after the base class restores its state.
        observeEditApplications();
    }

    /**
     * A join counts only when it succeeds and its status is selected. The full-sync flag and reset
     * are posted to the UI thread, while the toasts are shown from the calling thread.
     */
    protected void handleJoinResult(JoinNewSpotResult result) {
        if (result.isSuccess() && result.getStatus().isSelected()) {
            AttributeTypeCache.removeAttributeType(result.getAttributeType());
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new PreferencesManager().setFullSyncCompleted(false);
                    resetAndReload();
                }
            });
            Toast.makeText(getActivity(), getResources().getString(R.string.new_spots_join_success), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.new_spots_join_error), Toast.LENGTH_LONG).show();
        }
    }

    protected void handleProfilePhotoResult(ProfilePhotoResult task) {
        throw null;
    }

    /**
     * Builds the list header. In portrait the edit toggle lives in the fragment layout, in
     * landscape inside the header, matching the layouts chosen in getLayoutResId.
     */
    @Override
    protected void onDataReady() {
        updateEmptyText();

        ListView list = getListView();
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Drop the focus once the user starts scrolling by touch.
                if(AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState && getActivity() != null) {
                    View view1 = getActivity().getCurrentFocus();
                    if(view1 != null) {
                        view1.clearFocus();
                    }
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
        });

        LayoutInflater inflater = getActivity().getLayoutInflater();
        list.setAdapter(null);
        ViewGroup header;

        boolean portrait = isPortrait(requireActivity());
        if (portrait) {
            header = (ViewGroup) inflater.inflate(R.layout.profile_listview_header_portrait, list, false);
            editToggle = getView().findViewById(R.id.toggle_edit);
            if (editToggle != null) {
                editToggle.setOnCheckedChangeListener(this);
            }
        } else {
            header = (ViewGroup) inflater.inflate(R.layout.profile_listview_header, list, false);
            editToggle = header.findViewById(R.id.toggle_edit);
            if (editToggle != null) {
                editToggle.setOnCheckedChangeListener(this);
            }
        }

        View nameLabel = header.findViewById(R.id.name_label);
        nameLabel.setVisibility(View.VISIBLE);
        View nameDisplay = header.findViewById(R.id.name);
        nameDisplay.setVisibility(View.VISIBLE);

        // The header is not selectable but still takes position 0, which setupListClicks
        // subtracts.
        list.addHeaderView(header, null, false);
        setupButtons();
    }

    /**
     * While a sync runs, editing is refused with an error dialog; otherwise a JoinNewSpotCallable
     * runs under a progress dialog and reports back as NewSpotJoin in onTaskCompleted.
     */
    @Override
    public void setClickListener(GroupItem item) {
        if (SyncHelper.isSyncing(getActivity())) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                dialogController.createCustomDialog(activity, R.string.sync_err_profile_edit_private);
                dialogController.showDialog();
            }
        } else {
            JoinNewSpotCallable task = new JoinNewSpotCallable(getName(), item, myContactId, token);
            initDialog(task.progress);
            controller.addObserver(task);
        }
    }

    protected void saveFragmentState() {
        // Skip saving while the activity is changing configurations or when
        // saving is suppressed.
        if (getActivity().isChangingConfigurations() || replaced) {
            return;
        }
        // Stored under getName(), the key loadStoredState reads back.
        controller.setState(getName(), packNonConfigurationData());
    }

    @Override
    public FragmentType getFragmentType() {
        return FragmentType.Profile;
    }

    @Override
    public String getSubtitle() {
        // Uses the application context, so the title resolves even without an attached activity.
        return DCApplication.getAppContext().getResources().getString(R.string.contact_myprofile_title);
    }

    @Override
    protected ContactViewState packNonConfigurationData() {
        ContactViewState result = super.packNonConfigurationData();

        // The dialog is dismissed before its reference is stored, so it is re-shown after restore
        // rather than carried over visible.
        dismissDialog();

        result.dialog = dialog;
        result.contact = contact;
        result.contacts = topLevelGroups;
        result.selectedContacts = subGroups;
        // Reads editToggle directly, so this must run before onDestroyView sets it to null.
        result.checked = editToggle.isChecked();

        if (photoBitmaps.size() > 0) {
            result.photo = (Bitmap) photoBitmaps.get(0);
        }

        // Keep any transient dialog state so it can be restored after a
        // configuration change.
        if (dialogController != null) {
            result.helper = dialogController;
        }
        if (profileAdapter.consumeChanged()) {
            result.pendingContacts = profileAdapter.items;
        } else {
            result.pendingContacts = profileAttributes;
        }
        result.adapter = profileAdapter;
        result.count = selectedPosition;

        return result;
    }

    /**
     * Remembers the first visible row, nulls every cached list and the contact, rebuilds through
     * fillDirectory, then scrolls that row back to the top; a user viewing from row 5 returns to
     * row 5.
     */
    public void resetAndReload() {
        int listPposition = getListView().getFirstVisiblePosition();
        profileAttributes = null;
        topLevelGroups = null;
        subGroups = null;
        profileAdapter = null;
        contact = null;
        fillDirectory();

        getListView().setSelectionFromTop(listPposition, 0);
    }

    @Override
    protected int getLayoutResId() {
        // Portrait uses the layout with the profile header and edit toggle; landscape uses the
        // variant whose toggle sits in the list header.
        boolean portrait = isPortrait(requireActivity());
        if (portrait) {
            return R.layout.fragment_contact_myprofile;
        } else {
            return R.layout.fragment_contact_myprofile_no_head;
        }
    }

    /**
     * The view model is scoped to the activity, and the observer is tied to the view lifecycle, so
     * updates stop once the view is destroyed.
     */
    protected void observeEditApplications(){
        final ProfileFragment self = this;
        ProfileViewModel viewModel = new ViewModelProvider(getActivity()).get(ProfileViewModel.class);
        viewModel.getProfileEditApplications().observe(getViewLifecycleOwner(), list -> self.cacheEditApplications(list));
    }

    @Override
    protected ContactViewState loadStoredState() {
        return (ContactViewState) controller.getState(getName());
    }

    @Override
    public void onApplicationSelected(RApplication application) {
        openApplication(application);
    }

    /**
     * Outside a sync, turning edit on greys refresh and binds the edit list; turning it off
     * restores refresh, nulls the cached lists and reloads. During a sync, turning it on is undone
     * by toggle(), which re-enters here with isChecked false and does nothing, and an error dialog
     * is shown.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (editToggle == null) {
            return;
        }
        if (!SyncHelper.isSyncing(getActivity())) {
            dialog = null;
            if (editToggle.isChecked()) {
                disableRefresh();
                ProfileListBinder.bindEditList(this, topLevelGroups, getActivity());
            } else {
                enableRefresh();
                profileAdapter = null;
                topLevelGroups = null;
                subGroups = null;
                profileAttributes = null;
                reloadProfile();
                ProfileListBinder.bindProfileList(this, profileAttributes, subGroups, attributeMap);
            }
        } else if (isChecked) {
            editToggle.toggle();
            dialogController.createCustomDialog(getActivity(), R.string.sync_err_profile_edit);
            dialogController.showDialog();
        }

    }

    /**
     * The menu is shown only when at least one PROFILE_EDIT application is stored. When the menu
     * has no pencil item yet it is cleared first; the icon is then tinted from the theme's
     * title_img_color.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getActivity() == null) {
            return;
        }
        int count = AppDatabase.shared().applicationModel().getApplicationsCountByAppType(AppType.PROFILE_EDIT.getType());

        if (count == 0) {
            return;
        }
        MenuItem item = menu.findItem(R.id.pencil);
        if (item == null) {
            menu.clear();
        }
        inflater.inflate(R.menu.profile_menu, menu);
        item = menu.findItem(R.id.pencil);
        item.setOnMenuItemClickListener(this);
        Drawable icon = item.getIcon();
        int[] attrs = new int[] { R.attr.title_img_color};
        TypedArray ta = getActivity().getTheme().obtainStyledAttributes(attrs);
        int color = ta.getResourceId(0, -1);
        ta.recycle();
        icon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(getActivity(), color), BlendModeCompat.SRC_ATOP));
    }

    /**
     * Drops view-bound references; with editToggle null, onCheckedChanged returns early until
     * onDataReady assigns a new toggle.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        profileAdapter = null;
        editToggle = null;
        dialog = null;
        attributeLoader = null;
    }

    @Override
    public void onGroupsSyncCompletedUIThread() {
        resetAndReload();
    }

    /**
     * Returns true for a null item or the pencil even when there is nothing to open. One
     * application opens directly; several open AppSelectDialogFragment, whose choice comes back
     * through onApplicationSelected.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem == null || (menuItem != null && menuItem.getItemId() == R.id.pencil)) {
            if (editApplications == null) {
                return true;
            }
            if (editApplications.size() == 0) {
                return true;
            }
            if (editApplications.size() == 1) {
                openApplication((RApplication) editApplications.get(0));
            } else {
                FragmentManager fm = getParentFragmentManager();
                AppSelectDialogFragment appSelectDialogFragment = AppSelectDialogFragment.newInstance(editApplications);
                appSelectDialogFragment.show(fm, null);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null toggleEditButton means setupButtons stopped early or has not run, so it is tried
        // again now that the view is fuller.
        if (toggleEditButton == null) {
            setupButtons();
        }
    }

    /**
     * Rebuilds the dialog saved in dialogController by its tag: the warning dialog gets a new
     * refresh dialog, a "CustomDialog" is restored without a provider. Then a saved edit state is
     * reapplied.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (dialogController != null) {
            if (dialogController.getTag() != null) {
                String warnDialog = this.getResources().getString(R.string.utils_warn_dialog_name);
                if (dialogController.getTag().equals(warnDialog)) {
                    dialogController.restoreDialog(buildRefreshDialog());
                } else if (dialogController.getTag().equals("CustomDialog")) {
                    dialogController.restoreDialog(null);
                }
            }
        }
        if (editChecked) {
            // setChecked fires onCheckedChanged only when the state actually changes, which
            // rebinds the edit list.
            editToggle.setChecked(editChecked);
        }
    }

    /**
     * Hides any open dialog, then saves state; saveFragmentState skips this during configuration
     * changes.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (dialogController != null) {
            dialogController.hideDialog();
        }

        saveFragmentState();
    }

    @Override
    public void onSyncCompletedUIThread(Intent dataIntent) {
        super.onSyncCompletedUIThread(dataIntent);
        // The reload is followed by updateEmptyText so the wait message is replaced once the sync
        // is done.
        resetAndReload();
        updateEmptyText();
    }

    /**
     * Dispatches finished tasks by type; the progress dialog is dismissed afterwards for every
     * type, including ones not handled.
     */
    @Override
    public void onTaskCompleted(TaskResult result) {
        switch (result.getType()) {
            case WebGetHash:
                GetAppHashResult appResult = (GetAppHashResult) result;
                openApplication(appResult.getApplication());
                break;
            case ProfilePhoto:
                ProfilePhotoResult task = (ProfilePhotoResult) result;
                handleProfilePhotoResult(task);
                break;
            case NewSpotJoin:
                JoinNewSpotResult jnsResult = (JoinNewSpotResult) result;
                handleJoinResult(jnsResult);
                break;
            default:
        }
        dismissPDialog();
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        // Leaves edit mode first; toggle() runs onCheckedChanged, which reloads once, and the
        // lines below clear and reload again.
        if (editToggle.isChecked()) {
            editToggle.toggle();
        }
        profileAdapter = null;
        topLevelGroups = null;
        subGroups = null;
        profileAttributes = null;
        reloadProfile();
    }

    @Override
    public void setListAdapter(ListAdapter adapter) {
        super.setListAdapter(adapter);
        // Only a CompositeAdapter may be passed here, or the cast throws ClassCastException.
        this.adapter = (CompositeAdapter) adapter;
    }

    /**
     * Resolves the photo URL in order: the complex contact's URL, then the Photo row for photoId,
     * then the first photo of the app profile; each later step runs only while the URL is still
     * null. With no complex URL and photoId 12 found, that photo's URL is used and the profile
     * photos are skipped.
     */
    @Override
    protected void fillDirectory() {
        if (dialogController == null) {
            dialogController = new DialogController();
        }

        contact = findProfileContact();
        if (contact != null) {
            ComplexContact complexContact = AppDatabase.shared().complexContactModel().getComplexContact(myContactId);
            if (complexContact != null && complexContact.getPhotoUrl() != null) {
                contact.setPhotoUrl(complexContact.getPhotoUrl());
                contact.setThumbnailUrl(complexContact.getThumbnailUrl());
            }
            if (contact.getPhotoUrl() == null && contact.getPhotoId() != null) {
                long photoId = contact.getPhotoId();
                Photo photo = AppDatabase.shared().photoModel().getPhotoByPhotoId(photoId);
                if (photo != null) {
                    contact.setPhotoUrl(photo.getPhotoUrl());
                    contact.setThumbnailUrl(photo.getThumbnailUrl());
                }
            }
            if (contact.getPhotoUrl() == null && DCApplication.getInstance().getMyProfile() != null) {
                List<Photo> photoMenu = DCApplication.getInstance().getMyProfile().getPhotos();
                if (photoMenu != null && photoMenu.size() > 0) {
                    Photo current = photoMenu.get(0);
                    contact.setPhotoUrl(current.getPhotoUrl());
                    contact.setThumbnailUrl(current.getThumbnailUrl());
                }
            }
            bindContactHeader(contact);
        }
        reloadProfile();
    }

    @Override
    public String getName() {
        // Key for this fragment's saved state with the controller and the name given to its tasks.
        return "ProfileFragment";
    }
}
