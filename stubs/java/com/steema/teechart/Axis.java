// Stand-in for TeeChart for Java (com.steema.teechart.axis.Axis), a commercial chart library no
// public registry serves. Own code written from this project's callers.
package com.steema.teechart;

import com.steema.teechart.styles.Series;

import java.awt.Rectangle;

/**
 * One axis of a chart. An automatic end follows the data of the series on the chart; a fixed end
 * uses the value set. Converts values to pixel positions inside the chart's plot area.
 */
public class Axis {

    private final TChart chart;
    private final boolean horizontal;
    private boolean automaticMinimum = true;
    private boolean automaticMaximum = true;
    private double minimum;
    private double maximum = 100;
    private boolean visible = true;

    Axis(TChart chart, boolean horizontal) {
        this.chart = chart;
        this.horizontal = horizontal;
    }

    public void setAutomatic(boolean automatic) {
        this.automaticMinimum = automatic;
        this.automaticMaximum = automatic;
        chart.repaint();
    }

    public void setAutomaticMaximum(boolean automaticMaximum) {
        this.automaticMaximum = automaticMaximum;
        chart.repaint();
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
        chart.repaint();
    }

    public double getMaximum() {
        if (automaticMaximum) {
            double dataMax = Double.NEGATIVE_INFINITY;
            for (Series series : chart.getSeries()) {
                if (series.getCount() > 0) {
                    dataMax = Math.max(dataMax, horizontal ? series.getMaxXValue() : series.getMaxYValue());
                }
            }
            if (dataMax != Double.NEGATIVE_INFINITY) {
                return dataMax > getMinimum() ? dataMax : getMinimum() + 1;
            }
        }
        return maximum;
    }

    public double getMinimum() {
        if (automaticMinimum) {
            double dataMin = Double.POSITIVE_INFINITY;
            for (Series series : chart.getSeries()) {
                if (series.getCount() > 0) {
                    dataMin = Math.min(dataMin, horizontal ? series.getMinXValue() : series.getMinYValue());
                }
            }
            if (dataMin != Double.POSITIVE_INFINITY) {
                return dataMin;
            }
        }
        return minimum;
    }

    public double getMaxXValue() {
        return getMaximum();
    }

    public double getMinXValue() {
        return getMinimum();
    }

    public double getMaxYValue() {
        return getMaximum();
    }

    public double getMinYValue() {
        return getMinimum();
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        chart.repaint();
    }

    /**
     * The pixel column of x inside the plot area.
     */
    public int calcXPosValue(double value) {
        Rectangle area = chart.getPlotArea();
        return area.x + (int) Math.round((value - getMinimum()) / range() * area.width);
    }

    /**
     * The pixel row of y inside the plot area (larger values higher up).
     */
    public int calcYPosValue(double value) {
        Rectangle area = chart.getPlotArea();
        return area.y + area.height - (int) Math.round((value - getMinimum()) / range() * area.height);
    }

    /**
     * The value at a pixel position, the inverse of calcXPosValue or calcYPosValue.
     */
    double calcPosPoint(int position) {
        Rectangle area = chart.getPlotArea();
        if (horizontal) {
            return getMinimum() + (double) (position - area.x) / area.width * range();
        }
        return getMinimum() + (double) (area.y + area.height - position) / area.height * range();
    }

    boolean isHorizontal() {
        return horizontal;
    }

    private double range() {
        double range = getMaximum() - getMinimum();
        return range > 0 ? range : 1;
    }
}
