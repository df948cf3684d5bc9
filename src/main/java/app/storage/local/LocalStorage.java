package app.storage.local;

import java.util.NoSuchElementException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import sdk.common.json.GsonProvider;
import sdk.storage.api.StorageService;

public final class LocalStorage {
    private LocalStorage() {
    }

    /**
     * Reads the JSON stored under key by StorageService and parses it into cls, on the io
     * scheduler. A missing key ends in an error.
     */
    public static <T> Observable<T> query(String key, Class<T> cls) {
        // The read is deferred to each subscription, so every subscriber reads storage again.
        return Single.fromCallable(() -> {
            String json = StorageService.Companion.client().read(key);
            if (json == null) {
                // A Single cannot emit null, so a missing key becomes an explicit error. A stored
                // "null" that parses to null also ends in an error.
                throw new NoSuchElementException("nothing stored under " + key);
            }
            return GsonProvider.Companion.get().gson().fromJson(json, cls);
        }).subscribeOn(Schedulers.io()).toObservable();
    }
}
