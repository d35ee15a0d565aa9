/*
 * Process-wide holder for the app's working directories and device facts, filled in by init. init
 * resolves private data directories through Context.getDir and puts the media caches on external
 * storage when it is mounted, otherwise in private directories. It then prunes the API cache and
 * records version, network type and device code from DeviceTool. The getters only return what init
 * stored, so before init they give null paths, 0, or TYPE_OTHER for the network.
 */
package com.fenrolio.yc.cache;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class GlobalVariable {
    private static final String TAG = "GlobalEnv";
    private static GlobalVariable globalEnv;

    private Context appContext = null;//上下文
    // Work Path InSd
    public static final String ROOT_DIR_NAME = "YC";//项目文件目录

    private int appVersionCode;//内部版本号
    private String appVersionName;//外版版本号
    /**
     * The value taken at init stays here; nothing in this class refreshes it when the network
     * changes later.
     */
    private NetworkType appNetworkType = NetworkType.TYPE_OTHER;//当前网络类型
    private String deviceCode;//设备单一码

    // Work Path InDataDir
    private String logPath;       //日志目录
    private String tempPath;      //临时文件目录
    private String apiCachePath;  //接口缓存目录
    private String configPath;    //配置文件目录
    private String tempCache;    //SD卡上的临时文件目录

    // Work Path InSdcardRoot
    private String picCachePath;   //图片缓存目录
    private String videoCachePath; //视频缓存目录

    private GlobalVariable() {
    }

    public static GlobalVariable getInstance() {
        // The single instance is created on the first call and reused after that.
        if (globalEnv == null) {
            globalEnv = new GlobalVariable();
        }

        return globalEnv;
    }

    /**
     * apiCachePath must be assigned before clearApiOldCache runs because the cleanup reads that
     * field; the method always returns 0.
     */
    public int init(Context context) {
        appContext = context;

        logPath = buildPrivateDataDir(appContext, "log");
        tempPath = buildPrivateDataDir(appContext, "tmp");

        // Work Path InSd
        picCachePath = autoBuildCostomPath(appContext, "pic");
        videoCachePath = autoBuildCostomPath(appContext, "video");

        apiCachePath = buildPrivateDataDir(appContext, "api");
        configPath = buildPrivateDataDir(appContext, "config");
        tempCache = buildSdcardPath("cache");

        // 清理1小时前的接口缓存
        clearApiOldCache();

        // 清理图片缓存
        clearPicOldCache();

        appVersionCode = DeviceTool.getVersionCode(appContext);
        appVersionName = DeviceTool.getVersionName(appContext);
        appNetworkType = DeviceTool.getMobileNetworkType(appContext);

        //采集设备的单一码
        deviceCode = DeviceTool.getSingleCode(appContext);

        Log.i(TAG, "设备信息；" +
                " appCode:" + appVersionCode
                + ", appName :" + appVersionName
                + ", netWorkType:" + appNetworkType
                + ", deviceCode:" + deviceCode);

        return 0;
    }

    /**
     * 清理接口缓存
     */
    public void clearApiOldCache() {
        // 3600 * 1000 ms is one hour, so the cutoff passed to IOTools is the current time minus
        // 3,600,000 ms.
        IOTools.deletePathFilesOldFile(apiCachePath, System.currentTimeMillis() - 3600 * 1000);
    }

    /**
     * 清理图片缓存
     */
    public void clearPicOldCache() {

    }

    public String getLogPath() {
        return logPath;
    }

    public String getTempPath() {
        return tempPath;
    }

    public String getPicCachePath() {
        return picCachePath;
    }

    public String getVideoCachePath() {
        return videoCachePath;
    }

    public String getApiCachePath() {
        return apiCachePath;
    }

    public String getConfigPath() {
        return configPath;
    }

    public String getTempCache() {
        return tempCache;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public NetworkType getAppNetworkType() {
        return appNetworkType;
    }

    /**
     * 在SDCARD上建立目录路径
     * @param dirName 针对项目的自定义名子目录
     * @return SD卡不可用时返回空字符串
     */
    private String buildSdcardPath(final String dirName) {
        boolean sdCardExist = false;
        String workPath = "";

        // Only MEDIA_MOUNTED counts, so read-only media also returns the blank initial workPath.
        sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        //第一步 获取路径
        if (sdCardExist) {
            // For "cache" this gives <external root>/YC/cache/ with a trailing separator, and
            // mkdirs also creates any missing parent directories.
            workPath = Environment.getExternalStorageDirectory().toString() + File.separator +
                    ROOT_DIR_NAME + File.separator + dirName + File.separator;

            //第二步 创建该目录
            File f = new File(workPath);
            if(!f.exists()){
                f.mkdirs();
            }
        }

        return workPath;
    }

    /**
     * 构建在获取SD卡的路径时，对于应用程序是可用的
     * 若SD卡不可用，使用应用程序自带的私目录
     * @param ctx 上下文
     * @param dirName 针对项目的自定义名子目录
     */
    private String autoBuildCostomPath(Context ctx, final String dirName) {
        String dirPath = buildSdcardPath(dirName);
        // A blank result from buildSdcardPath means storage is unavailable, so the private data
        // directory is used instead.
        if (dirPath == null || dirPath.length() == 0) {
            dirPath = buildPrivateDataDir(ctx, dirName);
        }

        return dirPath;
    }

    /**
     * 在应用程序的自己目录的/data/data下，构建自定义目录路径；
     * 若该目录存在，则不重新创建
     * @param ctx 上下文
     * @param dirName 针对项目的自定义名子目录
     */
    private String buildPrivateDataDir(Context ctx, final String dirName) {
        // getDir creates the directory if it is missing, and the appended separator lets callers
        // concatenate file names directly.
        File f = ctx.getDir(dirName, Context.MODE_PRIVATE);
        return f.toString() + File.separator;
    }

}
