package app.identity2;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

import java.util.List;

import api.ApiService;
import app.model.ListItem;

/**
 * Asks the directory server in one request for the hashes of several applications (as the contact
 * with its token) and keeps each on its application.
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
            throw new HashRequestException("Hash request failed: " + response.getTitle());
        }
        List hashes = (List) response.getData();
        for (int i = 0; i < applications.size(); i++) {
            ((RApplication) applications.get(i)).setViewer_hash((String) hashes.get(i));
        }
    }
}
