package app.model;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;

/**
 * An attribute of a contact as shown in a group's privacy list: the attribute, the group it is
 * shown in, whether it is private there, and its label (the attribute type name) and group name.
 */
public class LabeledAttribute {
    private final ComplexAttribute attribute;
    public final long groupId;
    public final boolean isPrivate;
    public final long attributeGroupId;
    public String label;
    public String groupName;

    public LabeledAttribute(ComplexAttribute attribute, long groupId, boolean isPrivate, long attributeGroupId) {
        this.attribute = attribute;
        this.groupId = groupId;
        this.isPrivate = isPrivate;
        this.attributeGroupId = attributeGroupId;
    }

    public ComplexAttribute getAttribute() {
        return attribute;
    }
}
