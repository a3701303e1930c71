/*
 * Sorts the elements handed to onElement by name into two lists, building each entry with Records,
 * and callers read the lists through the getters once the elements have been delivered.
 */
package api;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the user's profile: the attributes and, per group, whether each one is private.
 */
public class AttributeListHandler extends NotificationTokenHandler {
    private final List<Attribute> attributes = new ArrayList<>();
    private final List<AttributeGroup> groups = new ArrayList<>();

    public AttributeListHandler() {
        super(ResponseTag.ATTRGROUP_MODIFY_TAG_NAME);
    }

    @Override
    protected void onElement(String name, ContentValues values) {
        // Names must match exactly: any other element is ignored, and a repeated element adds
        // another entry.
        if (name.equals("attribute")) {
            attributes.add(Records.attribute(values));
        } else if (name.equals("attributeGroup")) {
            groups.add(Records.attributeGroup(values));
        }
    }

    public List<Attribute> getAttributes() {
        // Hands out the list itself rather than a copy, so elements delivered later still appear
        // in it.
        return attributes;
    }

    public List<AttributeGroup> getGroups() {
        return groups;
    }
}
