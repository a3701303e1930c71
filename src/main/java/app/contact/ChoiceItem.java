/*
 * A choice entry that pairs a display label with a stored value and a flag for whether it is
 * selected.
 */
package app.contact;

public class ChoiceItem extends ActivityState {
    public String label;
    public boolean selected;
    public String value;
}
