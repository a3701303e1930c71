/*
 * Declares twelve contact attribute types and caches their entries, in declaration order, as a
 * Kotlin EnumEntries list built from values().
 */
package app.contact;

public enum ContactAttributeType {
    VC,
    USO,
    Cheetah,
    NCL,
    HRC,
    YMSL,
    AJLI,
    JNJ,
    NLYM,
    NLC,
    LLS,
    BF;

    private static final kotlin.enums.EnumEntries<ContactAttributeType> lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
