/*
 * Records one use of a spare part against equipment and a maintenance order: which article was
 * used, how much of it and in which unit, when it was used and entered, and a free-text status and
 * note. Every field is a boxed or reference type with no default, so each stays null until its
 * setter runs, and nothing here links or validates the fields. toString prints every field for
 * logging.
 */
package com.bellerel.dto.integration.maintenance;

import java.util.Date;

public class SparePartsConsumptionDto {
	   /**
	    * A boxed Integer, so an id that was never set is null rather than 0.
	    */
	   private Integer id;
	   
	   private String articleCode;
	   
	   private String articleName;
	   
	   /**
	    * A boxed Double with no default, unlike the quantity in IntegrationEquipment, so unboxing
	    * it before it is set throws a NullPointerException, and the number only has meaning
	    * together with the unit in articleUM.
	    */
	   private Double articleQuantity;
	   
	   private String articleUM;
	   
	   private Date entryDate;
	   
	   /**
	    * consumptionDate, entryDate and dateTimeIns are stored independently, and no order between
	    * them is enforced.
	    */
	   private Date consumptionDate;
	   
	   private String equipmentCode;
	   
	   /**
	    * Equipment is referenced by two codes kept side by side, and neither is derived from the
	    * other.
	    */
	   private String equipmentCodeERP;
	   
	   private String maintenanceOrderNo;
	    
	   /**
	    * Status is an unconstrained String, so any text is accepted.
	    */
	   private String status;
	   
	   private String note;
	   
	   private Date dateTimeIns;

	   public SparePartsConsumptionDto()
	   {
	   }

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getArticleCode() {
		return articleCode;
	}

	public void setArticleCode(String articleCode) {
		this.articleCode = articleCode;
	}

	public String getArticleName() {
		return articleName;
	}

	public void setArticleName(String articleName) {
		this.articleName = articleName;
	}

	public Double getArticleQuantity() {
		return articleQuantity;
	}

	public void setArticleQuantity(Double articleQuantity) {
		this.articleQuantity = articleQuantity;
	}

	public String getArticleUM() {
		return articleUM;
	}

	public void setArticleUM(String articleUM) {
		this.articleUM = articleUM;
	}

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public Date getConsumptionDate() {
		return consumptionDate;
	}

	public void setConsumptionDate(Date consumptionDate) {
		this.consumptionDate = consumptionDate;
	}

	public String getEquipmentCode() {
		return equipmentCode;
	}

	public void setEquipmentCode(String equipmentCode) {
		this.equipmentCode = equipmentCode;
	}

	public String getEquipmentCodeERP() {
		return equipmentCodeERP;
	}

	public void setEquipmentCodeERP(String equipmentCodeERP) {
		this.equipmentCodeERP = equipmentCodeERP;
	}

	public String getMaintenanceOrderNo() {
		return maintenanceOrderNo;
	}

	public void setMaintenanceOrderNo(String maintenanceOrderNo) {
		this.maintenanceOrderNo = maintenanceOrderNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public Date getDateTimeIns() {
		return dateTimeIns;
	}

	public void setDateTimeIns(Date dateTimeIns) {
		this.dateTimeIns = dateTimeIns;
	}

	@Override
	public String toString() {
		return "SparePartsConsumptionDto [id=" + id + ", articleCode=" + articleCode + ", articleName=" + articleName
				+ ", articleQuantity=" + articleQuantity + ", articleUM=" + articleUM + ", entryDate=" + entryDate
				+ ", consumptionDate=" + consumptionDate + ", equipmentCode=" + equipmentCode + ", equipmentCodeERP="
				+ equipmentCodeERP + ", maintenanceOrderNo=" + maintenanceOrderNo + ", status=" + status + ", note="
				+ note + ", dateTimeIns=" + dateTimeIns + "]";
	}

}
