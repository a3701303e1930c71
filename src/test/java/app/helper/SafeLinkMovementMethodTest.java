/*
 * Checks that a link click throwing ActivityNotFoundException goes no further than
 * SafeLinkMovementMethod. The test lays out a TextView whose whole text is one clickable span,
 * then sends a tap through the movement method.
 */
package app.helper;

import static org.junit.Assert.assertTrue;

import android.content.ActivityNotFoundException;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafeLinkMovementMethodTest {

    @Test
    public void linkWithNoAppToOpenItIsSwallowed() {
        // Kept in an array so that the anonymous span can set it.
        final boolean[] clicked = {false};
        SpannableString text = new SpannableString("open the link");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clicked[0] = true;
                // This is what a click on a link does when no app can open it.
                throw new ActivityNotFoundException("no browser");
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // Without measure and layout the text has no lines, so the tap at (5,5) would not land on
        // the span.
        view.setLayoutParams(new ViewGroup.LayoutParams(400, 100));
        view.setText(text);
        view.setMovementMethod(SafeLinkMovementMethod.getInstance());
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 100);

        long now = SystemClock.uptimeMillis();
        // The click happens on ACTION_UP that follows a DOWN at the same point, 10 ms later.
        SafeLinkMovementMethod.getInstance().onTouchEvent(view, (Spannable) view.getText(),
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        boolean handled = SafeLinkMovementMethod.getInstance().onTouchEvent(view, (Spannable) view.getText(),
                MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));

        assertTrue(clicked[0]);
        // The touch counts as handled, even though onClick threw.
        assertTrue(handled);
    }
}
