package app.api.sdk.kinetic;

/**
 * loadAgreement blocks, so call it off the main thread; "" means no agreement.
 */
public interface AgreementSource {
    /** Fetches the agreement style; blocks the calling thread. "" means none. */
    String loadAgreement();

    String getCachedAgreement();
}
