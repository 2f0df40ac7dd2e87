/*
 * Carries one job order operation as received through the REST API. To the fields of
 * IntegrationJobOrderOperation it adds material, equipment, auxiliary and variable lists, costs,
 * plant, status and planning flags. Every field is reached through a plain getter and setter pair.
 * Three getters replace a null with a default and store it, so the first read changes the object,
 * and setProductionType also turns a null into STANDARD. toString prints only this class's own
 * fields, read directly rather than through the getters.
 */
package com.bellerel.dto.integration.production;

import com.bellerel.dto.integration.common.material.RequestIntegrationOperationMaterial;
import com.bellerel.dto.joborder.operation.variables.JobOrderOperationInputVariableDto;
import com.bellerel.enums.CommonPriorityEnum;
import com.bellerel.enums.JobOrderOperationFeedDirectionEnum;
import com.bellerel.enums.JobOrderOperationStatusEnum;
import com.bellerel.enums.JobOrderPositionStatusEnum;
import com.bellerel.enums.ProductionTypeEnum;

import java.util.Date;
import java.util.List;

/**
 * rest api den gelen is emri operasyon objesi
 *
 */
public class RequestIntegrationJobOrderOperation extends IntegrationJobOrderOperation {

	/**
	 * The five lists have no default and stay null until set. The getters and setters hand out and
	 * store the list reference itself, so changes a caller makes through that reference show up
	 * here.
	 */
	private List<RequestIntegrationOperationMaterial> inputMaterials;
	private List<RequestIntegrationOperationMaterial> outputMaterials;
	private List<RequestIntegrationOperationMaterial> equipmentList;
	private List<RequestIntegrationOperationMaterial> auxList;
	private List<JobOrderOperationInputVariableDto> variableList;
	/**
	 * Costs are boxed Doubles, so an absent value stays null instead of reading as 0.0.
	 */
	private Double fixedCost;
	private Double variableCost;
	private Double laborCost;
	/**
	 * Primitive int, so a plant that was never set reads as 0 rather than null.
	 */
	private int plantId;
	/**
	 * Starts at 1, but setIndividualCapacity accepts null, so callers cannot rely on it being
	 * non-null.
	 */
	private Integer individualCapacity = 1;
	private String currency;
	private JobOrderOperationStatusEnum status;
	private Date updateDate;
	private String barcode;
	private String milestoneRefId;
	/**
	 * Defaults to true, and being primitive it only changes through an explicit
	 * setFixedWorkstation(false).
	 */
	private boolean fixedWorkstation = true;
	private JobOrderPositionStatusEnum jobOrderPosition;
	private CommonPriorityEnum priority;
	/**
	 * Null until set or until getForceProcessingStatus runs, which stores false in it.
	 */
	private Boolean forceProcessingStatus;
	private ProductionTypeEnum productionType;
	/**
	 * A Double with no default, so it may be null when read.
	 */
	private Double neededPerson;
	private String operationLineNo;
	private String combineJobOrderRefId;
	/**
	 * No default applies here, so getSkipErpPalletTransfer can return null, unlike
	 * getForceProcessingStatus.
	 */
	private Boolean skipErpPalletTransfer;
	/**
	 * Null until set, and getFeedDirection fills in NONE on first read.
	 */
	private JobOrderOperationFeedDirectionEnum feedDirection;

	/**
	 * Lazily writes STANDARD into the field when it is null, so together with the setter below a
	 * caller never gets null from this getter.
	 */
	public ProductionTypeEnum getProductionType() {
		if (productionType == null)
			productionType = ProductionTypeEnum.STANDARD;
		return productionType;
	}

	/**
	 * Reassigns the parameter, not the field, before storing, so passing null stores STANDARD and
	 * an explicit null cannot clear the value.
	 */
	public void setProductionType(ProductionTypeEnum productionType) {
		if (productionType == null)
			productionType = ProductionTypeEnum.STANDARD;
		this.productionType = productionType;
	}

	public JobOrderPositionStatusEnum getJobOrderPosition() {
		return jobOrderPosition;
	}

