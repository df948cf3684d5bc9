// Stand-in for the ad union SDK's full-screen host activity: shows the frame handed over through LayoutHelper.applyLayout until LayoutHelper.restoreLayout closes it.
package com.qapp.appunion.sdk.newapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ad.sdk.api.LayoutHelper;

public class VigameApiActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = LayoutHelper.getFrame();
        if (frame == null) {
            finish();
            return;
        }
        ViewGroup parent = (ViewGroup) frame.getParent();
        if (parent != null) {
            parent.removeView(frame);
        }
        setContentView(frame);
        LayoutHelper.attachHost(this);
    }
}
