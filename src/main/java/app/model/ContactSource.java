/*
 * Read access to a group's contents: one Group, plus raw lists of notes, members, tasks, groups,
 * files, alerts, contacts, events, forms and photos. The interface does not fix the element types.
 */
package app.model;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.List;

public interface ContactSource {
    List getNotes();

    List getMembers();

    List getTasks();

    List getGroups();

    Group getGroup();

    List getFiles();

    List getAlerts();

    List getContacts();

    List getEvents();

    List getForms();

    List getPhotos();
}
