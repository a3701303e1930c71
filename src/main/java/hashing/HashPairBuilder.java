package hashing;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

import java.util.Date;

import api.ApiService;
import app.model.ListItem;

/**
 * The hash and timestamp that sign a user's requests to one application (its uid and gid there).
 * The application's own hash is used while it has not expired; otherwise the directory server is
 * asked for a new one (as the contact with its token), which the application then keeps.
 */
public class HashPairBuilder {
    private final RApplication application;
    private final String uid;
    private final String gid;
    private final Long contactId;
    private final String token;

    public HashPairBuilder(RApplication application, String uid, String gid, Long contactId, String token) {
        this.application = application;
        this.uid = uid;
        this.gid = gid;
        this.contactId = contactId;
        this.token = token;
    }

    /**
     * The hash first, its timestamp second.
     */
    public Pair<String, String> build() throws HashRequestException {
        if (application.getViewer_hash() != null && application.getTimestamp() != null
                && application.getExpiration_time() != null && application.getExpirationTimeAsDate().after(new Date())) {
            return Pair.create(application.getViewer_hash(), application.getTimestamp());
        }
        ListItem response = ApiService.fetchAppHash(contactId, token, uid, gid, application.getExpiration_time());
        String[] values = (String[]) response.getData();
        if (!response.isSelected() || values == null || values[0] == null) {
            throw new HashRequestException("Hash request failed: " + response.getTitle());
        }
        application.setViewer_hash(values[0]);
        application.setTimestamp(values[1]);
        application.setExpiration_time(values[2]);
        return Pair.create(values[0], values[1]);
    }
}
