/*
 * Shared AWT colors for the Swing screens, built from RGB components between 0 and 255. The
 * private constructor stops anyone from creating an instance.
 */
package com.bellerel.desktop.config;

import java.awt.Color;

public final class UiColors {

    private UiColors() {
    }

    /**
     * These fields are static but not final, so any code can reassign one, and every later reader
     * sees the new color.
     */
    public static Color CONNECT_COLOR = new Color(0, 153, 153);
    public static Color DISCONNECT_COLOR = Color.LIGHT_GRAY;

    public static Color MAIN_DARK = new Color(18, 21, 32);

    public static Color PANEL_DARK_GRAY = new Color(40, 55, 62);
    public static Color PANEL_LIGHT_GRAY = new Color(84, 113, 126);
    public static Color BTN_DARK_GRAY = new Color(53, 86, 99);
    public static Color BTN_RED = new Color(235, 61, 64);
    public static Color BTN_ORANGE = new Color(255, 153, 51);
    public static Color BTN_GREEN = new Color(60, 188, 0);
    public static Color LBL_GREEN = new Color(214, 185, 24);
    public static Color MAINTENANCE_STATE_BG = new Color(0, 204, 255);
    public static Color INSPECTION_STATE_BG = new Color(2, 70, 157);
    public static Color MALFUNCTION_STATE_BG = new Color(153, 0, 204);
}
