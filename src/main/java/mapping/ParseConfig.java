package mapping;

import android.content.ContentValues;

/**
 * How the items of one kind are read from an outside endpoint's reply: the element each item is,
 * and how an item is made from that element's attributes.
 */
public class ParseConfig {

    /** Makes one item from the attributes of its element. */
    public interface ItemMapper {
        Object map(ContentValues values);
    }

    public final String element;
    public final ItemMapper mapper;

    public ParseConfig(String element, ItemMapper mapper) {
        this.element = element;
        this.mapper = mapper;
    }
}
