// Stand-in for the ad union SDK's video view: a FrameLayout around a VideoView that plays a downloaded ad video and reports to a VideoPlayerListener.
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import app.ad.nativead.VideoPlayerListener;

public class MediaView extends FrameLayout {
    private final VideoView videoView;
    private VideoPlayerListener listener;

    public MediaView(Context context) {
        super(context);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Prepares and plays a local video file. */
    public void o0ooO0oo(String filePath, final VideoPlayerListener l, String adType) {
        listener = l;
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                l.onPrepared();
                videoView.start();
                l.onPlayStart();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                l.onComplete();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                l.onError("MediaPlayer error what=" + what + ",extra=" + extra);
                return true;
            }
        });
        videoView.setVideoPath(filePath);
    }

    /** Stops playback and releases the player. */
    public void oOoo0000() {
        videoView.stopPlayback();
        listener = null;
    }

    /** After completion: go back to the first frame, ready to play again. */
    public void OooOo00() {
        videoView.seekTo(0);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != View.VISIBLE && videoView.isPlaying()) {
            videoView.pause();
            if (listener != null) {
                listener.onVideoPause();
            }
        }
    }
}
