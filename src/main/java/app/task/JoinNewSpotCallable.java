/*
 * Asks the server to join a new spot for the user's group and reports the outcome together with
 * the returned list item. The constructor sets a progress message resource, and runTask stores the
 * server response that deliverResult passes on along with the spot.
 */
package app.task;

import api.ApiService;
import app.model.GroupItem;
import app.model.ListItem;
import results.JoinNewSpotResult;
import app.result.TaskType;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

public class JoinNewSpotCallable extends BackgroundTask {

    private String token;
    private Long groupId;
    private GroupItem spot;
    private ListItem result;

    public JoinNewSpotCallable(String label, GroupItem spot, Long groupId, String token) {
        super(label);
        this.spot = spot;
        this.groupId = groupId;
        this.token = token;
        this.progress = R.string.new_spots_progressdialog_message;
    }

    @Override
    public void deliverResult() {
        JoinNewSpotResult res = new JoinNewSpotResult(label, getTaskName(), TaskType.NewSpotJoin, succeeded, spot, result);
        if (listener != null) {
            listener.onResult(res);
        }
    }

    @Override
    protected void runTask() {
        try {
            result = ApiService.joinNewSpot(groupId, token, spot.spotId, spot.spotName);
            succeeded = true;
        } catch (CheetahException e) {
            e.printStackTrace();
            succeeded = false;
        }
    }
}
