/*
 * Static entry points for the directory's remote calls, each returning a ListItem. Nearly every
 * method follows one path. A ContactItem builder turns the arguments into an XML body, and
 * RequestFactory wraps it as the "xml" parameter of a RecordSource aimed at the resolved endpoint.
 * A handler matched to the reply is passed in to parse it. A ParsedResponse then packs what the
 * handler found together with the source's enabled flag (read back as isSelected) and name (read
 * back as getTitle). Contact list downloads also pass parsed records through a SyncWriter seeded
 * with the database's off-top groups, and reset it once parsing returns.
 */
package api;

import android.util.Log;

import androidx.core.util.Pair;

import app.helper.HttpMethod;
import app.helper.LogTags;
import app.model.ListItem;
import app.model.RecordSource;
import app.prefs.DatabaseFactory;
import app.result.ContactListResult;
import app.result.ContactsOnDemandResult;
import app.sync.FavoriteState;
import sync.SyncWriter;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ApiService {

    /**
     * Log tag built by LogTags from this class; updateAttributes, checkUser, the notification
     * token calls and sendContactUpdate log under it.
     */
    public static final String TAG = LogTags.tagFor(ApiService.class);

    /**
     * Sent through createRequestForEnvironment with isStaging true, so when no base URL is stored
     * the temporary staging flag picks the endpoint. The records checked against the auth response
     * tag become the result's children, success and message come straight from the source, and
     * data stays null.
     */
    public static ListItem verifyAuthentication(String apiKey) throws CheetahException {
        RecordSource source = RequestFactory.createRequestForEnvironment("xml", ContactItem.buildAuthVerifyRequest(apiKey), DCApplication.instance, true);
        List records = source.getCheckedRecords(ResponseTag.AUTH_REQUEST_TAG_NAME);
        return new ParsedResponse(records, source.isEnabled(), source.getName());
    }

    /**
     * Posts attribute changes and parses the reply with AttributeListHandler, the handler
     * fetchAttributeList also uses, so data is a Pair of its attributes (first) and groups
     * (second).
     */
    public static ListItem updateAttributes(Long directoryId, String apiKey, List attributes) {
        String xml = ContactItem.buildAttributesModifyRequest(directoryId, apiKey, attributes);
        AttributeListHandler handler = new AttributeListHandler();
        // createRequest with POST reaches buildRequest with no map, so a fresh map holding only
        // the "xml" pair is made; getRecords is told the same method.
        RecordSource source = RequestFactory.createRequest("xml", xml, DCApplication.instance, HttpMethod.POST);
        source.getRecords(handler, HttpMethod.POST);
        Log.d(TAG, "" + source.getName());
        return new ParsedResponse(Pair.create(handler.getAttributes(), handler.getGroups()), source);
    }

    /**
     * The caller's params go to the request builder with the directory id and key. Data wraps the
     * handler's contacts in ContactsOnDemandResult, and the raw records returned by getRecordsFor
     * become the children.
     */
    public static ListItem fetchContactsOnDemand(Long directoryId, String apiKey, Map params) {
        String xml = ContactItem.buildContactsOnDemandRequest(params, directoryId, apiKey);
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        ContactsOnDemandHandler handler = new ContactsOnDemandHandler(ResponseTag.CONTACTS_ON_DEMAND_REQUEST);
        List records = source.getRecordsFor(handler);
        return new ParsedResponse(new ContactsOnDemandResult(handler.getContacts()), source, records);
    }

    /**
     * Records flow from ContactParser into a SyncWriter built from the database's off-top group
     * set and startTime. The result combines the parser's contacts, groups, attribute types,
     * expired-code flag and contacts-with-groups, with the raw records as children.
     */
    public static ListItem fetchContacts(String token, String apiKey, Long startTime, Long maxLimit) {
        String xml = ContactItem.buildContactListRequest(token, apiKey, startTime, maxLimit);
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        Set itemsToFilter = DatabaseFactory.getInstance().getOffTopGroups();
        SyncWriter writer = new SyncWriter(itemsToFilter, startTime);
        ContactParser parser = new ContactParser(writer);
        List records = source.getRecordsFor(parser);
        // Runs only after getRecordsFor returns; if parsing throws, the reset is skipped.
        writer.reset();
        return new ParsedResponse(new ContactListResult(parser.getContacts(), parser.getGroups(), parser.getAttributeTypes(), parser.isCodeExpired(), parser.getContactsWithGroups()), source, records);
    }

    /**
     * Adds a favorite contact with no email, SMS or phone attribute id; the three nulls go
     * straight into the change request.
     */
    public static ListItem addContact(Long directoryId, String apiKey, Long favoriteContactId) throws CheetahException {
        return addContactWithParams(directoryId, apiKey, favoriteContactId, null, null, null);
    }

    public static ListItem addContactWithParams(Long directoryId, String apiKey, Long favoriteContactId, Long emailAttributeId, Long smsAttributeId, Long phoneAttributeId) {
        // ADD puts its id in the favoriteContactId slot. DELETE and CHANGE put theirs in the
        // favoriteId slot, so the slot chooses the role of the id.
        String xml = ContactItem.buildContactChangeRequest(directoryId, apiKey, ContactItem.ContactAction.ADD, favoriteContactId, null, emailAttributeId, smsAttributeId, phoneAttributeId);
        // ContactChangeHandler serves add, delete and change alike, and each method reads only the
        // result for its own action: getAddedContact here, isDeleted and getChangedContact below.
        ContactChangeHandler handler = new ContactChangeHandler();
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        return new ParsedResponse(handler.getAddedContact(), source);
    }

    /**
     * DELETE sends favoriteId with nulls for the contact id and all three attribute ids; data is
     * isDeleted boxed as a Boolean for ParsedResponse's Object slot.
     */
    public static ListItem deleteContact(Long directoryId, String apiKey, Long favoriteId) throws CheetahException {
        String xml = ContactItem.buildContactChangeRequest(directoryId, apiKey, ContactItem.ContactAction.DELETE, null, favoriteId, null, null, null);
        ContactChangeHandler handler = new ContactChangeHandler();
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        return new ParsedResponse(Boolean.valueOf(handler.isDeleted()), source);
    }

    /**
     * CHANGE sends favoriteId and the three attribute ids, leaving the favoriteContactId slot
     * null.
     */
    public static ListItem changeContact(Long directoryId, String apiKey, Long favoriteId, Long emailAttributeId, Long smsAttributeId, Long phoneAttributeId) throws CheetahException {
        String xml = ContactItem.buildContactChangeRequest(directoryId, apiKey, ContactItem.ContactAction.CHANGE, null, favoriteId, emailAttributeId, smsAttributeId, phoneAttributeId);
        ContactChangeHandler handler = new ContactChangeHandler();
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        return new ParsedResponse(handler.getChangedContact(), source);
    }

    /**
     * Unlike the XML calls, this sends params as query parameters of a GET on baseUrl, or on the
     * default endpoint when baseUrl is null, with no xml parameter. The handler object itself is
     * the data, so callers read its parsed fields directly.
     */
    public static ListItem checkUser(String baseUrl, Map params) throws CheetahException {
        RecordSource source = RequestFactory.createRequestWithParams(baseUrl, params, DCApplication.instance, HttpMethod.GET);
        CheckUserHandler handler = new CheckUserHandler(ResponseTag.NAKED_TAG_NAME);
        source.getRecords(handler, HttpMethod.GET);
        Log.d(TAG, "checkUserInRequest isValid:" + source.isEnabled());
        return new ParsedResponse(handler, source);
    }

    /**
     * The handler parses the find-new-groups reply, but nothing is read from it; the result holds
     * only the source's success flag and name, with null data.
     */
    public static ListItem joinNewSpot(Long contactId, String token, Long groupId, String groupName) throws CheetahException {
        String xml = ContactItem.buildJoinGroupRequest(contactId, token, groupId, groupName);
        NotificationTokenHandler handler = new NotificationTokenHandler(ResponseTag.FIND_JOIN_GROUP_TAG_NAME);
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        return new ParsedResponse(source);
    }

    /**
     * All report fields go into one XML body; as in joinNewSpot, only the source's state reaches
     * the result.
     */
    public static ListItem reportContent(Long contactId, String token, String extContactId, String kind, String contentId,
                                         String authorId, Long groupId, String contentName, String createdDate,
                                         String status, String text) {
        String xml = ContactItem.buildBadContentRequest(contactId, token, extContactId, kind, contentId, authorId,
                groupId, contentName, createdDate, status, text);
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(new BadContentReport());
        return new ParsedResponse(source);
    }

    /**
     * CalendarAdapter is seeded with the caller's timestamp and directoryId; the returned data is
     * its getCount() boxed as an Integer.
     */
    public static ListItem fetchDirectoryId(long timestamp, Long directoryId, String apiKey) {
        String xml = ContactItem.buildDirectoryIdRequest(directoryId, apiKey);
        CalendarAdapter handler = new CalendarAdapter(timestamp, directoryId);
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        return new ParsedResponse(Integer.valueOf(handler.getCount()), source);
    }

    public static ListItem fetchAttributes(Long directoryId, String apiKey) {
        String xml = ContactItem.buildAttributesRequest(directoryId, apiKey);
        AttributeHandler handler = new AttributeHandler();
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        return new ParsedResponse(handler.getAttributes(), source);
    }

    public static ListItem fetchFeatureList(Long directoryId, String apiKey) {
        String xml = ContactItem.buildFeatureListRequest(directoryId, apiKey);
        FeatureHandler handler = new FeatureHandler();
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        return new ParsedResponse(handler.getFeatures(), source);
    }

    /**
     * ChangesHandler writes into the caller's SyncWriter; this method neither creates nor resets
     * that writer.
     */
    public static ListItem fetchDirectoryChanges(Long directoryId, String apiKey, SyncWriter writer) {
        String xml = ContactItem.buildChangesRequest(directoryId, apiKey);
        ChangesHandler handler = new ChangesHandler(writer);
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        return new ParsedResponse(source);
    }

    /**
     * xmlData is placed in the request as given; FavoriteHandler gets the caller's FavoriteState,
     * and data is its isModified flag.
     */
    public static ListItem modifyFavorite(Long directoryId, String apiKey, String xmlData, FavoriteState state) {
        String xml = ContactItem.buildFavoriteModifyRequest(directoryId, apiKey, xmlData);
        FavoriteHandler handler = new FavoriteHandler(state);
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        return new ParsedResponse(Boolean.valueOf(handler.isModified()), source);
    }

    /**
     * The reply is parsed with BadContentReport, a NotificationTokenHandler bound to the
     * bad-content tag, and data is its isSuccessful flag.
     */
    public static ListItem modifyAttribute(Long directoryId, String apiKey, Long attrId, String value, Long field1, String xmlData, String xmlAttrGroup, String xmlAttrType, String xmlAttribute, String xmlField) {
        String xml = ContactItem.buildModifyAttributeRequest(directoryId, apiKey, attrId, value, field1, xmlData, xmlAttrGroup, xmlAttrType, xmlAttribute, xmlField);
        BadContentReport handler = new BadContentReport();
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        return new ParsedResponse(Boolean.valueOf(handler.isSuccessful()), source);
    }

    public static ListItem fetchGroups(Long directoryId, String apiKey) {
        String xml = ContactItem.buildGroupsRequest(directoryId, apiKey);
        GroupHandler handler = new GroupHandler();
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        return new ParsedResponse(handler.getGroups(), source);
    }

    public static ListItem fetchStatus(Long directoryId, String apiKey) {
        String xml = ContactItem.buildStatusRequest(directoryId, apiKey);
        StatusHandler handler = new StatusHandler();
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        return new ParsedResponse(handler.getStatuses(), source);
    }

    public static ListItem fetchGroupList(Long directoryId, String apiKey) {
        String xml = ContactItem.buildGroupListRequest(directoryId, apiKey);
        GroupListHandler handler = new GroupListHandler();
        // Group and attribute lists go out as GET: buildRequest appends the XML as an "xml" query
        // parameter and sends no parameter map.
        RecordSource source = RequestFactory.createRequest("xml", xml, DCApplication.instance, HttpMethod.GET);
        source.getRecords(handler, HttpMethod.GET);
        return new ParsedResponse(handler.getGroups(), source);
    }

    public static ListItem fetchAttributeList(Long directoryId, String apiKey) {
        String xml = ContactItem.buildAttributeListRequest(directoryId, apiKey);
        AttributeListHandler handler = new AttributeListHandler();
        RecordSource source = RequestFactory.createRequest("xml", xml, DCApplication.instance, HttpMethod.GET);
        source.getRecords(handler, HttpMethod.GET);
        // Same Pair layout as updateAttributes: attributes first, groups second.
        return new ParsedResponse(Pair.create(handler.getAttributes(), handler.getGroups()), source);
    }

    /**
     * POST counterpart of fetchGroupList with the same handler, so data has the same shape.
     */
    public static ListItem modifyGroups(Long directoryId, String apiKey, List groups) {
        String xml = ContactItem.buildGroupsModifyRequest(directoryId, apiKey, groups);
        GroupListHandler handler = new GroupListHandler();
        RecordSource source = RequestFactory.createRequest("xml", xml, DCApplication.instance, HttpMethod.POST);
        source.getRecords(handler, HttpMethod.POST);
        return new ParsedResponse(handler.getGroups(), source);
    }

    /**
     * FavoritesHandler is built with the directory id; data is its getFavorites().
     */
    public static ListItem fetchFavorites(Long directoryId, String apiKey) {
        String xml = ContactItem.buildFavoritesRequest(directoryId, apiKey);
        FavoritesHandler handler = new FavoritesHandler(directoryId);
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        return new ParsedResponse(handler.getFavorites(), source);
    }

    /**
     * Register and unregister differ only in the last flag given to buildNotificationTokenRequest,
     * true here and false below; both parse with the notification token tag and log the source
     * name.
     */
    public static ListItem registerNotificationToken(Long directoryId, String apiKey, String token) {
        String xml = ContactItem.buildNotificationTokenRequest(directoryId, apiKey, token, true);
        NotificationTokenHandler handler = new NotificationTokenHandler(ResponseTag.SEND_NOTIFICATION_TOKEN_RESPONSE);
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        Log.d(TAG, "" + source.getName());
        return new ParsedResponse(source);
    }

    public static ListItem unregisterNotificationToken(Long directoryId, String apiKey, String token) {
        String xml = ContactItem.buildNotificationTokenRequest(directoryId, apiKey, token, false);
        NotificationTokenHandler handler = new NotificationTokenHandler(ResponseTag.SEND_NOTIFICATION_TOKEN_RESPONSE);
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        Log.d(TAG, "" + source.getName());
        return new ParsedResponse(source);
    }

    /**
     * Same flow as verifyAuthentication with the plain auth body, including the temporary staging
     * flag choice and the auth response tag check.
     */
    public static ListItem authenticate(String apiKey) throws CheetahException {
        RecordSource source = RequestFactory.createRequestForEnvironment("xml", ContactItem.buildAuthRequest(apiKey), DCApplication.instance, true);
        List records = source.getCheckedRecords(ResponseTag.AUTH_REQUEST_TAG_NAME);
        return new ParsedResponse(records, source.isEnabled(), source.getName());
    }

    /**
     * The handler is asked for a "token" field under the anonymous response tag, but the result
     * carries only the source's state; the token is not copied out.
     */
    public static ListItem fetchAnonymousToken(Long directoryId, String apiKey, Long startTime, Long endTime) {
        String xml = ContactItem.buildAnonymousRequest(directoryId, apiKey, startTime, endTime);
        TokenResponseHandler handler = new TokenResponseHandler(ResponseTag.AUTH_ANONYMOUS_TAG_NAME, "token");
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        return new ParsedResponse(source);
    }

    public static ListItem fetchAppHash(Long directoryId, String apiKey, String packageName, String version, String expirationTime) {
        String xml = ContactItem.buildAppHashRequest(directoryId, apiKey, packageName, version, expirationTime);
        // Four fields are requested but only three are copied out, in a fixed order callers index
        // by: 0 hash, 1 timestamp, 2 expirationtime. The "result" field is parsed but not
        // returned.
        TokenResponseHandler handler = new TokenResponseHandler(ResponseTag.APP_HASH_REQUEST_TAG_NAME, new String[]{"timestamp", "hash", "expirationtime", "result"});
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        String[] results = new String[3];
        results[0] = handler.getValue("hash");
        results[1] = handler.getValue("timestamp");
        results[2] = handler.getValue("expirationtime");
        return new ParsedResponse(results, source);
    }

    public static ListItem fetchAppHashes(Long directoryId, String apiKey, List entries) {
        String xml = ContactItem.buildAppHashesRequest(directoryId, apiKey, entries);
        // The entries list goes both to the request builder and to the handler. The tag's text is
        // the same as that of APP_HASH_REQUEST_TAG_NAME.
        AppHashesHandler handler = new AppHashesHandler(ResponseTag.APPS_HASHES_REQUEST_TAG_NAME, entries);
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        return new ParsedResponse(handler.getHashes(), source);
    }

    /**
     * Posts to urlParam instead of the default endpoint. The caller's params map must be non-null
     * and is changed in place: "nd" is set and "url" is removed. buildRequest then adds the XML
     * under "xml" to that same map before it becomes the request's parameters.
     */
    public static ListItem sendContactUpdate(String urlParam, Long directoryId, String apiKey, String contactId, Map params, boolean isFacebook) {
        String xml = ContactItem.buildContactUpdateRequest(directoryId, apiKey, contactId, isFacebook);
        params.put("nd", "mobile-contact_update");
        params.remove("url");
        RecordSource source = RequestFactory.buildRequest(urlParam, "xml", xml, params, DCApplication.instance, HttpMethod.POST);
        source.getRecords(new AttributeUpdateHandler(), HttpMethod.POST);
        Log.d(TAG, "sendContactUpdateRequest isValid:" + source.isEnabled());
        return new ParsedResponse(source);
    }

    /**
     * As in fetchContacts, a fresh SyncWriter over the off-top groups receives the records and is
     * reset after parsing. Here its second argument is directoryId where fetchContacts passes
     * startTime, and the handler itself is returned as data.
     */
    public static ListItem fetchContactsSince(Long directoryId, String apiKey, Long endTime) {
        String xml = ContactItem.buildContactsSinceRequest(directoryId, apiKey, endTime);
        SyncWriter writer = new SyncWriter(DatabaseFactory.getInstance().getOffTopGroups(), directoryId);
        ContactSinceHandler handler = new ContactSinceHandler(writer);
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        source.getRecordsFor(handler);
        writer.reset();
        return new ParsedResponse(handler, source);
    }

    /**
     * Handler shared by reportContent and modifyAttribute: a NotificationTokenHandler fixed to the
     * bad-content response tag.
     */
    protected static class BadContentReport extends NotificationTokenHandler {
        public BadContentReport() {
            super(ResponseTag.BAD_CONTENT_REPORT_NAME);
        }
    }

    /**
     * Same download as fetchContacts, except the first argument is cleaned first. String.replace
     * removes every occurrence of the application's key prefix and of the literal "##STG", not
     * only a leading one. With a prefix of "K-", "K-abc##STG" becomes "abc".
     */
    public static ListItem fetchContactsWithUrl(String apiKeyWithoutPrefix, String apiKey, Long startTime, Long maxLimit) {
        String xml = ContactItem.buildContactListForKeyRequest(apiKeyWithoutPrefix.replace(DCApplication.instance.getKeyPrefix(), "").replace("##STG", ""), apiKey, startTime, maxLimit);
        RecordSource source = RequestFactory.createPostRequest("xml", xml, DCApplication.instance);
        Set itemsToFilter = DatabaseFactory.getInstance().getOffTopGroups();
        SyncWriter writer = new SyncWriter(itemsToFilter, startTime);
        ContactParser parser = new ContactParser(writer);
        List records = source.getRecordsFor(parser);
        writer.reset();
        return new ParsedResponse(new ContactListResult(parser.getContacts(), parser.getGroups(), parser.getAttributeTypes(), parser.isCodeExpired(), parser.getContactsWithGroups()), source, records);
    }
}
