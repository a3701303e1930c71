package hashing;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import api.ApiService;
import app.helper.AppUtils;
import app.model.ListItem;

/**
 * Asks the directory server for the hash that signs an application's URL: the server signs this
 * app (package and version) for the application's expiration time. The pair is (hash, timestamp).
 */
public class HashPairBuilder {
    private final RApplication application;
    private final Long contactId;
    private final String token;

    public HashPairBuilder(RApplication application, String uid, String gid, Long contactId, String token) {
        this.application = application;
        this.contactId = contactId;
        this.token = token;
    }

    public Pair<String, String> build() throws HashRequestException {
        ListItem response = ApiService.fetchAppHash(contactId, token,
                DCApplication.getAppContext().getPackageName(),
                String.valueOf(AppUtils.getVersionCode()),
                application.getExpiration_time());
        String[] results = (String[]) response.getData();
        if (!response.isSelected() || results == null || results[0] == null) {
            throw new HashRequestException(new CheetahException(response.getCount(), response.getTitle()));
        }
        return Pair.create(results[0], results[1]);
    }
}
