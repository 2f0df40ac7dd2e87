// Stand-in for TeeChart for Java (com.steema.teechart.tools.Annotation), a commercial chart
// library no public registry serves. Own code written from this project's callers.
package com.steema.teechart.tools;

import com.steema.teechart.TChart;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * A text box drawn on the chart at its shape's position.
 */
public class Annotation extends Tool {

    private final Shape shape = new Shape();
    private String text = "";

    public Annotation(TChart chart) {
        super(chart);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        chart.repaint();
    }

    public Shape getShape() {
        return shape;
    }

    @Override
    public void paint(Graphics2D g) {
        g.setColor(Color.WHITE);
        g.fillRect(shape.getLeft(), shape.getTop(), shape.getWidth(), shape.getHeight());
        g.setColor(Color.BLACK);
        g.drawRect(shape.getLeft(), shape.getTop(), shape.getWidth(), shape.getHeight());
        g.drawString(text, shape.getLeft() + Shape.PADDING, shape.getTop() + shape.getHeight() - Shape.PADDING - 2);
    }

    /**
     * Position and size of the text box; the size follows the text.
     */
    public class Shape {

        static final int PADDING = 4;
        private boolean customPosition;
        private int left;
        private int top;

        public void setCustomPosition(boolean customPosition) {
            this.customPosition = customPosition;
        }

        public boolean getCustomPosition() {
            return customPosition;
        }

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
            chart.repaint();
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
            chart.repaint();
        }

        public int getWidth() {
            FontMetrics metrics = chart.getFontMetrics(chart.getFont());
            return metrics.stringWidth(text) + 2 * PADDING;
        }

        public int getHeight() {
            FontMetrics metrics = chart.getFontMetrics(chart.getFont());
            return metrics.getHeight() + 2 * PADDING;
        }
    }
}
