package model;

/**
 * The filter lists of the right-hand menu, in their order there.
 */
public enum FilterType {
    Filter1,
    Filter2,
    Filter3
}
