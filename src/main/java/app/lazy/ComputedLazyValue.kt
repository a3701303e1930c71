package app.lazy

import app.storage.StorageManager
import r6.a_2

class ComputedLazyValue(storageManager: StorageManager, compute: a_2) : LazyValue(storageManager, compute) {
    /**
     * Always reports non-empty, whatever the compute step yields.
     */
    override fun isEmpty() = false
}
