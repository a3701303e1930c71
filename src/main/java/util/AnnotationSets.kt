package util

/**
 * The qualifier-annotation sets that the generated Moshi adapters pass to Moshi.adapter.
 */
object AnnotationSets {
    /** No qualifier annotations: Moshi picks the plain adapter of the type. */
    @JvmStatic
    fun empty(): Set<Annotation> = emptySet()
}
