/*
 * Shows a text view that, on its first draw after each setText, cuts its line limit to the lines
 * that fit the view height and ends the text with an ellipsis.
 */
package com.seltetor.cheetahdirectoryandroidlib.view

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class EllipsizeTextView : AppCompatTextView
{
    // A null context fails at the non-null assertion.
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrSet: AttributeSet?) : super(context!!, attrSet)
    constructor(context: Context?, attrSet: AttributeSet?, defStyle: Int) : super(
        context!!, attrSet, defStyle
    )

    // Null means no fit has been computed since the last setText.
    private var ellipsizedLines: Int? = null

    override fun onDraw(canvas: Canvas) {
        val pxHeight = lineCount * lineHeight
        if (ellipsizedLines == null) {
            var lines = lineCount
            if (height < pxHeight) {
                // Example: lineHeight 20, height 50 and 4 lines give 80, then 60, then 40, so 2
                // lines remain; if height is below lineHeight, the result is 0.
                while (lineHeight * lines > height) {
                    lines--
                }
                ellipsizedLines = lines
                // Once the field is set, these calls are not repeated until setText clears it.
                maxLines = lines
                ellipsize = TextUtils.TruncateAt.END
            }
        }
        super.onDraw(canvas)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Cleared so the next draw measures the new text.
        ellipsizedLines = null
        super.setText(text, type)
    }
}
