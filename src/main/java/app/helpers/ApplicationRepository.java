package app.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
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
     * Remembers the application whose signed page was opened last.
     */
    public static void saveApplicationId(String applicationId) {
        DCApplication.getAppContext().getSharedPreferences("CheetahDirectoryPrefs", Context.MODE_PRIVATE).edit()
                .putString("last_application_id", applicationId).apply();
    }

    /**
     * Whether the item's address is a file on this device (a file: address or a plain path);
     * with mustExist the file must be there too.
     */
    public static boolean isLocalFile(AppSubItem item, boolean mustExist) {
        String url = item == null ? null : item.getUrl();
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        boolean local = "file".equals(uri.getScheme()) || (uri.getScheme() == null && url.startsWith("/"));
        return local && (!mustExist || uri.getPath() != null && new java.io.File(uri.getPath()).exists());
    }

    /**
     * Opens the item's file on this device in an app that shows its type.
     */
    public static void openLocalFile(Context context, AppSubItem item) {
        Uri uri = Uri.parse(item.getUrl());
        java.io.File file = uri.getScheme() == null ? new java.io.File(item.getUrl()) : new java.io.File(uri.getPath());
        // the viewing app gets the file through this app's provider, as a file: address may not leave the app
        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
        view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(view);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.cannot_open_this_media, Toast.LENGTH_SHORT).show();
        }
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
