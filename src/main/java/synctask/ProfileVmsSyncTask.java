/*
 * Fetches the user's own profile with a DirectoryClient, stores its attributes under the contact
 * and its attribute groups, then calls SyncTask.storePrivacy for the contact. The client is
 * released whether or not these steps succeed.
 */
package synctask;

import android.content.Context;
import android.os.Bundle;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeGroup;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.util.List;

import app.sync.DirectoryClient;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncTask;

/**
 * Reloads the user's own profile (attributes and their privacy per group) from the server, e.g.
 * after the user changed it.
 */
public class ProfileVmsSyncTask {
    private final Bundle extras;

    public ProfileVmsSyncTask(Context context, Bundle extras) {
        this.extras = extras;
    }

    @SuppressWarnings("unchecked")
    public boolean sync() throws CheetahException {
        long contactId = extras.getLong("myContactId");
        DirectoryClient client = new DirectoryClient(contactId, extras.getString("token"));
        try {
            Pair<?, ?> profile = client.getProfile();
            // The pair's first member holds the attributes and its second the attribute groups.
            // The unchecked casts rely on the client returning lists of those types.
            List<Attribute> attributes = (List<Attribute>) profile.first;
            AppDatabase db = AppDatabase.shared();
            db.attributeModel().insert(attributes, contactId);
            db.attributeGroupModel().insert((List<AttributeGroup>) profile.second);
            SyncTask.storePrivacy(db, contactId);
            // Reports a change whenever the server returned any attribute, whether or not they
            // differ from what was stored.
            return !attributes.isEmpty();
        } finally {
            client.release();
        }
    }
}
