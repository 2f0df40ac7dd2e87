/*
 * Carries one job order for an integration exchange, with getters that fill in missing values and
 * two factory methods that build new orders from this one. Most nullable getters write their
 * default into the field the first time they run, so reading the object changes it, and toString
 * shows a default only after that getter has been called. The finish date is worked out from the
 * start date and total duration rather than stored. The job order status is derived from a
 * one-letter customer status code each time it is read or that code is set. A second group of
 * primitive fields has plain getters and setters and no defaults beyond Java's zero values.
 */
package com.bellerel.dto.integration;

import com.bellerel.enums.JobOrderPositionStatusEnum;
import com.bellerel.enums.JobOrderStatusEnum;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class IntegrationJobOrder {
	private int jobOrderId;
	private int jobOrderOperationId;
	private Integer workstationId;
	/**
	 * Read directly by getFinishDate, not through getStartDate, so a null here makes the finish
	 * time relative to the current instant without storing that instant.
	 */
	private Date startDate;
	/**
	 * Set only by setFinishDate and printed by toString; getFinishDate never returns this field.
	 */
	private Date finishDate;
	private Long expectedSetupDuration;
	private Long singleSetupDuration;
	/**
	 * Milliseconds, going by the 300-second default in its getter; getCustomerJobOrder also uses
	 * the source order's value as cycle time and maximum standby duration.
	 */
	private Integer singleDuration;
	/**
	 * Treated as seconds by getFinishDate, which multiplies it by 1000; it has no default, so it
	 * must be set before the finish date is read.
	 */
	private Integer totalDuration;
	private Integer inputMaterialId;
	private Integer outputMaterialId;
	private Double inputQuantity;
	private Double outputQuantity;
	private Long maxSingleStandbyDuration;
	private Integer employeeId;
	private Integer operationId;
	private Date createDate;
	private Date updateDate;
	private String batch;
	/**
	 * Its getter defaults it to 99999 when read, but both factory methods set it to
	 * Integer.MAX_VALUE.
	 */
	private Integer processControlFrequancy;
	private Integer prodOrderId;
	private Date actualStartDate;
	private Date actualFinishDate;
	private Long cycleTime;
	private Integer productTreeId;
	private Integer productTreeDetailId;
	private Integer orderDetailId;
	private JobOrderPositionStatusEnum position;
	private JobOrderStatusEnum jobOrderStatus;
	private Double coefficient;
	private Integer operationRepeat;
	private Integer orderNo;
	private List<MSFJobOrderMaterial> jobOrderMaterials;
	private List<JobOrderOperation> jobOrderOperation;
	private String orderIndex;
	private String customerJobOrderStatus;
	
	/**
	 * These fields are primitives or Strings, so they start at 0, 0.0 or null and their getters
	 * apply no defaults; Stevilka has no access modifier and is visible within the package.
	 */
	private int LetoDN;
	private String KnjigaDN;
	private int StevilkaDN;
	private String OperacijaDN;
	private int Operacija;
	private int Postaja;
	private String SifraArtikla;
	private int SifraPostopka;
	private double Norma;
	private String Artikel;
	private double NormaDN;
	long Stevilka;

	public int getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(int jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	/**
	 * Falls back to jobOrderId and stores it, so jobOrderId must be set before the first call;
	 * e.g. with jobOrderId 42 and no prodOrderId this returns 42 and keeps 42 even if jobOrderId
	 * changes later.
	 */
	public Integer getProdOrderId() {
		if(prodOrderId == null){
			prodOrderId = jobOrderId;
		}
		return prodOrderId;
	}

	public void setProdOrderId(Integer prodOrderId) {
		this.prodOrderId = prodOrderId;
	}

	/**
	 * Stores its default of 1 on first read, like most nullable getters here, so a later toString
	 * shows 1 where it showed null before.
	 */
	public Integer getWorkstationId() {
		if(workstationId == null){
			workstationId = 1;
		}
		return workstationId;
	}

	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
	}

	/**
	 * Stores the current time on first read when unset, so repeated calls return the same instant
	 * and a following getFinishDate measures from it.
	 */
	public Date getStartDate() {
		if(startDate == null){
			startDate = new Date();
		}
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	/**
	 * Adds totalDuration seconds to the start using Joda-Time's withDurationAdded, whose arguments
	 * are milliseconds and a scalar of 1; e.g. a start of 10:00:00 with totalDuration 90 adds
	 * 90000 ms and gives 10:01:30. A null totalDuration throws NullPointerException on unboxing,
	 * and the int product wraps for values above 2,147,483 seconds.
	 */
	public Date getFinishDate() {		
		if(startDate != null){
			DateTime startDateTime = new DateTime(startDate);
			startDateTime = startDateTime.withDurationAdded((totalDuration * 1000), 1);
			
			return startDateTime.toDate();
		}
		else{
			// Without a start date the result is relative to now and nothing is stored, so two
			// calls can return different times.
			DateTime now = new DateTime(new Date());
			now = now.withDurationAdded((totalDuration * 1000), 1);
			
			return now.toDate();
		}

	}

	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}

	public Date getActualStartDate() {
		return actualStartDate;
	}

	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	public Date getActualFinishDate() {
		return actualFinishDate;
	}

	public void setActualFinishDate(Date actualFinishDate) {
		this.actualFinishDate = actualFinishDate;
	}

	public String getOrderIndex() {
		return orderIndex;
	}

	public void setOrderIndex(String orderIndex) {
		this.orderIndex = orderIndex;
	}

	public String getCustomerJobOrderStatus() {
		return customerJobOrderStatus;
	}

	public void setCustomerJobOrderStatus(String customerJobOrderStatus) {
		this.customerJobOrderStatus = customerJobOrderStatus;
		// Recomputes jobOrderStatus from the new code at once; a null code throws
		// NullPointerException inside that call.
		this.getJobOrderStatus();
	}

	public Long getCycleTime() {
		return cycleTime;
	}

	public void setCycleTime(Long cycleTime) {
		this.cycleTime = cycleTime;
	}

	public Integer getProductTreeId() {
		if(productTreeId == null){
			productTreeId = 1;
		}
		return productTreeId;
	}

	public void setProductTreeId(Integer productTreeId) {
		this.productTreeId = productTreeId;
	}

	public Integer getProductTreeDetailId() {
		if(productTreeDetailId == null){
			productTreeDetailId = 1;
		}
		return productTreeDetailId;
	}

	public void setProductTreeDetailId(Integer productTreeDetailId) {
		this.productTreeDetailId = productTreeDetailId;
	}

	public Integer getOrderDetailId() {
		if(orderDetailId == null){
			orderDetailId = 1;
		}
		return orderDetailId;
	}

	public void setOrderDetailId(Integer orderDetailId) {
		this.orderDetailId = orderDetailId;
	}

	public Integer getSingleDuration() {
		if(singleDuration == null){
			singleDuration = 300 * 1000; // 300 seconds
		}
		return singleDuration;
	}

	public void setSingleDuration(Integer singleDuration) {
		this.singleDuration = singleDuration;
	}

	public Integer getProcessControlFrequancy() {
		if(processControlFrequancy == null){
			processControlFrequancy = 99999;
		}
		return processControlFrequancy;
	}

	public void setProcessControlFrequancy(Integer processControlFrequancy) {
		this.processControlFrequancy = processControlFrequancy;
	}

	public Long getExpectedSetupDuration() {
		if(expectedSetupDuration == null){
			expectedSetupDuration = 300L * 1000L; // 300 seconds
		}
		return expectedSetupDuration;
	}

	public void setExpectedSetupDuration(Long expectedSetupDuration) {
		this.expectedSetupDuration = expectedSetupDuration;
	}

	public Long getSingleSetupDuration() {
		if(singleSetupDuration == null){
			singleSetupDuration = 300L * 1000L; // 300 seconds
		}
		return singleSetupDuration;
	}

	public void setSingleSetupDuration(Long singleSetupDuration) {
		this.singleSetupDuration = singleSetupDuration;
	}

	/**
	 * Defaults to EXTERNAL_JOB, while getDefaultJobOrder sets STANDARD and getCustomerJobOrder
	 * copies this object's position.
	 */
	public JobOrderPositionStatusEnum getPosition() {
		if(position == null){
			position = JobOrderPositionStatusEnum.EXTERNAL_JOB;
		}
		return position;
	}

	public void setPosition(JobOrderPositionStatusEnum position) {
		this.position = position;
	}
	/**
	 * Rederives and stores the status from customerJobOrderStatus on every call: D or Z give
	 * COMPLETED, O gives READY, L gives PLANNED, and any other code also gives COMPLETED. Each
	 * branch calls equals on the code, so it must not be null.
	 */
	public JobOrderStatusEnum getJobOrderStatus() {
			if(getCustomerJobOrderStatus().equals("D") || getCustomerJobOrderStatus().equals("Z")){
				jobOrderStatus = JobOrderStatusEnum.COMPLETED;

			}
			else if(getCustomerJobOrderStatus().equals("O")){
				jobOrderStatus = JobOrderStatusEnum.READY;

			}
			else if(getCustomerJobOrderStatus().equals("L")){
				jobOrderStatus = JobOrderStatusEnum.PLANNED;

			}
			else{
				jobOrderStatus = JobOrderStatusEnum.COMPLETED;
			}
		return jobOrderStatus;
	}

	/**
	 * The argument is never read; the same code mapping as getJobOrderStatus runs, so the status
	 * can only change through setCustomerJobOrderStatus.
	 */
	public void setJobOrderStatus(JobOrderStatusEnum jobOrderStatus) {
			if(getCustomerJobOrderStatus().equals("D") || getCustomerJobOrderStatus().equals("Z")){
				this.jobOrderStatus = JobOrderStatusEnum.COMPLETED;

			}
			else if(getCustomerJobOrderStatus().equals("O")){
				this.jobOrderStatus = JobOrderStatusEnum.READY;

			}
			else if(getCustomerJobOrderStatus().equals("L")){
				this.jobOrderStatus = JobOrderStatusEnum.PLANNED;

			}
			else{
				this.jobOrderStatus = JobOrderStatusEnum.COMPLETED;
			}

	}

	public Double getCoefficient() {
		if(coefficient == null){
			// Default coefficient is 1.0.
			coefficient = (double) 1;
		}
		return coefficient;
	}

	public void setCoefficient(Double coefficient) {
		this.coefficient = coefficient;
	}

	public Long getMaxSingleStandbyDuration() {
		if(maxSingleStandbyDuration == null){
			// Default of 300000 ms; getDefaultJobOrder sets ten cycle times, and
			// getCustomerJobOrder sets the source order's single duration.
			maxSingleStandbyDuration = 300L * 1000L;
		}
		return maxSingleStandbyDuration;
	}

	public void setMaxSingleStandbyDuration(Long maxSingleStandbyDuration) {
		this.maxSingleStandbyDuration = maxSingleStandbyDuration;
	}

	public Integer getOperationRepeat() {
		if(operationRepeat == null){
			operationRepeat = 1;
		}
		return operationRepeat;
	}

	public void setOperationRepeat(Integer operationRepeat) {
		this.operationRepeat = operationRepeat;
	}

	public Integer getEmployeeId() {
		if(employeeId == null){
			employeeId = 1;
		}
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public Integer getOrderNo() {
		if(orderNo == null){
			orderNo = 1;
		}
		return orderNo;
	}

	public void setOrderNo(Integer orderNo) {
		this.orderNo = orderNo;
	}

	public Integer getTotalDuration() {
		return totalDuration;
	}

	public void setTotalDuration(Integer totalDuration) {
		this.totalDuration = totalDuration;
	}

	public Integer getInputMaterialId() {
		return inputMaterialId;
	}

	public void setInputMaterialId(Integer inputMaterialId) {
		this.inputMaterialId = inputMaterialId;
	}

	public Integer getOutputMaterialId() {
		return outputMaterialId;
	}

	public void setOutputMaterialId(Integer outputMaterialId) {
		this.outputMaterialId = outputMaterialId;
	}

	public Double getInputQuantity() {
		return inputQuantity;
	}

	public void setInputQuantity(Double inputQuantity) {
		this.inputQuantity = inputQuantity;
	}

	public Double getOutputQuantity() {
		return outputQuantity;
	}

	public void setOutputQuantity(Double outputQuantity) {
		this.outputQuantity = outputQuantity;
	}

	public Integer getOperationId() {
		return operationId;
	}

	public void setOperationId(Integer operationId) {
		this.operationId = operationId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public List<MSFJobOrderMaterial> getJobOrderMaterials() {
		return jobOrderMaterials;
	}

	public void setJobOrderMaterials(List<MSFJobOrderMaterial> jobOrderMaterials) {
		this.jobOrderMaterials = jobOrderMaterials;
	}

	public List<JobOrderOperation> getJobOrderOperation() {
		return jobOrderOperation;
	}

	public void setJobOrderOperation(List<JobOrderOperation> jobOrderOperation) {
		this.jobOrderOperation = jobOrderOperation;
	}
	
	/**
	 * Builds a new order with STANDARD position, the given identifiers, cycle time, employee and
	 * order number, and the one quantity used for both input and output. Coefficient and expected
	 * setup duration come through this object's getters, so their defaults are also stored here.
	 * Product tree detail, single and setup durations, material and operation ids, and both dates
	 * are copied from this object's raw fields, so nulls pass on and the new order's getters apply
	 * defaults later.
	 */
	public IntegrationJobOrder getDefaultJobOrder(int jobOrderId, int prodOrderId, int warehouseId,
			int plantId, int workstationId, long cycleTime, int productTreeId, int orderDetailId, String orderIndex,
			int employeeId, int orderNo, double quantity) {
		IntegrationJobOrder jobOrder = new IntegrationJobOrder();
		jobOrder.setCoefficient(this.getCoefficient());
		jobOrder.setCycleTime(cycleTime);
		jobOrder.setExpectedSetupDuration(this.getExpectedSetupDuration());
		jobOrder.setJobOrderId(jobOrderId);
		// Standby limit is ten cycle times, e.g. cycleTime 6000 gives 60000.
		jobOrder.setMaxSingleStandbyDuration(cycleTime * 10L);
		jobOrder.setOperationRepeat(1);
		jobOrder.setOrderDetailId(orderDetailId);
		jobOrder.setOrderIndex(orderIndex);
		jobOrder.setPosition(JobOrderPositionStatusEnum.STANDARD);
		jobOrder.setProcessControlFrequancy(Integer.MAX_VALUE);
		jobOrder.setProdOrderId(prodOrderId);
		jobOrder.setProductTreeDetailId(productTreeDetailId);
		jobOrder.setProductTreeId(productTreeId);
		jobOrder.setSingleDuration(singleDuration);
		jobOrder.setSingleSetupDuration(singleSetupDuration);
		jobOrder.setWorkstationId(workstationId);
		jobOrder.setEmployeeId(employeeId);
		jobOrder.setOrderNo(orderNo);
		jobOrder.setInputMaterialId(inputMaterialId);
		jobOrder.setOutputMaterialId(outputMaterialId);
		jobOrder.setInputQuantity(quantity);
		jobOrder.setOutputQuantity(quantity);
		jobOrder.setOperationId(operationId);
		jobOrder.setOrderIndex(orderIndex);
		jobOrder.setStartDate(startDate);
		jobOrder.setFinishDate(finishDate);
		
		// The result has no customer status code or total duration, so setCustomerJobOrderStatus
		// and setTotalDuration must be called on it before its getJobOrderStatus or getFinishDate
		// is used.
		return jobOrder;
	}
	/**
	 * Builds a new order mainly from the argument, taking coefficient, expected setup duration,
	 * operation repeat, order detail, position, prod order and product tree ids from this object.
	 * Each getter called on this object or on jobOrder stores its default in that object, so the
	 * call changes both of them.
	 */
	public IntegrationJobOrder getCustomerJobOrder(IntegrationJobOrder jobOrder) {
		IntegrationJobOrder customerJobOrder = new IntegrationJobOrder();
		customerJobOrder.setCoefficient(this.getCoefficient());		
		// Cycle time and maximum standby duration both take the argument's single duration, e.g.
		// 300000 when the argument never had one set.
		customerJobOrder.setCycleTime((long) jobOrder.getSingleDuration());
		customerJobOrder.setExpectedSetupDuration(this.getExpectedSetupDuration());
		customerJobOrder.setJobOrderId(jobOrder.getJobOrderId());
		// Setting the code triggers the status mapping, so jobOrder must carry a non-null customer
		// status.
		customerJobOrder.setCustomerJobOrderStatus(jobOrder.getCustomerJobOrderStatus());
		customerJobOrder.setMaxSingleStandbyDuration((long) jobOrder.getSingleDuration());
		customerJobOrder.setOperationRepeat(this.getOperationRepeat());
		customerJobOrder.setOrderDetailId(this.getOrderDetailId());
		// The argument's order index, set further down, replaces this value and is the one the
		// result keeps.
		customerJobOrder.setOrderIndex(this.getOrderIndex());
		customerJobOrder.setPosition(this.getPosition());
		customerJobOrder.setProcessControlFrequancy(Integer.MAX_VALUE);
		customerJobOrder.setProdOrderId(this.getProdOrderId());
		customerJobOrder.setProductTreeDetailId(this.getProductTreeDetailId());
		customerJobOrder.setProductTreeId(this.getProductTreeId());
		customerJobOrder.setSingleDuration(jobOrder.getSingleDuration());
		customerJobOrder.setSingleSetupDuration(jobOrder.getSingleSetupDuration());
		customerJobOrder.setWorkstationId(jobOrder.getWorkstationId());
		customerJobOrder.setEmployeeId(jobOrder.getEmployeeId());
		customerJobOrder.setOrderNo(jobOrder.getOrderNo());
		customerJobOrder.setInputMaterialId(jobOrder.getInputMaterialId());
		customerJobOrder.setOutputMaterialId(jobOrder.getOutputMaterialId());
		customerJobOrder.setInputQuantity(jobOrder.getInputQuantity());
		customerJobOrder.setOutputQuantity(jobOrder.getOutputQuantity());
		customerJobOrder.setOperationId(jobOrder.getOperationId());
		customerJobOrder.setOrderIndex(jobOrder.getOrderIndex());
		customerJobOrder.setTotalDuration(jobOrder.getTotalDuration());		
		customerJobOrder.setBatch(jobOrder.getBatch());
		// getStartDate runs first and stores now in jobOrder when its start is null, so the
		// following getFinishDate measures from that same instant; jobOrder's totalDuration must
		// be non-null here.
		customerJobOrder.setStartDate(jobOrder.getStartDate());
		customerJobOrder.setFinishDate(jobOrder.getFinishDate());
		
		return customerJobOrder;
	}
	
	public int getLetoDN() {
		return LetoDN;
	}

	public void setLetoDN(int letoDN) {
		LetoDN = letoDN;
	}

	public String getKnjigaDN() {
		return KnjigaDN;
	}

	public void setKnjigaDN(String knjigaDN) {
		KnjigaDN = knjigaDN;
	}

	public int getStevilkaDN() {
		return StevilkaDN;
	}

	public void setStevilkaDN(int stevilkaDN) {
		StevilkaDN = stevilkaDN;
	}

	public String getOperacijaDN() {
		return OperacijaDN;
	}

	public void setOperacijaDN(String operacijaDN) {
		OperacijaDN = operacijaDN;
	}

	public int getOperacija() {
		return Operacija;
	}

	public void setOperacija(int operacija) {
		Operacija = operacija;
	}

	public int getPostaja() {
		return Postaja;
	}

	public void setPostaja(int postaja) {
		Postaja = postaja;
	}

	public String getSifraArtikla() {
		return SifraArtikla;
	}

	public void setSifraArtikla(String sifraArtikla) {
		SifraArtikla = sifraArtikla;
	}

	public int getSifraPostopka() {
		return SifraPostopka;
	}

	public void setSifraPostopka(int sifraPostopka) {
		SifraPostopka = sifraPostopka;
	}

	public double getNorma() {
		return Norma;
	}

	public void setNorma(double norma) {
		Norma = norma;
	}

	public long getStevilka() {
		return Stevilka;
	}

	public void setStevilka(long stevilka) {
		Stevilka = stevilka;
	}

	public String getArtikel() {
		return Artikel;
	}

	public void setArtikel(String artikel) {
		Artikel = artikel;
	}

	public double getNormaDN() {
		return NormaDN;
	}

	public void setNormaDN(double normaDN) {
		NormaDN = normaDN;
	}
	
	

	public int getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(int jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	/**
	 * Reads fields directly, so lazily defaulted values show as null until their getters have run,
	 * and finishDate shows the stored field rather than the computed time; jobOrderOperationId and
	 * NormaDN are not printed.
	 */
	@Override
	public String toString() {
		return "JobOrder [jobOrderId=" + jobOrderId + ", workstationId=" + workstationId + ", startDate=" + startDate
				+ ", finishDate=" + finishDate + ", expectedSetupDuration=" + expectedSetupDuration
				+ ", singleSetupDuration=" + singleSetupDuration + ", singleDuration=" + singleDuration + ", totalDuration=" + totalDuration
				+ ", inputMaterialId=" + inputMaterialId + ", outputMaterialId=" + outputMaterialId + ", inputQuantity="
				+ inputQuantity + ", outputQuantity=" + outputQuantity + ", maxSingleStandbyDuration="
				+ maxSingleStandbyDuration + ", employeeId=" + employeeId + ", operationId=" + operationId
				+ ", createDate=" + createDate + ", updateDate=" + updateDate + ", batch=" + batch
				+ ", processControlFrequancy=" + processControlFrequancy + ", prodOrderId=" + prodOrderId
				+ ", actualStartDate=" + actualStartDate + ", actualFinishDate=" + actualFinishDate + ", cycleTime="
				+ cycleTime + ", productTreeId=" + productTreeId + ", productTreeDetailId=" + productTreeDetailId
				+ ", orderDetailId=" + orderDetailId + ", position=" + position + ", jobOrderStatus=" + jobOrderStatus
				+ ", coefficient=" + coefficient + ", operationRepeat=" + operationRepeat + ", orderNo=" + orderNo
				+ ", jobOrderMaterials=" + jobOrderMaterials + ", jobOrderOperation=" + jobOrderOperation
				+ ", orderIndex=" + orderIndex + ", customerJobOrderStatus=" + customerJobOrderStatus + ", LetoDN="
				+ LetoDN + ", KnjigaDN=" + KnjigaDN + ", StevilkaDN=" + StevilkaDN + ", OperacijaDN=" + OperacijaDN
				+ ", Operacija=" + Operacija + ", Postaja=" + Postaja + ", SifraArtikla=" + SifraArtikla
				+ ", SifraPostopka=" + SifraPostopka + ", Norma=" + Norma + ", Artikel=" + Artikel + ", Stevilka="
				+ Stevilka + "]";
	}	
	
	
}
