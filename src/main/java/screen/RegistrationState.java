package screen;

import app.contact.ActivityState;

/**
 * State of the sign-up activity: which step it shows and what it was doing when it was recreated.
 */
public class RegistrationState extends ActivityState {
    public boolean startupInFlow;
    public FlowMode flowMode;
    public boolean progressVisible;
    public boolean loginInProgress;
}
