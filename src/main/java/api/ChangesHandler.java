/*
 * Collects the elements of a changes reply into one list per kind as the parser hands them over,
 * and stores them only once the whole reply has been read and judged successful. At that point
 * each member is given its attribute groups, groups are saved one at a time, the other lists go to
 * the SyncWriter in one call each, and positions are inserted straight into the database. Nothing
 * is stored for a failed reply.
 */
package api;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeGroup;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMemberAndProps;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Position;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionGroup;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionMapping;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.StatusType;

import java.util.ArrayList;
import java.util.List;

import sync.SyncWriter;

/**
 * Reads the directory of the user's groups (groups, members with their attribute privacy,
 * attribute types, status types, attributes, applications, the position types and who holds them,
 * the position groups and the types in each)
 * and hands it to the writer once the reply is complete.
 */
public class ChangesHandler extends NotificationTokenHandler {
    /**
     * The writer receives every list except positions, which endDocument inserts directly.
     */
    private final SyncWriter writer;
    private final List<Group> groups = new ArrayList<>();
    private final List<GroupMemberAndProps> members = new ArrayList<>();
    private final List<AttributeGroup> attributeGroups = new ArrayList<>();
    private final List<AttributeType> attributeTypes = new ArrayList<>();
    private final List<StatusType> statusTypes = new ArrayList<>();
    private final List<Attribute> attributes = new ArrayList<>();
    private final List<RApplication> applications = new ArrayList<>();
    private final List<PositionType> positionTypes = new ArrayList<>();
    private final List<Position> positions = new ArrayList<>();
    private final List<PositionGroup> positionGroups = new ArrayList<>();
    private final List<PositionMapping> positionMappings = new ArrayList<>();

    public ChangesHandler(SyncWriter writer) {
        super(ResponseTag.CHANGES_TAG_NAME);
        this.writer = writer;
    }

    /**
     * Names outside the cases are ignored, so unknown element kinds are dropped. Each known
     * element is converted by Records at once; links between elements are resolved only in
     * endDocument.
     */
    @Override
    protected void onElement(String name, ContentValues values) {
        switch (name) {
            case "group":
                groups.add(Records.group(values));
                break;
            case "member":
                // Members start with an empty attrGroups list for endDocument to fill, so a member
                // with no matching attribute group is saved with an empty list rather than null.
                GroupMemberAndProps member = new GroupMemberAndProps();
                member.member = Records.member(values);
                member.attrGroups = new ArrayList<>();
                members.add(member);
                break;
            case "attributeGroup":
                attributeGroups.add(Records.attributeGroup(values));
                break;
            case "attributeType":
                attributeTypes.add(Records.attributeType(values));
                break;
            case "groupStatusType":
                statusTypes.add(Records.statusType(values));
                break;
            case "attribute":
                attributes.add(Records.attribute(values));
                break;
            case "application":
                applications.add(Records.application(values));
                break;
            case "positionType":
                positionTypes.add(Records.positionType(values));
                break;
            case "position":
                positions.add(Records.position(values));
                break;
            case "positionGroup":
                positionGroups.add(Records.positionGroup(values));
                break;
            case "positionMapping":
                positionMappings.add(Records.positionMapping(values));
                break;
            default:
                break;
        }
    }

    @Override
    public void endDocument() {
        // A failed reply stores nothing, not even the elements already parsed.
        if (!isSuccessful()) {
            return;
        }
        // each member takes the attribute groups of its contact in its group
        for (AttributeGroup attributeGroup : attributeGroups) {
            // Matching after parsing makes the result independent of whether attribute groups came
            // before or after members in the reply. One attribute group can go to several members
            // sharing its contact and group ids; one with no matching member is not stored at all,
            // since attribute groups reach the writer only through members.
            for (GroupMemberAndProps member : members) {
                if (member.member.getContactId() == attributeGroup.getContactId()
                        && member.member.getGroupId() == attributeGroup.getGroupId()) {
                    member.attrGroups.add(attributeGroup);
                }
            }
        }
        for (Group group : groups) {
            writer.saveGroup(group);
        }
        // Each list is passed even when empty; only positions are skipped when empty.
        writer.saveEvents(null, members);
        writer.saveGroups(null, attributeTypes);
        writer.saveContacts(null, statusTypes);
        writer.saveTasks(null, attributes);
        writer.saveTags(null, applications);
        writer.savePhotos(null, positionTypes);
        writer.saveNotes(null, positionGroups);
        writer.saveAlerts(null, positionMappings);
        // Positions bypass the writer and go to the database's position model, and only when the
        // reply held at least one.
        if (!positions.isEmpty()) {
            AppDatabase.shared().positionModel().insert(positions);
        }
    }
}
