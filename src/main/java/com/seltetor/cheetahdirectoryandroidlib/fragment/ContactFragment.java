/*
 * Shows one contact's profile as a list: a header with name, photo, email/SMS/call buttons and a
 * favourite toggle, then attribute and group rows bound by ContactBinder. onDataReady builds the
 * header and records the button ids. If the contact exists, fillDirectory then binds the profile,
 * loads attributes, creates or updates the FavoriteAttributeHelper, sets the toggle, wires
 * listeners, replays any dialog that was open and marks favourites. Button taps use the helper's
 * default attribute ids or fall back to a picker dialog, and favourite edits go out through
 * controller.addObserver with their results arriving in onTaskCompleted. Dialog, selection and
 * pending-toggle state survive recreation by being packed into a ContactDialogState and read back
 * in loadNonConfigurationData.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.seltetor.cheetahdirectoryandroidlib.BaseCheetahHostActivity;
import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.directory.DCDirectoryException;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import app.adapters.CompositeAdapter;
import binding.ContactBinder;
import app.contact.FavoriteAttributeDialog;
import common.FragmentType;
import app.fragments.CheetahBaseListFragment;
import app.fragments.CheetahDialogFragment;
import app.helper.AlertDialogs;
import app.helper.Analytics;
import app.helper.ViewEventType;
import app.helper.NetworkUtils;
import app.helpers.AttributeCategory;
import app.helpers.AttributeCategory.Category;
import app.helpers.AttributeCategory.SocialNetwork;
import helpers.AttributeLoader;
import app.helpers.ContactDbHelper;
import app.helpers.DialogController;
import app.helpers.FavoriteAttributeHelper;
import app.helpers.SocialLinkOpener;
import app.identity.ContactGroupDao;
import cache.AvatarCache;
import images.ImageLoader;
import tasks.FavoriteAttributeResult;
import tasks.FavoriteContactResult;
import results.TaskResult;
import app.ui.BaseView;
import app.ui.ComplexAttributeView;
import app.util.DimensionUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Passed as `this` to FavoriteAttributeDialog and FavoriteAttributeHelper. It is also the click
 * listener for the three header action buttons and the checked-change listener for the favourite
 * toggle.
 */
