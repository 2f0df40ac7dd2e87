/*
 * Value key over operationId, componentId and workstationId. Its equals and hashCode use exactly
 * these three ints, which lets it act as a HashMap or HashSet key for a matching triple.
 */
package com.bellerel.dto.shopfloor;

import java.io.Serializable;
import java.util.Objects;

public class OperationWorkstationMaterialScheduleKey implements Serializable {
  private int operationId;
  private int componentId;
  private int workstationId;

  /**
   * The no-arg constructor leaves all three ids at 0, so a key built this way equals one
   * constructed with (0, 0, 0).
   */
  public OperationWorkstationMaterialScheduleKey() {
  }

  public OperationWorkstationMaterialScheduleKey(int operationId, int componentId, int workstationId) {
    this.operationId = operationId;
    this.componentId = componentId;
    this.workstationId = workstationId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    OperationWorkstationMaterialScheduleKey that = (OperationWorkstationMaterialScheduleKey) o;
    // Each field is compared with its counterpart, so (1, 2, 3) equals only another (1, 2, 3),
    // never (1, 3, 2). Objects.hash is order-sensitive in the same way.
    return operationId == that.operationId && componentId == that.componentId && workstationId == that.workstationId;
  }

  @Override
  public int hashCode() {
    return Objects.hash(operationId, componentId, workstationId);
  }
  public int getOperationId() {
    return operationId;
  }

  /**
   * The setters change fields that hashCode reads, so a key must not be modified while it is held
   * in a hash-based collection, or lookups for it fail.
   */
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
}
