/*
 * Wraps PropertyChangeSupport so events are named by enum constants. The job-order variant appends
 * "#" and the id, so fireJobOrderEvent(X, 42, ...) fires under "X#42", and listeners can tell job
 * orders apart by property name alone.
 */
package com.bellerel.desktop.config2;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class PropertyChangeNotifier<E extends Enum<E>> {

    private PropertyChangeSupport propertyChangeSupport;

    public PropertyChangeNotifier(Object source) {
        propertyChangeSupport = new PropertyChangeSupport(source);
    }

    /**
     * PropertyChangeSupport fires nothing when old and new values are equal and non-null, so
     * repeating the same value gives no event.
     */
    public void fireEvent(E propertyName, Object oldValue, Object newValue) {
        propertyChangeSupport.firePropertyChange(propertyName.name(), oldValue, newValue);
    }

    public void fireJobOrderEvent(E propertyName, int jobOrderId, Object oldValue, Object newValue) {
        propertyChangeSupport.firePropertyChange(propertyName.name() + "#" + jobOrderId, oldValue, newValue);
    }

    public void addListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

}
