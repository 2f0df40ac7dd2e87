// Stand-in for TeeChart for Java (com.steema.teechart.TChart), a commercial chart library no
// public registry serves. Own code written from this project's callers: a plain Swing panel that
// draws the series, the colour lines and the annotations added to it.
package com.steema.teechart;

import com.steema.teechart.styles.Series;
import com.steema.teechart.tools.Annotation;
import com.steema.teechart.tools.ColorLine;
import com.steema.teechart.tools.Tool;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A chart panel: a title, a left and a bottom axis, series and tools. Active colour lines that
 * allow dragging can be moved with the mouse.
 */
public class TChart extends JPanel {

    private static final int MARGIN_LEFT = 50;
    private static final int MARGIN_RIGHT = 20;
    private static final int MARGIN_TOP = 30;
    private static final int MARGIN_BOTTOM = 25;
    private static final int DRAG_DISTANCE = 4;

    private final Axes axes = new Axes(this);
    private final Aspect aspect = new Aspect();
    private final Legend legend = new Legend();
    private final List<Series> series = new CopyOnWriteArrayList<>();
    private final List<Tool> tools = new CopyOnWriteArrayList<>();
    private String text = "";
    private ColorLine dragged;

    public TChart() {
        setBackground(Color.WHITE);
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                dragged = findLine(e.getX(), e.getY());
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                if (dragged != null) {
                    dragged.drag(valueAt(dragged, e), false);
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (dragged != null) {
                    dragged.drag(valueAt(dragged, e), true);
                    dragged = null;
                }
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
    }

    /**
     * The chart the tools are made for; in this stand-in the panel itself.
     */
    public TChart getChart() {
        return this;
    }

    public Axes getAxes() {
        return axes;
    }

    public Aspect getAspect() {
        return aspect;
    }

    public Legend getLegend() {
        return legend;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    public void addSeries(Series s) {
        series.add(s);
        s.setChangeListener(this::repaintLater);
        repaint();
    }

    public void removeAllSeries() {
        for (Series s : series) {
            s.setChangeListener(null);
        }
        series.clear();
        repaint();
    }

    List<Series> getSeries() {
        return series;
    }

    public void addTool(Tool tool) {
        tools.add(tool);
    }

    public boolean isHorizontalAxis(Axis axis) {
        return axis.isHorizontal();
    }

    /**
     * The rectangle the series are drawn in.
     */
    public Rectangle getPlotArea() {
        return new Rectangle(MARGIN_LEFT, MARGIN_TOP,
                Math.max(1, getWidth() - MARGIN_LEFT - MARGIN_RIGHT),
                Math.max(1, getHeight() - MARGIN_TOP - MARGIN_BOTTOM));
    }

    /**
     * This stub paints only the title, frame, axes, series, active colour lines and annotations,
     * and never draws the legend even while it is visible, unlike TeeChart, which paints a visible
     * legend.
     */
    @Override
    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Graphics2D g = (Graphics2D) graphics.create();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Rectangle area = getPlotArea();
        g.setColor(Color.BLACK);
        g.drawString(text, (getWidth() - g.getFontMetrics().stringWidth(text)) / 2, MARGIN_TOP - 10);
        g.drawRect(area.x, area.y, area.width, area.height);
        paintAxis(g, axes.getLeft(), area);
        paintAxis(g, axes.getBottom(), area);
        Graphics2D plot = (Graphics2D) g.create();
        plot.clipRect(area.x, area.y, area.width + 1, area.height + 1);
        for (Series s : series) {
            s.paint(plot, x -> axes.getBottom().calcXPosValue(x), y -> axes.getLeft().calcYPosValue(y));
        }
        for (Tool tool : tools) {
            if (tool.getActive() && tool instanceof ColorLine) {
                tool.paint(plot);
            }
        }
        plot.dispose();
        for (Tool tool : tools) {
            if (tool.getActive() && tool instanceof Annotation) {
                tool.paint(g);
            }
        }
        g.dispose();
    }

    private void paintAxis(Graphics2D g, Axis axis, Rectangle area) {
        if (!axis.getVisible()) {
            return;
        }
        g.setColor(Color.DARK_GRAY);
        int ticks = 5;
        for (int i = 0; i <= ticks; i++) {
            double value = axis.getMinimum() + (axis.getMaximum() - axis.getMinimum()) * i / ticks;
            String label = String.format("%.1f", value);
            if (axis.isHorizontal()) {
                int x = axis.calcXPosValue(value);
                g.drawLine(x, area.y + area.height, x, area.y + area.height + 4);
                g.drawString(label, x - g.getFontMetrics().stringWidth(label) / 2, area.y + area.height + 18);
            } else {
                int y = axis.calcYPosValue(value);
                g.drawLine(area.x - 4, y, area.x, y);
                g.drawString(label, area.x - 6 - g.getFontMetrics().stringWidth(label), y + 4);
            }
        }
    }

    private ColorLine findLine(int x, int y) {
        for (Tool tool : tools) {
            if (tool instanceof ColorLine && tool.getActive()) {
                ColorLine line = (ColorLine) tool;
                if (line.getAllowDrag() && line.getAxis() != null) {
                    int position = line.getAxis().isHorizontal()
                            ? line.getAxis().calcXPosValue(line.getValue())
                            : line.getAxis().calcYPosValue(line.getValue());
                    int mouse = line.getAxis().isHorizontal() ? x : y;
                    if (Math.abs(position - mouse) <= DRAG_DISTANCE) {
                        return line;
                    }
                }
            }
        }
        return null;
    }

    private double valueAt(ColorLine line, MouseEvent e) {
        return line.getAxis().calcPosPoint(line.getAxis().isHorizontal() ? e.getX() : e.getY());
    }

    private void repaintLater() {
        if (SwingUtilities.isEventDispatchThread()) {
            repaint();
        } else {
            SwingUtilities.invokeLater(this::repaint);
        }
    }
}
