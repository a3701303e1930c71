/*
 * Success-side result for every ApiService call. isSelected is the success flag, getTitle the
 * message, getChildren the raw records and getData the handler's parsed value. getCount returns a
 * code that every constructor fixes at -7.
 */
package api;

import app.model.ListItem;
import app.model.RecordSource;

import java.util.List;

class ParsedResponse implements ListItem {
    private int code;
    private Object data;
    private String message;
    private List items;
    private boolean success;

    /**
     * The early assignments are overwritten from the source; data and items end up null.
     */
    ParsedResponse(RecordSource source) {
        this.success = false;
        this.message = null;
        this.data = null;
        this.code = -7;
        this.success = source.isEnabled();
        this.message = source.getName();
    }

    ParsedResponse(Object data, RecordSource source, List children) {
        this.success = false;
        this.message = null;
        this.code = -7;
        this.items = children;
        this.data = data;
        this.success = source.isEnabled();
        this.message = source.getName();
    }

    ParsedResponse(Object data, RecordSource source) {
        this.success = false;
        this.message = null;
        this.code = -7;
        this.items = null;
        this.data = data;
        this.success = source.isEnabled();
        this.message = source.getName();
    }

    /**
     * Used by the auth calls: childExpected becomes the success flag and addedFields the message,
     * with no RecordSource involved.
     */
    ParsedResponse(List list, boolean childExpected, String addedFields) {
        this.data = null;
        this.code = -7;
        this.items = list;
        this.success = childExpected;
        this.message = addedFields;
    }

    @Override
    public String getTitle() {
        return this.message;
    }

    @Override
    public int getCount() {
        return this.code;
    }

    @Override
    public boolean isSelected() {
        return this.success;
    }

    @Override
    public List getChildren() {
        return this.items;
    }

    @Override
    public Object getData() {
        return this.data;
    }
}
