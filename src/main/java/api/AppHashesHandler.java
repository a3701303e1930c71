package api;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the hashes of several applications, each a "hash" element naming its application.
 */
public class AppHashesHandler extends NotificationTokenHandler {
    private final List applications;
    private final List<ContentValues> hashes = new ArrayList<>();

    public AppHashesHandler(ResponseTag tag, List applications) {
        super(tag);
        this.applications = applications;
    }

    @Override
    protected void onElement(String name, ContentValues values) {
        if (name.equals("hash")) {
            hashes.add(values);
        }
    }

    /**
     * One hash per application given, in the same order; null where the reply holds none.
     */
    public List<String> getHashes() {
        List<String> result = new ArrayList<>();
        for (Object item : applications) {
            long applicationId = ((RApplication) item).getApplicationId();
            String hash = null;
            for (ContentValues values : hashes) {
                if (Records.id(values, "applicationid") == applicationId) {
                    hash = values.getAsString("value");
                }
            }
            result.add(hash);
        }
        return result;
    }
}
