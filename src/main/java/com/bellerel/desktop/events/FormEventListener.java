/*
 * Callback interface that receives each FormEvent through onFormEvent.
 */
package com.bellerel.desktop.events;

import java.util.EventListener;

public interface FormEventListener extends EventListener {
  public void onFormEvent(FormEvent me);
}
