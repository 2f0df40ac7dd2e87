package com.bellerel.desktop.listener.k8.model;

/**
 * The texts and serial number last marked by a K8 side-marker.
 */
public record MarkedTransaction(String text1, String text2, String sn1) {
}
