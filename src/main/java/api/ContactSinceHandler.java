/*
 * Collects the attribute elements of a login-check reply. Once parsing ends, it saves them for the
 * logged-in contact and records the application name. The token is read on demand from the first
 * tagged record.
 */
package api;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;

import java.util.ArrayList;
import java.util.List;

import sync.SyncWriter;

/**
 * Reads the login check. The root element carries the session token and the application name;
 * the user's current attributes go to the writer.
 */
public class ContactSinceHandler extends NotificationTokenHandler implements LoginData {
    private final SyncWriter writer;
    private final List<Attribute> attributes = new ArrayList<>();

    public ContactSinceHandler(SyncWriter writer) {
        super(ResponseTag.VERIFY_LOGIN);
        this.writer = writer;
    }

    @Override
    protected void onElement(String name, ContentValues values) {
        // Matched case-sensitively, unlike the handler's own tag.
        if (name.equals("attribute")) {
            attributes.add(Records.attribute(values));
        }
    }

    @Override
    public void endDocument() {
        // A failed reply, or one with no tagged record, saves nothing and leaves the app name
        // unchanged.
        if (isSuccessful() && !getResults().isEmpty()) {
            ContentValues login = getResults().get(0);
            AppInfo.setAppName(login.getAsString("appname"));
            // getAsLong gives null for a missing or non-numeric contactid, and that null is passed
            // to the writer as is.
            writer.saveTasks(login.getAsLong("contactid"), attributes);
        }
    }

    @Override
    public String getToken() {
        return getResults().isEmpty() ? null : getResults().get(0).getAsString("token");
    }
}
