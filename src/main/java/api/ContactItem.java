/*
 * Turns each API call into its XML request string through the private Request builder: each public
 * method names the request element, adds its fields and, for list arguments, one child element per
 * entry. session adds the contactId and token pair most requests carry, and applications adds an
 * application child per RApplication. Values are written with String.valueOf, so numbers, booleans
 * and enum constants appear as plain text, and the characters &, <, > and " in values are escaped.
 */
package api;

import app.prefs.PreferencesManager;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NotificationChannel;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.util.List;
import java.util.Map;

/**
 * Builds the XML of every API request: one element named after the request, its fields as
 * attributes (a null field is left out) and list entries as child elements, e.g.
 * {@code <directoryAuthRequest phone="+15550100"/>}.
 */
public abstract class ContactItem {

    /**
     * What a favorite change does; sent as the "action" field.
     */
    public enum ContactAction {
        /**
         * Written with the constant's name, e.g. action="ADD".
         */
        ADD,
        DELETE,
        CHANGE
    }

    /**
     * The login-stage requests start without the contactId and token pair that session adds.
     */
    public static String buildAuthVerifyRequest(String email) {
        return new Request("directoryAuthVerifyRequest").field("email", email).build();
    }

    public static String buildAuthRequest(String phone) {
        return new Request("directoryAuthRequest").field("phone", phone).build();
    }

    /**
     * contactId and groupId may be null and are then left out of the element.
     */
    public static String buildContactListRequest(String phone, String code, Long contactId, Long groupId) {
        return new Request("directoryContactListRequest").field("phone", phone).field("code", code)
                .field("contactId", contactId).field("groupId", groupId).build();
    }

    public static String buildContactListForKeyRequest(String email, String code, Long contactId, Long groupId) {
        return new Request("directoryContactListRequest").field("email", email).field("code", code)
                .field("contactId", contactId).field("groupId", groupId).build();
    }

    public static String buildContactsSinceRequest(Long contactId, String token, Long groupId) {
        return new Request("loginVerifyRequest").field("contactId", contactId).field("token", token)
                .field("groupId", groupId).build();
    }

    /**
     * Each map entry becomes a param child, e.g. {dept=sales} gives <param name="dept"
     * value="sales"/> inside the request; a null map gives a self-closing request, and a null
     * value leaves only the name attribute.
     */
    public static String buildContactsOnDemandRequest(Map params, Long contactId, String token) {
        Request request = new Request("directoryContactsOnDemandRequest").field("contactId", contactId).field("token", token);
        if (params != null) {
            for (Object key : params.keySet()) {
                request.child("param", "name", key, "value", params.get(key));
            }
        }
        return request.build();
    }

    /**
     * ADD names the new favorite contact; DELETE and CHANGE name the favorite itself.
     */
    public static String buildContactChangeRequest(Long contactId, String token, ContactAction action, Long favoriteContactId, Long favoriteId,
                                                   Long emailAttributeId, Long smsAttributeId, Long phoneAttributeId) {
        // Ids that do not apply can be passed as null and are simply omitted, e.g. an ADD with a
        // null favoriteId sends no favoriteId attribute.
        return new Request("directoryModifyFavoriteRequest").field("contactId", contactId).field("token", token)
                .field("action", action).field("favoriteContactId", favoriteContactId).field("favoriteId", favoriteId)
                .field("emailAttributeId", emailAttributeId).field("smsAttributeId", smsAttributeId)
                .field("phoneAttributeId", phoneAttributeId).build();
    }

    public static String buildDirectoryIdRequest(Long contactId, String token) {
        return session("directoryContactsRequest", contactId, token).build();
    }

    public static String buildAttributesRequest(Long contactId, String token) {
        return session("directoryFindNewGroupsRequest", contactId, token).build();
    }

    public static String buildJoinGroupRequest(Long contactId, String token, Long groupId, String groupName) {
        return session("directoryJoinGroupRequest", contactId, token).field("groupId", groupId).field("name", groupName).build();
    }

    /**
     * A report of a post or comment as offensive: what it is (kind, e.g. "C" for a comment, and
     * name), its id, author, group, date, status and text, and who reported it.
     */
    public static String buildBadContentRequest(Long contactId, String token, String extContactId, String kind,
                                                String contentId, String authorId, Long groupId, String contentName,
                                                String createdDate, String status, String text) {
        return session("BadContentRequest", contactId, token).field("extContactId", extContactId).field("kind", kind)
                .field("contentId", contentId).field("authorId", authorId).field("groupId", groupId)
                .field("contentName", contentName).field("createdDate", createdDate).field("status", status)
                .field("text", text).build();
    }

    public static String buildFeatureListRequest(Long contactId, String token) {
        return session("directoryFeaturesRequest", contactId, token).build();
    }

    public static String buildChangesRequest(Long contactId, String token) {
        return session("directoryChangesRequest", contactId, token).build();
    }

    /**
     * since is a time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String buildFavoriteModifyRequest(Long contactId, String token, String since) {
        return session("directoryContactsSinceRequest", contactId, token).field("since", since).build();
    }

    public static String buildModifyAttributeRequest(Long contactId, String token, Long attrId, String value, Long field1, String data,
                                                      String attrGroup, String attrType, String attribute, String field) {
        return session("BadContentRequest", contactId, token).field("attrId", attrId).field("value", value).field("field1", field1)
                .field("data", data).field("attrGroup", attrGroup).field("attrType", attrType).field("attribute", attribute)
                .field("field", field).build();
    }

    public static String buildGroupsRequest(Long contactId, String token) {
        return session("directoryAttributeTypesRequest", contactId, token).build();
    }

    public static String buildStatusRequest(Long contactId, String token) {
        return session("directoryGroupStatusRequest", contactId, token).build();
    }

    public static String buildGroupListRequest(Long contactId, String token) {
        return session("directoryNotificationChannelsRequest", contactId, token).build();
    }

    public static String buildAttributeListRequest(Long contactId, String token) {
        return session("directoryProfileRequest", contactId, token).build();
    }

    /**
     * The channels the user stays subscribed to.
     */
    public static String buildGroupsModifyRequest(Long contactId, String token, List channels) {
        Request request = session("directoryModifyChannelsRequest", contactId, token);
        // Every entry must be a NotificationChannel, or the cast throws ClassCastException; a null
        // list throws before anything is built.
        for (Object channel : channels) {
            request.child("channel", "channelId", ((NotificationChannel) channel).getChannelId());
        }
        return request.build();
    }

