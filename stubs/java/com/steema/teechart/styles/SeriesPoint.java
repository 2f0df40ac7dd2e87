// Stand-in for TeeChart for Java (com.steema.teechart.styles.SeriesPoint), a commercial chart
// library no public registry serves. Own code written from this project's callers.
package com.steema.teechart.styles;

import java.awt.Color;

/**
 * One x/y value of a series with its own colour.
 */
public class SeriesPoint {

    private final double x;
    private final double y;
    private Color color;

    SeriesPoint(double x, double y, Color color) {
        this.x = x;
        this.y = y;
        this.color = color;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
