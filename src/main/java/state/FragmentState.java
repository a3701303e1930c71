package state;

import java.util.List;

/**
 * Non-configuration data of a fragment, handed to the state keeper under the fragment's name and
 * given back when the fragment is created again. Subclasses add the fields of their screen.
 */
public class FragmentState {
    /** An int the fragment keeps: the saved value or the progress message resource. */
    public int value;
    /** Whether the progress dialog was showing. */
    public boolean flag;

    // Registration steps
    public boolean infoShown;
    public boolean loading;
    public boolean savedFlag;
    public String savedValue;
    public boolean stagingMode;
    public boolean dcEnvironment;

    // Activation: the contacts offered for a code, and the code waiting for a choice
    public List contacts;
    public String pendingCode;
}
