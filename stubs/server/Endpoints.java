package server;

import server.DirectoryServer.Reply;
import server.DirectoryServer.Request;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the stand-in directory server (see DirectoryServer): one endpoint per request the app
 * sends through api.ApiService, keyed by the request's root element (the check-in by its path).
 * Requests of a signed-in user carry contactId and token; the token is the one activation issued.
 */
final class Endpoints {
    private final Directory directory;
    private final SecureRandom random = new SecureRandom();
    /** How long an activation code can be used: 10 minutes. */
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;

    private Endpoints(Directory directory) {
        this.directory = directory;
    }

    static void register(DirectoryServer server, Directory directory) {
        Endpoints e = new Endpoints(directory);
        server.on("directoryAuthVerifyRequest", r -> e.sendCode(r, "email"));
        server.on("directoryAuthRequest", r -> e.sendCode(r, "phone"));
        server.on("directoryContactListRequest", e::activate);
        server.on("loginVerifyRequest", e::verifyLogin);
        server.on("directoryContactsRequest", e::contacts);
        server.on("directoryContactsOnDemandRequest", e::contactsOnDemand);
        server.on("directoryContactsSinceRequest", e::contactsSince);
        server.on("directoryChangesRequest", e::changes);
        server.on("directoryFindNewGroupsRequest", e::newGroups);
        server.on("directoryJoinGroupRequest", e::joinGroup);
        server.on("directoryAttributeTypesRequest", r -> e.groupRows(r, "directoryAttributeTypesResponse", "attributeType", "attributeType"));
        server.on("directoryGroupStatusRequest", r -> e.groupRows(r, "directoryGroupStatusResponse", "statusType", "groupStatusType"));
        server.on("directoryFeaturesRequest", r -> e.groupRows(r, "directoryFeaturesResponse", "feature", "feature"));
        server.on("directoryNotificationChannelsRequest", r -> e.groupRows(r, "channels", "channel", "channel"));
        server.on("directoryModifyChannelsRequest", e::subscribe);
        server.on("directoryFavoritesRequest", e::favorites);
        server.on("directoryModifyFavoriteRequest", e::modifyFavorite);
        server.on("directoryProfileRequest", e::profile);
        server.on("directoryModifyAttributeGroupPermissionRequest", e::privacy);
        server.on("notificationTokenRequest", e::deviceToken);
        server.on("directoryAnonymousRequest", e::anonymous);
        server.on("directoryApplicationHashRequest", e::appHash);
        server.on("directoryApplicationHashesRequest", e::appHashes);
        server.on("contactUpdateRequest", e::contactUpdate);
        server.on("BadContentRequest", e::reportContent);
        server.on("checkin", e::checkIn);
        server.on("mobile-status", e::status);
        server.on("calendar", r -> e.appItems(r, "event"));
        server.on("feed", r -> e.appItems(r, "feedItem"));
        server.on("comments", e::comments);
        server.on("post", e::post);
        server.on("like", e::like);
        server.on("group-data", e::groupData);
        server.on("user-data", e::userData);
    }

    // --- activation and session

    private Reply sendCode(Request r, String key) throws Request.MissingField {
        String address = r.require(key);
        List<Map<String, String>> users = findUsers(key, address);
        if (users.isEmpty()) {
            return Reply.fail("directoryAuthResponse", key.equals("email") ? "Unknown e-mail address" : "Unknown phone number");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        // Every contact of the address gets the code; activation then lets the person pick one.
        for (Map<String, String> user : users) {
            user.put("code", code);
            user.put("codeTime", String.valueOf(System.currentTimeMillis()));
        }
        DirectoryServer.LOG.info("Activation code for " + address + ": " + code);
        return Reply.ok("directoryAuthResponse", "An activation code was sent to " + address);
    }

    private Reply activate(Request r) throws Request.MissingField {
        String root = "directoryContactListResponse";
        String code = r.require("code");
        List<Map<String, String>> users = r.field("email") != null ? findUsers("email", r.field("email")) : findUsers("phone", r.require("phone"));
        users.removeIf(u -> !code.equals(u.get("code")));
        if (users.isEmpty()) {
            return Reply.fail(root, "Invalid activation code");
        }
        if (System.currentTimeMillis() - Long.parseLong(users.get(0).get("codeTime")) > CODE_LIFETIME_MS) {
            // The code was right but is too old: an answer without a contact, marked expired, on
            // which the app asks for a new code.
            return Reply.ok(root, "Activation code expired").attr("expired", "true");
        }
        if (r.field("contactId") != null) {
            users.removeIf(u -> !r.field("contactId").equals(u.get("contactId")));
            if (users.isEmpty()) {
                return Reply.fail(root, "Unknown contact");
            }
        }
        if (users.size() > 1) {
            // The code is good for several contacts: they are offered with their groups, without a
            // token, and the app asks again with the chosen contactId.
            // Each contact is followed by its own groups.
            Reply choice = Reply.ok(root, null);
            for (Map<String, String> candidate : users) {
                choice.child("contact", directory.first("contact", "contactId", candidate.get("contactId")))
                        .children("group", inGroups("group", groupsOf(candidate.get("contactId"))));
            }
            return choice;
        }
        Map<String, String> user = users.get(0);
        String contactId = user.get("contactId");
        String token = UUID.randomUUID().toString();
        user.put("token", token);
        user.remove("code");
        Set<String> groups = groupsOf(contactId);
        return Reply.ok(root, null).attr("contactid", contactId).attr("token", token)
                .child("contact", directory.first("contact", "contactId", contactId))
                .children("group", inGroups("group", groups))
                .children("attributeType", inGroups("attributeType", groups))
                .children("attribute", directory.where("attribute", "contactId", contactId));
    }

    private Reply verifyLogin(Request r) throws Request.MissingField {
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail("loginVerifyResponse", "Invalid token");
        }
        return Reply.ok("loginVerifyResponse", null).attr("contactid", user.get("contactId")).attr("token", user.get("token"))
                .attr("appname", directory.setting("appName"))
                .children("attribute", directory.where("attribute", "contactId", user.get("contactId")));
    }

