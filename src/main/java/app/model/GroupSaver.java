/*
 * Persists a Group, and for each kind of content (alerts, contacts, events, files, forms, groups,
 * members, notes, photos, tags and tasks) a raw list passed with a Long. The interface does not
 * fix the element types.
 */
package app.model;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.List;

public interface GroupSaver {
    void saveAlerts(Long l, List list);

    void saveContacts(Long l, List list);

    void saveEvents(Long l, List list);

    void saveFiles(Long l, List list);

    void saveForms(Long l, List list);

    void saveGroup(Group group);

    void saveGroups(Long l, List list);

    void saveMembers(Long l, List list);

    void saveNotes(Long l, List list);

    void savePhotos(Long l, List list);

    void saveTags(Long l, List list);

    void saveTasks(Long l, List list);
}
