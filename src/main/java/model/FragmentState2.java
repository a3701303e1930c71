package model;

import state.FragmentState;

/**
 * State of a right-hand filter menu: the switch and the three filter indices, both as being edited
 * and as last applied.
 */
public class FragmentState2 extends FragmentState {
    public int switchState;
    public int idx1;
    public int idx2;
    public int idx3;

    public int appliedSwitchState;
    public int appliedIdx1;
    public int appliedIdx2;
    public int appliedIdx3;
}
