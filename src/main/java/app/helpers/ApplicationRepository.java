package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.util.ArrayList;
import java.util.List;

import app.types.AppType;

/**
 * Actions on the applications the directory links to.
 */
public abstract class ApplicationRepository {

    /**
     * Opens the feedback form at the address in a browser the user picks.
     */
    public static void sendFeedback(String address, String title, Context context) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        context.startActivity(Intent.createChooser(view, title));
    }

    /**
     * The stored applications of the given types (AppType values) that have an address.
     */
    public static List<RApplication> findApplications(List<Integer> appTypes) {
        List<String> types = new ArrayList<>();
        for (Integer value : appTypes) {
            types.add(AppType.values()[value].getType());
        }
        List<RApplication> found = AppDatabase.shared().applicationModel().getApplicationsByAppTypes(types);
        return found == null ? new ArrayList<>() : found;
    }

    /**
     * The first and last name of the signed-in user's own contact, which the main screen shows;
     * both null while the contact is not stored yet.
     */
    public static Pair<String, String> getTitles(Long contactId) {
        Contact contact = contactId == null ? null : AppDatabase.shared().contactModel().getContactByContactId(contactId);
        if (contact == null) {
            return new Pair<>(null, null);
        }
        return new Pair<>(contact.getFirstName(), contact.getLastName());
    }
}
