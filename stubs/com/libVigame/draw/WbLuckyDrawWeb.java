// Stand-in for the game SDK's lucky-draw web page. The app reaches it only when the game SDK's
// GameManager is present, which it is not here, so the app opens its own IconDrawActivity instead.
package com.libVigame.draw;

import android.content.Context;

public class WbLuckyDrawWeb {
    public static WbLuckyDrawWeb getInstance(Context context, String url) {
        return new WbLuckyDrawWeb();
    }

    public void openDrawWeb() {
    }
}
