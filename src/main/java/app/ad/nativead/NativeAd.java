/*
 * Wraps one native ad, holding its report URLs, media URLs and a click action code, and drives
 * what happens when it is shown or tapped. bindView hooks the host container in three ways: the
 * first attach while visible fires onShow and sends the impression report, download progress for
 * slotId is forwarded to downloadListener, and a click listener posted to the container routes
 * taps to handleClick. handleClick reports the first click, then branches on clickAction to
 * download an app or open a page, store, app, deep link, draw page or mini program. loadVideo
 * downloads and prepares the video in a MediaView. release detaches downloader listeners and
 * clears most fields.
 */
package app.ad.nativead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.libVigame.draw.WbLuckyDrawWeb;
import com.qapp.appunion.sdk.newapi.MediaView;
import com.qapp.appunion.sdk.newapi.VigameApiActivity;
import com.qapp.appunion.sdk.newapi.icon.IconDrawActivity;
import com.brilavan.core.kinetic.common.param.Utils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import app.ad.sdk.api.DeepLinkChecker;
import app.ad.sdk.api.Drawables;
import app.ad.sdk.api.LayoutHelper;
import app.ad.sdk.api.UrlUtils;
import app.wechat.open.api.launch.MiniProgramFactory;
import app.wechat.open.api.launch.MiniProgramLauncher;
import app.wechat.open.api.model.MiniProgramParams;

import org.json.JSONObject;

public class NativeAd implements Serializable {
    /**
     * Used for every intent, view and toast; several launches add FLAG_ACTIVITY_NEW_TASK only when
     * this is not an Activity.
     */
    public Context context;
    /**
     * Set by bindView; loadFallbackPage adds the web frame into it for video ad types, and
     * openGameDraw reads its hashCode, so both need bindView called first.
     */
    public ViewGroup container;
    public AdCallbacks.ClickListener adListener;
    public AdCallbacks.DownloadListener downloadListener;
    public AdCallbacks.VideoListener videoListener;
    /**
     * Listener handed back by the downloader when an app download finishes; release removes it
     * from the slotId task.
     */
    public NativeDownloader.DownloadListener downloadCallback;
    /**
     * Listener registered for the video download in loadVideo; release removes it from the
     * videoUrl task.
     */
    public NativeDownloader.DownloadListener videoCallback;
    public MediaView mediaView;
    public WebView webView;

    public int clickAction;           // 点击行为：1=下载应用, 2=网页, 3=小程序, 4=应用市场, 5=打开应用, 6=DeepLink, 7=抽奖页, 8=按配置打开应用市场
    public String targetPackage;
    public String landingUrl;
    public String deepLink;           // 深度链接URL 或 小程序原始ID 或 应用包名
    public String backupUrl;          // 备用URL（上报 source 参数兜底）
    /**
     * Also overwritten with an install prompt text when slot download progress reaches 100 in
     * bindView.
     */
    public String imageUrl;
    public Bitmap image;              // 广告图像
    public List<String> urls;         // 地址列表（首个用作上报 source 参数）
    public String packageName;        // 应用包名（已安装/已下载时使用）
    public String videoUrl;           // 视频URL
    public String slotId;
    public String clickReportUrl;     // 点击上报地址
    public String showReportUrl;      // 曝光上报地址
    public String clickTrackUrl;      // 点击追踪地址
    public String fallbackUrl;        // DeepLink 失败时的降级URL（另作小程序appId、应用市场参数）
    public String adId;               // 广告ID
    public String tag = "VigameNativeAd";
    /**
     * Set once the player reports prepared; setVideoListener replays it, and the player error
     * callback uses it to tell play errors from prepare errors.
     */
    public boolean videoPrepared = false;
    /**
     * Last video download error, kept so a listener set after the failure still gets
     * onPrepareError.
     */
    public String pendingError = null;

    public boolean shouldReportShow = true;  // 防止重复上报曝光
    /**
     * In case 1, only the tap that brings this to 1 starts a download; the finish, error and
     * uninstall callbacks reset it to 0.
     */
    public int downloadAttempts = 0;         // 防重复点击计数
    public boolean firstClick = true;        // 首次点击标记（控制点击上报）
    public String adType;             // 广告类型标识

