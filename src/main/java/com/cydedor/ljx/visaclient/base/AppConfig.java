/*
 * Holds process-wide settings: server addresses read from JVM system properties with built-in
 * fallbacks, a fixed client version, and a mutable login-expired flag shared between screens.
 */
package com.cydedor.ljx.visaclient.base;

public final class AppConfig {
    /**
     * BaseActivity.onResume turns a true value into a logout prompt and clears it, as does
     * LogoutClickListener.
     */
    public static boolean loginExpired = false;
    private static int version = 1;

    public static int getVersion() {
        return version;
    }

    public static String getApiUrl() {
        return System.getProperty("visa.api.url", "http://203.0.113.10:9000/api/");
    }

    public static String getBackupApiUrl() {
        return System.getProperty("visa.api.backup.url", "http://192.168.1.120:9000/api/");
    }

    /**
     * Read once when the class loads, so a later property change has no effect here, unlike the
     * URL getters, which read the property on each call.
     */
    public static String mqttUrl = System.getProperty("visa.mqtt.url", "tcp://203.0.113.10:1883");

}
