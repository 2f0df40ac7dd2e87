// Stand-in for TeeChart for Java (com.steema.teechart.Aspect), a commercial chart library no
// public registry serves. Own code written from this project's callers.
package com.steema.teechart;

/**
 * View settings of a chart; the stand-in always draws in 2D and only keeps the flag.
 */
public class Aspect {

    private boolean view3D = true;

    public boolean getView3D() {
        return view3D;
    }

    public void setView3D(boolean view3D) {
        this.view3D = view3D;
    }
}
