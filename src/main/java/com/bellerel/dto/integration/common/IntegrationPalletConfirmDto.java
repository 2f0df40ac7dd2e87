/*
 * Collects what is needed to confirm one pallet against a job order: pallet quantities, job and
 * production order links, BigDecimal transaction identifiers, material and warehouse data, who
 * reported it, and log, batch and location details. Most members only read or write their field.
 * getPalletTotalQuantity derives a sum from the three pallet quantities, and getBoxQuantity turns
 * a null into 0 and stores it. Primitive fields read as 0 or false when never set, while boxed
 * ones stay null. Callers of the Integer and Double getters other than getBoxQuantity must
 * therefore handle null.
 */
package com.bellerel.dto.integration.common;

import java.math.BigDecimal;

public class IntegrationPalletConfirmDto {

	/**
	 * palletId is an Integer and is null until set, while the quantities below are double and
	 * start at 0.0.
	 */
	private Integer palletId;
	/**
	 * The three pallet quantities are stored separately, and getPalletTotalQuantity is the only
	 * place they are combined.
	 */
	private double palletQuantity;
	private double palletScrapQuantity;
	private double palletReworkQuantity;
	
	/**
	 * jobOrderOperationId is boxed and may be null. jobOrderId, prodOrderId and nextJobOrderId are
	 * int and read as 0 when unset, so for those a 0 cannot be told apart from a missing value.
	 */
	private Integer jobOrderOperationId;
	/**
	 * BigDecimal equals compares value and scale, so 5 and 5.0 are not equal; use compareTo when
	 * matching these transaction ids.
	 */
	private BigDecimal operationTransactionId;
	private int jobOrderId;
	private int prodOrderId;
	private BigDecimal currentJobIfsTransactionId;
	private BigDecimal materialIssueTransId;
	private BigDecimal jobOrderOrderNo;
	private int materialId;
	/**
	 * wareHouseId (int, defaults to 0) and warehouseId (Integer, defaults to null) are separate
	 * fields. Setting one leaves the other unchanged, and toString prints both.
	 */
	private int wareHouseId;
	private String baseUnit;
	private String location;
	private int nextJobOrderId;
	private String palletType;
	private String jobOrderReferenceId;
	private String materialNo;
	
	/**
	 * The four reported-by fields are set one by one, and nothing here keeps them in step with
	 * each other.
	 */
	private Integer reportedById;
	private String reportedByNo;
	private String reportedByRefId;
	private String reportedByName;
	
	/**
	 * Only boxQuantity gets a default in its getter; palletLogQuantity stays null until set.
	 */
	private Double boxQuantity;
	private Double palletLogQuantity;
	private int palletLogId;
	
	/**
	 * transactionCode, batch and the location strings are stored as given, with no trimming or
	 * blank checks.
	 */
	private String transactionCode;
	private String batch;
	private Integer warehouseId;
	private String outputWarehouseLocationNo;
	
	/**
	 * A primitive flag, so an unset value reads as false.
	 */
	private boolean flexibleCut;
	
    /**
     * companyCode and shiftOrderNo have no default, and shiftOrderNo is null until set.
     */
    private String companyCode;
    private Integer shiftOrderNo;

    public Integer getPalletId() {
        return palletId;
    }

    public void setPalletId(Integer palletId) {
        this.palletId = palletId;
    }

    public double getPalletQuantity() {
        return palletQuantity;
    }
    
