package sections;

/**
 * Tells the type and the title of the section a row belongs to.
 */
public interface SectionSource {

    int getSectionType(int position, int sectionIndex);

    String getSectionTitle(int position, int sectionIndex);
}
