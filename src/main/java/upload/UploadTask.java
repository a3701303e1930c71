/*
 * Sends one signed post from a background task to the feed of a group's activity application.
 * runTask finds that application in the local database and takes its uid, or else the contact's
 * external id for the group. It then gets the hash and timestamp from BaseRequest, adds the picked
 * file's name and Base64 content when there is a selection, adds the item's fields, and POSTs them
 * all to the application's viewer URL plus "/post". A missing application or uid, a hash failure
 * or an unreadable file each end the task before any request is made.
 */
package upload;

import android.util.Base64;

import androidx.core.util.Pair;

import com.filestack.android.Selection;
import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import api.NotificationTokenHandler;
import api.RequestFactory;
import api.ResponseTag;
import app.feed.PostAction;
import app.helper.HttpMethod;
import app.identity.ContactGroupDao;
import app.identity2.BaseRequest;
import app.result.TaskType;
import app.task.BackgroundTask;

/**
 * Posts a text, photo or file to a group's feed: the group's "activity" application, signed as
 * its other requests are (the user's uid and the group's gid there, the timestamp and the hash).
 * A photo or file goes with its content. The post reaches the feed list with the next feed sync.
 */
public class UploadTask extends BackgroundTask {
    /**
     * Returned as-is by getType; the task keeps whatever kind its caller gave.
     */
    private final TaskType type;
    private final Long myContactId;
    private final String token;
    private final Selection selection;
    private final Long groupId;
    /**
     * Supplies the post's type, name, description and date fields.
     */
    private final AppSubItem item;

    public UploadTask(String label, TaskType type, Long myContactId, String token, PostAction postType,
                      Selection selection, Long groupId, AppSubItem item) {
        super(label);
        this.type = type;
        this.myContactId = myContactId;
        this.token = token;
        this.selection = selection;
        this.groupId = groupId;
        this.item = item;
    }

    @Override
    public TaskType getType() {
        return type;
    }

    @Override
    protected void runTask() {
        // Without an activity application there is no URL to post to, so the task returns with no
        // request.
        RApplication feed = AppDatabase.shared().applicationModel().getApplicationByGroupIdAndType(groupId, "activity");
        if (feed == null) {
            return;
        }
        // The application's own uid wins; the contact's external id for the group is looked up
        // only when the application has none.
        String uid = feed.getUid() != null ? feed.getUid() : new ContactGroupDao().getExtUserId2(myContactId, groupId);
        if (uid == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        try {
            // The pair holds the hash first and the timestamp second, which is why the puts below
            // read them crosswise.
            Pair<String, String> hash = new BaseRequest(feed, uid, feed.getExtGroupID(), myContactId, token).getHash();
            params.put("timestamp", hash.second);
            params.put("hash", hash.first);
            if (selection != null) {
                params.put("file", selection.getName());
                // NO_WRAP keeps the encoded file on a single line inside the form value; the whole
                // file sits in memory as bytes and again as text.
                params.put("content", Base64.encodeToString(read(selection), Base64.NO_WRAP));
            }
        } catch (HashRequestException | IOException e) {
            // A failed hash or file read drops the post entirely; nothing partial is sent.
            return;
        }
        params.put("uid", uid);
        params.put("gid", feed.getExtGroupID());
        params.put("type", item.getType());
        params.put("name", item.getName());
        params.put("description", item.getDescription());
        params.put("date", item.getDate());

        NotificationTokenHandler handler = new NotificationTokenHandler(ResponseTag.NAKED_TAG_NAME);
        // getRecordsFor runs the request, so the handler's verdict is read only after it returns.
        RequestFactory.createRequestWithParams(feed.getViewer_xml_url() + "/post", params,
                DCApplication.getAppContext(), HttpMethod.POST).getRecordsFor(handler);
        succeeded = handler.isSuccessful();
    }

    // The picked file's bytes, from its path or else its content URI.
    private static byte[] read(Selection selection) throws IOException {
        // A file path takes priority; a selection without one is opened through the content
        // resolver, which can return null.
        InputStream in = selection.getPath() != null ? new FileInputStream(selection.getPath())
                : DCApplication.getAppContext().getContentResolver().openInputStream(selection.getUri());
        if (in == null) {
            throw new IOException("Cannot open " + selection.getName());
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Closed in finally so the stream is released even when a read throws.
            in.close();
        }
    }
}
