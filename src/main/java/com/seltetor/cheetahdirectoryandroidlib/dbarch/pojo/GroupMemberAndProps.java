package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import java.util.List;

/**
 * A group member as a sync delivers it, with the attribute groups and relationships that come with
 * it. GroupMemberDao stores or removes the three together.
 */
public class GroupMemberAndProps {
    public GroupMember member;

    public List<AttributeGroup> attrGroups;

    public List<Relationship> relationships;
}
