/*
 * Handles ul, ol and li while Html.fromHtml converts text, turning list items into indented,
 * bulleted or numbered spans. An opening list tag pushes its type, and for ol a counter starting
 * at 1. An opening li puts a zero-length marker span at the end of the text, and for ol it also
 * writes the number. A closing li finds the last marker, removes it and spans the item's text with
 * a margin and, for ul, a bullet. The stacks are instance fields, so their state carries over
 * between calls on the same handler.
 */
package app.helper;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.util.Log;

import java.util.Stack;

import org.xml.sax.XMLReader;

public class ListTagHandler implements Html.TagHandler {
    /**
     * These empty classes only tag marker spans, so getSpans can find the open item by class.
     */
    private static class BulletListMarker {
    }

    private static class NumberedListMarker {
    }

    /**
     * Used only to read a bullet's leading margin when working out the nested bullet gap.
     */
    private static final BulletSpan bulletSpan = new BulletSpan(10);

    /**
     * Holds "ul" or "ol" for each open list; its size is the current nesting depth.
     */
    Stack listTypeStack = new Stack(); //Unordered list or numbered list?
    /**
     * One counter per open ol; the top value is the number the next item of the innermost ordered
     * list gets.
     */
    Stack orderedCounterStack = new Stack(); // Keep track of numbered list counter

    /**
     * The item runs from the marker's position to the current end of the text; when nothing was
     * written in between, the marker is dropped and no span is added.
     */
    private static void applySpans(Editable output, Class markerClass, Object... spans) {
        final int end = output.length();
        Object mark = findLastSpan(output, markerClass);
        int start = output.getSpanStart(mark);
        output.removeSpan(mark);

        if (start != end) {
            for (Object span : spans) {
                output.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * The last element of the array is taken as the most recently opened item's marker.
     */
    private static Object findLastSpan(Spanned text, Class kind) {
        Object[] objs = text.getSpans(0, text.length(), kind);
        if (objs.length == 0) {
            return null;
        } else {
            return objs[objs.length - 1];
        }
    }

    private static void appendSpanAtEnd(Editable output, Object span) {
        int len = output.length();
        // A zero-length SPAN_MARK_MARK span stays before text appended at its position, so it
        // marks where the item begins.
        output.setSpan(span, len, len, Spannable.SPAN_MARK_MARK);
    }

    @Override
    public void handleTag(final boolean opening, final String tag, Editable output, final XMLReader xmlReader) {
	// implement some tags which are not supported by Html.fromHtml()
        try {
            if (tag.equalsIgnoreCase("ul")) {
                if (opening) {
                    listTypeStack.push(tag); // list starting
                } else {
                    listTypeStack.pop(); // list ending
                }
            } else if (tag.equalsIgnoreCase("ol")) {
                if (opening) {
                    listTypeStack.push(tag); // list starting
                    orderedCounterStack.push(1); // Initialize ordered list counter
                    orderedCounterStack.peek().toString();
                } else {
                    listTypeStack.pop(); // list ending
                    orderedCounterStack.pop().toString();
                }
            } else if (tag.equalsIgnoreCase("li")) {
                if (opening) {
                    // Each item starts on a new line; at the start of the text no newline is
                    // added.
                    if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                        output.append("\n");
                    }
                    // An li outside any list makes peek throw on the empty stack; the catch below
                    // logs it and reports it.
                    String parentList = (String) listTypeStack.peek();
                    if (parentList.equalsIgnoreCase("ol")) {
                        appendSpanAtEnd(output, new NumberedListMarker());
                        // The current number is written and then the counter is raised, so the
                        // items of a new ol read "1. ", "2. ", and so on.
                        output.append(orderedCounterStack.peek().toString() + ". ");
                        orderedCounterStack.push(((Integer) orderedCounterStack.pop() + 1));
                    } else if (parentList.equalsIgnoreCase("ul")) {
                        appendSpanAtEnd(output, new BulletListMarker());
                    }
                } else {
                    // A closing li is laid out by the type of the innermost open list.
                    if (((String) listTypeStack.peek()).equalsIgnoreCase("ul")) {
                        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                            output.append("\n");
                        }

                        // Gap beside the bullet by depth: 10 at depth 1, 10 minus the bullet's
                        // leading margin at depth 2, and 20 less again for each level beyond that
                        // (at depth 3, 10 - margin - 20).
                        final int bulletLeadingMargin = listTypeStack.size() > 1 ?
                                10 - bulletSpan.getLeadingMargin(true)
                                        - ((listTypeStack.size() > 2) ?
                                        (20 * (listTypeStack.size() - 2)) : 0) : 10;
                        // The item is indented 20 for each level beyond the first, so the indent
                        // is 0, 20 and 40 for depths 1, 2 and 3.
                        applySpans(output, BulletListMarker.class, new LeadingMarginSpan.Standard((listTypeStack.size() - 1) * 20), new BulletSpan(bulletLeadingMargin));
                    } else if (((String) listTypeStack.peek()).equalsIgnoreCase("ol")) {
                        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                            output.append("\n");
                        }
                        // Gives 0 at depth 1 and 20 at every deeper level: at depth 3 it is 40 -
                        // 20 = 20, and at depth 4 it is 60 - 40 = 20.
                        int numberMargin = 20 * (listTypeStack.size() - 1);
                        if (listTypeStack.size() > 2) {
                            numberMargin -= 20 * (listTypeStack.size() - 2);
                        }
                        // Numbered items get only a margin, because their number is already plain
                        // text.
                        applySpans(output, NumberedListMarker.class, new LeadingMarginSpan.Standard(numberMargin));
                    }
                }
            } else {
                // Other tags are left to Html.fromHtml; they are logged once, on opening.
                if (opening) {
                    Log.d("TagHandler", "Found an unsupported tag " + tag);
                }
            }
        } catch (Exception e) {
        	/* Something failed while changing list tags, catch all and log for debugging */
            Log.d("TagHandler", "Exception handling list tags: " + e.toString());
			/* Throwing an exception here would crash the app, so it is only reported;
			 * the formatting may then be wrong. */
			CrashReporter.logThrowableEvent(e, "At handleTag 144");        }
    }
}
