// Stand-in for TeeChart for Java (com.steema.teechart.Legend), a commercial chart library no
// public registry serves. Own code written from this project's callers.
package com.steema.teechart;

/**
 * Legend of a chart: a list of the series titles, drawn only when visible.
 */
public class Legend {

    private boolean visible = true;

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
