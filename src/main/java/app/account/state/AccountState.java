package app.account.state;

public final class AccountState {
    /**
     * One shared instance; the volatile flag makes setSaved visible to other threads at once.
     */
    private static final AccountState INSTANCE = new AccountState();

    // Set once the account balance has been written to storage.
    private volatile boolean saved;

    public static AccountState getInstance() {
        return INSTANCE;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
