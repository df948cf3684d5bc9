package sdk.storage.api;

/**
 * A successful write: the key that was written.
 */
public final class PutResult {
    /**
     * Only the written key is kept here; the value is not.
     */
    public final String key;

    public PutResult(String key) {
        this.key = key;
    }
}
