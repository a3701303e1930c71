/*
 * Builds and shows the action dialog for a long-pressed email or phone attribute of a contact, and
 * sends the user's choice back to the ComplexAttributeView. While a sync is running, it shows an
 * error dialog and does nothing else. An email attribute gets a one-item list that offers to add
 * it as the favorite email or to remove it. A phone attribute gets call and SMS checkboxes backed
 * by the view's two flags, and a Save button. Both paths finish in
 * view.onAttributeFavoriteChanged. Attributes of any other category get no dialog.
 */
package app.contact;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Adapter;

import androidx.appcompat.app.AlertDialog;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;

import app.helper.ViewEventType;
import app.helpers.AttributeCategory;
import app.helpers.DialogController;
import app.ui.ComplexAttributeView;

public class FavoriteAttributeDialog {
    private Activity activity;
    private ComplexAttributeView view;

    public FavoriteAttributeDialog(Activity activity, ComplexAttributeView complexAttributeView) {
        this.activity = activity;
        this.view = complexAttributeView;
    }

    public void showActionDialog(final int position, Adapter adapter, ViewEventType viewEventType, DialogController dialogController) {
        if (SyncHelper.isSyncing(this.activity)) {
            dialogController.createCustomDialog(this.activity, R.string.sync_err_contact_fav_attr);
            dialogController.showDialog();
            return;
        }
        // The adapter must hold ComplexAttribute items; a position from the tapped list row picks
        // the attribute the dialog acts on.
        final ComplexAttribute complexAttribute = (ComplexAttribute) adapter.getItem(position);
        final Resources resources = this.activity.getResources();
        // The category is lowercased before it is compared with the category keys, so "Email" and
        // "email" take the same branch.
        final String category = complexAttribute.getCategory().toLowerCase();
        if (category.equals(AttributeCategory.Category.EMAIL.getKey()) || category.equals(AttributeCategory.Category.PHONE.getKey())) {
            CharSequence[] emailItems = new CharSequence[1];
            if (category.equals(AttributeCategory.Category.EMAIL.getKey())) {
                // A match with the view's item id marks this attribute as the current favorite
                // email, so the only action offered is removal.
                if (complexAttribute.getAttributeId() == this.view.getItemId()) {
                    emailItems[0] = resources.getString(R.string.contact_activity_remove_fav_longer_email);
                } else {
                    // Tab characters are stripped from the add-favorite string before it is shown
                    // as a list item.
                    emailItems[0] = resources.getString(R.string.contact_activity_add_fav_email).replaceAll("\t", "");
                }
            }
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // For email, which holds the tapped item index, always 0; for phone, it is the
                    // positive-button constant from Save.
                    FavoriteAttributeDialog.this.view.onAttributeFavoriteChanged(complexAttribute, category, which);
                }
            };
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            if (category.equals(AttributeCategory.Category.EMAIL.getKey())) {
                builder.setTitle(resources.getString(R.string.contact_activity_pick_action));
                builder.setItems(emailItems, onClickListener);
            } else {
                // Choice 0 is the call favorite, choice 1 the SMS favorite
                if (complexAttribute.getAttributeId() == this.view.getTimestamp()) {
                    // Flag 0 starts checked only when this attribute's id equals the view's
                    // getTimestamp() value.
                    this.view.setFlag(0, true);
                } else {
                    this.view.setFlag(0, false);
                }
                // Flag 1 starts checked only when this attribute's id equals the view's
                // getAttributeId() value.
                if (complexAttribute.getAttributeId() == this.view.getAttributeId()) {
                    this.view.setFlag(1, true);
                } else {
                    this.view.setFlag(1, false);
                }
                boolean[] checkedChoices = this.view.getEditFlags();
                boolean[] savedChoices = this.view.getSelectedFlags();
                // A saved selection, if there is one, replaces the computed flags, so the
                // checkboxes reopen as the user last left them rather than as stored.
                if (savedChoices != null) {
                    this.view.setSelectedFlags(savedChoices);
                    checkedChoices = savedChoices;
                }
                builder.setTitle(resources.getString(R.string.contact_activity_favorite_attr_multichoice_title));
                builder.setMultiChoiceItems(new String[]{resources.getString(R.string.contact_profile_call), resources.getString(R.string.contact_profile_sms)}, checkedChoices, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                        // Index 0 is the call row; any other index is treated as the SMS row,
                        // which matches the two-item list built above.
                        if (which == 0) {
                            FavoriteAttributeDialog.this.view.setFlag(0, isChecked);
                        } else {
                            FavoriteAttributeDialog.this.view.setFlag(1, isChecked);
                        }
                        // The edit flags are written back after each toggle so the view keeps the
                        // current checkbox state.
                        FavoriteAttributeDialog.this.view.setEditFlags(FavoriteAttributeDialog.this.view.getEditFlags());
                    }
                });
                // Save passes the same listener, so the view reads the final call and SMS flags
                // itself rather than receiving them as arguments.
                builder.setPositiveButton(resources.getString(R.string.save), onClickListener);
            }
            // The view, not this class, shows the dialog, so it keeps control of the dialog's
            // lifetime.
            this.view.showDialog(builder);
        }
    }
}
