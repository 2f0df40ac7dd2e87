// Stand-in for TeeChart for Java (com.steema.teechart.events.ChangeEvent), a commercial chart
// library no public registry serves. Own code written from this project's callers.
package com.steema.teechart.events;

import java.util.EventObject;

/**
 * Tells a DragListener that a line tool was moved.
 */
public class ChangeEvent extends EventObject {

    public ChangeEvent(Object source) {
        super(source);
    }
}