    public static String buildFavoritesRequest(Long contactId, String token) {
        return session("directoryFavoritesRequest", contactId, token).build();
    }

    public static String buildNotificationTokenRequest(Long contactId, String token, String deviceToken, boolean register) {
        // register is written as "true" or "false"; deviceToken is left out when null.
        return session("notificationTokenRequest", contactId, token).field("deviceToken", deviceToken).field("register", register).build();
    }

    public static String buildAnonymousRequest(Long directoryId, String apiKey, Long startTime, Long endTime) {
        // Carries an API key instead of a session; null start or end times are omitted.
        return new Request("directoryAnonymousRequest").field("directoryId", directoryId).field("apiKey", apiKey)
                .field("startTime", startTime).field("endTime", endTime).build();
    }

    public static String buildAppHashRequest(Long contactId, String token, String packageName, String version, String expirationTime) {
        return session("directoryApplicationHashRequest", contactId, token).field("packageName", packageName)
                .field("version", version).field("expirationTime", expirationTime).build();
    }

    public static String buildAppHashesRequest(Long contactId, String token, List applications) {
        return applications(session("directoryApplicationHashesRequest", contactId, token), applications).build();
    }

    /**
     * Sent to a contact-update application; userKey is the user's data key there.
     */
    public static String buildContactUpdateRequest(Long contactId, String extGroupId, String userKey, boolean stripHash) {
        // stripHash is always written, as "true" or "false", because a primitive boolean boxes to
        // a non-null value.
        return new Request("contactUpdateRequest").field("contactId", contactId).field("extGroupId", extGroupId)
                .field("userKey", userKey).field("stripHash", stripHash).build();
    }

    /**
     * The pending privacy choices ("yes", "no" or "") for the groups of the given applications.
     */
    public static String buildAttributesModifyRequest(Long contactId, String token, List applications) {
        // The pending privacy choices are read from preferences at build time, so they must be
        // stored before this is called; a null choice is omitted.
        PreferencesManager prefs = new PreferencesManager();
        Request request = session("directoryModifyAttributeGroupPermissionRequest", contactId, token)
                .field("hideAll", prefs.getPendingHideAll()).field("hideEmail", prefs.getPendingHideEmail())
                .field("hideCellPhone", prefs.getPendingHideCellPhone()).field("hideHomePhone", prefs.getPendingHideHomePhone())
                .field("hideWorkPhone", prefs.getPendingHideWorkPhone()).field("hideAddress", prefs.getPendingHideAddress());
        return applications(request, applications).build();
    }

    /**
     * Starts a request with the contactId and token attributes in that order; callers add their
     * fields after them.
     */
    private static Request session(String name, Long contactId, String token) {
        return new Request(name).field("contactId", contactId).field("token", token);
    }

    private static Request applications(Request request, List applications) {
        for (Object item : applications) {
            // Every entry must be an RApplication; each yields an application child with
            // applicationId and groupId, a null groupId being omitted.
            RApplication application = (RApplication) item;
            request.child("application", "applicationId", application.getApplicationId(), "groupId", application.getGroupId());
        }
        return request;
    }

    /**
     * The request element: attributes first, then the children.
     */
    private static final class Request {
        private final String name;
        /**
         * Attributes and children are kept apart so a field added after a child still lands inside
         * the opening tag.
         */
        private final StringBuilder attributes = new StringBuilder();
        private final StringBuilder children = new StringBuilder();

        Request(String name) {
            this.name = name;
        }

        Request field(String key, Object value) {
            append(attributes, key, value);
            return this;
        }

        // keyValues alternate attribute names and values
        Request child(String element, Object... keyValues) {
            children.append('<').append(element);
            // Names and values are read in pairs; a trailing unpaired name is skipped because i +
            // 1 must stay inside the array, e.g. three arguments write one attribute.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                append(children, String.valueOf(keyValues[i]), keyValues[i + 1]);
            }
            children.append("/>");
            return this;
        }

        String build() {
            // With no children the element closes itself, e.g. <x a="1"/>; otherwise the children
            // sit between <x a="1"> and </x>.
            return "<" + name + attributes + (children.length() == 0 ? "/>" : ">" + children + "</" + name + ">");
        }

        private static void append(StringBuilder out, String key, Object value) {
            // A null value writes nothing, not even the name, which is how optional fields are
            // left out.
            if (value == null) {
                return;
            }
            // Only the value is escaped; every key comes from a literal in this class.
            out.append(' ').append(key).append("=\"");
            String text = String.valueOf(value);
            // A value of Tom & "Jerry" is written as Tom &amp; &quot;Jerry&quot;; apostrophes stay
            // as they are, which a double-quoted attribute allows.
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                switch (c) {
                    case '&': out.append("&amp;"); break;
                    case '<': out.append("&lt;"); break;
                    case '>': out.append("&gt;"); break;
                    case '"': out.append("&quot;"); break;
                    default: out.append(c);
                }
            }
            out.append('"');
        }
    }
}
