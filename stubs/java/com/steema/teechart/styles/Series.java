// Stand-in for TeeChart for Java (com.steema.teechart.styles.Series), a commercial chart library
// no public registry serves. Own code written from this project's callers.
package com.steema.teechart.styles;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import java.util.function.DoubleUnaryOperator;

/**
 * The x/y values of one series; FastLine and Points draw them.
 */
public abstract class Series {

    private final List<SeriesPoint> points = new ArrayList<>();
    private boolean colorEach;
    private Color color = Color.BLUE;
    private Runnable changeListener;

    public synchronized int add(double x, double y, Color color) {
        points.add(new SeriesPoint(x, y, color));
        changed();
        return points.size() - 1;
    }

    public synchronized int getCount() {
        return points.size();
    }

    public synchronized SeriesPoint getPoint(int index) {
        return points.get(index);
    }

    public synchronized void delete(int index) {
        points.remove(index);
        changed();
    }

    public synchronized void clear() {
        points.clear();
        changed();
    }

    public void setColorEach(boolean colorEach) {
        this.colorEach = colorEach;
    }

    public synchronized double getMaxXValue() {
        return points.stream().mapToDouble(SeriesPoint::getX).max().orElse(0);
    }

    public synchronized double getMinXValue() {
        return points.stream().mapToDouble(SeriesPoint::getX).min().orElse(0);
    }

    public synchronized double getMaxYValue() {
        return points.stream().mapToDouble(SeriesPoint::getY).max().orElse(0);
    }

    public synchronized double getMinYValue() {
        return points.stream().mapToDouble(SeriesPoint::getY).min().orElse(0);
    }

    /**
     * Called by the chart this series is added to, so it repaints when values change.
     */
    public void setChangeListener(Runnable changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Draws the series with the axes' value-to-pixel conversions.
     */
    public synchronized void paint(Graphics2D g, DoubleUnaryOperator xPos, DoubleUnaryOperator yPos) {
        int previousX = 0;
        int previousY = 0;
        for (int i = 0; i < points.size(); i++) {
            SeriesPoint point = points.get(i);
            int px = (int) xPos.applyAsDouble(point.getX());
            int py = (int) yPos.applyAsDouble(point.getY());
            g.setColor(colorEach && point.getColor() != null ? point.getColor() : color);
            drawPoint(g, i > 0, previousX, previousY, px, py);
            previousX = px;
            previousY = py;
        }
    }

    protected abstract void drawPoint(Graphics2D g, boolean hasPrevious, int previousX, int previousY, int x, int y);

    private void changed() {
        if (changeListener != null) {
            changeListener.run();
        }
    }
}
