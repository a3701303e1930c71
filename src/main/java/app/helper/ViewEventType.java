/*
 * Kinds of click and long-click events on actions and lists, each carrying a short fixed name that
 * getAnalyticsName returns.
 */
package app.helper;

public enum ViewEventType {
    ACTION_CLICK("a_click"),
    ACTION_LONG_CLICK("a_l_click"),
    LIST_LONG_CLICK("list_l_click"),
    LIST_CLICK("list_click");

    private String analyticsName;

    ViewEventType(String analyticsName) {
        this.analyticsName = analyticsName;
    }

    public String getAnalyticsName() {
        return analyticsName;
    }
}
