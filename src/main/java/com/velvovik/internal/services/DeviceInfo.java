package com.velvovik.internal.services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;

/**
 * What bid requests say about the device and the app: ids, user agent, carrier, device type
 * (OpenRTB: 4 phone, 5 tablet), app name and version. Ids stay null until a source provides them.
 */
public final class DeviceInfo {

    public String advertisingId;
    public String vendorId;
    public String deviceId;
    public String appSetId;
    public int appSetIdScope;
    public String userAgent;
    public String carrier = "--";
    public String ipv4;
    public String ipv6;
    public int deviceType = 4;
    /** Advertising tracking: 3 authorized, anything else limited. */
    public int trackingState;
    /** The mobile network's MCC-MNC, as "310-005". */
    public String mccMnc;
    /** The app's store page. */
    public String storeUrl;
    /** IAB content categories of the app. */
    public java.util.List<String> categories;
    /** 1: creatives must be served over https. */
    public int secure = 1;
    public String packageName;
    public String appName;
    public String appVersion;
    public String[] blockedAdvertisers;
    public String[] blockedApps;
    public String[] blockedCategories;

    public void init(Context context) {
        userAgent = System.getProperty("http.agent");
        packageName = context.getPackageName();
        try {
            appName = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            appVersion = info.versionName;
        } catch (Throwable ignored) {
        }
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String name = telephony == null ? null : telephony.getNetworkOperatorName();
            if (name != null && !name.isEmpty()) carrier = name;
        } catch (Throwable ignored) {
        }
        int screen = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        deviceType = screen >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 5 : 4;
    }

    public String getIpAddress() {
        return ipv4;
    }

    public String getIpv6Address() {
        return ipv6;
    }

    /** The publisher id sent by some bidders: the app's package name. */
    public String getId() {
        return packageName;
    }

    /** The publisher name sent by some bidders: the app's label. */
    public String getName() {
        return appName;
    }
}
