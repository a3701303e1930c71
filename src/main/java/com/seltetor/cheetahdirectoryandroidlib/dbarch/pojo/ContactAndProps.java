package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import java.util.List;

/**
 * The signed-in user's own contact with its groups, photos and positions, as activation delivers it
 * and as the profile is kept in the preferences (as JSON).
 */
public class ContactAndProps {
    public Contact contact;

    public List<Group> groups;

    public List<Photo> photos;

    public List<Position> positions;

    public List<Group> getGroups() {
        return groups;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
