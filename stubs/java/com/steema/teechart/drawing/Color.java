// Stand-in for TeeChart for Java (com.steema.teechart.drawing.Color), a commercial chart library
// no public registry serves. Own code written from this project's callers: only what they use.
package com.steema.teechart.drawing;

/**
 * A colour of the chart stand-in; an AWT colour, so it can also colour Swing components.
 */
public class Color extends java.awt.Color {

    public static final Color BLUE = new Color(0, 0, 255);
    public static final Color CYAN = new Color(0, 255, 255);
    public static final Color GREEN = new Color(0, 128, 0);
    public static final Color RED = new Color(255, 0, 0);
    public static final Color ORANGE = new Color(255, 165, 0);
    public static final Color PURPLE = new Color(128, 0, 128);
    public static final Color LIGHT_GRAY = new Color(211, 211, 211);

    public Color(int r, int g, int b) {
        super(r, g, b);
    }
}
