/*
 * Two process-wide Boolean flags, one per nested holder, both null until assigned.
 */
package com.bellerel.desktop.config;

public class ErpPushState {

    public static class PrimaryErpPushState {
        public static Boolean erpPushedSuccessful;
    }

    public static class SecondaryErpPushState {
        public static Boolean erpPushedSuccessful;
    }
}
