/*
 * Creates an image or video view for an ad's url, sized from the load parameters. Images are
 * downloaded and decoded on a shared two-thread pool and posted back to the view. Videos stream
 * through VideoView and start muted and looping once prepared. Any type other than 2 yields an
 * image.
 */
package com.mckj.apiimpl.ad.support.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import media.loader.AdLoadParam;

/** Builds the media view of an ad from a url: an image (type 1) or a looping muted video (type 2). */
public final class MediaViewSupport {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    public View createMediaView(Context context, String url, int type, AdLoadParam param) {
        View view = type == 2 ? createVideo(context, url) : createImage(context, url);
        // A null param, or a width or height of zero or less, falls back to MATCH_PARENT width and
        // WRAP_CONTENT height. For example, width 300 with height 0 gives 300 by WRAP_CONTENT.
        int width = param != null && param.getWidth() > 0 ? param.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = param != null && param.getHeight() > 0 ? param.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        return view;
    }

    private View createImage(Context context, final String url) {
        final ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setAdjustViewBounds(true);
        // A null or empty url returns a blank view without queueing any work.
        if (url == null || url.isEmpty()) {
            return image;
        }
        LOADER.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    // post runs the update on the view's UI thread, because views must not be
                    // changed from the pool thread.
                    image.post(() -> image.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                Log.w("MediaViewSupport", "image not loaded: " + url, e);
            }
        });
        return image;
    }

    private View createVideo(Context context, String url) {
        final VideoView video = new VideoView(context);
        if (url == null || url.isEmpty()) {
            return video;
        }
        video.setOnPreparedListener(player -> {
            player.setLooping(true);
            // Volume 0 on both channels mutes playback, and looping restarts it at the end without
            // preparing again.
            player.setVolume(0f, 0f);
            video.start();
        });
        video.setVideoURI(Uri.parse(url));
        return video;
    }
}
