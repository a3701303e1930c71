package account;

/**
 * An account a check-in place offers when it refuses a check-in without one.
 */
public class AccountItem {
    private final long id;
    private final String name;

    public AccountItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
