// Stand-in for TeeChart for Java (com.steema.teechart.axis.Axes), a commercial chart library no
// public registry serves. Own code written from this project's callers.
package com.steema.teechart;

/**
 * The left (value) and bottom (x) axis of a chart.
 */
public class Axes {

    private final Axis left;
    private final Axis bottom;

    Axes(TChart chart) {
        this.left = new Axis(chart, false);
        this.bottom = new Axis(chart, true);
    }

    public Axis getLeft() {
        return left;
    }

    public Axis getBottom() {
        return bottom;
    }
}
