/*
 * Holds normal, defect and rework quantities as three doubles and adds two such triples field by
 * field.
 */
package com.bellerel.dto;

public class MyQuantityObject {

	private double normalQuantity;
	private double defectQuantity;
	private double reworkQuantity;

	public MyQuantityObject(double normalQuantity, double defectQuantity, double reworkQuantity) {
		this.normalQuantity = normalQuantity;
		this.defectQuantity = defectQuantity;
		this.reworkQuantity = reworkQuantity;
	}

	/**
	 * Returns a new object where each field is the sum of the matching fields, so neither operand
	 * changes and later setter calls on the result leave the operands alone. A null argument
	 * throws NullPointerException. Example: (5, 1, 0) plus (2, 0, 3) gives (7, 1, 3).
	 */
	public MyQuantityObject sum(MyQuantityObject myQuantityObject) {
		return new MyQuantityObject(this.normalQuantity + myQuantityObject.normalQuantity,
				this.defectQuantity + myQuantityObject.defectQuantity,
				this.reworkQuantity + myQuantityObject.reworkQuantity);
	}

	public double getNormalQuantity() {
		return normalQuantity;
	}

	public void setNormalQuantity(double normalQuantity) {
		this.normalQuantity = normalQuantity;
	}

	public double getDefectQuantity() {
		return defectQuantity;
	}

	public void setDefectQuantity(double defectQuantity) {
		this.defectQuantity = defectQuantity;
	}

	public double getReworkQuantity() {
		return reworkQuantity;
	}

	public void setReworkQuantity(double reworkQuantity) {
		this.reworkQuantity = reworkQuantity;
	}

	@Override
	public String toString() {
		return "MyQuantityObject [normalQuantity=" + normalQuantity + ", defectQuantity=" + defectQuantity
				+ ", reworkQuantity=" + reworkQuantity + "]";
	}

}
