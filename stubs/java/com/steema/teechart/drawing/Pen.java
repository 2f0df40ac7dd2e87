// Stand-in for TeeChart for Java (com.steema.teechart.drawing.ChartPen), a commercial chart
// library no public registry serves. Own code written from this project's callers.
package com.steema.teechart.drawing;

/**
 * Colour and width a line tool is drawn with.
 */
public class Pen {

    private java.awt.Color color = java.awt.Color.BLACK;
    private int width = 1;

    public java.awt.Color getColor() {
        return color;
    }

    public void setColor(java.awt.Color color) {
        this.color = color;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
