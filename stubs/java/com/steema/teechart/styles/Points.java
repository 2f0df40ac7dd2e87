// Stand-in for TeeChart for Java (com.steema.teechart.styles.Points), a commercial chart library
// no public registry serves. Own code written from this project's callers.
package com.steema.teechart.styles;

import java.awt.Graphics2D;

/**
 * A series drawn as a small square at each point.
 */
public class Points extends Series {

    @Override
    protected void drawPoint(Graphics2D g, boolean hasPrevious, int previousX, int previousY, int x, int y) {
        g.fillRect(x - 2, y - 2, 5, 5);
    }
}
