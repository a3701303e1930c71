package comments;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.seltetor.cheetahdirectoryandroidlib.R;

import app.ui.SubItemView;
import results.TaskResult;
import tasks.ReportContentTask;

/**
 * The report link of a post or comment: a tap reports it to the server through the screen's
 * tasks, and the screen hands the result back here to tell the user.
 */
public class CommentPoster {
    private static final CommentPoster INSTANCE = new CommentPoster();

    public static CommentPoster getInstance() {
        return INSTANCE;
    }

    public void bindReport(final SubItemView host, TextView reportView, final Long userId, final String token,
                           final String extContactId, final String kind, final String contentId, final String authorId,
                           final Long groupId, final String contentName, final String createdDate, final Object status,
                           final String text) {
        reportView.setOnClickListener(v -> host.addObserver(new ReportContentTask(host.getName(), userId, token,
                extContactId, kind, contentId, authorId, groupId, contentName, createdDate,
                status == null ? null : String.valueOf(status), text)));
    }

    public void handleResult(Context context, TaskResult result) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, result.isSuccess() ? R.string.report_sent : R.string.report_error,
                Toast.LENGTH_LONG).show();
    }
}
