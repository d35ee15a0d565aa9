/*
 * Static helpers that read device and app facts from Android system services: package version,
 * current network type, model name, phone number, IMEI, Wi-Fi MAC, and two derived identifiers.
 * When a service, adapter or value is absent, each lookup returns a fallback instead of failing: 0
 * or "exception" for versions, the DEF_* constants for radio and MAC values, and "unknow" for the
 * model. getMobileNetworkType hands off to the private getMobileNetType only for cellular links.
 * getSingleCode hashes the Bluetooth and Wi-Fi MACs plus build fields through generateMD5.
 * getLivePlayerUuid builds a 32-hex-digit name-based UUID from the Android ID or the IMEI, falling
 * back to a random one.
 */
package com.fenrolio.yc.cache;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

import org.xutils.common.util.MD5;

public class DeviceTool {
    /**
     * Fallback for an unreadable MAC, shared by getSingleCode and getLocalMacAddress.
     */
    private static final String DEF_MAC = "";
    private static final String DEF_IMEI_NUMNER = "";
    private static final String DEF_TEL_NUMBER = "";

    public static int getVersionCode(Context ctx) {
        // Stays 0 if the package manager cannot find this app's own package, so callers see 0
        // rather than an exception.
        int versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = ctx.getPackageManager().
                    getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    public static String getVersionName(Context ctx) {
        // Callers get this literal text back when the package lookup fails.
        String versionName = "exception";
        try {
            // ---get the package info---
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取网络类型
     */
    public static NetworkType getMobileNetworkType(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The active network is queried again at each check; no active network, or a type other
        // than Wi-Fi or mobile such as Ethernet, yields TYPE_NONE.
        if(conn.getActiveNetworkInfo() != null) {
            if(conn.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.TYPE_WIFI;
            }
            else if(conn.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE){
                return  getMobileNetType(context);
            }
        }
        return NetworkType.TYPE_NONE;
    }

    /**
     * 获取移动网络的网络类型
     */
    private static NetworkType getMobileNetType( Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        NetworkType netType;
        // EDGE and HSDPA map to TYPE_CMCC_2G, LTE maps to TYPE_CMCC_4G and UNKNOWN maps to
        // TYPE_NONE; every other type, listed or not, falls to TYPE_OTHER, so UMTS, for example,
        // gives TYPE_OTHER.
        switch (telephonyManager.getNetworkType())
        {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                netType = NetworkType.TYPE_OTHER;
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                netType = NetworkType.TYPE_CMCC_2G;
                break;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                netType = NetworkType.TYPE_NONE;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                netType = NetworkType.TYPE_CMCC_4G;
                break;
            default:
                netType = NetworkType.TYPE_OTHER;

        }
        return netType;
    }

    /////////////////////////////////////////////////////////////////////
    /**
     * 系统相关
     **/
    public static String getDeviceName() {
        String modeName = android.os.Build.MODEL;
        // A null or zero-length Build.MODEL is replaced so callers never receive null.
        if (modeName == null || modeName.length() == 0) {
            modeName = "unknow";
        }

        return modeName;
    }

    public static String getSingleCode(Context ctx) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        String macBt = DEF_MAC;
        if (null != bluetoothAdapter) {
            macBt = bluetoothAdapter.getAddress();// 获得蓝牙的mac
        }

        String macWifi = DEF_MAC;
        WifiManager wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null;
        if (null != wm) {
            info = wm.getConnectionInfo();
            if (null != info) {
                macWifi = info.getMacAddress();// 获得WiFi的mac
            }
        }

        // The hashed text has the form <btMac>,<wifiMac>,<model>,<manufacturer>,<release>, so the
        // digest changes if either adapter is absent or a MAC changes.
        String other = android.os.Build.MODEL + "," + android.os.Build.MANUFACTURER + "," + android.os.Build.VERSION.RELEASE;
        String info1 = macBt + "," + macWifi + "," + other;

        return generateMD5(info1);
    }

    public static String getDisplayMetric() {
        // Joins the two UITools fields with "*", so 1080 and 1920 give "1080*1920", using whatever
        // values UITools holds at call time.
        return String.valueOf(UITools.SCREEN_WIDTH + "*" + UITools.SCREEN_HEIGHT);
    }

    /**
     * 获取电话管理器对象
     **/
    public static TelephonyManager getTelephonyManager(Context ctx) {
        return (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getTelNumber(TelephonyManager tm) {
        // A null manager also gives the fallback, so the result of getTelephonyManager can be
        // passed in directly.
        if (null == tm) {
            return DEF_TEL_NUMBER;
        }

        String number = tm.getLine1Number();

        if (null == number) {
            number = DEF_TEL_NUMBER;
        }

        return number;
    }

    //Mac地址
    public static String getLocalMacAddress(Context ctx) {
        WifiManager wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        // A missing Wi-Fi service, missing connection info or a null MAC all produce a blank
        // result.
        if (null == wm) {
            return "";
        }

        WifiInfo info = wm.getConnectionInfo();
        if (null == info || null == info.getMacAddress()) {
            return DEF_MAC;
        }

        return info.getMacAddress();
    }

    //设备IMEI
    public static String getIMEI(TelephonyManager tm) {
        if (null == tm) {
            return DEF_IMEI_NUMNER;
        }

        String imei = tm.getDeviceId();

        if (null == imei) {
            imei = DEF_IMEI_NUMNER;
        }

        return imei;
    }

    /**
     * Appends the arguments with no separator before hashing, so callers must supply their own
     * delimiters, as getSingleCode does with commas.
     */
    private static String generateMD5(String... obj) {
        StringBuffer buff = new StringBuffer();
        int length = obj.length;
        for (int i = 0; i < length; i++) {
            buff.append(obj[i]);
        }

        return MD5.md5(buff.toString());
    }

    public static String getLivePlayerUuid(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // Any Android ID other than this fixed literal is hashed from its UTF-8 bytes into a
            // name-based UUID, so the same ID always yields the same value; removing the hyphens
            // leaves 32 hex digits.
            if (!"9774d56d682e549c".equals(androidId)) {
                UUID deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                return deviceUuid.toString().replace("-", "");
            }

            // Reached only when the Android ID equals the literal; the IMEI is hashed the same
            // way, and without one a random UUID is used, which differs on every call.
            String imei = getTelephonyManager(context).getDeviceId();
            UUID deviceUuidUUID = null;
            if (imei != null) {
                deviceUuidUUID = UUID.nameUUIDFromBytes(imei.getBytes("utf8"));
            } else {
                deviceUuidUUID = UUID.randomUUID();
            }

            return deviceUuidUUID.toString().replace("-", "");

        } catch (Exception e) {
            // Any exception, including a null Android ID failing at getBytes, also yields a fresh
            // random UUID.
            return UUID.randomUUID().toString().replace("-", "");
        }
    }
}
