/*
 * Failure result in the same ListItem shape as ParsedResponse: getTitle gives a message, getCount
 * the numeric code, isSelected is always false, and children and data are null.
 */
package api;

import app.helper.NetworkUtils;
import app.model.ListItem;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;

import java.util.List;

public class ErrorResponse implements ListItem {
    private int code;
    private String message;

    /**
     * The message starts as "error". Being offline overrides any code, -116 gets the same
     * connection text, and -115 appends the formatted code to the server error text.
     */
    public ErrorResponse(int errorCode) {
        this.message = "error";
        this.code = errorCode;
        if (!NetworkUtils.isOnline()) {
            this.message = DCApplication.getAppContext().getString(R.string.error_check_connection);
        } else if (errorCode == -116) {
            this.message = DCApplication.getAppContext().getString(R.string.error_check_connection);
        } else if (errorCode == -115) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(DCApplication.getAppContext().getString(R.string.api_server_error));
            stringBuilder.append(NetworkUtils.formatErrorCode(this.code));
            this.message = stringBuilder.toString();
        }
    }

    /**
     * An error without a code of its own takes CheetahException's default, -5.
     */
    public ErrorResponse() {
        this(-5);
    }

    /**
     * Code and message are taken exactly as given, with no connectivity check.
     */
    public ErrorResponse(int code, String message1) {
        this.code = code;
        this.message = message1;
    }

    /**
     * Message-only errors all carry code -2.
     */
    public ErrorResponse(String errorMessage) {
        this.code = -2;
        this.message = errorMessage;
    }

    @Override
    public String getTitle() {
        return this.message;
    }

    @Override
    public int getCount() {
        return this.code;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public List getChildren() {
        return null;
    }

    @Override
    public Void getData() {
        return null;
    }
}
