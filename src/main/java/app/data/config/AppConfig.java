/*
 * Wraps the default MMKV key-value store in a lazily created singleton and reads or writes a few
 * app values under fixed keys: a daily and a total phrase string, an account flag, and lottery and
 * phrase step counts. Callers reach it through AppConfig.Companion.getInstance(), which builds the
 * object with AppConfigFactory on first use.
 */
package app.data.config;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {

    public static final Companion Companion = new Companion(null);

    // Singleton created on first access
    public static final Lazy<AppConfig> instanceLazy = LazyKt.lazy(AppConfigFactory.INSTANCE);
    /**
     * Every accessor below reads or writes this same default store, so values persist under these
     * keys for any instance.
     */
    public final MMKV mmkv;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AppConfig getInstance() {
            // Fetches the static Lazy holder, then getValue runs AppConfigFactory only on the
            // first call. LazyKt.lazy defaults to synchronized mode, so concurrent first calls
            // still create one AppConfig.
            Lazy<AppConfig> lazy = AppConfig.getInstance();
            return lazy.getValue();
        }
    }

    public AppConfig() {
        // The not-null check throws if defaultMMKV() returns null, which stops construction before
        // a null store is stored.
        MMKV defaultMmkv = MMKV.defaultMMKV();
        Intrinsics.checkNotNullExpressionValue(defaultMmkv, "MMKV.defaultMMKV()");
        this.mmkv = defaultMmkv;
    }

    public AppConfig(DefaultConstructorMarker marker) {
        this();
    }

    public static final Lazy<AppConfig> getInstance() {
        return instanceLazy;
    }

    public final String getDayPhrase() {
        // Both phrase getters return an empty string when the key has never been written.
        return this.mmkv.decodeString("phrase.day.config", "");
    }

    public final String getTotalPhrase() {
        return this.mmkv.decodeString("phrase.total.config", "");
    }

    public final void setDayPhrase(String str) {
        MMKV mmkv = this.mmkv;
        mmkv.encode("phrase.day.config", str);
    }

    public final void setHasAccount(boolean hasAccount) {
        this.mmkv.encode("app:has:account", hasAccount);
    }

    public final void setLotteryNum(int lotteryNum) {
        this.mmkv.encode("app:step:lottery:num", lotteryNum);
    }

    public final void setPhraseNum(int phraseNum) {
        this.mmkv.encode("app:step:phrase:num", phraseNum);
    }

    public final void setTotalPhrase(String str) {
        MMKV mmkv = this.mmkv;
        mmkv.encode("phrase.total.config", str);
    }
}
