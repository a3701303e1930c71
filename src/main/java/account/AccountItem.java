package account;

/**
 * An account a check-in place offers when it refuses a check-in without one.
 */
public class AccountItem {
    private final long id;

    public AccountItem(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
