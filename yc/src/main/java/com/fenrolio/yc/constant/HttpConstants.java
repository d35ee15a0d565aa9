/*
 * Holds fixed base URLs for the app's HTTP API and HTML pages, a getDomain lookup that lets a JVM
 * system property override the API base, and integer error codes in the nested ErrorCode class.
 */
package com.fenrolio.yc.constant;

public class HttpConstants {

    public static final String APP_API_DOMAIN = "http://10.253.254.20:8088/api/";

    public static final String APP_API_DOMAIN_TEST_J = "http://192.168.10.147:10002/";

    public static final String APP_API_DOMAIN_FORMAL="http://app.example/api/";


    public static final String APP_HTML_URL = "http://app.example/#/htmlserver/";

    public static final String APP_HTML_URL_TEST = "http://192.168.10.213:8080/#/htmlserver/";


    /**
     * Returns the system property yc.api.domain when it is set (e.g. "http://127.0.0.1:8088/api/",
     * ending with "/api/"), otherwise APP_API_DOMAIN_FORMAL.
     */
    public static String getDomain() {
        // System.getProperty returns the default only when the property is absent, so a property
        // that is set but empty is returned as is, not replaced by the fallback.
        return System.getProperty("yc.api.domain", APP_API_DOMAIN_FORMAL);
    }


    /**
     * A non-static inner class, but its members are compile-time constants, so they are read as
     * HttpConstants.ErrorCode.X with no instance needed.
     */
    public class ErrorCode {
        /**
         * 400 matches the HTTP Bad Request status, while 600 to 602 are not standard HTTP status
         * codes.
         */
        public final static int BADREQUEST = 400;
        public final static int BROKENNET = 600;// 网络中断
        public final static int BADRESPONSE = 601;
        public final static int NULL = 602;// data结构错误
    }

}