    // --- reading the directory

    private Reply contacts(Request r) throws Request.MissingField {
        String root = "directoryContactListResponse";
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail(root, "Invalid token");
        }
        List<Map<String, String>> contacts = contactsOf(groupsOf(user.get("contactId")));
        if (contacts.isEmpty()) {
            return Reply.fail(root, "No contacts found");
        }
        return Reply.ok(root, null).children("contact", contacts);
    }

    private Reply contactsOnDemand(Request r) throws Request.MissingField {
        String root = "directoryContactsOnDemandRequest";
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail(root, "Invalid token");
        }
        Set<String> groups = groupsOf(user.get("contactId"));
        String search = null;
        for (Map<String, String> param : r.children("param")) {
            if ("groupId".equals(param.get("name")) && groups.contains(param.get("value"))) {
                groups = Set.of(param.get("value"));
            } else if ("search".equals(param.get("name"))) {
                search = param.get("value").toLowerCase(Locale.US);
            }
        }
        Reply reply = Reply.ok(root, null);
        for (Map<String, String> contact : contactsOf(groups)) {
            String name = (contact.get("firstName") + " " + contact.get("lastName")).toLowerCase(Locale.US);
            if (search == null || name.contains(search)) {
                reply.child("contact", contact);
            }
        }
        return reply;
    }

    private Reply contactsSince(Request r) throws Request.MissingField {
        String root = "directoryContactListResponse";
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail(root, "Invalid token");
        }
        String since = r.require("since");
        Reply reply = Reply.ok(root, null);
        for (Map<String, String> contact : contactsOf(groupsOf(user.get("contactId")))) {
            String modified = contact.get("modified");
            if (modified != null && modified.compareTo(since) > 0) {
                reply.child("contact", contact);
            }
        }
        return reply;
    }

    private Reply changes(Request r) throws Request.MissingField {
        String root = "directorychangesresponse";
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail(root, "Invalid token");
        }
        Set<String> groups = groupsOf(user.get("contactId"));
        Reply reply = Reply.ok(root, null).children("group", inGroups("group", groups))
                .children("member", inGroups("member", groups))
                .children("attributeGroup", inGroups("attributeGroup", groups))
                .children("attributeType", inGroups("attributeType", groups))
                .children("groupStatusType", inGroups("statusType", groups))
                .children("positionType", inGroups("positionType", groups))
                .children("position", inGroups("position", groups))
                .children("positionGroup", inGroups("positionGroup", groups))
                .children("positionMapping", inGroups("positionMapping", groups));
        for (Map<String, String> contact : contactsOf(groups)) {
            reply.children("attribute", directory.where("attribute", "contactId", contact.get("contactId")));
        }
        return reply.children("application", inGroups("application", groups));
    }

    private Reply groupRows(Request r, String root, String kind, String element) throws Request.MissingField {
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail(root, "Invalid token");
        }
        return Reply.ok(root, null).children(element, inGroups(kind, groupsOf(user.get("contactId"))));
    }

    private Reply favorites(Request r) throws Request.MissingField {
        String root = "directoryFavoritesResponse";
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail(root, "Invalid token");
        }
        return Reply.ok(root, null).children("favorite", directory.where("favorite", "contactId", user.get("contactId")));
    }

    private Reply profile(Request r) throws Request.MissingField {
        String root = "directoryModifyAttributeGroupPermissionResponse";
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail(root, "Invalid token");
        }
        return profileOf(user.get("contactId"), Reply.ok(root, null));
    }

    private Reply profileOf(String contactId, Reply reply) {
        return reply.children("attribute", directory.where("attribute", "contactId", contactId))
                .children("attributeGroup", directory.where("attributeGroup", "contactId", contactId));
    }

    // --- the app's writes

    private Reply newGroups(Request r) throws Request.MissingField {
        String root = "directoryFindNewGroupsResponse";
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail(root, "Invalid token");
        }
        Set<String> mine = groupsOf(user.get("contactId"));
        Reply reply = Reply.ok(root, null);
        for (Map<String, String> group : directory.where("group", "joinable", "true")) {
            if (!mine.contains(group.get("groupId"))) {
                Map<String, String> owner = directory.first("contact", "contactId", group.get("ownerContactId"));
                Map<String, String> spot = new LinkedHashMap<>();
                spot.put("groupId", group.get("groupId"));
                spot.put("name", group.get("name"));
                spot.put("contactId", group.get("ownerContactId"));
                spot.put("contactName", owner == null ? null : owner.get("firstName") + " " + owner.get("lastName"));
                reply.child("group", spot);
            }
        }
        return reply;
    }

    private Reply joinGroup(Request r) throws Request.MissingField {
        String root = "directoryFindNewGroupsResponse";
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail(root, "Invalid token");
        }
        String contactId = user.get("contactId");
        Map<String, String> group = directory.first("group", "groupId", r.require("groupId"));
        if (group == null || !"true".equals(group.get("joinable"))) {
            return Reply.fail(root, "Group not found");
        }
        if (groupsOf(contactId).contains(group.get("groupId"))) {
            return Reply.fail(root, "Already a member of " + group.get("name"));
        }
        Map<String, String> member = new LinkedHashMap<>();
        member.put("groupMemberId", String.valueOf(directory.nextId("member", "groupMemberId")));
        member.put("contactId", contactId);
        member.put("groupId", group.get("groupId"));
        member.put("extUserId", "u" + contactId + "-" + group.get("groupId"));
        directory.add("member", member);
        touch(contactId);
        return Reply.ok(root, "You joined " + group.get("name"));
    }

    private Reply subscribe(Request r) throws Request.MissingField {
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail("channels", "Invalid token");
        }
        String contactId = user.get("contactId");
        for (Map<String, String> old : directory.where("subscription", "contactId", contactId)) {
            directory.remove("subscription", old);
        }
        Reply reply = Reply.ok("channels", null);
        for (Map<String, String> wanted : r.children("channel")) {
            Map<String, String> channel = directory.first("channel", "channelId", wanted.get("channelId"));
            if (channel != null) {
                Map<String, String> subscription = new LinkedHashMap<>();
                subscription.put("contactId", contactId);
                subscription.put("channelId", channel.get("channelId"));
                directory.add("subscription", subscription);
                reply.child("channel", channel);
            }
        }
        return reply;
    }

    private Reply modifyFavorite(Request r) throws Request.MissingField {
        String root = "directoryModifyFavoriteResponse";
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail(root, "Invalid token");
        }
        String contactId = user.get("contactId");
        String action = r.require("action");
        if (action.equals("ADD")) {
            String favoriteContactId = r.require("favoriteContactId");
            if (directory.first("contact", "contactId", favoriteContactId) == null) {
                return Reply.fail(root, "Unknown contact");
            }
            Map<String, String> favorite = null;
            for (Map<String, String> row : directory.where("favorite", "contactId", contactId)) {
                if (favoriteContactId.equals(row.get("favoriteContactId"))) {
                    favorite = row;
                }
            }
            if (favorite == null) {
                favorite = new LinkedHashMap<>();
                favorite.put("favoriteId", String.valueOf(directory.nextId("favorite", "favoriteId")));
                favorite.put("contactId", contactId);
                favorite.put("favoriteContactId", favoriteContactId);
                directory.add("favorite", favorite);
            }
            setDefaults(favorite, r);
            return Reply.ok(root, "Favorite added").child("favorite", favorite);
        }
        Map<String, String> favorite = null;
        for (Map<String, String> row : directory.where("favorite", "favoriteId", r.require("favoriteId"))) {
            if (contactId.equals(row.get("contactId"))) {
                favorite = row;
            }
        }
        if (favorite == null) {
            return Reply.fail(root, "Favorite not found");
        }
        if (action.equals("DELETE")) {
            directory.remove("favorite", favorite);
            Map<String, String> deleted = new LinkedHashMap<>(favorite);
            deleted.put("deleted", "true");
            return Reply.ok(root, "Favorite removed").child("favorite", deleted);
        }
        setDefaults(favorite, r);
        return Reply.ok(root, "Favorite changed").child("favorite", favorite);
    }

    private static void setDefaults(Map<String, String> favorite, Request r) {
        for (String key : new String[]{"emailAttributeId", "smsAttributeId", "phoneAttributeId"}) {
            if (r.field(key) != null) {
                favorite.put(key, r.field(key));
            }
        }
    }

    /**
     * Each hide field is "yes", "no" or "" (unchanged); hideAll "yes" hides every attribute. The
     * field of an attribute is "hide" + its type's category, e.g. hideEmail.
     */
    private Reply privacy(Request r) throws Request.MissingField {
        String root = "directoryModifyAttributeGroupPermissionResponse";
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail(root, "Invalid token");
        }
        String contactId = user.get("contactId");
        for (Map<String, String> application : r.children("application")) {
            String groupId = application.get("groupId");
            for (Map<String, String> attribute : directory.where("attribute", "contactId", contactId)) {
                Map<String, String> type = directory.first("attributeType", "attributeTypeId", attribute.get("attributeTypeId"));
                String category = type == null || type.get("category") == null ? "" : type.get("category");
                String field = category.isEmpty() ? "hide" : "hide" + Character.toUpperCase(category.charAt(0)) + category.substring(1);
                String hide = "yes".equals(r.field("hideAll")) ? "yes" : r.field(field);
                if (hide == null || hide.isEmpty()) {
                    continue;
                }
                Map<String, String> attributeGroup = null;
                for (Map<String, String> row : directory.where("attributeGroup", "attributeId", attribute.get("attributeId"))) {
                    if (groupId.equals(row.get("groupId"))) {
                        attributeGroup = row;
                    }
                }
                if (attributeGroup == null) {
                    attributeGroup = new LinkedHashMap<>();
                    attributeGroup.put("attributeGroupId", String.valueOf(directory.nextId("attributeGroup", "attributeGroupId")));
                    attributeGroup.put("contactId", contactId);
                    attributeGroup.put("groupId", groupId);
                    attributeGroup.put("attributeId", attribute.get("attributeId"));
                    directory.add("attributeGroup", attributeGroup);
                }
                attributeGroup.put("private", String.valueOf("yes".equals(hide)));
            }
        }
        touch(contactId);
        return profileOf(contactId, Reply.ok(root, "Privacy settings saved"));
    }

    private Reply deviceToken(Request r) throws Request.MissingField {
        String root = "notificationTokenResponse";
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail(root, "Invalid token");
        }
        String deviceToken = r.require("deviceToken");
        for (Map<String, String> device : directory.where("device", "deviceToken", deviceToken)) {
            directory.remove("device", device);
        }
        if ("true".equals(r.field("register"))) {
            Map<String, String> device = new LinkedHashMap<>();
            device.put("contactId", user.get("contactId"));
            device.put("deviceToken", deviceToken);
            directory.add("device", device);
            return Reply.ok(root, "Device registered");
        }
        return Reply.ok(root, "Device removed");
    }

    private Reply anonymous(Request r) throws Request.MissingField {
        String root = "directoryAnonymousResponse";
        Map<String, String> group = directory.first("group", "groupId", r.require("directoryId"));
        if (group == null || !r.require("apiKey").equals(group.get("anonymousKey"))) {
            return Reply.fail(root, "Invalid key");
        }
        Map<String, String> session = new LinkedHashMap<>();
        session.put("groupId", group.get("groupId"));
        session.put("token", UUID.randomUUID().toString());
        session.put("startTime", r.field("startTime"));
        session.put("endTime", r.field("endTime"));
        directory.add("anonymousSession", session);
        return Reply.ok(root, null).attr("token", session.get("token"));
    }

    private Reply appHash(Request r) throws Exception {
        String root = "directoryApplicationHashResponse";
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail(root, "Invalid token");
        }
        String expiration = r.field("expirationTime");
        String hash = sha256(user.get("token") + "|" + r.require("packageName") + "|" + r.field("version") + "|" + expiration);
        return Reply.ok(root, null).attr("timestamp", System.currentTimeMillis()).attr("hash", hash)
                .attr("expirationtime", expiration).attr("result", "ok");
    }

    private Reply appHashes(Request r) throws Exception {
        String root = "directoryApplicationHashResponse";
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail(root, "Invalid token");
        }
        Set<String> groups = groupsOf(user.get("contactId"));
        Reply reply = Reply.ok(root, null);
        for (Map<String, String> wanted : r.children("application")) {
            Map<String, String> application = directory.first("application", "applicationId", wanted.get("applicationId"));
            if (application != null && groups.contains(application.get("groupId"))) {
                Map<String, String> hash = new LinkedHashMap<>();
                hash.put("applicationId", application.get("applicationId"));
                hash.put("value", sha256(user.get("token") + "|" + application.get("applicationId")));
                reply.child("hash", hash);
            }
        }
        return reply;
    }

    /** Sent by the app to a contact-update application, which keeps the user's data key. */
    private Reply contactUpdate(Request r) throws Request.MissingField {
        String root = "directoryModifyAttributeResponse";
        String contactId = r.require("contactId");
        Map<String, String> group = directory.first("group", "extGroupId", r.require("extGroupId"));
        if (group == null || !groupsOf(contactId).contains(group.get("groupId"))) {
            return Reply.fail(root, "Not a member of this group");
        }
        Map<String, String> update = null;
        for (Map<String, String> row : directory.where("contactUpdate", "contactId", contactId)) {
            if (group.get("groupId").equals(row.get("groupId"))) {
                update = row;
            }
        }
        if (update == null) {
            update = new LinkedHashMap<>();
            update.put("contactId", contactId);
            update.put("groupId", group.get("groupId"));
            directory.add("contactUpdate", update);
        }
        update.put("userKey", r.field("userKey"));
        update.put("time", Directory.now());
        DirectoryServer.LOG.info("Contact data of " + contactId + " for group " + group.get("groupId") + ": " + update.get("userKey"));
        return Reply.ok(root, "Contact data received");
    }

    private Reply reportContent(Request r) throws Request.MissingField {
        String root = "BadContentResponse";
        Map<String, String> user = session(r);
        if (user == null) {
            return Reply.fail(root, "Invalid token");
        }
        Map<String, String> report = new LinkedHashMap<>(r.fields);
        report.remove("token");
        report.put("time", Directory.now());
        directory.add("report", report);
        return Reply.ok(root, "Thank you, the content was reported");
    }

    /**
     * A check-in at a place (GET /checkin?place=...), by contactId or by the member's external
     * user id (uid; ext_user_id names the member an admin scanned). A place with accounts refuses
     * a check-in without account_list and lists them;
     * a check-in by the place's code (code) is refused when the code is wrong or has expired.
     * Without an action (action_type) it lists the place's check-in events, or with admin those that
     * the member administers (adminContactId).
     */
    private Reply checkIn(Request r) throws Request.MissingField {
        String root = "response";
        Map<String, String> place = directory.first("place", "placeId", r.require("place"));
        if (place == null) {
            return Reply.fail(root, "Unknown place");
        }
        if (r.field("action_type") == null) {
            // no action: the check-in sync asks for the place's events ("checkin" elements); the
            // check-in admin application (admin) for those that its user (uid) administers
            Map<String, String> admin = r.field("admin") == null ? null : directory.first("member", "extUserId", r.field("uid"));
            Reply events = Reply.ok(root, null);
            for (Map<String, String> row : directory.where("checkinEvent", "placeId", place.get("placeId"))) {
                if (r.field("admin") != null && (admin == null || !admin.get("contactId").equals(row.get("adminContactId")))) {
                    continue;
                }
                Map<String, String> event = new LinkedHashMap<>();
                event.put("registration_id", row.get("registrationId"));
                event.put("name", row.get("name"));
                event.put("date", row.get("date"));
                event.put("date_utc", row.get("date"));
                event.put("check_in_time_utc", row.get("checkInTime"));
                event.put("check_in_end_time_utc", row.get("checkInEndTime"));
                event.put("check_out_time_utc", row.get("checkOutTime"));
                event.put("reminder_time_utc", row.get("reminderTime"));
                event.put("reminder_out_time_utc", row.get("reminderOutTime"));
                event.put("latitude", place.get("latitude"));
                event.put("longitude", place.get("longitude"));
                event.put("radius", place.get("radius"));
                event.put("is_registered", "true");
                event.put("is_checked_in", "false");
                event.put("is_checked_out", "false");
                for (String require : new String[] {"require_check_in_beacon", "require_check_out_beacon", "require_check_in_gps", "require_check_out_gps", "automatic_beacon"}) {
                    event.put(require, String.valueOf("true".equals(row.get(require))));
                }
                events.child("checkin", event);
            }
            return events;
        }
        String code = r.field("code");
        if (code != null && !code.equals(place.get("code"))) {
            return Reply.fail(root, "Wrong check-in code");
        }
        if (code != null && place.get("codeExpires") != null && place.get("codeExpires").compareTo(Directory.now()) < 0) {
            return Reply.fail(root, "The check-in code has expired");
        }
        // an admin's scan names the member it checks in (ext_user_id, the id on the member's card)
        String scanned = r.field("ext_user_id");
        String uid = scanned != null ? scanned : r.field("uid");
        String contactId = scanned != null ? null : r.field("contactId");
        if (contactId == null && uid != null) {
            Map<String, String> member = directory.first("member", "extUserId", uid);
            contactId = member == null ? null : member.get("contactId");
        }
        if (contactId == null || !groupsOf(contactId).contains(place.get("groupId"))) {
            return Reply.fail(root, "Unknown user");
        }
        List<Map<String, String>> accounts = directory.where("account", "placeId", place.get("placeId"));
        String accountList = r.field("account_list");
        if (!accounts.isEmpty() && (accountList == null || accountList.isEmpty())) {
            return Reply.fail(root, "Choose the account to check in with").children("account", accounts);
        }
        Map<String, String> record = new LinkedHashMap<>();
        record.put("recordId", String.valueOf(directory.nextId("checkinRecord", "recordId")));
        record.put("placeId", place.get("placeId"));
        record.put("contactId", contactId);
        record.put("accounts", accountList);
        record.put("action", r.field("action_type"));
        record.put("beacon", r.field("beacon"));
        record.put("location", r.field("latitude") == null ? null : r.field("latitude") + "," + r.field("longitude"));
        record.put("time", Directory.now());
        directory.add("checkinRecord", record);
        DirectoryServer.LOG.info("Check-in record " + record);
        return Reply.ok(root, "Checked in at " + place.get("name"));
    }

    /** Whether the server is down for maintenance (the seed's maintenance setting), with its message. */
    private Reply status(Request r) {
        boolean maintenance = "true".equals(directory.setting("maintenance"));
        return Reply.ok("response", maintenance ? directory.setting("maintenanceMessage") : null)
                .attr("maintenance", String.valueOf(maintenance));
    }

    /**
     * The events (GET /calendar) or posts (GET /feed) of a group application for one of its
     * members, who is named by the member's external id there (uid) and the group's (gid), as the
     * app's outside-data requests sign them: "item" elements, each with its id, name, date and
     * text, an event's registration and reminder time (reminderTime, UTC), and the poster of a post,
     * the group it was posted to, its comments' item and count (a group's feed also holds the posts to the
     * member's subgroups of it).
     */
    private Reply appItems(Request r, String kind) throws Request.MissingField {
        Map<String, String> group = directory.first("group", "extGroupId", r.require("gid"));
        Map<String, String> member = directory.first("member", "extUserId", r.require("uid"));
        r.require("hash");
        if (group == null || member == null || !group.get("groupId").equals(member.get("groupId"))) {
            return Reply.fail("items", "Unknown user");
        }
        Reply reply = Reply.ok("items", null);
        for (Map<String, String> row : kind.equals("feedItem") ? posts(group, member) : directory.where(kind, "groupId", group.get("groupId"))) {
            Map<String, String> item = new LinkedHashMap<>();
            if (kind.equals("event")) {
                item.put("id", "event-" + row.get("eventId"));
                item.put("name", row.get("title"));
                item.put("date", row.get("start"));
                item.put("description", row.get("location"));
                item.put("url", "${base}events/" + row.get("eventId"));
                // the member is registered when the event's attendees (contact ids) name them
                item.put("is_registered", String.valueOf((" " + row.get("attendees") + " ").contains(" " + member.get("contactId") + " ")));
                item.put("reminder_time_utc", row.get("reminderTime"));
            } else {
                Map<String, String> poster = directory.first("contact", "contactId", row.get("contactId"));
                item.put("id", "post-" + row.get("feedItemId"));
                // a post made in the app has its title apart from its text
                item.put("name", row.get("title") != null && !row.get("title").isEmpty() ? row.get("title") : row.get("text"));
                item.put("description", row.get("title") != null && !row.get("title").isEmpty() ? row.get("text") : null);
                item.put("date", row.get("time"));
                item.put("image", row.get("photoUrl"));
                item.put("type", row.get("type"));
                item.put("postedby_id", row.get("contactId"));
                item.put("postedby_name", poster == null ? null : poster.get("firstName") + " " + poster.get("lastName"));
                // the group the post was posted to, its comments' item (the comments request names it) and count
                item.put("postedto_group_id", row.get("groupId"));
                item.put("postedto_group_name", directory.first("group", "groupId", row.get("groupId")).get("name"));
                item.put("filebucket_item_id", "post-" + row.get("feedItemId"));
                item.put("comment_count", String.valueOf(directory.where("comment", "feedItemId", row.get("feedItemId")).size()));
            }
            reply.child("item", item);
        }
        return reply;
    }

    // --- feed

    /** A group's feed: the posts to the group, and to those of its subgroups that the member is in. */
    private List<Map<String, String>> posts(Map<String, String> group, Map<String, String> member) {
        Set<String> groups = groupsOf(member.get("contactId"));
        List<Map<String, String>> posts = new ArrayList<>();
        for (Map<String, String> post : directory.all("feedItem")) {
            Map<String, String> postedTo = directory.first("group", "groupId", post.get("groupId"));
            if (post.get("groupId").equals(group.get("groupId"))
                    || groups.contains(post.get("groupId")) && group.get("groupId").equals(postedTo.get("parentGroupId"))) {
                posts.add(post);
            }
        }
        return posts;
    }

    /**
     * The comments of a feed post (item "post-<feedItemId>"), after adding the member's comment
     * when the request has a text: "comment" elements with the id, text, date and the poster
     * (postedby_id: the poster's extUserId in the group). The member is named as in the app's
     * signed requests to a group application: uid and gid, with a hash.
     */
    private Reply comments(Request r) throws Request.MissingField {
        String root = "comments";
        Map<String, String> member = appMember(r);
        Map<String, String> post = directory.first("feedItem", "feedItemId", r.require("item").replace("post-", ""));
        if (member == null || post == null) {
            return Reply.fail(root, member == null ? "Unknown user" : "Unknown item");
        }
        if (r.field("text") != null) {
            Map<String, String> comment = new LinkedHashMap<>();
            comment.put("commentId", String.valueOf(directory.nextId("comment", "commentId")));
            comment.put("feedItemId", post.get("feedItemId"));
            comment.put("contactId", member.get("contactId"));
            comment.put("time", Directory.now());
            comment.put("text", r.require("text"));
            directory.add("comment", comment);
        }
        Reply reply = Reply.ok(root, null);
        for (Map<String, String> comment : directory.where("comment", "feedItemId", post.get("feedItemId"))) {
            Map<String, String> poster = directory.first("contact", "contactId", comment.get("contactId"));
            Map<String, String> item = new LinkedHashMap<>();
            item.put("id", comment.get("commentId"));
            item.put("text", comment.get("text"));
            item.put("date", comment.get("time"));
            item.put("postedby_id", extUserId(comment.get("contactId"), member.get("groupId")));
            item.put("postedby_name", poster == null ? null : poster.get("firstName") + " " + poster.get("lastName"));
            reply.child("comment", item);
        }
        return reply;
    }

    /**
     * A post of a member to the feed of the group the request names: its text (description),
     * title (name) and type ("item" for a text, "photo", "file"); a photo or file comes with its
     * name and base64 content. Replies with the new post's id.
     */
    private Reply post(Request r) throws Request.MissingField {
        String root = "response";
        Map<String, String> member = appMember(r);
        if (member == null) {
            return Reply.fail(root, "Unknown user");
        }
        String type = r.require("type");
        Map<String, String> post = new LinkedHashMap<>();
        post.put("feedItemId", String.valueOf(directory.nextId("feedItem", "feedItemId")));
        post.put("groupId", member.get("groupId"));
        post.put("contactId", member.get("contactId"));
        post.put("time", Directory.now());
        post.put("type", type);
        post.put("title", r.field("name"));
        post.put("text", type.equals("item") ? r.require("description") : r.field("description"));
        if (!type.equals("item")) {
            // the file is kept and served at the post's photo URL
            directory.add("file", new LinkedHashMap<>(Map.of("name", r.require("file"), "content", r.require("content"))));
            post.put("photoUrl", "${base}files/" + r.require("file"));
        }
        directory.add("feedItem", post);
        DirectoryServer.LOG.info("Post post-" + post.get("feedItemId") + " (" + type + ") to group " + post.get("groupId") + ": " + post.get("photoUrl"));
        return Reply.ok(root, null).attr("id", "post-" + post.get("feedItemId"));
    }

    /** A member's like of a post (like=true), or its taking back (like=false); replies with the post's likes. */
    private Reply like(Request r) throws Request.MissingField {
        String root = "response";
        Map<String, String> member = appMember(r);
        String postId = r.require("item").replace("post-", "");
        if (member == null || directory.first("feedItem", "feedItemId", postId) == null) {
            return Reply.fail(root, member == null ? "Unknown user" : "Unknown item");
        }
        for (Map<String, String> like : directory.where("like", "feedItemId", postId)) {
            if (like.get("contactId").equals(member.get("contactId"))) {
                directory.remove("like", like);
            }
        }
        if (Boolean.parseBoolean(r.require("like"))) {
            Map<String, String> like = new LinkedHashMap<>();
            like.put("feedItemId", postId);
            like.put("contactId", member.get("contactId"));
            directory.add("like", like);
        }
        int likes = directory.where("like", "feedItemId", postId).size();
        DirectoryServer.LOG.info("Likes of post-" + postId + ": " + likes);
        return Reply.ok(root, null).attr("likes", likes);
    }

    /** The member a signed group-application request names (uid in the group of gid), or null. */
    private Map<String, String> appMember(Request r) throws Request.MissingField {
        Map<String, String> group = directory.first("group", "extGroupId", r.require("gid"));
        Map<String, String> member = directory.first("member", "extUserId", r.require("uid"));
        r.require("hash");
        if (group == null || member == null || !group.get("groupId").equals(member.get("groupId"))) {
            return null;
        }
        return member;
    }

    private String extUserId(String contactId, String groupId) {
        for (Map<String, String> member : directory.where("member", "contactId", contactId)) {
            if (groupId.equals(member.get("groupId"))) {
                return member.get("extUserId");
            }
        }
        return null;
    }

    // --- helpers

    /** The user of contactId, when the request's token is the one issued to it. */
    // --- home page data: JSON in the form of the app's networking/homepage models

    /** A group's home page: its tiles (all top level, by position) and the alerts for everyone. */
    private Reply groupData(Request r) throws Request.MissingField {
        Map<String, String> user = session(r);
        Map<String, String> group = directory.first("group", "groupId", r.require("groupId"));
        if (user == null || group == null || !groupsOf(user.get("contactId")).contains(group.get("groupId"))) {
            return Reply.status(403);
        }
        List<Map<String, String>> rows = tilesOf(group.get("groupId"));
        List<Object> tiles = new ArrayList<>();
        List<Object> topLevel = new ArrayList<>();
        for (Map<String, String> row : rows) {
            Map<String, Object> action = new LinkedHashMap<>();
            action.put("url", row.get("url"));
            action.put("browserType", row.get("browserType"));
            action.put("view", row.get("view"));
            // a tile with child tiles (parentTileId) opens them as its submenu
            List<Object> submenu = new ArrayList<>();
            for (Map<String, String> child : rows) {
                if (row.get("tileId").equals(child.get("parentTileId"))) {
                    submenu.add(Integer.valueOf(child.get("tileId")));
                }
            }
            if (!submenu.isEmpty()) {
                action.put("submenu", Map.of("idList", submenu));
            }
            Map<String, Object> tile = new LinkedHashMap<>();
            tile.put("id", Integer.valueOf(row.get("tileId")));
            tile.put("title", row.get("name"));
            // the seed names the icon by its CSS class ("fa-calendar"), the JSON by its name
            tile.put("icon", Map.of("fa_name", row.get("icon").replaceFirst("^fa-", "")));
            tile.put("action", action);
            tiles.add(tile);
            if (row.get("parentTileId") == null) {
                topLevel.add(Integer.valueOf(row.get("tileId")));
            }
        }
        Map<String, Object> home = new LinkedHashMap<>();
        // the names GroupDataHomeJSON declares
        home.put("tiles", tiles);
        home.put("top_level_tile_ids", topLevel);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", group.get("extGroupId"));
        data.put("name", group.get("name"));
        data.put("greeting", group.get("greeting"));
        data.put("alerts", alertsOf(group.get("groupId"), null));
        data.put("home", home);
        return json(Map.of("api_ver", 1, "groupData", List.of(data)));
    }

    /** The user's home items in a group (the group's tiles), the user's own alerts and web token. */
    private Reply userData(Request r) throws Request.MissingField {
        Map<String, String> user = session(r);
        Map<String, String> group = directory.first("group", "groupId", r.require("groupId"));
        if (user == null || group == null || !groupsOf(user.get("contactId")).contains(group.get("groupId"))) {
            return Reply.status(403);
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, String> row : tilesOf(group.get("groupId"))) {
            items.add(Map.of("id", Integer.valueOf(row.get("tileId"))));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", group.get("extGroupId"));
        data.put("name", group.get("name"));
        data.put("homeItemIds", items);
        data.put("alerts", alertsOf(group.get("groupId"), user.get("contactId")));
        String webToken = user.computeIfAbsent("webToken", k -> UUID.randomUUID().toString());
        return json(Map.of("api_ver", 1, "groupData", List.of(data), "securityData", List.of(Map.of("webToken", webToken))));
    }

    private List<Map<String, String>> tilesOf(String groupId) {
        List<Map<String, String>> rows = new ArrayList<>(directory.where("tile", "groupId", groupId));
        rows.sort((a, b) -> Integer.compare(Integer.parseInt(a.get("position")), Integer.parseInt(b.get("position"))));
        return rows;
    }

    /** The group's alerts for everyone (contactId null) or for the one contact. */
    private List<Object> alertsOf(String groupId, String contactId) {
        List<Object> alerts = new ArrayList<>();
        for (Map<String, String> row : directory.where("alert", "groupId", groupId)) {
            if (!java.util.Objects.equals(contactId, row.get("contactId"))) {
                continue;
            }
            Map<String, Object> alert = new LinkedHashMap<>();
            alert.put("id", row.get("alertId"));
            alert.put("title", row.get("title"));
            alert.put("body", row.get("body"));
            alert.put("start_date", row.get("start"));
            alert.put("end_date", row.get("end"));
            alert.put("config", Map.of("type", row.get("type")));
            if (row.get("url") != null) {
                alert.put("action", Map.of("url", row.get("url")));
            }
            alerts.add(alert);
        }
        return alerts;
    }

    private static Reply json(Object value) {
        return Reply.json(new com.squareup.moshi.Moshi.Builder().build().adapter(Object.class).toJson(value));
    }

    private Map<String, String> session(Request r) throws Request.MissingField {
        Map<String, String> user = directory.first("user", "contactId", r.require("contactId"));
        String token = r.field("token");
        return user != null && token != null && token.equals(user.get("token")) ? user : null;
    }

    private List<Map<String, String>> findUsers(String key, String value) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> user : directory.all("user")) {
            String known = user.get(key);
            if (known != null && (key.equals("email") ? known.equalsIgnoreCase(value.trim()) : digits(known).equals(digits(value)))) {
                found.add(user);
            }
        }
        return found;
    }

    private static String digits(String phone) {
        return phone.replaceAll("[^0-9]", "");
    }

    private Set<String> groupsOf(String contactId) {
        Set<String> groups = new LinkedHashSet<>();
        for (Map<String, String> member : directory.where("member", "contactId", contactId)) {
            groups.add(member.get("groupId"));
        }
        return groups;
    }

    private List<Map<String, String>> inGroups(String kind, Set<String> groups) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : directory.all(kind)) {
            if (groups.contains(row.get("groupId"))) {
                found.add(row);
            }
        }
        return found;
    }

    /** The contacts that are members of any of the groups, each once. */
    private List<Map<String, String>> contactsOf(Set<String> groups) {
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, String> member : inGroups("member", groups)) {
            ids.add(member.get("contactId"));
        }
        List<Map<String, String>> contacts = new ArrayList<>();
        for (String id : ids) {
            Map<String, String> contact = directory.first("contact", "contactId", id);
            if (contact != null) {
                contacts.add(contact);
            }
        }
        return contacts;
    }

    private void touch(String contactId) {
        Map<String, String> contact = directory.first("contact", "contactId", contactId);
        if (contact != null) {
            contact.put("modified", Directory.now());
        }
    }

    private static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format(Locale.US, "%02x", b));
        }
        return hex.toString();
    }
}
