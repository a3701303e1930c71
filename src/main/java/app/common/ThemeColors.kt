package app.common

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Colour lookups for fragments: the colour a resource id stands for in the fragment's theme.
 */
object ThemeColors {

    @JvmStatic
    fun getColor(fragment: Fragment, @ColorRes colorRes: Int): Int =
        ContextCompat.getColor(fragment.requireContext(), colorRes)

    @JvmStatic
    fun resolveColor(fragment: Fragment, @ColorRes colorRes: Int): Int = getColor(fragment, colorRes)

    /**
     * For a colour resource id read from a theme attribute.
     */
    @JvmStatic
    fun resolveAttrColor(fragment: Fragment, @ColorRes colorRes: Int): Int = getColor(fragment, colorRes)
}
