/*
 * Turns taps on contact-attribute list rows into outgoing actions: phone rows open a Call/Text
 * choice dialog, e-mail rows start a send intent, and social rows go to the matching profile
 * opener. onListItemAction reads the tapped row from the composite list adapter, and launchIntent
 * builds the dial, SMS or e-mail intent, falling back to showNoApplicationDialog when no app can
 * handle it. The fields dialog, clickSource and selectedPosition are shared by these methods, and
 * showDialog keeps at most one dialog open. When the list adapter becomes ready while a dialog
 * reference is still held, onListAdapterReady runs the action for selectedPosition again.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;

import app.adapters.CompositeAdapter;
import app.adapters.KeyValueAdapter;
import app.fragments.BaseCheetahListFragment;
import app.helper.Analytics;
import app.helper.NetworkUtils;
import app.helper.ViewEventType;
import app.helpers.AttributeCategory;
import app.helpers.DialogController;
import app.helpers.SocialLinkOpener;
import state.FragmentState;
import app.util.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for list fragments that launch call, SMS, e-mail and social
 * network intents for contact attributes.
 */
abstract public class ContactActionFragment<FT extends FragmentState> extends BaseCheetahListFragment<FT> {

    /**
     * Set in onListAdapterReady; until then onListItemAction returns without doing anything.
     */
    protected CompositeAdapter adapter = null;

    // Source of the click that opened the pick action dialog
    protected ViewEventType clickSource = null;

    // Reference to Pick Action modal dialog
    protected AlertDialog dialog = null;
    protected String message = "";
    /**
     * Row index that onListAdapterReady replays when a dialog reference is still held;
     * dismissDialog resets it to 0 when no dialog is held.
     */
    protected int selectedPosition = 0;

    protected DialogController dataHelper;

    /**
     * Tells launchIntent which kind of intent to build for a value.
     */
    protected enum CallIntentType {
        CALL_INTENTS_SMS,
        CALL_INTENTS_PHONE,
        CALL_INTENTS_EMAIL
    }

    protected void onListAdapterReady() {
        adapter = (CompositeAdapter) this.getListAdapter();

        // A non-null dialog means a dialog was open when the list was rebuilt, so the action for
        // selectedPosition runs again to bring it back.
        if (this.dialog != null) {
            this.onListItemAction(this.selectedPosition);
        }
    }

