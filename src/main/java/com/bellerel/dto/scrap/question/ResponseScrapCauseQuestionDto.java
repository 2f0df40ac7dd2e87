/*
 * Returns a question to the caller, adding the linked stock, equipment, scrap cause, category,
 * answer, operation, work center, work station, stop cause, shift and checklist type as nested
 * DTOs on top of the fields inherited from ScrapCauseQuestionDto. It also holds a tempId and six
 * form-origin flags; these are primitives, so they default to 0 and false, while every nested
 * reference defaults to null. All members are plain accessors with no validation, and toString
 * prints only three of the nested objects.
 */
package com.bellerel.dto.scrap.question;

import com.bellerel.dto.EquipmentDto;
import com.bellerel.dto.ShiftDto;
import com.bellerel.dto.StockDto;
import com.bellerel.dto.StopCauseDto;
import com.bellerel.dto.WorkCenterDto;
import com.bellerel.dto.checklist.type.CheckListTypeDto;
import com.bellerel.dto.equipment.operation.ResponseEquipmentOperationDto;
import com.bellerel.dto.scrap.question.answer.ScrapCauseQuestionAnswerDto;
import com.bellerel.dto.scrap.question.category.ScrapCauseQuestionCategoryDto;
import com.bellerel.dto.scrapcause.ResponseScrapCauseDto;
import com.bellerel.dto.workstation.WorkStationDto;

public class ResponseScrapCauseQuestionDto extends ScrapCauseQuestionDto {

	/**
	 * The nested DTOs are held by reference: a setter keeps the given instance and the getter
	 * returns that same object, so later changes made through either side are shared.
	 */
	private StockDto stock;
	/**
	 * readSensorEquipment and equipment have the same EquipmentDto type but are separate fields,
	 * set and read independently.
	 */
	private EquipmentDto readSensorEquipment;
	private ResponseScrapCauseDto scrapCause;
	private ScrapCauseQuestionCategoryDto scrapCauseQuestionCategory;
	private ScrapCauseQuestionAnswerDto scrapCauseQuestionAnswer;
	private ResponseEquipmentOperationDto equipmentOperation;
	private EquipmentDto equipment;
	private WorkCenterDto workCenter;
	private WorkStationDto workStation;
	private StopCauseDto stopCause;
	/**
	 * tempId is a primitive int, so it cannot be null and reads as 0 until set; 0 therefore cannot
	 * be told apart from an unset value.
	 */
	private int tempId;
	/**
	 * The six from...Form flags are independent primitive booleans that default to false, and
	 * nothing stops several of them from being true at once.
	 */
	private boolean fromScrapForm;
	private boolean fromStopForm;
	private boolean fromJobOrderStartForm;
	private boolean fromJobOrderEndForm;
	private boolean fromJobOrderSetupEndForm;
	private boolean fromWorkStationForm;
	private ShiftDto shift;
	private CheckListTypeDto checkListType;
	
	/**
	 * Only delegates to the no-argument superclass constructor; no field is given a value here.
	 */
	public ResponseScrapCauseQuestionDto() {
		super();
	}

	public StockDto getStock() {
		return stock;
	}

	public void setStock(StockDto stock) {
		this.stock = stock;
	}

	public ResponseScrapCauseDto getScrapCause() {
		return scrapCause;
	}

	public void setScrapCause(ResponseScrapCauseDto scrapCause) {
		this.scrapCause = scrapCause;
	}

	public EquipmentDto getReadSensorEquipment() {
		return readSensorEquipment;
	}

	public void setReadSensorEquipment(EquipmentDto readSensorEquipment) {
		this.readSensorEquipment = readSensorEquipment;
	}

	public ScrapCauseQuestionCategoryDto getScrapCauseQuestionCategory() {
		return scrapCauseQuestionCategory;
	}

	public void setScrapCauseQuestionCategory(ScrapCauseQuestionCategoryDto scrapCauseQuestionCategory) {
		this.scrapCauseQuestionCategory = scrapCauseQuestionCategory;
	}

	
	public ResponseEquipmentOperationDto getEquipmentOperation() {
		return equipmentOperation;
	}

	public void setEquipmentOperation(ResponseEquipmentOperationDto equipmentOperation) {
		this.equipmentOperation = equipmentOperation;
	}

	public EquipmentDto getEquipment() {
		return equipment;
	}

	public void setEquipment(EquipmentDto equipment) {
		this.equipment = equipment;
	}

	public ScrapCauseQuestionAnswerDto getScrapCauseQuestionAnswer() {
		return scrapCauseQuestionAnswer;
	}

	public void setScrapCauseQuestionAnswer(ScrapCauseQuestionAnswerDto scrapCauseQuestionAnswer) {
		this.scrapCauseQuestionAnswer = scrapCauseQuestionAnswer;
	}

	public WorkCenterDto getWorkCenter() {
		return workCenter;
	}

	public void setWorkCenter(WorkCenterDto workCenter) {
		this.workCenter = workCenter;
	}

	public WorkStationDto getWorkStation() {
		return workStation;
	}

	public void setWorkStation(WorkStationDto workStation) {
		this.workStation = workStation;
	}

	public StopCauseDto getStopCause() {
		return stopCause;
	}

	public void setStopCause(StopCauseDto stopCause) {
		this.stopCause = stopCause;
	}

	public int getTempId() {
		return tempId;
	}

	public void setTempId(int tempId) {
		this.tempId = tempId;
	}

	public boolean isFromScrapForm() {
		return fromScrapForm;
	}

	public void setFromScrapForm(boolean fromScrapForm) {
		this.fromScrapForm = fromScrapForm;
	}

	public boolean isFromStopForm() {
		return fromStopForm;
	}

	public void setFromStopForm(boolean fromStopForm) {
		this.fromStopForm = fromStopForm;
	}

	public boolean isFromJobOrderStartForm() {
		return fromJobOrderStartForm;
	}

	public void setFromJobOrderStartForm(boolean fromJobOrderStartForm) {
		this.fromJobOrderStartForm = fromJobOrderStartForm;
	}

	public boolean isFromJobOrderEndForm() {
		return fromJobOrderEndForm;
	}

	public void setFromJobOrderEndForm(boolean fromJobOrderEndForm) {
		this.fromJobOrderEndForm = fromJobOrderEndForm;
	}

	public boolean isFromJobOrderSetupEndForm() {
		return fromJobOrderSetupEndForm;
	}

	public void setFromJobOrderSetupEndForm(boolean fromJobOrderSetupEndForm) {
		this.fromJobOrderSetupEndForm = fromJobOrderSetupEndForm;
	}

	public boolean isFromWorkStationForm() {
		return fromWorkStationForm;
	}

	public void setFromWorkStationForm(boolean fromWorkStationForm) {
		this.fromWorkStationForm = fromWorkStationForm;
	}

	public ShiftDto getShift() {
		return shift;
	}

	public void setShift(ShiftDto shift) {
		this.shift = shift;
	}

	public CheckListTypeDto getCheckListType() {
		return checkListType;
	}

	public void setCheckListType(CheckListTypeDto checkListType) {
		this.checkListType = checkListType;
	}

	/**
	 * Prints only stock, readSensorEquipment and scrapCause, each through its own toString or as
	 * null. It leaves out the inherited fields, tempId, the form flags and the other nested
	 * objects.
	 */
	@Override
	public String toString() {
		return "ResponseScrapCauseQuestionDto [stock=" + stock + ", readSensorEquipment=" + readSensorEquipment
				+ ", scrapCause=" + scrapCause + "]";
	}
	
}