	public void setJobOrderPosition(JobOrderPositionStatusEnum jobOrderPosition) {
		this.jobOrderPosition = jobOrderPosition;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public JobOrderOperationStatusEnum getStatus() {
		return status;
	}

	public void setStatus(JobOrderOperationStatusEnum status) {
		this.status = status;
	}

	public List<RequestIntegrationOperationMaterial> getInputMaterials() {
		return inputMaterials;
	}

	public void setInputMaterials(List<RequestIntegrationOperationMaterial> inputMaterials) {
		this.inputMaterials = inputMaterials;
	}

	public List<RequestIntegrationOperationMaterial> getOutputMaterials() {
		return outputMaterials;
	}

	public void setOutputMaterials(List<RequestIntegrationOperationMaterial> outputMaterials) {
		this.outputMaterials = outputMaterials;
	}

	public List<JobOrderOperationInputVariableDto> getVariableList() {
		return variableList;
	}

	public void setVariableList(List<JobOrderOperationInputVariableDto> variableList) {
		this.variableList = variableList;
	}

	public Double getFixedCost() {
		return fixedCost;
	}

	public void setFixedCost(Double fixedCost) {
		this.fixedCost = fixedCost;
	}

	public Double getVariableCost() {
		return variableCost;
	}

	public void setVariableCost(Double variableCost) {
		this.variableCost = variableCost;
	}

	public Double getLaborCost() {
		return laborCost;
	}

	public void setLaborCost(Double laborCost) {
		this.laborCost = laborCost;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public List<RequestIntegrationOperationMaterial> getEquipmentList() {
		return equipmentList;
	}

	public void setEquipmentList(List<RequestIntegrationOperationMaterial> equipmentList) {
		this.equipmentList = equipmentList;
	}

	public List<RequestIntegrationOperationMaterial> getAuxList() {
		return auxList;
	}

	public void setAuxList(List<RequestIntegrationOperationMaterial> auxList) {
		this.auxList = auxList;
	}

	public int getPlantId() {
		return plantId;
	}

	public void setPlantId(int plantId) {
		this.plantId = plantId;
	}

	public Integer getIndividualCapacity() {
		return individualCapacity;
	}

	public void setIndividualCapacity(Integer individualCapacity) {
		this.individualCapacity = individualCapacity;
	}

	public Double getNeededPerson() {
		return neededPerson;
	}

	public void setNeededPerson(Double neededPerson) {
		this.neededPerson = neededPerson;
	}

	public String getMilestoneRefId() {
		return milestoneRefId;
	}

	public void setMilestoneRefId(String milestoneRefId) {
		this.milestoneRefId = milestoneRefId;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public boolean isFixedWorkstation() {
		return fixedWorkstation;
	}

	public void setFixedWorkstation(boolean fixedWorkstation) {
		this.fixedWorkstation = fixedWorkstation;
	}

	public CommonPriorityEnum getPriority() {
		return priority;
	}

	public void setPriority(CommonPriorityEnum priority) {
		this.priority = priority;
	}

	/**
	 * Stores false into the field on first read when it is unset, so from then on toString shows
	 * false instead of null.
	 */
	public Boolean getForceProcessingStatus() {
		if (forceProcessingStatus == null)
			forceProcessingStatus = false;
		return forceProcessingStatus;
	}

	public void setForceProcessingStatus(Boolean forceProcessingStatus) {
		this.forceProcessingStatus = forceProcessingStatus;
	}

	public String getOperationLineNo() {
		return operationLineNo;
	}

	public void setOperationLineNo(String operationLineNo) {
		this.operationLineNo = operationLineNo;
	}

	public String getCombineJobOrderRefId() {
		return combineJobOrderRefId;
	}

	public void setCombineJobOrderRefId(String combineJobOrderRefId) {
		this.combineJobOrderRefId = combineJobOrderRefId;
	}

	public Boolean getSkipErpPalletTransfer() {
		return skipErpPalletTransfer;
	}

	public void setSkipErpPalletTransfer(Boolean skipErpPalletTransfer) {
		this.skipErpPalletTransfer = skipErpPalletTransfer;
	}

	public JobOrderOperationFeedDirectionEnum getFeedDirection() {
		if (feedDirection == null)
			feedDirection = JobOrderOperationFeedDirectionEnum.NONE;
		return feedDirection;
	}

	/**
	 * Stores null as given, and the next getFeedDirection call replaces it with NONE.
	 */
	public void setFeedDirection(JobOrderOperationFeedDirectionEnum feedDirection) {
		this.feedDirection = feedDirection;
	}

	@Override
	public String toString() {
		// Reads fields directly, so productionType, forceProcessingStatus and feedDirection print
		// as null until their getters have run. variableList and the inherited fields are not
		// included.
		return "RequestIntegrationJobOrderOperation [inputMaterials=" + inputMaterials + ", outputMaterials="
				+ outputMaterials + ", equipmentList=" + equipmentList + ", auxList=" + auxList + ", fixedCost="
				+ fixedCost + ", variableCost=" + variableCost + ", laborCost=" + laborCost + ", plantId=" + plantId
				+ ", individualCapacity=" + individualCapacity + ", currency=" + currency + ", status=" + status
				+ ", updateDate=" + updateDate + ", barcode=" + barcode + ", milestoneRefId=" + milestoneRefId
				+ ", fixedWorkstation=" + fixedWorkstation + ", jobOrderPosition=" + jobOrderPosition + ", priority="
				+ priority + ", forceProcessingStatus=" + forceProcessingStatus + ", productionType=" + productionType
				+ ", neededPerson=" + neededPerson + ", operationLineNo=" + operationLineNo
				+ ", combineJobOrderRefId=" + combineJobOrderRefId + ", skipErpPalletTransfer=" + skipErpPalletTransfer
				+ ", feedDirection=" + feedDirection + "]";
	}


}
