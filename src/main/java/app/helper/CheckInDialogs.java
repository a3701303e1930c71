/*
 * Shows check-in and check-out outcomes through the SubItemView's entry form, always as a
 * CHECKIN_INFO dialog with an OK button label and two null arguments. The error path picks a title
 * by action and appends the error code on a new line when the code is non-zero. The success path
 * picks the title and message from the action, the server check-in type, and whether a new
 * attendance record was created.
 */
package app.helper;

import model.DialogType;
import app.ui.SubItemView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;

public abstract class CheckInDialogs {

    public static void showErrorDialog(SubItemView info,
                                       CheckAction action,
                                       String errorMsg,
                                       int errorCode) {
        // Auto and any other action fall through to the generic task-error title. Example:
        // errorMsg "Failed" with code 42 becomes "Failed\nError code: 42", while with code 0 it
        // stays "Failed".
        if (action == CheckAction.CheckIn) {
            info.showEntryForm(info.getHostActivity().getString(R.string.checkin_unable),
                    errorMsg + ErrorMessages.getErrorMessageWithNewline(errorCode),
                    info.getHostActivity().getString(R.string.dialog_get_ok_btn),
                    null,
                    null,
                    DialogType.CHECKIN_INFO);
        } else if (action == CheckAction.CheckOut) {
            info.showEntryForm(info.getHostActivity().getString(R.string.checkout_unable),
                    errorMsg + ErrorMessages.getErrorMessageWithNewline(errorCode),
                    info.getHostActivity().getString(R.string.dialog_get_ok_btn),
                    null,
                    null,
                    DialogType.CHECKIN_INFO);
        } else {
            info.showEntryForm(info.getHostActivity().getString(R.string.error_task),
                    errorMsg + ErrorMessages.getErrorMessageWithNewline(errorCode),
                    info.getHostActivity().getString(R.string.dialog_get_ok_btn),
                    null,
                    null,
                    DialogType.CHECKIN_INFO);
        }
    }

    /**
     * Shorthand for showCheckResultDetailed with newAttendanceRecord set to false.
     */
    public static void showCheckResult(SubItemView info, CheckAction action,
                                       CheckInItem.ServerCheckInType type) {
        showCheckResultDetailed(info, action, type, false);
    }

    public static void showCheckResultDetailed(SubItemView info, CheckAction action,
                                               CheckInItem.ServerCheckInType type,
                                               boolean newAttendanceRecord) {
        // For IN_ONLY, a new attendance record selects the attendance-recorded text and otherwise
        // the in-only text. For any other type, the in/out text is used, or its out-required
        // variant when a record was created.
        if (action == CheckAction.CheckIn) {
            String text = null;
            if (type == CheckInItem.ServerCheckInType.IN_ONLY) {
                if (newAttendanceRecord) {
                    text = info.getHostActivity().getString(R.string.checkin_success_msg_attendance_recorded);
                } else {
                    text = info.getHostActivity().getString(R.string.checkin_success_msg_in_only);
                }
            } else {
                if (newAttendanceRecord) {
                    text = info.getHostActivity().getString(R.string.checkin_success_msg_inout_out_req);
                } else {
                    text = info.getHostActivity().getString(R.string.checkin_success_msg_inout);
                }
            }

            info.showEntryForm(info.getHostActivity().getString(R.string.checkin_success_title),
                    text,
                    info.getHostActivity().getString(R.string.dialog_get_ok_btn),
                    null,
                    null,
                    DialogType.CHECKIN_INFO);
        } else if (action == CheckAction.CheckOut) {
            // Check-out messages depend only on whether a new attendance record was created; the
            // check-in type is not consulted.
            String msg = null;
            if (newAttendanceRecord) {
                msg = info.getHostActivity().getString(R.string.checkin_success_msg_attendance_recorded);
            } else {
                msg = info.getHostActivity().getString(R.string.checkout_success_msg);
            }

            info.showEntryForm(info.getHostActivity().getString(R.string.checkout_success_title),
                    msg,
                    info.getHostActivity().getString(R.string.dialog_get_ok_btn),
                    null,
                    null,
                    DialogType.CHECKIN_INFO);
        } else {
            // a new record
            String msg = info.getHostActivity()
                    .getString(R.string.checkin_success_msg_attendance_recorded);

            // Any other action, such as Auto, reuses the check-out title and always shows the
            // attendance-recorded message, ignoring both type and newAttendanceRecord.
            info.showEntryForm(info.getHostActivity().getString(R.string.checkout_success_title),
                    msg,
                    info.getHostActivity().getString(R.string.dialog_get_ok_btn),
                    null,
                    null,
                    DialogType.CHECKIN_INFO);
        }
    }
}
