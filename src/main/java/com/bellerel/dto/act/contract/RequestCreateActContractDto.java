/*
 * Holds the values for creating a contract tied to an act: commercial terms, tax and discount
 * figures, bank details and a source flag, each exposed by a plain getter and setter with no
 * checks.
 */
package com.bellerel.dto.act.contract;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives the stream ID
 * from the class shape. Adding or removing a field changes that ID, and older serialized copies
 * then fail to deserialize.
 */
public class RequestCreateActContractDto implements Serializable{

	private Integer actContractId;
	private String parity;
	private String currency;
	private String language;
	/**
	 * paymentTerm and deliveryTerm are stored as Integer values rather than text, and like the
	 * other wrapper fields they are null until set.
	 */
	private Integer paymentTerm;
	private Integer deliveryTerm;
	private Integer actId;
	private Double vat;
	private Double insurance;
	private Double rabate;
	private String bankAccountNumber;
	private String bankName;
	private Double discount;
	/**
	 * This is the only primitive field, so it reads false when the request never sets it, whereas
	 * the Double amounts above read null.
	 */
	private boolean fromERP;
	
	public Integer getActContractId() {
		return actContractId;
	}
	public void setActContractId(Integer actContractId) {
		this.actContractId = actContractId;
	}
	public String getParity() {
		return parity;
	}
	public void setParity(String parity) {
		this.parity = parity;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public Integer getPaymentTerm() {
		return paymentTerm;
	}
	public void setPaymentTerm(Integer paymentTerm) {
		this.paymentTerm = paymentTerm;
	}
	public Integer getDeliveryTerm() {
		return deliveryTerm;
	}
	public void setDeliveryTerm(Integer deliveryTerm) {
		this.deliveryTerm = deliveryTerm;
	}
	public Integer getActId() {
		return actId;
	}
	public void setActId(Integer actId) {
		this.actId = actId;
	}
	public Double getVat() {
		return vat;
	}
	public void setVat(Double vat) {
		this.vat = vat;
	}
	public Double getInsurance() {
		return insurance;
	}
	public void setInsurance(Double insurance) {
		this.insurance = insurance;
	}
	public Double getRabate() {
		return rabate;
	}
	public void setRabate(Double rabate) {
		this.rabate = rabate;
	}
	public String getBankAccountNumber() {
		return bankAccountNumber;
	}
	public void setBankAccountNumber(String bankAccountNumber) {
		this.bankAccountNumber = bankAccountNumber;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public Double getDiscount() {
		return discount;
	}
	public void setDiscount(Double discount) {
		this.discount = discount;
	}
	public boolean isFromERP() {
		return fromERP;
	}
	public void setFromERP(boolean fromERP) {
		this.fromERP = fromERP;
	}
}
