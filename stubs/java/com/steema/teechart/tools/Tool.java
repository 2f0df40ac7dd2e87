// Stand-in for TeeChart for Java (com.steema.teechart.tools.Tool), a commercial chart library no
// public registry serves. Own code written from this project's callers.
package com.steema.teechart.tools;

import com.steema.teechart.TChart;

import java.awt.Graphics2D;

/**
 * Something drawn on top of a chart's series; registers itself with the chart it is made for and
 * is drawn only while active.
 */
public abstract class Tool {

    protected final TChart chart;
    private boolean active = true;

    protected Tool(TChart chart) {
        this.chart = chart;
        chart.addTool(this);
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
        chart.repaint();
    }

    public abstract void paint(Graphics2D g);
}
