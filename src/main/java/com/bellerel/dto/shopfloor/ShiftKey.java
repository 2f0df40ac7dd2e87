/*
 * Key that pairs a shift id with a java.util.Date. equals and hashCode compare both values, and
 * both may be changed through setters.
 */
package com.bellerel.dto.shopfloor;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class ShiftKey implements Serializable {
  private int shiftId;
  /**
   * Stored by reference from the constructor or setter, so mutating that Date object afterwards
   * changes this key's hash while it is in use.
   */
  private Date shiftStartDate;
  public ShiftKey() {
  }

  public ShiftKey(int shiftId, Date shiftStartDate) {
    this.shiftId = shiftId;
    this.shiftStartDate = shiftStartDate;
  }
 public int getShiftId() {
    return shiftId;
  }

  public void setShiftId(int shiftId) {
    this.shiftId = shiftId;
  }


  public Date getShiftStartDate() {
    return shiftStartDate;
  }

  public void setShiftStartDate(Date shiftStartDate) {
    this.shiftStartDate = shiftStartDate;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ShiftKey shiftKey = (ShiftKey) o;
    // Date.equals compares millisecond values, so two starts on the same day that differ by one
    // millisecond give unequal keys. Two null dates match through Objects.equals.
    return shiftId == shiftKey.shiftId && Objects.equals(shiftStartDate, shiftKey.shiftStartDate);
  }

  @Override
  public int hashCode() {
    return Objects.hash(shiftId, shiftStartDate);
  }
}
