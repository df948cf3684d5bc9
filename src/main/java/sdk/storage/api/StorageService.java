package sdk.storage.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import com.base.lib.common.app.context.AppContextHolder;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class StorageService {
    public static final Companion Companion = new Companion();

    private StorageService() {
    }

    public static final class Companion {
        private final Client client = new Client();

        public Client client() {
            return client;
        }
    }

    /**
     * Local key-value storage of strings, in the app's SharedPreferences "sdk_storage".
     */
    public static final class Client {
        /**
         * Looked up on each call, so the context holder must be set before first use.
         */
        public SharedPreferences prefs() {
            return AppContextHolder.INSTANCE.getContext().getSharedPreferences("sdk_storage", Context.MODE_PRIVATE);
        }

        // Null when nothing is stored under the key.
        public String read(String key) {
            return prefs().getString(key, null);
        }

        // Writes on the io scheduler and emits once the value is on disk.
        public Observable<PutResult> put(String key, String value) {
            return Single.fromCallable(() -> {
                // commit() rather than apply(), so a failed write reaches subscribers as an
                // IOException instead of being lost.
                if (!prefs().edit().putString(key, value).commit()) {
                    throw new IOException("storage write failed: " + key);
                }
                return new PutResult(key);
            }).subscribeOn(Schedulers.io()).toObservable();
        }
    }
}
