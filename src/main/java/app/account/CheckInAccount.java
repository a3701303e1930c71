package app.account;

/**
 * An account a check-in can be made with (a place that keeps several, e.g. front desk and gate),
 * chosen on CheckInAccountsFragment; selected marks the ones sent with the check-in.
 */
public class CheckInAccount {
    private long id;
    private String name;
    private boolean selected;

    public CheckInAccount(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        this.selected = checked;
    }
}
