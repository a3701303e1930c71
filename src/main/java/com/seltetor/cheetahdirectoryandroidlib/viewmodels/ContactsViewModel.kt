/*
 * Serves contact statistics and an alphabetical paged contact list from the local database.
 * Results are filtered by group, position type, position group, favorites only, and a search term.
 * Both methods choose between two DAO query families by API level, and tokenize the search term
 * with the NetworkUtils helper that belongs to that family, so tokenizer and query always travel
 * as a pair. The defaults of -1, false and an empty string are passed straight to the DAO
 * unchanged.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.helper.NetworkUtils
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ContactsStats
import base.DatabaseViewModel
import java.util.Locale

class ContactsViewModel(application: Application) : DatabaseViewModel(application) {
    var contactList : LiveData<PagedList<ComplexContact>>? = null


    fun getContactsStats(groupId: Long = -1, posTypeId : Long = -1, posGroupId:Long = -1, favOnly:Boolean = false, searchTerm:String = "") : LiveData<List<ContactsStats>> {

        // Only API levels 26 through 27 take the ftsTokenizeA8Hack path and its matching DAO query here.
        // Every other level uses ftsTokenize.
        if(Build.VERSION.SDK_INT in 26..27) {
            val dao = getDb().complexContactModel()

            // The search term is lowercased with Locale.ROOT before tokenizing, so matching does
            // not change with the device language. The other filters go to the DAO exactly as
            // received.
            return dao.getContactsStatsA8Hack(
                    groupId,
                    posTypeId,
                    posGroupId,
                    favOnly,
                    NetworkUtils.ftsTokenizeA8Hack(searchTerm.lowercase(Locale.ROOT)))
        }
        else{

            val dao = getDb().complexContactModel()

            // Takes the same arguments as the branch above; only the tokenizer and the DAO query
            // differ.
            return dao.getContactsStats(
                    groupId,
                    posTypeId,
                    posGroupId,
                    favOnly,
                    NetworkUtils.ftsTokenize(searchTerm.lowercase(Locale.ROOT)))
        }
    }

    /**
     * Each call builds a new LiveData of 50-item pages. After a new search, the caller must
     * observe the returned object in place of the previous one.
     */
    fun getContacts(groupId: Long = -1, posTypeId : Long = -1, posGroupId:Long = -1, favOnly:Boolean = false, searchTerm:String = "") : LiveData<PagedList<ComplexContact>> {



         // API 26-27 use the alternative full-text tokenizing
         if(Build.VERSION.SDK_INT in 26..27) {
                val dao = getDb().complexContactModel()
                val dataSourceFactory = dao.getAllContactsByAlphaA8Hack(
                                                                groupId,
                                                                posTypeId,
                                                                posGroupId,
                                                                favOnly,
                                                                NetworkUtils.ftsTokenizeA8Hack(searchTerm.lowercase(Locale.ROOT)))
                return LivePagedListBuilder(dataSourceFactory, 50).build()
            }
            else{
            val dao = getDb().complexContactModel()
                // Mirrors the API 26–27 branch with the same filters and page size, but uses
                // ftsTokenize with getAllContactsByAlpha.
                val dataSourceFactory = dao.getAllContactsByAlpha( groupId,
                                                                posTypeId,
                                                                posGroupId,
                                                                favOnly,
                                                                NetworkUtils.ftsTokenize(searchTerm.lowercase(Locale.ROOT)))
                return LivePagedListBuilder(dataSourceFactory, 50).build()
            }
        }
    }
