/*
 * Gives the install a stable anonymous id and builds a map of Build fields plus the app's
 * versionName. The id is made lazily on first access and persisted in the app's SharedPreferences
 * through AppUtils.
 */
package app.syvotra.vpn.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Identifies this install and describes the device.
 */
public final class DeviceUtils {
    /**
     * A random id made on first use and kept in the preferences.
     */
    public static final Lazy<String> anonymousId = LazyKt.lazy(() -> {
        String id = AppUtils.readString(DeviceUtils.class, "anonymousId");
        // Only the first run writes an id; later runs read it back, so clearing app data yields a
        // new one.
        if (id == null) {
            id = UUID.randomUUID().toString();
            AppUtils.saveString("anonymousId", id);
        }
        return id;
    });

    private DeviceUtils() {
    }

    public static Map<String, Object> getDeviceInfo(Context context) {
        // LinkedHashMap keeps the keys in insertion order.
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdk", Build.VERSION.SDK_INT);
        try {
            info.put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup still stores appVersion as null, so the map has the same five keys.
            info.put("appVersion", null);
        }
        return info;
    }
}
