/*
 * Static facade that forwards contact, contact-id, group-name and position lookups to one
 * LookupDao, which is created on first use and shared by all later calls.
 */
package app.helpers;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IContact;

import java.util.Map;

import app.identity.LookupDao;

public abstract class ContactLookup {

    private static LookupDao service = null;

    public static IContact getContact(Long contactId, String contactName, Long groupId) {
        return getService().getComplexContactOrRecruit(contactId, contactName, groupId);
    }

    public static Long findContactId(String contactName, Long groupId) {

        return getService().findContactIdByExtUserId(contactName, groupId);
    }

    public static IContact getContactByKey(Long contactId, String contactName, Long groupId) {
        return getService().getContactOrRecruit(contactId, contactName, groupId);
    }

    public static String getContactName(Long groupId) {
        return getService().getGroupName(groupId);
    }

    /**
     * Synchronized on the class, so two threads calling this for the first time cannot each create
     * and store their own LookupDao.
     */
    private synchronized static LookupDao getService() {
        if (service == null) {
            service = new LookupDao();
        }
        return service;
    }

    public static Map getContactPositions(Long contactId) {
        return getService().getExtGroupIdMap(contactId);
    }

}
