/*
 * Base fragment that tints each menu icon with a theme color and logs a screen view when it is
 * created. onCreate turns on the options menu and, while logInOnCreate is true, reports a screen
 * name built from the class name to ScreenViewTracker. When the menu is built, onCreateOptionsMenu
 * passes it to colorizeMenu. colorizeMenu reads the title_img_color attribute from the activity
 * theme through actionBarIconsColor and applies that color to every icon with a SRC_ATOP filter.
 */
package app.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import app.common.ThemeColors
import app.helper.ScreenViewTracker
import com.seltetor.cheetahdirectoryandroidlib.R
import org.apache.commons.lang3.StringUtils

abstract class ColorizedFragment : Fragment() {
    /**
     * iterate through each menu item and change icons color
     *
     * @param menu
     * menu to colorize
     */
    fun colorizeMenu(menu: Menu) {
        // Items without an icon are skipped. SRC_ATOP keeps the icon's shape and alpha but
        // replaces its colors. The theme attribute is read again for each item.
        for (i in 0..<menu.size()) {
            val menuItem = menu.getItem(i)
            val icon = menuItem.icon
            if (icon != null) {
                icon.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ThemeColors.resolveColor(this, actionBarIconsColor),
                        BlendModeCompat.SRC_ATOP
                    )
            }
        }
    }

    /**
     * Every "Fragment" is removed before splitting, so "UserProfileFragment" becomes
     * "UserProfile", then ["User", "Profile"], then "User Profile".
     */
    protected open fun getScreenName(): String {
        // split the camel-case class name into words
        return StringUtils.splitByCharacterTypeCamelCase(javaClass.simpleName
            .replace("Fragment", ""))
            .joinToString(" ")
    }

    open fun logScreenView() {
        ScreenViewTracker.logScreenView(
            requireContext(), getScreenName(),
            javaClass.simpleName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // onCreate runs after construction, so a subclass override of logInOnCreate is already in
        // effect here.
        if (logInOnCreate)
            logScreenView()
    }

    open val logInOnCreate : Boolean = true

    val actionBarIconsColor: Int
        /**
         * get color resource defined in the theme with id of title_img_color
         */
        get() {
            // The attribute holds a resource id, not a color, so colorizeMenu resolves it through
            // ThemeColors. If the theme lacks the attribute, the result is -1. The TypedArray must
            // be recycled after reading.
            val typedValue = intArrayOf(R.attr.title_img_color)
            val a = requireActivity().theme.obtainStyledAttributes(typedValue)
            val actionBarIconsColor = a.getResourceId(0, -1)
            a.recycle()
            return actionBarIconsColor
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only items already in the menu at this point are tinted. A subclass that inflates its
        // menu after calling super must call colorizeMenu itself.
        super.onCreateOptionsMenu(menu, inflater)
        colorizeMenu(menu)
    }
}
