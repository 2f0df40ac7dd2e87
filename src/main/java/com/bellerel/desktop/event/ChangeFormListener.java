package com.bellerel.desktop.event;

import java.util.EventListener;

/**
 * Receives the ChangeFormEvents of the operator screens.
 */
public interface ChangeFormListener extends EventListener {
    void changeForm(ChangeFormEvent event);
}
