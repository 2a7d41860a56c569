package com.syrerix.videobilibiliplayer;

/**
 * The part's device-identifier state: whether the device's OAID (MSA) is available and its value.
 * The host reports them through setOaid once its identifier lookup answers; until then the OAID
 * counts as not supported and callers fall back to their own identifier.
 */
public class VApplication {
    private static volatile boolean supportOaid;
    private static volatile String oaid = "";

    public static boolean isSupportOaid() {
        return supportOaid;
    }

    public static String getOaid() {
        return oaid;
    }

    public static void setOaid(boolean isSupport, String value) {
        supportOaid = isSupport && value != null && !value.isEmpty();
        oaid = value == null ? "" : value;
    }
}
