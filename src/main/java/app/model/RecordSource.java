/*
 * Named source of records that can be turned on or off. Records are obtained with a notification
 * token handler and optionally an HttpMethod, or, in checked form, for a ResponseTag.
 */
package app.model;

import api.NotificationTokenHandler;
import api.ResponseTag;
import app.helper.HttpMethod;

import java.util.List;

public interface RecordSource {
    List getRecords(NotificationTokenHandler notificationTokenHandler, HttpMethod httpMethod);

    List getCheckedRecords(ResponseTag responseTag);

    String getName();

    List getRecordsFor(NotificationTokenHandler notificationTokenHandler);

    boolean isEnabled();
}
