package com.bellerel.desktop.chart;

/**
 * One point of the PAT setup graph: x is the time in seconds since the run started, y the
 * measured current.
 */
public class PlotPoint {

    private double x;
    private double y;

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }
}
