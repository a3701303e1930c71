package adapters;

import java.util.Map;

/**
 * An adapter whose rows are grouped in sections: the first position of each section, by the
 * section's title (a letter, a date...). The fast scroller jumps to these positions.
 */
public interface SectionIndexAdapter {

    Map<String, Integer> getSectionPositions();
}
