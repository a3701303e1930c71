package callbacks;

/**
 * Marks the activity that hosts the navigation drawer and the content fragments.
 */
public interface CheetahNavHost {
}
