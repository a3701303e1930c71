package screen;

/**
 * The step the sign-up flow shows: registration (address or number) or activation (the code).
 */
public enum FlowMode {
    Registration,
    Activation
}
