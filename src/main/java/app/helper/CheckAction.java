/*
 * Names an attendance action and its lowercase string value, and picks the opposite of an item's
 * current state: a checked-in item yields CheckOut, and any other item yields CheckIn.
 * fromCheckInItem never returns Auto.
 */
package app.helper;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;

public enum CheckAction {
    CheckIn("checkin"),
    CheckOut("checkout"),
    Auto("auto");

    private String value;

    CheckAction(String value) { this.value = value; }

    public String getValue() { return value; }

    public static CheckAction fromCheckInItem(CheckInItem checkInItem) {
        if (checkInItem.is_checked_in()) {
            return CheckAction.CheckOut;
        } else {
            return CheckAction.CheckIn;
        }
    }
}
