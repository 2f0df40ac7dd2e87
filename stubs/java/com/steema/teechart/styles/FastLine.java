// Stand-in for TeeChart for Java (com.steema.teechart.styles.FastLine), a commercial chart
// library no public registry serves. Own code written from this project's callers.
package com.steema.teechart.styles;

import java.awt.Graphics2D;

/**
 * A series drawn as a line through its points.
 */
public class FastLine extends Series {

    @Override
    protected void drawPoint(Graphics2D g, boolean hasPrevious, int previousX, int previousY, int x, int y) {
        if (hasPrevious) {
            g.drawLine(previousX, previousY, x, y);
        }
    }
}
