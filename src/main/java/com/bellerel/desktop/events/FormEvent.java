/*
 * Event naming the form it targets and carrying the user's current selection of channel number,
 * equipment id and job order, which listeners read through the getters.
 */
package com.bellerel.desktop.events;

import com.bellerel.desktop.enums.FormTarget;

import java.util.EventObject;

public class FormEvent extends EventObject {
  private FormTarget formName;

  /**
   * Starts at 1, while the equipment id and job order start at 0 until set.
   */
  private int selectedChannelNumber = 1;

  private int selectedEquipmentId;

  int selectedJobOrder;

  public FormEvent(Object source, FormTarget formName) {
    super(source);
    this.formName = formName;
  }

  public FormTarget getFormName() {
    return formName;
  }

  public int getSelectedJobOrder() {
    return selectedJobOrder;
  }

  public void setSelectedJobOrder(int selectedJobOrder) {
    this.selectedJobOrder = selectedJobOrder;
  }

  public int getSelectedEquipmentId() {
    return selectedEquipmentId;
  }

  public void setSelectedEquipmentId(int selectedEquipmentId) {
    this.selectedEquipmentId = selectedEquipmentId;
  }

  public int getSelectedChannelNumber() {
    return selectedChannelNumber;
  }

  public void setSelectedChannelNumber(int selectedChannelNumber) {
    this.selectedChannelNumber = selectedChannelNumber;
  }
}
