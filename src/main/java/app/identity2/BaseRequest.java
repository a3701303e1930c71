package app.identity2;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

import hashing.HashPairBuilder;

/**
 * The owner of an AppIdentity: gives the hash and timestamp that sign the requests to an outside
 * application's endpoint for the user, asking the directory server for them when none is held.
 */
public class BaseRequest {
    private final RApplication application;
    private final String uid;
    private final String gid;
    private final Long contactId;
    private final String token;
    private Pair<String, String> hash;

    public BaseRequest(RApplication application, String uid, String gid, Long contactId, String token) {
        this.application = application;
        this.uid = uid;
        this.gid = gid;
        this.contactId = contactId;
        this.token = token;
    }

    /**
     * The hash first, its timestamp second.
     */
    public Pair<String, String> getHash() throws HashRequestException {
        if (hash == null) {
            hash = new HashPairBuilder(application, uid, gid, contactId, token).build();
        }
        return hash;
    }

    /**
     * Drops the held hash and the one cached on the application, so the next one is new.
     */
    public void refreshHash() throws HashRequestException {
        hash = null;
        application.setViewer_hash(null);
        getHash();
    }
}
