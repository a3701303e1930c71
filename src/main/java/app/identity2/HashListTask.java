package app.identity2;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.util.List;

import api.ApiService;
import app.model.ListItem;

/**
 * Fetches the viewer hashes of several applications in one request and stores each on its
 * application; an application the server returns no hash for keeps the one it had.
 */
public class HashListTask {
    private final List applications;
    private final Long contactId;
    private final String token;

    public HashListTask(List applications, Long contactId, String token) {
        this.applications = applications;
        this.contactId = contactId;
        this.token = token;
    }

    public void execute() throws HashRequestException {
        if (applications.isEmpty()) {
            return;
        }
        ListItem response = ApiService.fetchAppHashes(contactId, token, applications);
        if (!response.isSelected()) {
            throw new HashRequestException(new CheetahException(response.getCount(), response.getTitle()));
        }
        List hashes = (List) response.getData();
        for (int i = 0; i < applications.size(); i++) {
            String hash = (String) hashes.get(i);
            if (hash != null) {
                ((RApplication) applications.get(i)).setViewer_hash(hash);
            }
        }
    }
}
