/*
 * Holds one operation, component and workstation id triple with two long durations as a mutable,
 * serializable bean. It overrides neither equals nor hashCode, so instances compare by identity,
 * whereas OperationWorkstationMaterialScheduleKey gives the same triple value equality.
 */
package com.bellerel.dto.shopfloor;

import java.io.Serializable;

public class OperationWorkstationMaterialScheduleDto implements Serializable {
  private int operationId;
  private int componentId;
  private int workstationId;
  /**
   * Both durations are long and stay 0 until set, and this class fixes no unit for them.
   */
  private long singleSetupDuration;
  private long singleDuration;


  public int getOperationId() {
    return operationId;
  }

  public void setOperationId(int operationId) {
    this.operationId = operationId;
  }


  public int getComponentId() {
    return componentId;
  }

  public void setComponentId(int componentId) {
    this.componentId = componentId;
  }


  public int getWorkstationId() {
    return workstationId;
  }

  public void setWorkstationId(int workstationId) {
    this.workstationId = workstationId;
  }


  public long getSingleSetupDuration() {
    return singleSetupDuration;
  }

  public void setSingleSetupDuration(long singleSetupDuration) {
    this.singleSetupDuration = singleSetupDuration;
  }


  public long getSingleDuration() {
    return singleDuration;
  }

  public void setSingleDuration(long singleDuration) {
    this.singleDuration = singleDuration;
  }

}
