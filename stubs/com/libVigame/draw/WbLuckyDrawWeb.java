// Stand-in for the game SDK's lucky-draw web page: opens the draw url in IconDrawActivity.
package com.libVigame.draw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qapp.appunion.sdk.newapi.icon.IconDrawActivity;

public class WbLuckyDrawWeb {
    private final Context context;
    private final String url;

    private WbLuckyDrawWeb(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public static WbLuckyDrawWeb getInstance(Context context, String url) {
        return new WbLuckyDrawWeb(context, url);
    }

    public void openDrawWeb() {
        Intent intent = new Intent(context, IconDrawActivity.class);
        intent.putExtra("openUrl", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