public class ContactFragment extends ContactActionFragment<ContactDialogState> implements
        ComplexAttributeView, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Used as the log tag, the analytics tag and the tag passed to the AlertDialogs helpers.
     */
    private static String TAG = "ContactActivity";

    /**
     * Loaded at most once per instance and carried across recreation in ContactDialogState, so
     * bindProfile queries only while this is null.
     */
    private ComplexContact contactProfile;
    /**
     * Same caching rule as contactProfile: loadAttributes queries only while this is null, and
     * onDestroyView keeps it so a new view reuses it.
     */
    private List attributeList;

    /**
     * The favourite row for (myContactId, contactId); null means the contact is not a favourite,
     * and this is what fillDirectory hands to the helper.
     */
    private Favorite favorite;

    /**
     * Rebuilt from attributeList on every successful loadAttributes and set to null in
     * onDestroyView, which is why getFacebookId checks it first.
     */
    public AttributeCategory attributeGroups;

    private FavoriteAttributeHelper favoriteController;
    private FavoriteAttributeDialog dialogHelper;
    /**
     * The action button behind the open dialog. Views do not survive recreation, so only its id is
     * saved (as state.checkedCount) and fillDirectory looks the view up again through savedViewId.
     */
    private View lastClickedView;
    private int savedViewId;
    /**
     * Queried once per instance and reused by later loadAttributes calls; onDestroyView does not
     * clear it.
     */
    private List topLevelGroupIds;

    public ToggleButton favoriteToggle;

    /**
     * Created lazily in fillDirectory or onSyncCompletedUIThread and dropped in onDestroyView.
     */
    private ContactGroupDao contactCheck = null;

    /**
     * The toggle value the user asked for while a favourite-contact request is running;
     * fillDirectory shows this instead of the database value until onFavoriteContactResult clears
     * hasSavedFavoriteState.
     */
    private boolean savedFavoriteChecked;
    /**
     * Set to false when fillDirectory cannot find the contact; restoreFromState then shows the
     * error dialog and packNonConfigurationData saves nothing contact-specific.
     */
    private boolean isAdded = true;

    private Long contactId = null;
    /**
     * All three ids stay 0 until setupHeaderView finds all three buttons; clicked view ids are
     * compared against them.
     */
    private int emailButtonId = 0;
    private int smsButtonId = 0;
    private int callButtonId = 0;

    /**
     * Sizing object passed to ImageLoader for the profile photo.
     */
    private AvatarCache imageSizer = new AvatarCache(
            120,
            .11f);


    /**
     * Long-pressing a phone or email row opens the favourite-attribute action dialog, but only
     * while the contact is a favourite (currentFavoriteId > -1). The press is consumed for every
     * attribute row even when no dialog opens, so no item click follows it.
     */
    AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // position 0 is the header view
            if (adapter.getItem(position - 1) instanceof ComplexAttribute) {
                ComplexAttribute attr = (ComplexAttribute) adapter.getItem(position - 1);
                if ((attr.getCategory().equalsIgnoreCase(Category.PHONE.getKey()) ||
                        attr.getCategory().equalsIgnoreCase(Category.EMAIL.getKey()))
                        && FavoriteAttributeHelper.currentFavoriteId > -1) {
                    // Recording the position and LIST_LONG_CLICK lets restoreDialog reopen this
                    // same dialog after the fragment is recreated.
                    selectedPosition = position - 1;
                    clickSource = ViewEventType.LIST_LONG_CLICK;
                    dialogHelper.showActionDialog(selectedPosition, adapter, clickSource, dataHelper);
                }
                return true;
            }
            // Group rows are not consumed, so a normal click can still follow.
            return false;
        }
    };

    /**
     * Two flags read by onAttributeFavoriteChanged: index 0 makes a phone attribute the call
     * default and index 1 makes it the SMS default. They are reset to a fresh boolean[2] after
     * each change or cancel.
     */
    private boolean[] checkedStates = null;
    /**
     * The flag array handed out by getSelectedFlags and saved as state.checkedItems for restoring
     * the dialog; cleared once a change is applied or the dialog is cancelled.
     */
    private boolean[] dialogCheckedStates = null;
    /**
     * onCheckedChanged starts a request only while this is true. It is set in onStart, after a
     * sync and after a favourite-contact result, and cleared while a request runs and in onStop.
     */
    private boolean ignoreToggleChange = false;
    /**
     * Set just before the toggle is flipped back in code, so the resulting callback starts no new
     * request.
     */
    private boolean suppressNextToggle = false;
    private boolean hasSavedFavoriteState = false;

    /**
     * Fetches the attribute list only when none is cached; on DCDirectoryException it logs and
     * leaves the list null. In that case attributeGroups keeps its previous value and nothing is
     * bound. Otherwise it groups the attributes, loads the groups that contain this contact under
     * the top-level ids, tries to load row positions, and binds everything.
     */
    private void loadAttributes()
    {
        if(attributeList == null) {
            try {
                attributeList = AttributeLoader.getAttributes(contactId, myContactId);
            } catch (DCDirectoryException e) {
                final String LOG_MESSAGE = "build attributes";
                String errorMsg = e.getMessage();
                // Falls back to the fixed text "build attributes" when the exception carries no
                // message.
                Analytics.logError(TAG, errorMsg == null ? LOG_MESSAGE : errorMsg, e);
                Log.e(TAG, "Failed to load contact attributes", e);
            }
        }

        if (attributeList != null) {
            attributeGroups = new AttributeCategory(attributeList);

            if(topLevelGroupIds == null)
                topLevelGroupIds = AppDatabase.shared().groupModel().getTopLevelGroupIds();
            List<Group> groups = AppDatabase.shared().groupModel()
                    .getSubGroupsWithMe(contactId, topLevelGroupIds);
            // Stays null when getPositions throws DCDirectoryException, and ContactBinder then
            // binds without positions.
            Map m = null;
            try {
                if (false) throw (DCDirectoryException) null;
                m = ContactDbHelper.getPositions(contactId, null);
            }
            catch(DCDirectoryException e) {
                // bind without positions
            }
            ContactBinder.bind(this,attributeList, groups, m);

        }
    }


    /**
     * Exposes the call default (defaultPhoneAttributeId) through ComplexAttributeView, mapping
     * null to -1, the same "none" value the favourite code compares against.
     */
    @Override
    public long getTimestamp() {
        Long timestamp = favoriteController.defaultPhoneAttributeId;
        return timestamp == null ? -1 : timestamp;
    }

    @Override
    public boolean[] getEditFlags() {
        return checkedStates;
    }

    @Override
    public void setEditFlags(boolean[] editFlags) {
        dialogCheckedStates = editFlags;
    }

    public Long getContactId() {
        return contactId;
    }

    /**
     * contactId comes from the "contactId" key written by newInstance; Bundle.getLong yields 0
     * when the key is absent.
     */
    @Override
    protected void readArguments(Bundle args)
    {
        super.readArguments(args);
        contactId = args.getLong("contactId");
    }


    /**
     * Runs from initDialogHelper during header setup, so favorite is already loaded when
     * fillDirectory passes it to the helper.
     */
    private void loadFavorite()
    {
        favorite = ContactDbHelper.getFavorite2(myContactId,contactId);
    }

    /**
     * Loads the profile only once, and a failed load is logged and retried on the next call. It
     * needs a live view because getView() is dereferenced. It is called from fillDirectory and
     * from every onResume, where it only refills the views from the cached profile.
     */
    private void bindProfile() {
        if(contactProfile == null && contactId != null) {
            try {
                contactProfile = ContactDbHelper.getComplexContact2(contactId);
            } catch (Exception e) {
                String eMessage = e.getMessage();
                String error = eMessage == null ? "build profile" : eMessage;
                Analytics.logError(TAG, error, e);
                Log.e(TAG, "Failed to load profile data", e);
            }
        }

        if (contactProfile != null) {
            // The two layouts chosen by getLayoutResId carry different name views, so each id is
            // filled only when present.
            TextView name = (TextView) getView().findViewById(R.id.profile_name);
            if (name != null) {
                name.setText(contactProfile.getName());
            }
            name = (TextView) getView().findViewById(R.id.name);
            if (name != null) {
                name.setText(contactProfile.getName());
            }
            SimpleDraweeView v = (SimpleDraweeView) getView().findViewById(R.id.profile_picture);
            ImageLoader.load(v, contactProfile.getPhotoUrl(), imageSizer);
        }
    }

    /**
     * Chooses PHONE attributes for call and SMS and EMAIL for email. With none, it shows a message
     * dialog; with several labels, a picker titled for the action; with exactly one, it launches
     * the intent straight away. Example: call tapped on a contact with two numbers and no default
     * gives two labels and a CALL_INTENTS_PHONE picker.
     */
    private void showContactDialog(View v) {
        int viewId = v.getId();
        List categoryItems = null;
        if (viewId == callButtonId || viewId == smsButtonId) {
            categoryItems = attributeGroups.getAttributes(Category.PHONE);
        } else if (viewId == emailButtonId) {
            categoryItems = attributeGroups.getAttributes(Category.EMAIL);
        }


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        if (categoryItems == null) {
            if (viewId == smsButtonId || viewId == callButtonId) {
                dialogBuilder.setMessage(getResources().getString(R.string.contact_activity_no_number));
            } else if (viewId == emailButtonId) {
                dialogBuilder.setMessage(getResources().getString(R.string.contact_activity_no_email_listed));
            }
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Clearing clickSource and dialog keeps restoreDialog from reopening this
                    // notice after recreation.
                    clickSource = null;
                    dialog = null;
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                }
            });
            showDialog(dialogBuilder);
        } else {
            // In the single-entry case, the label text itself is what gets passed to launchIntent.
            CharSequence[] formattedAttributes = NetworkUtils.getLabels(categoryItems);
            if (formattedAttributes.length > 1) {
                CallIntentType type = null;
                if (viewId == smsButtonId) {
                    type = CallIntentType.CALL_INTENTS_SMS;
                    dialogBuilder.setTitle(R.string.contact_activity_pick_number_text);
                } else if (viewId == callButtonId) {
                    type = CallIntentType.CALL_INTENTS_PHONE;
                    dialogBuilder.setTitle(R.string.contact_activity_pick_number_call);
                } else if (viewId == emailButtonId) {
                    type = CallIntentType.CALL_INTENTS_EMAIL;
                    dialogBuilder.setTitle(R.string.contact_activity_pick_email);
                }
                setupPickDialog(dialogBuilder, categoryItems, type);
                showDialog(dialogBuilder);
            } else {
                CallIntentType intentType = null;
                String rationaleMessage = null;
                if (viewId == smsButtonId) {
                    intentType = CallIntentType.CALL_INTENTS_SMS;
                    rationaleMessage = String.format(getResources().getString(R.string.perm_sms_message),
                            DCApplication.getInstance().getAppName());
                } else if (viewId == callButtonId) {
                    intentType = CallIntentType.CALL_INTENTS_PHONE;
                    rationaleMessage = String.format(getResources().getString(R.string.perm_phone_message),
                            DCApplication.getInstance().getAppName());
                } else if (viewId == emailButtonId) {
                    intentType = CallIntentType.CALL_INTENTS_EMAIL;
                }
                launchIntent(intentType, formattedAttributes[0].toString());
            }
        }
    }





    /**
     * Acknowledging the dialog pops the back stack, leaving the profile of a contact that is no
     * longer in the directory.
     */
    private void showContactError() {
        AlertDialogs.showTaskDialog(
                getActivity(),
                getResources().getString(R.string.sync_err_contact_not_exist),
                new Runnable() {

                    @Override
                    public void run() {
                        getParentFragmentManager().popBackStack();
                    }
                },
                TAG
        );
    }

    /**
     * Uses the application context and is pinned top-centre; shown when a favourite-contact
     * request fails.
     */
    private Toast makeFavoriteErrorToast() {
        Toast toast = Toast.makeText(
                DCApplication.getAppContext(),
                DCApplication.getAppContext().getResources().getString(R.string.contact_activity_favorite_attr_errormessage),
                Toast.LENGTH_LONG
        );
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        return toast;
    }

    /**
     * Needs an attached activity; it also loads favorite, so it must run before fillDirectory
     * builds the helper.
     */
    private void initDialogHelper() {
        dialogHelper = new FavoriteAttributeDialog(getActivity(), this);
        loadFavorite();
    }


    /**
     * Requires attributeGroups (dereferenced immediately), so it runs only after loadAttributes
     * has succeeded. The social buttons use the first matching attribute and are made INVISIBLE,
     * which keeps their layout space, when there is none.
     */
    protected void setupListeners() {
        ListView listView = getListView();

        Button facebookButton = (Button) getView().findViewById(R.id.contact_facebook_btn);
        Button twitterButton = (Button) getView().findViewById(R.id.contact_twitter_btn);
        List linkAttributes = attributeGroups.getSocialAttributes(SocialNetwork.FACEBOOK);
        List linkedinAttributes = attributeGroups.getSocialAttributes(SocialNetwork.TWITTER);


        // Facebook needs both a non-null getFacebookId and at least one FACEBOOK social attribute.
        if (getFacebookId() != null && linkAttributes != null && linkAttributes.size() > 0) {
            final ComplexAttribute facebook = (ComplexAttribute) linkAttributes.get(0);
            facebookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SocialLinkOpener.openFacebookProfile(facebook.getValue(), getActivity());
                }
            });
        } else {
            facebookButton.setVisibility(View.INVISIBLE);
        }

        if (linkedinAttributes != null && linkedinAttributes.size() > 0) {
            final ComplexAttribute linkedinAttribute = (ComplexAttribute) linkedinAttributes.get(0);
            twitterButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SocialLinkOpener.openTwitterProfile(
                            linkedinAttribute.getValue(),
                            getActivity()
                    );
                }

            });
        } else {
            twitterButton.setVisibility(View.INVISIBLE);
        }
        // List positions are shifted by one for the header. Top-level groups open a group home
        // fragment, and nested groups open a contact list with show_groups set. Phone, email and
        // social rows go through onListItemAction.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // position 0 is the header view
                int i = pos - 1;
                Class c = adapter.getItem(i).getClass();
                if (Group.class == c) {

                    Group g = (Group) adapter.getItem(i);
                    if(g.getTopLevelGroupId() == null) {
                        // top-level group gets a group home fragment
                        CheetahBaseListFragment f = GroupHomeFragment.newInstance(g.getGroupId(), g.getName());
                        controller.showFragment(f, f.getSubtitle());
                    }
                    else {
                        // nested group opens a list fragment with its groups shown
                        CheetahDialogFragment g2;
                        BaseCheetahHostActivity a = (BaseCheetahHostActivity) getActivity();
                        Bundle b = a.createStateBundle();
                        b.putString("title", g.getName());
                        b.putLong("groupId", g.getGroupId());
                        b.putString("group_name", g.getName());
                        b.putBoolean("show_groups", true);
                        g2 = ContactListFragment.fromBundle(b);
                        controller.showFragment(g2, g2.getSubtitle());
                    }
                } else {

                    if (adapter.getItem(i) instanceof ComplexAttribute) {
                        ComplexAttribute attr = (ComplexAttribute) adapter.getItem(i);
                        if (attr.getCategory().equalsIgnoreCase(Category.PHONE.getKey()) ||
                                attr.getCategory().equalsIgnoreCase(Category.EMAIL.getKey())) {

                            selectedPosition = i;

                            onListItemAction(i);
                        } else if (attr.getCategory().equalsIgnoreCase(Category.SOCIAL.getKey())) {
                            selectedPosition = i;

                            onListItemAction(i);
                            // Social rows clear clickSource afterwards, so no dialog is replayed
                            // for them after recreation.
                            clickSource = null;
                        }
                    }
                }
            }

        });
        // The long-press listener is added here only for an existing favourite;
        // onFavoriteContactResult adds or removes it when the favourite state changes.
        if (FavoriteAttributeHelper.currentFavoriteId > -1)
            listView.setOnItemLongClickListener(longClickListener);
    }

    /**
     * Guarantees checkedStates exists, then replays whatever interaction clickSource records.
     * Example: after a rotation with ACTION_CLICK saved, onAttributeClick runs again on the button
     * found through savedViewId. It runs at the end of fillDirectory, after the listeners and the
     * helper exist.
     */
    private void restoreDialog() {
        if (checkedStates == null) {
            checkedStates = new boolean[2];
        }
        if (clickSource != null) {
            Log.v(TAG, "dialogActualType!=null " + clickSource.getAnalyticsName() + " " + selectedPosition);
            switch (clickSource) {
                case ACTION_CLICK:
                    onAttributeClick(lastClickedView);
                    break;
                case ACTION_LONG_CLICK:
                    showContactDialog(lastClickedView);
                    break;
                case LIST_CLICK:
                    onListItemAction(selectedPosition);
                    break;
                case LIST_LONG_CLICK:
                    dialogHelper.showActionDialog(selectedPosition, adapter, clickSource, dataHelper);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * On success, reloads the favourite row into the helper, clears the marks of the category that
     * changed, and re-marks from the new defaults. On failure, clears the phone marks, shows a
     * retry dialog (with a connection message when offline), then re-marks from the helper's
     * state. In both cases the adapter is refreshed.
     */
    private void onFavoriteAttributeResult(FavoriteAttributeResult result) {
        dismissPDialog();
        if (result.isSuccessful()) {
            favoriteController.favorite = ContactDbHelper.getFavorite2(
                    favoriteController.contactId, favoriteController.selectedGroupId);
            if (result.getAttributeType().equalsIgnoreCase(Category.EMAIL.getKey())) {
                favoriteController.unmarkFavoriteTypes(
                        favoriteController.attributeRepository.getAttributes(Category.EMAIL)
                );
            } else {
                favoriteController.unmarkFavoriteTypes(
                        favoriteController.attributeRepository.getAttributes(Category.PHONE)
                );
            }
            favoriteController.markFavoriteAttributes();
            favoriteController.refreshAdapter();
        } else {
            dismissPDialog();
            Log.v(TAG, "reverting favorite attributes to before change");
            favoriteController.unmarkFavorite(
                    favoriteController.attributeRepository.getAttributes(Category.PHONE)
            );
            if (!NetworkUtils.isNetworkAvailable()) {
                AlertDialogs.showRetryDialog(getActivity(), getResources().getString(R.string.error_check_connection), TAG);
            } else {
                AlertDialogs.showRetryDialog(getActivity(), getResources().getString(R.string.contact_activity_favorite_unssucessful), TAG);
            }
            favoriteController.markFavoriteAttributes();
            favoriteController.refreshAdapter();

        }
        dismissPDialog();
    }

    /**
     * On success, adds or removes the long-press listener and the attribute marks to match the new
     * favourite state. On failure, restores currentFavoriteId (-1 if adding failed, the old id if
     * removing failed), shows the toast and a retry dialog, and flips the toggle back. Afterwards
     * the toggle is re-armed and made clickable again.
     */
    private void onFavoriteContactResult(FavoriteContactResult result) {
        hasSavedFavoriteState = false;
        if (result.isSuccessful()) {
            final ListView listView = getListView();
            if (result.isFavoriteAdded()) {
                listView.setOnItemLongClickListener(longClickListener);
                favoriteController.favorite = ContactDbHelper.getFavorite2(
                        favoriteController.contactId, favoriteController.selectedGroupId);
                favoriteController.markFavoriteAttributes();
                favoriteController.refreshAdapter();
            } else {
                listView.setOnItemLongClickListener(null);
                favoriteController.clearFavorite();
            }
            favoriteController.refreshAdapter();
        } else {
            if (result.isFavoriteAdded()) {
                FavoriteAttributeHelper.currentFavoriteId = -1;
            } else {
                Favorite controllerFavorite = favoriteController.favorite;
                if (controllerFavorite != null)
                    FavoriteAttributeHelper.currentFavoriteId = controllerFavorite.getFavoriteId();
            }
            makeFavoriteErrorToast().show();
            if (!NetworkUtils.isNetworkAvailable()) {
                AlertDialogs.showRetryDialog(getActivity(), getResources().getString(R.string.error_check_connection), TAG);
            } else {
                AlertDialogs.showRetryDialog(getActivity(), getResources().getString(R.string.contact_activity_favorite_unssucessful), TAG);
            }
            favoriteController.attributeFilter.setFavoriteId(FavoriteAttributeHelper.currentFavoriteId);
            // Must be set before toggle(): the flip calls onCheckedChanged right away, and with
            // ignoreToggleChange still false that call only clears this flag.
            suppressNextToggle = true;
            if (favoriteToggle != null) {
                favoriteToggle.toggle();
            }
        }
        // Both branches end by syncing the shared static id with the filter's id, so later
        // long-press checks use the result's outcome.
        FavoriteAttributeHelper.currentFavoriteId = favoriteController.attributeFilter.getFavoriteId();
        ignoreToggleChange = true;
        if (favoriteToggle != null) {
            favoriteToggle.setClickable(true);
        }
        dismissPDialog();
    }

    /**
     * Resolves two theme attributes to colours, recycling the TypedArray once both ids are read.
     * The button text and top compound drawables (index 1) get the action colour, and the toggle's
     * right drawable (index 2) gets the star colour. Each button must have a top drawable and the
     * toggle a right drawable.
     */
    private void tintActionButtons(Button emailButton, Button smsButton, Button callButton) {
        TypedArray ta;
        int[] attributes = new int[]{R.attr.action_button_color, R.attr.contact_star_color};
        ta = getActivity().getTheme().obtainStyledAttributes(attributes);
        int generalActionColorAttr = ta.getResourceId(0, -1);
        int starColorAttr = ta.getResourceId(1, -1);
        ta.recycle();

        int generalActionColor = ContextCompat.getColor(getActivity(), generalActionColorAttr);
        int starColor = ContextCompat.getColor(getActivity(), starColorAttr);

        Drawable emailImageView = emailButton.getCompoundDrawables()[1];
        Drawable smsImageView = smsButton.getCompoundDrawables()[1];
        Drawable callImageView = callButton.getCompoundDrawables()[1];
        Drawable favImageView = favoriteToggle.getCompoundDrawables()[2];

        emailButton.setTextColor(generalActionColor);
        smsButton.setTextColor(generalActionColor);
        callButton.setTextColor(generalActionColor);

        emailImageView.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(generalActionColor, BlendModeCompat.SRC_ATOP));
        smsImageView.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(generalActionColor, BlendModeCompat.SRC_ATOP));
        callImageView.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(generalActionColor, BlendModeCompat.SRC_ATOP));
        favImageView.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(starColor, BlendModeCompat.SRC_ATOP));
    }

    @Override
    public long getItemId() {
        // Exposes the email default through ComplexAttributeView, mapping null to -1.
        Long id = favoriteController.defaultEmailAttributeId;
        return id == null ? -1 : id;
    }

    @Override
    public long getAttributeId() {
        // Exposes the SMS default through ComplexAttributeView, mapping null to -1.
        Long id = favoriteController.defaultSmsAttributeId;
        return id == null ? -1 : id;
    }

    @Override
    protected void onDialogCancelled() {
        selectedPosition = 0;
        lastClickedView = null;
        dialogCheckedStates = null;
        checkedStates = new boolean[2];
    }

    /**
     * Returns the value of the last FACEBOOK social attribute, because the loop keeps overwriting
     * fbid, with Attribute.splitPrefix removed as a regular expression. It returns null when
     * attributes are not grouped yet or there is no matching attribute.
     */
    public String getFacebookId() {
        String fbid = null;

        if (attributeGroups == null) return null;
        List socialAttributes = attributeGroups.getAttributes(Category.SOCIAL);
        if (socialAttributes != null && socialAttributes.size() > 0) {
            Iterator socialAttributeIterator = socialAttributes.iterator();
            while (socialAttributeIterator.hasNext()) {
                ComplexAttribute attribute = (ComplexAttribute) socialAttributeIterator.next();
                if (attribute.getAttributeTypeName().equalsIgnoreCase(SocialNetwork.FACEBOOK.getKey())) {

                    fbid = attribute.getValue();
                }
            }
            if (fbid != null) {
                fbid = fbid.replaceAll(Attribute.splitPrefix, "");
            }
        }
        return fbid;
    }

    @Override
    protected void loadNonConfigurationData(ContactDialogState stateObject) {
        super.loadNonConfigurationData(stateObject);
        if (stateObject != null) {
            contactProfile = stateObject.contact;
            attributeList = stateObject.items;
            clickSource = stateObject.adapter;
            selectedPosition = stateObject.position;
            dialogCheckedStates = stateObject.checkedItems;
            dialog = stateObject.dialog;
            dataHelper = stateObject.loader;
            savedFavoriteChecked = stateObject.multiSelect;
            hasSavedFavoriteState = stateObject.selectable;
            // A view id is always positive, so 0 means no button was behind the saved dialog.
            if (stateObject.checkedCount > 0) {
                savedViewId = stateObject.checkedCount;
            } else {
                lastClickedView = null;
            }
            message = stateObject.filter;
        }
    }

    @Override
    public void restoreFromState(ContactDialogState startupState) {
        super.restoreFromState(startupState);
        ImageView img = (ImageView) getView().findViewById(R.id.contact_bg);
        img.setImageBitmap(DimensionUtils.createBitmap(300, 80));

        if (isAdded) {
            Log.v(TAG, "mOnActivityCreated");
        } else {
            showContactError();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;

        if (controller == null) return;

        // Taps that arrive while the host controller is not resumed are dropped, so no dialog or
        // intent starts then.
        if (!controller.isResumed()) return;

        onAttributeClick(v);

    }

    /**
     * Finds the helper's default attribute id for the tapped button. If one exists (> -1), it
     * launches the intent for the attribute with that id; otherwise it shows the chooser. Example:
     * email tapped with defaultEmailAttributeId 42 scans the EMAIL attributes and launches for id
     * 42; if no id matches, nothing launches.
     */
    public void onAttributeClick(View attributesView) {
        if (favoriteController == null) {
            return;
        }
        // Set first so a chooser opened below can be replayed after recreation; it is cleared
        // again when the intent is launched directly.
        clickSource = ViewEventType.ACTION_CLICK;
        lastClickedView = attributesView;
        long favoriteId = -1;
        int viewId = attributesView.getId();
        if (viewId == emailButtonId) {
            favoriteId = favoriteController.defaultEmailAttributeId;
        } else {
            if (viewId == callButtonId) {
                favoriteId = favoriteController.defaultPhoneAttributeId;
            } else if (viewId == smsButtonId) {
                favoriteId = favoriteController.defaultSmsAttributeId;
            }
        }

        if (favoriteId > -1) {
            clickSource = null;
            CallIntentType type = null;
            Category category = null;
            if (viewId == callButtonId) {
                category = Category.PHONE;
                type = CallIntentType.CALL_INTENTS_PHONE;
            } else if (viewId == smsButtonId) {
                category = Category.PHONE;
                type = CallIntentType.CALL_INTENTS_SMS;
            } else if (viewId == emailButtonId) {
                category = Category.EMAIL;
                type = CallIntentType.CALL_INTENTS_EMAIL;
            }

            if (category != null) {
                List categoryItems = attributeGroups.getAttributes(category);
                Iterator categoryItemsIterator = categoryItems.iterator();
                while (categoryItemsIterator.hasNext()) {
                    ComplexAttribute attr = (ComplexAttribute) categoryItemsIterator.next();
                    if (attr.getAttributeId() == favoriteId) {
                        launchIntent(type, attr.getValue());
                    }
                }
            }
        } else {
            showContactDialog(attributesView);
        }
    }

    public static ContactFragment newInstance(String title, Long contactId) {
        // contactId must be non-null because putLong takes a primitive long; the title goes in
        // through createArguments.
        ContactFragment fragment = new ContactFragment();
        Bundle args = CheetahBaseListFragment.createArguments(title);
        args.putLong("contactId", contactId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean[] getSelectedFlags() {
        return dialogCheckedStates;
    }

    @Override
    public void setSelectedFlags(boolean[] selectedFlags) {
        this.checkedStates = selectedFlags;
    }

    @Override
    public void setFlag(int position, boolean value) {
        checkedStates[position] = value;
    }

    @Override
    public void onAttributeFavoriteChanged(ComplexAttribute attribute, String type, int position) {
        boolean wasFavorite = attribute.isFavorite;
        dialogCheckedStates = null;
        clickSource = null;
        boolean isChanged = true;
        if (type.equals(Category.EMAIL.getKey())) {
            if (wasFavorite) {
                // Removing the email favourite counts as a change only when a default was set.
                isChanged = favoriteController.defaultEmailAttributeId > -1;
                favoriteController.defaultEmailAttributeId = -1;
                attribute.isFavorite = false;
            } else {
                if (favoriteController.defaultEmailAttributeId == -1) {
                    isChanged = true;
                } else {
                    favoriteController.unmarkFavorite(attributeGroups.getAttributes(Category.EMAIL));
                    isChanged = attribute.getAttributeId() != favoriteController.defaultEmailAttributeId;
                }
                favoriteController.defaultEmailAttributeId = attribute.getAttributeId();
                attribute.isFavorite = true;
            }
        } else if (type.equals(Category.PHONE.getKey())) {
            // Example: flags [true, true] for attribute 7 with call default 5 unmark every phone,
            // report a change since 7 != 5, and make 7 both defaults.
            if (checkedStates[0] && checkedStates[1]) {
                favoriteController.unmarkFavorite(attributeGroups.getAttributes(Category.PHONE));
                isChanged = attribute.getAttributeId() != favoriteController.defaultPhoneAttributeId
                        || attribute.getAttributeId() != favoriteController.defaultSmsAttributeId;
                favoriteController.defaultPhoneAttributeId = attribute.getAttributeId();
                favoriteController.defaultSmsAttributeId = attribute.getAttributeId();
                attribute.isFavorite = true;
            } else if (!checkedStates[0] && !checkedStates[1]) {
                isChanged = favoriteController.defaultPhoneAttributeId > -1
                        || favoriteController.defaultSmsAttributeId > -1;
                if (attribute.getAttributeId() == favoriteController.defaultPhoneAttributeId) {
                    favoriteController.defaultPhoneAttributeId = -1;
                }
                if (attribute.getAttributeId() == favoriteController.defaultSmsAttributeId) {
                    favoriteController.defaultSmsAttributeId = -1;
                }
                if (favoriteController.defaultSmsAttributeId == -1 && favoriteController.defaultPhoneAttributeId == -1) {
                    favoriteController.unmarkFavorite(attributeGroups.getAttributes(Category.PHONE));
                }
                attribute.isFavorite = false;

            } else {
                // Example: flags [true, false], attribute 7, call 5 and SMS 7: the SMS default is
                // dropped (sms = true), call becomes 7, and isChanged is true.
                if (checkedStates[0]) {
                    boolean sms = false;
                    if (attribute.getAttributeId() == favoriteController.defaultSmsAttributeId) {
                        favoriteController.unmarkFavorite(attributeGroups.getAttributes(Category.PHONE));
                        sms = favoriteController.defaultSmsAttributeId > -1;
                        favoriteController.defaultSmsAttributeId = -1;
                    }
                    isChanged = attribute.getAttributeId() != favoriteController.defaultPhoneAttributeId
                            || sms;
                    favoriteController.defaultPhoneAttributeId = attribute.getAttributeId();

                } else {
                    boolean phone = false;
                    if (attribute.getAttributeId() == favoriteController.defaultPhoneAttributeId) {
                        favoriteController.unmarkFavorite(attributeGroups.getAttributes(Category.PHONE));
                        phone = favoriteController.defaultPhoneAttributeId > -1;
                        favoriteController.defaultPhoneAttributeId = -1;
                    }
                    isChanged = attribute.getAttributeId() != favoriteController.defaultSmsAttributeId
                            || phone;
                    favoriteController.defaultSmsAttributeId = attribute.getAttributeId();
                }
                attribute.isFavorite = true;
            }
        }
        if (isChanged) {
            controller.addObserver(favoriteController
                    .newAttributeFavoriteAction(type));
        }
        // A fresh array keeps the next dialog from reusing these flags.
        checkedStates = new boolean[2];
    }

    @Override
    protected void fillDirectory() throws DCDirectoryException {
        if (dataHelper == null) {
            dataHelper = new DialogController();
        }

        // Restores the button view a replayed ACTION_CLICK or ACTION_LONG_CLICK needs.
        if (savedViewId > 0) {
            lastClickedView = getView().findViewById(savedViewId);
        }


        if (contactCheck == null) {
            contactCheck = new ContactGroupDao();
        }

        if (contactCheck.hasContact(contactId)) {
            bindProfile();
            loadAttributes();
            // The helper is created once, from the current toggle state, so favoriteToggle must
            // already be found by setupHeaderView; later fills only update it.
            if (favoriteController == null) {
                favoriteController = new FavoriteAttributeHelper(
                        this,
                        favorite,
                        favoriteToggle.isChecked(), myContactId, token,
                        attributeGroups);
            } else {
                favoriteController.update(this, favorite, attributeGroups, token,
                        myContactId);
            }
            if (favorite != null) {

                FavoriteAttributeHelper.currentFavoriteId = favorite.getFavoriteId();
                favoriteController.attributeFilter.setFavoriteId(
                        FavoriteAttributeHelper.currentFavoriteId
                );

                if (favoriteToggle != null) {
                    // While a toggle request is in flight, the user's requested value wins over
                    // the stored favourite.
                    if (hasSavedFavoriteState) {
                        favoriteToggle.setChecked(savedFavoriteChecked);
                    } else {
                        favoriteToggle.setChecked(true);
                    }
                }
            } else {
                if (favoriteToggle != null && !hasSavedFavoriteState) {
                    if (hasSavedFavoriteState) {
                        favoriteToggle.setChecked(savedFavoriteChecked);
                    } else {
                        favoriteToggle.setChecked(false);
                    }
                }
            }
            // Listeners need attributeGroups, so this comes after loadAttributes; restoreDialog
            // needs both the listeners and the helper, so it comes last but one.
            setupListeners();

            restoreDialog();

            favoriteController.markFavoriteAttributes();
            favoriteController.refreshAdapter();
        } else {
            isAdded = false;
        }
    }


    /** The header, with the favourite it shows, once the user's id and token are known (before the fill). */
    @Override
    protected void onDataReady() {
        setupHeaderView();
    }

    /**
     * Builds the list header. On small screens the header comes from the portrait layout, but the
     * action buttons are found in the fragment's own layout; otherwise they are found in the
     * header.
     */
    protected void setupHeaderView() {
        // A long press always opens the chooser, even when a default exists, and records
        // ACTION_LONG_CLICK so the chooser can be replayed.
        View.OnLongClickListener longPressListener = new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                clickSource = ViewEventType.ACTION_LONG_CLICK;
                lastClickedView = v;
                showContactDialog(v);
                return true;
            }
        };

        final ListView lv = getListView();

        LayoutInflater inflater = getActivity().getLayoutInflater();
        ViewGroup header;
        Button emailButton;
        Button smsButton;
        Button callButton;

        // The adapter is cleared before addHeaderView so the header can be added even if an
        // adapter was set earlier.
        lv.setAdapter(null);

        if (isSmallScreen(requireActivity())) {
            header = (ViewGroup) inflater.inflate(R.layout.profile_listview_header_portrait, lv, false);
            emailButton = (Button) getView().findViewById(R.id.action_email);
            smsButton = (Button) getView().findViewById(R.id.action_sms);
            callButton = (Button) getView().findViewById(R.id.action_call);

        } else {
            header = (ViewGroup) inflater.inflate(R.layout.contact_profile_listview_header, lv, false);
            emailButton = (Button) header.findViewById(R.id.action_email);
            smsButton = (Button) header.findViewById(R.id.action_sms);
            callButton = (Button) header.findViewById(R.id.action_call);
        }


        // The header is not selectable, and it takes list position 0, which is why the item
        // handlers subtract one.
        lv.addHeaderView(header, null, false);

        initDialogHelper();

        // Ids are recorded only when all three buttons exist; otherwise they stay 0.
        if (emailButton != null && callButton != null && smsButton != null) {
            emailButtonId = emailButton.getId();
            emailButton.setOnLongClickListener(longPressListener);
            emailButton.setOnClickListener(this);
            smsButtonId = smsButton.getId();
            smsButton.setOnLongClickListener(longPressListener);
            smsButton.setOnClickListener(this);
            callButtonId = callButton.getId();
            callButton.setOnLongClickListener(longPressListener);
            callButton.setOnClickListener(this);
        }

        favoriteToggle = (ToggleButton) getView().findViewById(R.id.add_to_faves);
        if (favoriteToggle != null) {
            favoriteToggle.setOnCheckedChangeListener(this);
            tintActionButtons(callButton, smsButton, emailButton);
        }
    }

    @Override
    public FragmentType getFragmentType() {
        return FragmentType.Contact;
    }

    @Override
    public String getName() {
        // Including the contact id gives each contact's fragment its own name.
        return "ContactFragment" + contactId;
    }

    @Override
    public String getSubtitle() {
        return DCApplication.getAppContext().getResources().getString(R.string.contact_profile_title);
    }

    @Override
    protected int getDialogMessageRes() {
        return R.string.contact_activity_favorite_contact_add_remove;
    }

    @Override
    protected int getLayoutResId() {
        // Small screens use the layout with the head, which holds the action buttons found by
        // setupHeaderView.
        if (isSmallScreen(requireActivity())) {
            return R.layout.fragment_contact_profile;
        }
        return R.layout.fragment_contact_profile_no_head;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (ignoreToggleChange) {
            Dialog current = dialog;
            if (current == null || !current.isShowing()) {
                // a reverted toggle must not start another request
                if (suppressNextToggle) {
                    suppressNextToggle = false;
                    return;
                }
                ignoreToggleChange = false;
                favoriteToggle.setClickable(false);
                if (!SyncHelper.isSyncing(getActivity())) {
                    initDialog();
                    // Recorded so a fillDirectory during the request shows the requested value
                    // rather than the stored favourite.
                    savedFavoriteChecked = isChecked;
                    hasSavedFavoriteState = true;
                    controller.addObserver(favoriteController.newContactFavoriteAction(favoriteToggle.isChecked()));
                } else {
                    // This flip reaches onCheckedChanged with ignoreToggleChange false, so it
                    // starts nothing; the toggle stays unclickable until onSyncCompletedUIThread
                    // re-arms it.
                    favoriteToggle.toggle();
                    dataHelper.createCustomDialog(getActivity(), R.string.sync_err_contact_fav);
                    dataHelper.showDialog();
                }
                return;
            }
        }
        if (suppressNextToggle) {
            suppressNextToggle = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isAdded) {
            Log.v(TAG, "onDestroy");
        }
    }

    @Override
    public void onDestroyView() {
        contactCheck = null;
        favoriteToggle = null;
        attributeGroups = null;
        setListAdapter(null);
        adapter = null;
        lastClickedView = null;
        dialog = null;
        dataHelper = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills the name and photo from the cached profile each time the fragment resumes.
        bindProfile();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Arms the toggle. onStop dropped the toggle reference, so it is looked up again here.
        ignoreToggleChange = true;
        if (favoriteToggle == null) {
            favoriteToggle = (ToggleButton) getView().findViewById(R.id.add_to_faves);
        }
        DialogController controller = this.dataHelper;
        if (controller != null && controller.getTag() != null && this.dataHelper.getTag().equals("CustomDialog")) {
            this.dataHelper.setDialogTag(null);
        }
    }

    /**
     * The toggle reference is dropped here and looked up again by onStart, onSyncCompletedUIThread
     * or refreshFavorite.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Until onStart sets this again, any toggle change reaching onCheckedChanged starts no
        // request.
        ignoreToggleChange = false;
        DialogController controller = this.dataHelper;
        if (controller != null) {
            controller.hideDialog();
        }
        favoriteToggle = null;
    }

    @Override
    public void onSyncCompletedUIThread(Intent intent) {
        super.onSyncCompletedUIThread(intent);
        clickSource = null;
        ignoreToggleChange = true;
        if (favoriteToggle == null) {
            favoriteToggle = (ToggleButton) getView().findViewById(R.id.add_to_faves);
        }
        favoriteToggle.setClickable(ignoreToggleChange);
        if (contactCheck == null) {
            contactCheck = new ContactGroupDao();
        }
        if (contactCheck.hasContact(contactId)) {
            try {
                fillDirectory();
            } catch (DCDirectoryException e) {
                e.printStackTrace();
            }
        } else {
            showContactError();
        }
    }

    @Override
    public void onTaskCompleted(TaskResult result) {
        switch (result.getTaskType()) {
            case FavoriteAttribute:
                onFavoriteAttributeResult((FavoriteAttributeResult) result);
                break;
            case FavoriteContact:
                onFavoriteContactResult((FavoriteContactResult) result);
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the favourite through favoriteDao, builds the helper if needed and updates it, and
     * re-marks attributes. It then sets the toggle to match the stored favourite and refreshes the
     * adapter. It needs a live view for the toggle lookup.
     */
    public void refreshFavorite() {
        favorite = AppDatabase.shared().favoriteDao().getFavorite(myContactId, contactId);
        if (favoriteToggle == null) {
            favoriteToggle = (ToggleButton) getView().findViewById(R.id.add_to_faves);
        }
        if (favoriteController == null) {
            favoriteController = new FavoriteAttributeHelper(
                    this,
                    favorite,
                    favoriteToggle.isChecked(), myContactId, token,
                    attributeGroups);
        }
        favoriteController.update(this, favorite, attributeGroups, token, myContactId);
        favoriteController.markFavoriteAttributes();
        if (favorite != null) {
            FavoriteAttributeHelper.currentFavoriteId = favorite.getFavoriteId();
            favoriteToggle.setChecked(true);
        } else {
            favoriteToggle.setChecked(false);
        }
        CompositeAdapter listAdapter = (CompositeAdapter) getListAdapter();
        adapter = listAdapter;
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setListAdapter(ListAdapter listAdapter) {
        super.setListAdapter(listAdapter);
        adapter = (CompositeAdapter) listAdapter;
    }

    @Override
    protected ContactDialogState createStateWrapper() {
        return new ContactDialogState();
    }

    @Override
    protected ContactDialogState packNonConfigurationData() {
        ContactDialogState state = super.packNonConfigurationData();
        if (isAdded) {
            dismissDialog();
            state.items = attributeList;
            state.contact = contactProfile;
            // Only the button's id is stored, since the view itself belongs to the old view tree.
            if (lastClickedView != null) {
                state.checkedCount = lastClickedView.getId();
            }
            state.adapter = clickSource;

            state.selectable = hasSavedFavoriteState;
            state.multiSelect = savedFavoriteChecked;

            state.position = selectedPosition;
            state.checkedItems = dialogCheckedStates;
            state.filter = message;
            state.dialog = dialog;
            state.loader = dataHelper;
        }
        return state;
    }
}
