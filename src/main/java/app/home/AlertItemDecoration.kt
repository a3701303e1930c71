package app.home

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a horizontal margin (a dimension resource) on both sides of each alert card, so the
 * neighbouring cards show at the pager's edges.
 */
class AlertItemDecoration(context: Context, @DimenRes horizontalMarginRes: Int) : RecyclerView.ItemDecoration() {
    private val horizontalMarginPx: Int = context.resources.getDimension(horizontalMarginRes).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalMarginPx
        outRect.right = horizontalMarginPx
    }
}
