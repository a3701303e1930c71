package api;

import android.content.ContentValues;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base handler of every API reply. The root element carries the outcome in its "success" and
 * "message" attributes. Each element named by the handler's tag becomes one record: a
 * ContentValues of its attributes, keys in lower case. Subclasses read the other elements in
 * onElement. For example
 * {@code <directoryAuthResponse success="true" message="Code sent"/>}.
 */
public class NotificationTokenHandler extends DefaultHandler {
    private final String tagName;
    private final List<ContentValues> results = new ArrayList<>();
    private boolean successful;
    private String message;
    private int depth;

    public NotificationTokenHandler(ResponseTag tag) {
        this.tagName = tag.getTagName();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < attributes.getLength(); i++) {
            values.put(attributes.getQName(i).toLowerCase(Locale.US), attributes.getValue(i));
        }
        if (depth == 0) {
            successful = "true".equalsIgnoreCase(values.getAsString("success"));
            message = values.getAsString("message");
        }
        if (qName.equalsIgnoreCase(tagName)) {
            results.add(values);
        }
        if (depth > 0) {
            onElement(qName, values);
        }
        depth++;
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        depth--;
    }

    /**
     * Called for every element below the root, in document order, once the root's outcome is
     * known.
     */
    protected void onElement(String name, ContentValues values) {
    }

    public List<ContentValues> getResults() {
        return results;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getMessage() {
        return message;
    }
}
