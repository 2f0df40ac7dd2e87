/*
 * Pairs the requested screen with the event source; EventObject rejects a null source, while the
 * target is stored unchecked and can't change afterwards.
 */
package com.bellerel.desktop.event;

import com.bellerel.desktop.enums.FormTarget;

import java.util.EventObject;

/**
 * Asks a ChangeFormListener to show another screen.
 */
public class ChangeFormEvent extends EventObject {

    private final FormTarget formName;

    public ChangeFormEvent(Object source, FormTarget formName) {
        super(source);
        this.formName = formName;
    }

    public FormTarget getFormName() {
        return formName;
    }
}
