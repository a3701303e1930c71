package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ContactsStats;

import java.util.List;

/**
 * Room DAO for complexcontact.
 */
@Dao
public abstract class ComplexContactDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM complexcontact ")
    public abstract void removeAllData();

    /*
     * The list filters: -1 for no group (groupmember), position type or position group
     * (position_mapping), favOnly for favourites, and an empty term for no search. The term is an
     * FTS MATCH expression (NetworkUtils.ftsTokenize); the A8Hack queries take a LIKE pattern
     * (NetworkUtils.ftsTokenizeA8Hack) instead. Favourites are the contacts of the favorite table.
     */
    static final String FILTER = " (?1 = -1 OR c.contactId IN (SELECT gm.contactId FROM groupmember gm WHERE gm.groupId = ?1))"
            + " AND (?2 = -1 OR c.contactId IN (SELECT p.contactId FROM position p WHERE p.positionTypeId = ?2))"
            + " AND (?3 = -1 OR c.contactId IN (SELECT p.contactId FROM position p JOIN position_mapping pm ON p.positionTypeId = pm.positionTypeId WHERE pm.positionGroupId = ?3))"
            + " AND (?4 = 0 OR c.contactId IN (SELECT f.favoriteContactId FROM favorite f)) ";
    static final String SEARCH = " AND (?5 = '' OR c.contactId IN (SELECT docid FROM complexcontactfts WHERE complexcontactfts MATCH ?5)) ";
    static final String SEARCH_A8 = " AND (?5 = '' OR c.firstName LIKE ?5 OR c.lastName LIKE ?5) ";
    static final String LETTER = " UPPER(SUBSTR(IFNULL(c.ord_lastName, ''), 1, 1)) ";

    /*
     * The contacts by last-name letter, each letter led by a separator row (negative contactId, the
     * letter as last name) that ContactsAdapter shows as the section title.
     */
    static final String BY_ALPHA_1 = "SELECT contactId, firstName, middleName, lastName, ord_lastName, photoUrl, thumbnailUrl, isFavorite FROM ("
            + " SELECT c.contactId, c.firstName, c.middleName, c.lastName, c.ord_lastName, c.photoUrl, c.thumbnailUrl,"
            + " c.contactId IN (SELECT f.favoriteContactId FROM favorite f) AS isFavorite," + LETTER + "AS letter, 1 AS rowKind FROM complexcontact c WHERE" + FILTER;
    static final String BY_ALPHA_2 = " UNION ALL SELECT -UNICODE(" + LETTER + "), NULL, NULL," + LETTER + "," + LETTER + ", NULL, NULL, 0," + LETTER + "AS letter, 0 AS rowKind"
            + " FROM complexcontact c WHERE" + FILTER;
    static final String BY_ALPHA_3 = " GROUP BY letter) ORDER BY letter, rowKind, ord_lastName COLLATE NOCASE, firstName COLLATE NOCASE";

    /** Rows per letter, its separator row included, in the order of getAllContactsByAlpha. */
    static final String STATS = "SELECT" + LETTER + "AS letter, COUNT(*) + 1 AS rowcount FROM complexcontact c WHERE" + FILTER;
    static final String STATS_END = " GROUP BY letter ORDER BY letter";

    @Query(BY_ALPHA_1 + SEARCH + BY_ALPHA_2 + SEARCH + BY_ALPHA_3)
    public abstract DataSource.Factory<Integer, ComplexContact> getAllContactsByAlpha(long groupId, long posTypeId, long posGroupId, boolean favOnly, String searchTerm);

    @Query(BY_ALPHA_1 + SEARCH_A8 + BY_ALPHA_2 + SEARCH_A8 + BY_ALPHA_3)
    public abstract DataSource.Factory<Integer, ComplexContact> getAllContactsByAlphaA8Hack(long groupId, long posTypeId, long posGroupId, boolean favOnly, String searchTerm);

    @Query(STATS + SEARCH + STATS_END)
    public abstract LiveData<List<ContactsStats>> getContactsStats(long groupId, long posTypeId, long posGroupId, boolean favOnly, String searchTerm);

    @Query(STATS + SEARCH_A8 + STATS_END)
    public abstract LiveData<List<ContactsStats>> getContactsStatsA8Hack(long groupId, long posTypeId, long posGroupId, boolean favOnly, String searchTerm);

    /** Returns null when no contact has that id; isFavorite is read from the favorite table, as in the lists. */
    @Query("SELECT contactId, firstName, middleName, lastName, ord_lastName, photoUrl, thumbnailUrl, contactId IN (SELECT favoriteContactId FROM favorite) AS isFavorite FROM complexcontact WHERE contactId = :contactId")
    public abstract ComplexContact getComplexContact(long contactId);

    /**
     * Builds the contact list's rows again from the synced contacts (contact, with the first
     * photo): the preferred name when there is one, and the last name (the first name without one)
     * lower-cased as the sort name. Deleted contacts are left out.
     */
    @Query(REFRESH)
    public abstract void refreshFromContacts();

    static final String REFRESH = "INSERT INTO complexcontact (contactId, firstName, middleName, lastName, ord_lastName, photoUrl, thumbnailUrl, isFavorite)"
            + " SELECT c.contactId, COALESCE(NULLIF(c.preferredName, ''), c.firstName), c.middleName, c.lastName,"
            + " LOWER(TRIM(COALESCE(NULLIF(c.lastName, ''), c.firstName, ''))),"
            + " COALESCE((SELECT p.photoUrl FROM photo p WHERE p.contactId = c.contactId LIMIT 1), c.photoUrl),"
            + " COALESCE((SELECT p.thumbnailUrl FROM photo p WHERE p.contactId = c.contactId LIMIT 1), c.thumbnailUrl),"
            + " 0 FROM contact c WHERE IFNULL(c.isDeleted, 0) = 0";
}
