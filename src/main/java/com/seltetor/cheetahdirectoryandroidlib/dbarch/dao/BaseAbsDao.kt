/*
 * Base for DAOs that prune after a sync; by default, pruning does nothing.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable

abstract class BaseAbsDao : IRemovable {

    open fun deleteByAbsentFromSync(sync_id: Long) {
        // no-op
    }

}
