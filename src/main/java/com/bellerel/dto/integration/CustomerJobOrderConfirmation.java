/*
 * Groups the values of one job order confirmation, such as piece counts, shift, material, times
 * and efficiency figures, as private fields that start at zero or null.
 */
package com.bellerel.dto.integration;

import java.util.Date;

public class CustomerJobOrderConfirmation  {
	
	private int jobOrderId;	
	private int employeeId;	
	private double goodPieces;	
	private double reworkPieces;	
	private double scrapPieces;	
	private int shiftId;	
	/**
	 * Held as an int, unlike the Date used for addedDateTime.
	 */
	private int date;	
	private String addedBy;	
	private Date addedDateTime;	
	private int materialId;
	private String materialNo;
	private long plannedProductionTime;
	private long workingTime;
	private String workingType;
	private String managerOfProduction;
	private int yearJobOrder;
	private String bookJobOrder;
	private int numberJobOrder;
	private int operationNumber;
	private double hours;
	private double operatorEfficiency;
	private int hourType2;
	private double scrapPersentance;
	private int operationId;
	

}