    public void showDialog(AlertDialog.Builder builder) {
        // A dialog that is still showing is dismissed and dropped before the new one is created,
        // so only one is held at a time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        // Cancelling with back or an outside tap clears clickSource and calls the
        // onDialogCancelled hook, but the dialog field keeps its reference; dismissDialog later
        // drops a reference whose dialog is no longer showing.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                clickSource = null;
                onDialogCancelled();
            }
        });

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Empty hook that subclasses override to react to a cancelled dialog.
     */
    protected void onDialogCancelled() {
    }

    protected void showNoApplicationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog cannot be cancelled, so Ok is the only way out; Ok clears both the held
        // dialog reference and clickSource.
        builder.setMessage(getResources().getString(R.string.no_application_to_handle))
                .setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ContactActionFragment.this.dialog = null;
                clickSource = null;
            }
        });
        showDialog(builder);
    }

    /**
     * Fills the builder with a list of {category label, value} rows, where row i pairs attribute i
     * with label i from getLabels, so attributes needs at least as many entries as there are
     * labels. Tapping a row closes the dialog and launches the given type with that row's value.
     * The caller still has to pass the builder to showDialog.
     */
    protected void setupPickDialog(AlertDialog.Builder builder, List<ComplexAttribute> attributes, final CallIntentType type) {
        CharSequence[] valueStrings = NetworkUtils.getLabels(attributes);
        List<String[]> data = new ArrayList<String[]>();

        for (int i = 0; i < valueStrings.length; i++) {
            String label = NetworkUtils.getCategoryLabel(attributes.get(i).getCategory(), attributes.get(i).getAttributeTypeId());
            String value =  valueStrings[i].toString();
            data.add(new String[]{label, value});
        }

        // The parent is used only to size the layout; attachToRoot is false because the builder
        // owns the view. getView() must not be null here.
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.pick_action_dialog,
                            (ViewGroup) getView().findViewById(R.id.dialog_root), false);

        final ListView listView = (ListView) layout.findViewById(R.id.dialog_list);
        // This local adapter shadows the field, so the fragment's own list adapter is left
        // unchanged.
        CompositeAdapter adapter = new CompositeAdapter();
        adapter.addAdapter(new KeyValueAdapter(getActivity(), R.layout.pick_action_item, data));
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }

                CompositeAdapter adapter = (CompositeAdapter) parent.getAdapter();
                String[] pair = (String[]) adapter.getItem(position);
                launchIntent(type, pair[1]);
            }
        });

        builder.setView(layout);
    }

    /**
     * Without an attached activity nothing is logged or launched. For SMS, hyphens are removed, so
     * "12-34" becomes "smsto:1234". For phone, the value goes into a tel: URI unchanged. For
     * e-mail, the address is placed in EXTRA_EMAIL of an ACTION_SEND intent.
     */
    protected void launchIntent(CallIntentType callIntentType, String value) {
        if (getActivity() == null) return;

        Intent callDial = null;

        switch (callIntentType) {
            case CALL_INTENTS_SMS:
                Analytics.logEvent(Analytics.Event.SMS);
                value = value.replaceAll("-", "");
                callDial = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + value));
                break;
            case CALL_INTENTS_PHONE:
                Analytics.logEvent(Analytics.Event.CALL);
                callDial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value));
                break;

            case CALL_INTENTS_EMAIL:
                Analytics.logEvent(Analytics.Event.SEND_EMAIL);
                callDial = new Intent(Intent.ACTION_SEND);
                callDial.setType("plain/text");
                callDial.putExtra(Intent.EXTRA_EMAIL, new String[]{value});
                break;
            default:
                this.showNoApplicationDialog();
                break;
        }

        // The activity is checked again before starting. clickSource is cleared only when
        // startActivity succeeds; an ActivityNotFoundException shows the no-application dialog
        // instead.
        try {
            if (getActivity() != null)
            {
                startActivity(callDial);
                clickSource = null;
            }
        } catch (ActivityNotFoundException activitynotfoundexception) {
            this.showNoApplicationDialog();
        }
    }

    /**
     * Rows whose item is not a ComplexAttribute are ignored. The category is lower-cased with
     * DCApplication.locale before it is compared with each category name.
     */
    protected void onListItemAction(int index) {
        if (adapter == null) return;
        if (!(adapter.getItem(index) instanceof ComplexAttribute)) return;

        final ComplexAttribute attribute = (ComplexAttribute) adapter.getItem(index);
        final String attributeCategory = attribute.getCategory().toLowerCase(DCApplication.locale);

        // Set before branching. It is cleared when a choice is made in the Call/Text dialog, when
        // a dialog is cancelled or closed with Ok, or when launchIntent starts an activity.
        clickSource = ViewEventType.LIST_CLICK;

        if (attributeCategory.equals(AttributeCategory.Category.PHONE.getName())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            Resources res = getResources();
            CharSequence[] itemValues = {res.getString(R.string.contact_activity_call), res.getString(R.string.contact_activity_text)};

            builder.setTitle(res.getString(R.string.contact_activity_pick_action));
            // Index 0 is Call and index 1 is Text, following the order of itemValues.
            builder.setItems(itemValues, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int index) {
                    clickSource = null;
                    // The field is cleared before dismissing so the fragment no longer treats this
                    // dialog as open.
                    ContactActionFragment.this.dialog = null;
                    if (dialog != null) dialog.dismiss();

                    switch (index) {
                        case 0:
                            launchIntent(CallIntentType.CALL_INTENTS_PHONE, attribute.getValue());
                            break;
                        case 1:
                            launchIntent(CallIntentType.CALL_INTENTS_SMS, attribute.getValue());
                            break;
                        default:
                            break;
                    }
                }
            });

            showDialog(builder);
        } else if (attributeCategory.equals(AttributeCategory.Category.EMAIL.getName())) {
            launchIntent(CallIntentType.CALL_INTENTS_EMAIL, attribute.getValue());
        } else if (attributeCategory.equals(AttributeCategory.Category.SOCIAL.getName())) {
            // If no network is found, nothing is logged or opened; otherwise the network name is
            // logged before its opener runs.
            AttributeCategory.SocialNetwork net = AttributeCategory.getSocialNetwork(attribute);

            if (net != null) {
                Analytics.logEventWithValue(Analytics.Event.USE_SOCIAL_ATTR, net.getName());

                try {
                    switch (net) {
                        case FACEBOOK:
                            SocialLinkOpener.openFacebookProfile(attribute.getValue(), getActivity());
                            break;
                        case TWITTER:
                            SocialLinkOpener.openTwitterProfile(attribute.getValue(), getActivity());
                            break;
                        case SKYPE:
                            SocialLinkOpener.openSkypeChat(attribute.getValue(), getActivity());
                            break;
                        case LINKEDIN:
                            SocialLinkOpener.openLinkedInProfile(attribute.getValue(), getActivity());
                            break;
                        case YAHOO:
                            SocialLinkOpener.openYahooProfile(attribute.getValue(), getActivity());
                            break;
                    }
                } catch (ActivityNotFoundException notFound) {
                    showNoApplicationDialog();
                }
            }
        }
    }

    /**
     * A showing dialog is dismissed but its reference is kept, so onListAdapterReady still sees
     * it. A reference to a dialog that is not showing is dropped. If no dialog is held,
     * selectedPosition goes back to 0.
     */
    protected void dismissDialog() {
        if (this.dialog != null) {
            if (dialog.isShowing()) {
                this.dialog.dismiss();
            } else {
                dialog = null;
            }
        } else {
            selectedPosition = 0;
        }
    }

    // True when the activity is shown upright
    protected boolean isPortrait(Activity act) {
        return act.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    // True when the window is taller than twice the scaled avatar box height
    protected boolean isSmallScreen(Activity act) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = act.getWindowManager();
        // Without a window manager the method returns false.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // 120 dp is converted, scaled by 2.2, rounded and doubled. For example, if dpToPx(120)
            // gives 240, round(528.0) is 528 and the result is 1056 px, so a window 1920 px tall
            // returns true.
            long avatarClientHeight = Math.round(DimensionUtils.dpToPx(120) * 2.2) * 2;
            int windowHeight = displayMetrics.heightPixels;
            if (avatarClientHeight < windowHeight) {
                return true;
            }
        }
        return false;
    }
}
