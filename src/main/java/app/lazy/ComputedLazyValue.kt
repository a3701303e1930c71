/*
 * Passes the storage manager and compute function straight to DeserializedAnnotations, and
 * overrides isEmpty to report false whatever compute would return.
 */
package app.lazy

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class ComputedLazyValue(storageManager: StorageManager, compute: () -> List<AnnotationDescriptor>) : DeserializedAnnotations(storageManager, compute) {
    override fun isEmpty() = false
}
