/*
 * Base for a right-side menu with an optional two-button switch, up to three filter rows, and
 * Cancel and Apply buttons. It keeps pending values (switchState, idx1-3), which change through
 * touches and picks, and applied copies, which change only through applySelections or a committing
 * setSwitchState. restoreState wires the views and copies the saved values, and packState writes
 * both sets into a state from createState. Subclasses decide which rows exist, their labels and
 * the state type.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.fragments.NavControlledFragment
import com.seltetor.cheetahdirectoryandroidlib.R
import results.TaskResult
import model.FragmentState2
import app.common.ThemeColors

abstract class RightMenuFragment<FT : FragmentState2> : NavControlledFragment<FT>(),
    View.OnClickListener, View.OnTouchListener {
    private var cancelButton: Button? = null
    private var applyButton: Button? = null
    private var leftSwitch: Button? = null
    private var rightSwitch: Button? = null

    protected var filter1: TextView? = null
    protected var filter2: TextView? = null
    protected var filter3: TextView? = null

    /**
     * Resolved in restoreState. rightMenuBg is used as the text color of the unselected switch
     * button.
     */
    private var rightMenuBg = 0
    private var switchBackgroundColor = 0
    private var switchTextColor = 0

    /**
     * 0 means left and 1 means right, as set by setLeftSwitch and setRightSwitch.
     */
    private var switchState = 0
    protected var idx1 = 0
    protected var idx2 = 0
    protected var idx3 = 0

    /**
     * The values last confirmed by Apply. Subclasses report these, and they are packed alongside
     * the pending ones.
     */
    protected var appliedSwitchState = 0
    protected var appliedIdx1 = 0
    protected var appliedIdx2 = 0
    protected var appliedIdx3 = 0

    // Text labels
    private var leftSwitchLabel: String? = null
    private var rightSwitchLabel: String? = null
    private var switchLabel: String? = null
    private var filter1Label: String? = null
    private var filter2Label: String? = null
    private var filter3Label: String? = null

    abstract fun hasSwitch(): Boolean

    abstract fun hasFilter1(): Boolean

    abstract fun hasFilter2(): Boolean

    abstract fun hasFilter3(): Boolean

    abstract fun createState(): FT

    /**
     * The selected side gets its background drawable and switch text color. The other side gets a
     * transparent drawable and text in the menu background color. Nothing happens without a
     * switch.
     */
    private fun highlightLeft() {
        if (hasSwitch()) {
            leftSwitch?.setBackgroundResource(R.drawable.switch_bg_left)
            leftSwitch?.setTextColor(switchTextColor)
            rightSwitch?.setBackgroundResource(R.drawable.switch_trans)
            rightSwitch?.setTextColor(rightMenuBg)
        }
    }

    private fun highlightRight() {
        if (hasSwitch()) {
            leftSwitch?.setBackgroundResource(R.drawable.switch_trans)
            leftSwitch?.setTextColor(rightMenuBg)
            rightSwitch?.setBackgroundResource(R.drawable.switch_bg_right)
            rightSwitch?.setTextColor(switchTextColor)
        }
    }

    private fun setLeftSwitch() {
        this.highlightLeft()
        this.switchState = 0
    }

    private fun setRightSwitch() {
        this.highlightRight()
        this.switchState = 1
    }

    open fun getLeftSwitchLabel() = leftSwitchLabel

    open fun getRightSwitchLabel() = rightSwitchLabel

    open fun getSwitchLabel() = switchLabel

    open fun getFilter1Label() = filter1Label

    open fun getFilter2Label() = filter2Label

    open fun getFilter3Label() = filter3Label

    override fun getLayoutId(): Int = R.layout.fragment_right_menu

    /**
     * The row view is looked up once and cached until onDestroyView clears it. A hidden row has
     * its label and view set to GONE, and a shown row gets this as its click listener. It can run
     * again when a subclass flag changes, and requireView throws if no view exists.
     */
    fun setupFilter1() {
        if (filter1 == null) {
            filter1 = requireView().findViewById(R.id.filter_1)
        }
        if (hasFilter1()) {
            val filterLabelTxt: TextView = requireView().findViewById(R.id.filter_1_label)
            filterLabelTxt.text = getFilter1Label()
            filterLabelTxt.visibility = View.VISIBLE
            filter1?.setOnClickListener(this)
            filter1?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.filter_1_label).visibility = View.GONE
            filter1?.visibility = View.GONE
        }
    }

    protected fun setupFilter2() {
        if (filter2 == null) {
            filter2 = requireView().findViewById(R.id.filter_2)
        }
        if (hasFilter2()) {
            val filterLabelTxt: TextView = requireView().findViewById(R.id.filter_2_label)
            filterLabelTxt.text = getFilter2Label()
            filterLabelTxt.visibility = View.VISIBLE
            filter2?.setOnClickListener(this)
            filter2?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.filter_2_label).visibility = View.GONE
            filter2?.visibility = View.GONE
        }
    }

    protected fun setupFilter3() {
        if (filter3 == null) {
            filter3 = requireView().findViewById(R.id.filter_3)
        }
        if (hasFilter3()) {
            val filterLabelTxt: TextView = requireView().findViewById(R.id.filter_3_label)
            filterLabelTxt.text = getFilter3Label()
            filterLabelTxt.visibility = View.VISIBLE
            filter3?.setOnClickListener(this)
            filter3?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.filter_3_label).visibility = View.GONE
            filter3?.visibility = View.GONE
        }
    }

    /**
     * A state other than 0 or 1 is stored without any highlight change. commit also copies it into
     * the applied value.
     */
    fun setSwitchState(state: Int, commit: Boolean) {
        switchState = state
        when (switchState) {
            0 -> highlightLeft()
            1 -> highlightRight()
        }
        if (commit) {
            appliedSwitchState = switchState
        }
    }

    /**
     * Clicks are ignored unless navController reports resumed, and a null controller counts as not
     * resumed. Apply commits before exiting, while Cancel exits leaving the applied values as they
     * were.
     */
    override fun onClick(v: View) {
        if (navController?.isResumed() != true) {
            return
        }

        if (v.id == R.id.cancelBtn) {
            navController?.onExit()
        } else if (v.id == R.id.applyBtn) {
            applySelections()
            navController?.onExit()
        }
    }

    /**
     * Listeners are detached and the filter views are dropped, so setupFilterN looks them up again
     * on the next view.
     */
    override fun onDestroyView() {
        applyButton?.setOnClickListener(null)
        cancelButton?.setOnClickListener(null)
        leftSwitch?.setOnTouchListener(null)
        rightSwitch?.setOnTouchListener(null)
        filter1 = null
        filter2 = null
        filter3 = null
        super.onDestroyView()
    }

    /**
     * Does nothing by default; subclasses consume results.
     */
    override fun onTaskCompleted(result: TaskResult) {
    }

    /**
     * Acts only on ACTION_DOWN and consumes it for the two switch buttons. Other events and views
     * return false.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (v.id == R.id.leftSwitch) {
                setLeftSwitch()
                return true
            } else if (v.id == R.id.rightSwitch) {
                setRightSwitch()
                return true
            }
        }
        return false
    }

    /**
     * Needs a created view. The colors are resolved before setSwitchState highlights the switch.
     * The saved values are copied after the rows are set up. With a null state the current fields
     * are kept, and the final call applies the highlight without committing.
     */
    override fun restoreState(savedState: FT?) {
        super.restoreState(savedState)
        rightMenuBg = ThemeColors.resolveColor(this, R.color.right_menu_bg)
        switchBackgroundColor =
            ThemeColors.resolveColor(this, R.color.menu_switch_background_color)
        switchTextColor = ThemeColors.resolveColor(this, R.color.menu_switch_text_color)
        cancelButton = requireView().findViewById(R.id.cancelBtn)
        applyButton = requireView().findViewById(R.id.applyBtn)
        cancelButton?.setOnClickListener(this)
        applyButton?.setOnClickListener(this)

        if (hasSwitch()) {
            requireView().findViewById<TextView>(R.id.switch_label).text = getSwitchLabel()
            leftSwitch = requireView().findViewById(R.id.leftSwitch)
            leftSwitch?.text = getLeftSwitchLabel()
            rightSwitch = requireView().findViewById(R.id.rightSwitch)
            rightSwitch?.text = getRightSwitchLabel()
            leftSwitch?.setOnTouchListener(this)
            rightSwitch?.setOnTouchListener(this)
        } else {
            requireView().findViewById<View>(R.id.switch_label).visibility = View.GONE
            requireView().findViewById<View>(R.id.right_menu_switch).visibility = View.GONE
        }
        setupFilter1()
        setupFilter2()
        setupFilter3()
        if (savedState != null) {
            appliedSwitchState = savedState.appliedSwitchState
            appliedIdx1 = savedState.appliedIdx1
            appliedIdx2 = savedState.appliedIdx2
            appliedIdx3 = savedState.appliedIdx3
            idx1 = savedState.idx1
            idx2 = savedState.idx2
            idx3 = savedState.idx3
            switchState = savedState.switchState
        }
        this.setSwitchState(switchState, false)
    }

    /**
     * Subclasses call this first so that the applied fields hold the current selection before they
     * read them.
     */
    open fun applySelections() {
        appliedSwitchState = switchState
        appliedIdx1 = idx1
        appliedIdx2 = idx2
        appliedIdx3 = idx3
    }

    /**
     * Starts from a fresh createState result. Subclasses add their own fields to the returned
     * object.
     */
    override fun packState(): FT {
        val ret = createState()
        ret.appliedSwitchState = appliedSwitchState
        ret.appliedIdx1 = appliedIdx1
        ret.appliedIdx2 = appliedIdx2
        ret.appliedIdx3 = appliedIdx3
        ret.switchState = switchState
        ret.idx1 = idx1
        ret.idx2 = idx2
        ret.idx3 = idx3
        return ret
    }
}