    public NativeAd(Context context) {
        this.context = context;
    }

    public void setAdType(String adType) { this.adType = adType; }
    public void setTargetPackage(String targetPackage) { this.targetPackage = targetPackage; }
    public String getTargetPackage() { return targetPackage; }
    public void setLandingUrl(String landingUrl) { this.landingUrl = landingUrl; }
    public String getLandingUrl() { return landingUrl; }
    public void setDeepLink(String deepLink) { this.deepLink = deepLink; }
    public void setBackupUrl(String backupUrl) { this.backupUrl = backupUrl; }
    public String getBackupUrl() { return backupUrl; }
    public void setImageUrlValue(String imageUrl) { this.imageUrl = imageUrl; }
    public String getImageUrl() { return imageUrl; }
    public void setImage(Bitmap image) { this.image = image; }
    public Bitmap getImage() { return image; }
    public void setUrls(List<String> urls) { this.urls = urls; }
    public List<String> getUrls() { return urls; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public void setSlotId(String slotId) { this.slotId = slotId; }
    public void setClickReportUrl(String clickReportUrl) { this.clickReportUrl = clickReportUrl; }
    public void setShowReportUrl(String showReportUrl) { this.showReportUrl = showReportUrl; }
    public void setClickTrackUrl(String clickTrackUrl) { this.clickTrackUrl = clickTrackUrl; }
    public void setFallbackUrl(String fallbackUrl) { this.fallbackUrl = fallbackUrl; }
    public String getAdType() { return adType; }
    public void setAdId(String adId) { this.adId = adId; }
    /**
     * Replays state reached before a listener existed, prepared first and then any stored download
     * error, so the listener can be set before or after loadVideo. The prepared replay calls the
     * argument directly, so it must not be null once the video is prepared.
     */
    public void setVideoListener(AdCallbacks.VideoListener listener) {
        this.videoListener = listener;
        if (videoPrepared) listener.onVideoPrepared();
        if (pendingError != null) this.videoListener.onPrepareError(pendingError);
    }
    public void setDownloadListener(AdCallbacks.DownloadListener listener) {
        this.downloadListener = listener;
    }
    /**
     * Stores the code that handleClick switches on; codes outside 1 to 8 make a tap only notify
     * and report.
     */
    public void setClickAction(int action) {
        if (action == 7) doNothing();
        clickAction = action;
    }

    public MediaView getMediaViewInstance() { return mediaView; }
    /**
     * Downloads videoUrl through the shared downloader, then hands the file and adType to a new
     * MediaView; an empty videoUrl fails at once through onPrepareError and creates no MediaView.
     */
    public void loadVideo() {
        if (TextUtils.isEmpty(videoUrl)) {
            if (videoListener != null) videoListener.onPrepareError("视频下载地址为空");
            return;
        }
        // Created before the download starts, so getMediaViewInstance returns it from this point
        // on.
        mediaView = new MediaView(context);
        // The listener is kept in videoCallback so release can detach it from this videoUrl task.
        NativeDownloader.getInstance().startDownload(context, videoUrl, 0, videoCallback = new NativeDownloader.DownloadListener() {
            @Override
            public void onFinished(String filePath, NativeDownloader.DownloadListener self) {
                Log.i(tag, "Video download finish");
                // Player events are forwarded to videoListener, each guarded for null because the
                // listener may still be unset.
                mediaView.o0ooO0oo(filePath, new VideoPlayerListener() {
                    @Override
                    public void onPrepared() {
                        videoPrepared = true;
                        Log.i(tag, "Video prepared");
                        if (videoListener != null) videoListener.onVideoPrepared();
                    }
                    @Override
                    public void onError(String msg) {
                        mediaView.oOoo0000();
                        if (videoListener != null) {
                            // Errors after prepare count as play errors; before it, the videoUrl
                            // download task is cancelled and this download listener removed, so a
                            // failed prepare ends the video load.
                            if (videoPrepared) {
                                videoListener.onPlayError(msg);
                                Log.i(tag, "Video play error,errorMsg:" + msg);
                            } else {
                                videoListener.onPrepareError(msg);
                                NativeDownloader.getInstance().cancelTask(videoUrl);
                                NativeDownloader.getInstance().removeListener(videoUrl, self);
                                Log.i(tag, "Video prepare failed,errorMsg:" + msg);
                            }
                        }
                    }
                    @Override
                    public void onComplete() {
                        if (videoListener != null) videoListener.onVideoComplete();
                        // For any adType other than plaqueVideo and video, one more call on
                        // mediaView follows completion; adType must be non-null here.
                        if (!adType.equals("plaqueVideo") && !adType.equals("video")) {
                            mediaView.OooOo00();
                        }
                    }
                    @Override
                    public void onPlayStart() {
                        if (videoListener != null) videoListener.onVideoPlayStart();
                    }
                    @Override
                    public void onVideoPause() {
                        if (videoListener != null) videoListener.onVideoPause();
                    }
                }, adType);
            }
            @Override
            public void onProgress(int percent) {}
            @Override
            public void onError(String errorMsg) {
                // Stored before notifying, so a listener set later through setVideoListener still
                // gets this error.
                pendingError = errorMsg;
                if (videoListener != null) videoListener.onPrepareError(errorMsg);
            }
        });
    }

    /**
     * Call after slotId is set, since download progress is watched by slotId. The click listener
     * is attached through post, so it is set on a later turn of the UI thread rather than during
     * this call.
     */
    public void bindView(ViewGroup container, AdCallbacks.ClickListener listener) {
        this.container = container;
        this.adListener = listener;
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Only the first attach while the container is shown counts as a show. An attach
                // while hidden only logs and leaves shouldReportShow true, so a later attach can
                // still report.
                if (container.isShown() && shouldReportShow) {
                    adListener.onShow();
                    shouldReportShow = false;
                    reportShow();
                    return;
                }
                Log.i(tag, "rootView is not visible");
            }
            @Override
            public void onViewDetachedFromWindow(View v) {}
        });
        NativeDownloader.getInstance().watchProgress(slotId, new NativeDownloader.ProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (downloadListener != null) {
                    // Progress 100 is treated as finished: imageUrl becomes the install prompt
                    // text and onFinished fires instead of onProgress.
                    if (progress == 100) {
                        imageUrl = "点击安装";
                        downloadListener.onFinished();
                    } else {
                        downloadListener.onProgress(progress);
                    }
                }
            }
        });
        container.post(new Runnable() {
            @Override
            public void run() { bindClickListener(container); }
        });
    }

    /**
     * The impression result is only logged and never retried.
     */
    public void reportShow() {
        ReportClient.getInstance().report(context, buildShowReportUrl(), new ReportClient.ReportCallback() {
            @Override
            public void onSuccess(String data) {
                Log.i(tag, "Report show success,data:" + data);
            }
            @Override
            public void onFailure(String error) {
                Log.i(tag, "report show failed," + error);
            }
        });
    }

    public final void bindClickListener(final ViewGroup container) {
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { handleClick(); }
        });
    }

    /**
     * Appends id, project id, current time in ms and a URL-encoded source to showReportUrl. The
     * source is the first entry of urls, else videoUrl, else backupUrl, else empty. Example: with
     * urls empty, videoUrl empty and backupUrl "b", the result ends in "&source=" plus the encoded
     * "b". If anything throws, the empty source string is returned as the whole URL.
     */
    public final String buildShowReportUrl() {
        String bid = Utils.get_prjid();
        String source = "";
        try {
            String encodedSource;
            if (urls != null && !urls.isEmpty() && !TextUtils.isEmpty(urls.get(0))) {
                encodedSource = UrlUtils.encode(urls.get(0));
            } else if (!TextUtils.isEmpty(videoUrl)) {
                encodedSource = UrlUtils.encode(videoUrl);
            } else if (!TextUtils.isEmpty(backupUrl)) {
                encodedSource = UrlUtils.encode(backupUrl);
            } else {
                encodedSource = "";
            }
            return showReportUrl + "?id=" + adId + "&pid=" + bid +
                    "&t=" + System.currentTimeMillis() + "&source=" + encodedSource;
        } catch (Exception e) {
            return source;
        }
    }

    /**
     * Same query and source order as buildShowReportUrl, but based on clickReportUrl.
     */
    public final String buildClickReportUrl() {
        String bid = Utils.get_prjid();
        String source = "";
        try {
            String encodedSource;
            if (urls != null && !urls.isEmpty() && !TextUtils.isEmpty(urls.get(0))) {
                encodedSource = UrlUtils.encode(urls.get(0));
            } else if (!TextUtils.isEmpty(videoUrl)) {
                encodedSource = UrlUtils.encode(videoUrl);
            } else if (!TextUtils.isEmpty(backupUrl)) {
                encodedSource = UrlUtils.encode(backupUrl);
            } else {
                encodedSource = "";
            }
            return clickReportUrl + "?id=" + adId + "&pid=" + bid +
                    "&t=" + System.currentTimeMillis() + "&source=" + encodedSource;
        } catch (Exception e) {
            return source;
        }
    }

    /**
     * Notifies the click listener on every tap, but sends the click report and tracking URL only
     * on the first tap of this object; it then runs the branch for clickAction.
     */
    public final void handleClick() {
        if (adListener != null) adListener.onClick();
        if (firstClick) {
            firstClick = false;
            ReportClient.getInstance().report(context, buildClickReportUrl(), new ReportClient.ReportCallback() {
                @Override
                public void onSuccess(String data) {
                    Log.i(tag, "Report click success,data:" + data);
                }
                @Override
                public void onFailure(String error) {
                    Log.i(tag, "Report click fail,errorMsg=" + error);
                }
            });
            reportTrack(clickTrackUrl);
        }
        switch (clickAction) {
            case 1:
                // When DeepLinkChecker.canOpen accepts deepLink, the app named by packageName is
                // opened and no download starts.
                if (DeepLinkChecker.canOpen(context, deepLink)) {
                    openApp(packageName);
                    return;
                }
                // Example: tap 1 raises the counter to 1 and downloads, tap 2 raises it to 2 and
                // shows the toast, and after onFinished resets it to 0 the next tap downloads
                // again.
                if (++downloadAttempts != 1) {
                    Toast.makeText(context, "下载中", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (downloadListener != null) downloadListener.onDownloadStart();
                // Keyed by slotId, the same key bindView watches, so progress can reach
                // downloadListener through both this listener and the bindView watcher.
                NativeDownloader.getInstance().startDownload(context, slotId, 1, new NativeDownloader.InstallListener() {
                    @Override
                    public void onInstalled(String pkg) {
                        // Install and uninstall reports update packageName, so a later case 1 tap
                        // opens the reported package.
                        if (!TextUtils.isEmpty(pkg)) packageName = pkg;
                        if (downloadListener != null) downloadListener.onInstalled(pkg);
                    }
                    @Override
                    public void onUninstalled(String pkg) {
                        if (!TextUtils.isEmpty(pkg)) packageName = pkg;
                        downloadAttempts = 0;
                        if (downloadListener != null) downloadListener.onError("App uninstalled");
                    }
                    @Override
                    public void onFinished(String filePath, NativeDownloader.DownloadListener self) {
                        downloadAttempts = 0;
                        // Kept so release can detach it from the slotId task.
                        downloadCallback = self;
                        if (downloadListener != null) downloadListener.onFinished();
                    }
                    @Override
                    public void onError(String errorMsg) {
                        if (downloadListener != null) downloadListener.onError(errorMsg);
                        downloadAttempts = 0;
                    }
                    @Override
                    public void onProgress(int progress) {
                        if (downloadListener != null) downloadListener.onProgress(progress);
                    }
                });
                break;
            case 2:
                // Here deepLink holds the page URL.
                loadFallbackPage(deepLink);
                break;
            case 3:
                // For this action fallbackUrl carries the app id and deepLink the original id.
                openMiniProgram(fallbackUrl, deepLink);
                break;
            case 4:
                // deepLink is the package to show, and fallbackUrl names the store package that
                // should handle it, or is null to let any handler take it.
                openMarket(deepLink, fallbackUrl, false);
                break;
            case 5:
                // Here deepLink holds the package name to launch.
                openApp(deepLink);
                break;
            case 6:
                openDeepLink();
                break;
            case 7:
                openGameDraw();
                break;
            case 8:
                // fallbackUrl holds a JSON map of store package to app id; deepLink is the page
                // opened when no store starts.
                openMarketOrFallback(deepLink, fallbackUrl);
                break;
        }
    }

    /**
     * Starts the launch intent of pkg. A null pkg or this app's own package does nothing, and a
     * package with no launch intent only logs.
     */
    public final void openApp(String pkg) {
        PackageManager pm = context.getPackageManager();
        if (pkg != null && !pkg.equals(context.getPackageName())) {
            Intent intent = pm.getLaunchIntentForPackage(pkg);
            if (intent != null) {
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } else {
                Log.i("VigameNativeAd", "App is not installed");
            }
        }
    }

    /**
     * Opens deepLink with a VIEW intent; if building or starting it throws, such as when no app
     * handles the URI, fallbackUrl is loaded in the in-app web page.
     */
    public final void openDeepLink() {
        try {
            Log.i(tag, "deepLink:" + deepLink);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(deepLink));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            loadFallbackPage(fallbackUrl);
        }
    }

    /**
     * Opens the draw page for deepLink through WbLuckyDrawWeb when the GameManager class loads. If
     * that class is absent or the call throws, IconDrawActivity is started with the container's
     * hashCode and deepLink as extras.
     */
    public final void openGameDraw() {
        try {
            Class.forName("com.brilavan.game.GameManager");
            WbLuckyDrawWeb.getInstance(context, deepLink).openDrawWeb();
        } catch (Exception e) {
            Intent intent = new Intent(context, IconDrawActivity.class);
            intent.putExtra("hashCode", String.valueOf(container.hashCode()));
            intent.putExtra("openUrl", deepLink);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Turns single quotes into double quotes, parses the JSON and, for each key, tries a store
     * intent sent to the key's package with the value as the app id; the first that starts ends
     * the call. Example: {'p1':'a'} tries details for id a in package p1. If none start, parsing
     * fails or fallbackJson is empty, pkg is loaded as a web page.
     */
    public final void openMarketOrFallback(String pkg, String fallbackJson) {
        if (!TextUtils.isEmpty(fallbackJson)) {
            try {
                fallbackJson = fallbackJson.replace("'", "\"");
                JSONObject json = new JSONObject(fallbackJson);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (openMarket(json.getString(key), key, true)) return;
                }
                loadFallbackPage(pkg);
                return;
            } catch (Exception e) {}
        }
        loadFallbackPage(pkg);
    }

    /**
     * Returns whether a store details intent for pkg started. With pkgOrNull set, only that
     * package may handle it; with it null, fallback true returns false without trying, while
     * fallback false lets any handler take it.
     */
    public final boolean openMarket(String pkg, String pkgOrNull, boolean fallback) {
        Uri uri = Uri.parse("market://details?id=" + pkg);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (pkgOrNull != null) {
            intent.setPackage(pkgOrNull);
        } else if (fallback) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shows url in a new web view inside a frame with a 28 dp close button at the top right, 20 dp
     * from the top and 10 dp from the right. For plaqueVideo and video the frame is added over the
     * bound container on a white background; otherwise the frame is handed to LayoutHelper and
     * VigameApiActivity is started. adType must be non-null.
     */
    public final void loadFallbackPage(String url) {
        webView = createWebView();
        webView.loadUrl(url);
        final FrameLayout frame = new FrameLayout(context);
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) parent.removeView(webView);
            frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        final ImageView closeBtn = new ImageView(context);
        closeBtn.setImageResource(Drawables.vigame_video_close);
        FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(dpToPx(28), dpToPx(28));
        btnParams.gravity = Gravity.TOP | Gravity.RIGHT;
        btnParams.topMargin = dpToPx(20);
        btnParams.rightMargin = dpToPx(10);
        frame.addView(closeBtn, btnParams);
        if (adType.equals("plaqueVideo") || adType.equals("video")) {
            container.setBackgroundColor(Color.WHITE);
            container.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            LayoutHelper.applyLayout(frame);
            Intent intent = new Intent(context, VigameApiActivity.class);
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup grandParent = (ViewGroup) frame.getParent();
                if (grandParent != null) grandParent.removeView(frame);
                if (!adType.equals("plaqueVideo") && !adType.equals("video")) {
                    LayoutHelper.restoreLayout(context);
                }
            }
        });
    }

    /**
     * Builds the web view for fallback pages with JavaScript, DOM storage, wide viewport and
     * multiple windows on, and file and content access off. Its client cancels any load that
     * reports an SSL error and sends URLs not starting with http out as browsable VIEW intents.
     */
    public final WebView createWebView() {
        WebView wv = new WebView(context);
        WebSettings settings = wv.getSettings();
        wv.setVerticalScrollBarEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content is always allowed, so http resources load inside https pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setAllowContentAccess(false);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportMultipleWindows(true);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the page load instead of continuing past the certificate error.
                handler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(tag, "shouldOverrideUrlLoading url:" + url);
                // An empty url returns false so the web view handles it itself.
                if (TextUtils.isEmpty(url)) return false;
                // Covers both http and https, which stay inside the web view.
                if (url.startsWith("http")) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    // Component and selector are cleared so only the URI and the browsable
                    // category choose the receiving app.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    // When no app takes the scheme, the web view's default handling applies.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        return wv;
    }

    /**
     * Hands a non-empty tracking URL to ReportClient; results are only logged, and an empty URL
     * sends nothing.
     */
    public void reportTrack(String url) {
        if (!TextUtils.isEmpty(url)) {
            Log.e(tag, "url:" + url);
            ReportClient.getInstance().report(context, url, new ReportClient.ReportCallback() {
                @Override
                public void onSuccess(String data) {
                    Log.i(tag, "Report track success,data:" + data);
                }
                @Override
                public void onFailure(String error) {
                    Log.i(tag, "report track failed," + error);
                }
            });
        }
    }

    /**
     * Needs both ids and stops with a log when either is empty. It also stops if a specific class
     * cannot be loaded by name, then launches the mini program by original id with type 0 through
     * the launcher built for appId.
     */
    public void openMiniProgram(String appId, String originalId) {
        if (TextUtils.isEmpty(appId)) {
            Log.i(tag, "小程序的appId为空");
            return;
        }
        if (TextUtils.isEmpty(originalId)) {
            Log.i(tag, "小程序的原始Id为空");
            return;
        }
        try {
            Class.forName("o00o000o.o00o0ooo.oo00OoOo.oOoo0000.oOoo0Oo.oOoo0Oo");
        } catch (Exception e) {
            Log.i(tag, "无法打开小程序，没有携带微信启动小程序的代码");
            return;
        }
        MiniProgramLauncher launcher = MiniProgramFactory.create(context, appId);
        MiniProgramParams params = new MiniProgramParams();
        params.originalId = originalId;
        params.type = 0;
        launcher.launch(params);
    }

    /**
     * Detaches the stored download and video listeners before slotId and videoUrl are cleared,
     * because the removals need them. After this, most fields are null and the ad should not be
     * clicked or shown again.
     */
    public void release() {
        // The player gets a final call before the reference is dropped.
        if (mediaView != null) {
            mediaView.oOoo0000();
            mediaView = null;
        }
        if (downloadCallback != null) {
            NativeDownloader.getInstance().removeListener(slotId, downloadCallback);
        }
        if (videoCallback != null) {
            NativeDownloader.getInstance().removeListener(videoUrl, videoCallback);
        }
        // Fields not cleared here, such as context, container, adListener, the report URLs, adId
        // and clickAction, keep their values.
        targetPackage = null;
        landingUrl = null;
        backupUrl = null;
        image = null;
        imageUrl = null;
        urls = null;
        packageName = null;
        videoUrl = null;
        videoListener = null;
        mediaView = null;
        slotId = null;
        deepLink = null;
        webView = null;
        downloadListener = null;
    }

    /**
     * Adds 0.5 before the int cast so the result rounds to the nearest pixel; at density 2.625, 20
     * dp gives 52.5 + 0.5 = 53 px.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void doNothing() {
        return;
    }
}
