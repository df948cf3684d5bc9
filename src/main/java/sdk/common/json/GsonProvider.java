/*
 * Keeps a single Gson per GsonProvider. The static Companion creates one provider up front, so
 * Companion.get().gson() hands back the same Gson on every call.
 */
package sdk.common.json;

import com.google.gson.Gson;

/**
 * The one Gson of the process.
 */
public final class GsonProvider {
    public static final Companion Companion = new Companion();

    private final Gson gson = new Gson();

    public Gson gson() {
        return gson;
    }

    public static final class Companion {
        private final GsonProvider provider = new GsonProvider();

        public GsonProvider get() {
            return provider;
        }
    }
}
