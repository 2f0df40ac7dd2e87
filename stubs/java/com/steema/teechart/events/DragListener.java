// Stand-in for TeeChart for Java (com.steema.teechart.events.DragListener), a commercial chart
// library no public registry serves. Own code written from this project's callers.
package com.steema.teechart.events;

import java.util.EventListener;

/**
 * Follows the mouse dragging of a ColorLine.
 */
public interface DragListener extends EventListener {

    void dragMoving(ChangeEvent e);

    void dragFinished(ChangeEvent e);
}