    /**
     * Sums all three quantities, unlike getPalletQuantity, which returns only the first: for 100
     * with rework 5 and scrap 3 it returns 108. This is double arithmetic, so fractional inputs
     * can round, and 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getPalletTotalQuantity() {
        return palletQuantity + palletReworkQuantity + palletScrapQuantity;
    }

    public void setPalletQuantity(double palletQuantity) {
        this.palletQuantity = palletQuantity;
    }

    public Integer getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(Integer jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public BigDecimal getOperationTransactionId() {
        return operationTransactionId;
    }

    public void setOperationTransactionId(BigDecimal operationTransactionId) {
        this.operationTransactionId = operationTransactionId;
    }

    public int getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(int jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public int getProdOrderId() {
        return prodOrderId;
    }

    public void setProdOrderId(int prodOrderId) {
        this.prodOrderId = prodOrderId;
    }

    public BigDecimal getCurrentJobIfsTransactionId() {
        return currentJobIfsTransactionId;
    }

    public void setCurrentJobIfsTransactionId(BigDecimal currentJobIfsTransactionId) {
        this.currentJobIfsTransactionId = currentJobIfsTransactionId;
    }

    public BigDecimal getMaterialIssueTransId() {
        return materialIssueTransId;
    }

    public void setMaterialIssueTransId(BigDecimal materialIssueTransId) {
        this.materialIssueTransId = materialIssueTransId;
    }

    public BigDecimal getJobOrderOrderNo() {
        return jobOrderOrderNo;
    }

    public void setJobOrderOrderNo(BigDecimal jobOrderOrderNo) {
        this.jobOrderOrderNo = jobOrderOrderNo;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public double getPalletScrapQuantity() {
        return palletScrapQuantity;
    }

    public void setPalletScrapQuantity(double palletScrapQuantity) {
        this.palletScrapQuantity = palletScrapQuantity;
    }

    public double getPalletReworkQuantity() {
        return palletReworkQuantity;
    }

    public void setPalletReworkQuantity(double palletReworkQuantity) {
        this.palletReworkQuantity = palletReworkQuantity;
    }

    public int getWareHouseId() {
        return wareHouseId;
    }

    public void setWareHouseId(int wareHouseId) {
        this.wareHouseId = wareHouseId;
    }

    public String getBaseUnit() {
        return baseUnit;
    }

    public void setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getNextJobOrderId() {
        return nextJobOrderId;
    }

    public void setNextJobOrderId(int nextJobOrderId) {
        this.nextJobOrderId = nextJobOrderId;
    }

    public String getPalletType() {
        return palletType;
    }

    public void setPalletType(String palletType) {
        this.palletType = palletType;
    }

    public String getJobOrderReferenceId() {
        return jobOrderReferenceId;
    }

    public void setJobOrderReferenceId(String jobOrderReferenceId) {
        this.jobOrderReferenceId = jobOrderReferenceId;
    }

    public String getMaterialNo() {
        return materialNo;
    }

    public void setMaterialNo(String materialNo) {
        this.materialNo = materialNo;
    }

	public Integer getReportedById() {
		return reportedById;
	}

	public void setReportedById(Integer reportedById) {
		this.reportedById = reportedById;
	}

	public String getReportedByNo() {
		return reportedByNo;
	}

	public void setReportedByNo(String reportedByNo) {
		this.reportedByNo = reportedByNo;
	}

	public String getReportedByName() {
		return reportedByName;
	}

	public void setReportedByName(String reportedByName) {
		this.reportedByName = reportedByName;
	}

	public String getReportedByRefId() {
		return reportedByRefId;
	}

	public void setReportedByRefId(String reportedByRefId) {
		this.reportedByRefId = reportedByRefId;
	}

	public Double getBoxQuantity() {
		// A null box quantity is replaced by 0 and written back, so after this call toString
		// prints 0.0 instead of null.
		if (boxQuantity == null) {
			boxQuantity = 0d;
		}
		
		return boxQuantity;
	}

	public void setBoxQuantity(Double boxQuantity) {
		this.boxQuantity = boxQuantity;
	}

	public Double getPalletLogQuantity() {
		return palletLogQuantity;
	}

	public void setPalletLogQuantity(Double palletLogQuantity) {
		this.palletLogQuantity = palletLogQuantity;
	}

	public int getPalletLogId() {
		return palletLogId;
	}

	public void setPalletLogId(int palletLogId) {
		this.palletLogId = palletLogId;
	}

	public String getTransactionCode() {
		return transactionCode;
	}

	public void setTransactionCode(String transactionCode) {
		this.transactionCode = transactionCode;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public Integer getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}

	public String getOutputWarehouseLocationNo() {
		return outputWarehouseLocationNo;
	}

	public void setOutputWarehouseLocationNo(String outputWarehouseLocationNo) {
		this.outputWarehouseLocationNo = outputWarehouseLocationNo;
	}

	public boolean isFlexibleCut() {
		return flexibleCut;
	}

	public void setFlexibleCut(boolean flexibleCut) {
		this.flexibleCut = flexibleCut;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	
	public Integer getShiftOrderNo() {
		return shiftOrderNo;
	}

	public void setShiftOrderNo(Integer shiftOrderNo) {
		this.shiftOrderNo = shiftOrderNo;
	}
	
	@Override
	public String toString() {
		// Reads fields directly, so boxQuantity shows null if its getter has not yet run. The
		// output location is labelled outputLocationNo rather than by its field name, which
		// matters when searching logs.
		return "IntegrationPalletConfirmDto [palletId=" + palletId + ", palletQuantity=" + palletQuantity
				+ ", palletScrapQuantity=" + palletScrapQuantity + ", palletReworkQuantity=" + palletReworkQuantity
				+ ", jobOrderOperationId=" + jobOrderOperationId + ", operationTransactionId=" + operationTransactionId
				+ ", jobOrderId=" + jobOrderId + ", prodOrderId=" + prodOrderId + ", currentJobIfsTransactionId="
				+ currentJobIfsTransactionId + ", materialIssueTransId=" + materialIssueTransId + ", jobOrderOrderNo="
				+ jobOrderOrderNo + ", materialId=" + materialId + ", wareHouseId=" + wareHouseId + ", baseUnit="
				+ baseUnit + ", location=" + location + ", nextJobOrderId=" + nextJobOrderId + ", palletType="
				+ palletType + ", jobOrderReferenceId=" + jobOrderReferenceId + ", materialNo=" + materialNo
				+ ", reportedById=" + reportedById + ", reportedByNo=" + reportedByNo + ", reportedByRefId=" + reportedByRefId 
				+ ", reportedByName=" + reportedByName + ", boxQuantity=" + boxQuantity
				+ ", palletLogQuantity=" + palletLogQuantity + ", palletLogId=" + palletLogId + ", transactionCode="
				+ transactionCode + ", batch=" + batch + ", warehouseId=" + warehouseId + ", outputLocationNo="
				+ outputWarehouseLocationNo + ", companyCode=" + companyCode + "]";
	}
	
}
