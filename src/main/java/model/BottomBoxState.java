package model;

import state.FragmentState;

/**
 * State of the bottom filter wheel: the index it shows.
 */
public class BottomBoxState extends FragmentState {
    public int currentItem;
}
