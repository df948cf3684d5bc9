package app.ad.nativead;

/**
 * Player events of a MediaView playing a downloaded ad video.
 */
public interface VideoPlayerListener {
    /**
     * Called once the video is ready; the start of playback comes through onPlayStart.
     */
    void onPrepared();

    void onError(String msg);

    void onComplete();

    void onPlayStart();

    void onVideoPause();
}
