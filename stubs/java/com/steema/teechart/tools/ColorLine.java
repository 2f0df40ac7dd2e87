// Stand-in for TeeChart for Java (com.steema.teechart.tools.ColorLine), a commercial chart
// library no public registry serves. Own code written from this project's callers.
package com.steema.teechart.tools;

import com.steema.teechart.Axis;
import com.steema.teechart.TChart;
import com.steema.teechart.drawing.Pen;
import com.steema.teechart.events.ChangeEvent;
import com.steema.teechart.events.DragListener;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A line across the plot area at a value of its axis: horizontal for the left axis, vertical for
 * the bottom axis. With dragging allowed the mouse moves it, and the drag listeners follow.
 */
public class ColorLine extends Tool {

    private final Pen pen = new Pen();
    private final List<DragListener> dragListeners = new CopyOnWriteArrayList<>();
    private Axis axis;
    private double value;
    private boolean allowDrag = true;

    public ColorLine(TChart chart) {
        super(chart);
    }

    public void setAxis(Axis axis) {
        this.axis = axis;
    }

    public Axis getAxis() {
        return axis;
    }

    public Pen getPen() {
        return pen;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
        chart.repaint();
    }

    public boolean getAllowDrag() {
        return allowDrag;
    }

    public void setAllowDrag(boolean allowDrag) {
        this.allowDrag = allowDrag;
    }

    public void addDragListener(DragListener listener) {
        dragListeners.add(listener);
    }

    /**
     * Moves the line with the mouse and tells the listeners; finished is true on release.
     */
    public void drag(double newValue, boolean finished) {
        setValue(newValue);
        ChangeEvent event = new ChangeEvent(this);
        for (DragListener listener : dragListeners) {
            if (finished) {
                listener.dragFinished(event);
            } else {
                listener.dragMoving(event);
            }
        }
    }

    @Override
    public void paint(Graphics2D g) {
        if (axis == null) {
            return;
        }
        Rectangle area = chart.getPlotArea();
        g.setColor(pen.getColor());
        g.setStroke(new BasicStroke(pen.getWidth()));
        if (chart.isHorizontalAxis(axis)) {
            int x = axis.calcXPosValue(value);
            g.drawLine(x, area.y, x, area.y + area.height);
        } else {
            int y = axis.calcYPosValue(value);
            g.drawLine(area.x, y, area.x + area.width, y);
        }
        g.setStroke(new BasicStroke(1));
    }
}
