package api;

import java.util.List;

/**
 * The details of a refused check-in: the accounts the user may check in with instead.
 */
public interface ResultDetails {
    List getAccounts();
}
