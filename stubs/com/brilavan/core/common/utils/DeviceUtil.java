// Stand-in for the maker's core SDK utils: device ids; IMEIs are only read with READ_PHONE_STATE granted (and where the platform still gives them out).
package com.brilavan.core.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static ArrayList<String> getImeis(Context context) {
        ArrayList<String> imeis = new ArrayList<String>();
        if (context == null || Build.VERSION.SDK_INT < 26
                || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return imeis;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            for (int slot = 0; slot < tm.getPhoneCount(); slot++) {
                String imei = tm.getImei(slot);
                if (!TextUtils.isEmpty(imei)) {
                    imeis.add(imei);
                }
            }
        } catch (RuntimeException e) {
            // Android 10+ refuses IMEIs to ordinary apps.
        }
        return imeis;
    }
}
