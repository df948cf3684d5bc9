/*
 * Groups the listener interfaces that a shown native ad reports through: show and click, download
 * from start to install, and video playback.
 */
package app.ad.nativead;

/**
 * Callbacks a NativeAd gives to whoever shows it.
 */
public final class AdCallbacks {
    /**
     * This is only a holder for the nested interfaces, so it cannot be created.
     */
    private AdCallbacks() {
    }

    public interface ClickListener {
        void onShow();

        void onClick();
    }

    public interface DownloadListener {
        void onDownloadStart();

        void onProgress(int progress);

        void onFinished();

        void onError(String msg);

        void onInstalled(String packageName);
    }

    public interface VideoListener {
        void onVideoPrepared();

        void onPrepareError(String msg);

        void onPlayError(String msg);

        void onVideoComplete();

        void onVideoPlayStart();

        void onVideoPause();
    }
}
