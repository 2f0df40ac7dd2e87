/*
 * Holds the data sent to update one employee: ids of linked records, personal and contact details,
 * dates, enum-valued attributes, five target values, a cost rate, and role and permission lists.
 * Every getter and setter only reads or writes its own field, with no validation, defaulting or
 * conversion. Any checks on the values must therefore happen where the object is consumed. All
 * fields except dummy use reference types, so each can be null when a sender leaves it out.
 */
package com.bellerel.dto;

import com.bellerel.enums.BloodGroupEnum;
import com.bellerel.enums.CommonPriorityEnum;
import com.bellerel.enums.EmployeeGenericGroupTypeEnum;
import com.bellerel.enums.GenderEnum;

import java.util.Date;
import java.util.List;

public class RequestEmployeeUpdateDto {

	/**
	 * A boxed Integer, like the other id fields, so it stays null unless a setter is called.
	 * Nothing in this class requires it to be present before the object is used.
	 */
	private Integer employeeId;

	private String address1;

	private String address2;

	/**
	 * java.util.Date is mutable, and the setter and getter pass the same instance through without
	 * copying. Changing a Date after handing it in therefore changes this object too. The same
	 * holds for jobEntryDate and jobExitDate.
	 */
	private Date birthDate;

	private Integer departmentId;

	private BloodGroupEnum bloodGroup;

	/**
	 * Stored as a nullable Double with no range check. Any value, including negatives or NaN,
	 * passes through unchanged.
	 */
	private Double employeeCostRate;

	private Integer cityId;

	private Integer countryId;

	/**
	 * A Boolean wrapper, so it can be true, false or null, unlike the primitive dummy flag further
	 * down.
	 */
	private Boolean trainer;

	private String description;

	private Integer districtId;

	private CommonPriorityEnum workstationPriority;

	private Integer defaultWorkStationId;

	private Integer plantId;

	private String email;

	private String employeeNo;

	private Integer employeeTitleId;

	private String firstName;

	private GenderEnum gender;

	private EmployeeGenericGroupTypeEnum groupType;

	private String gsm;

	private String identity;

	private Date jobEntryDate;

	private Date jobExitDate;

	private String lastName;

	private Integer managerId;

	private Integer mediaId;

	private String phone;

	private Integer employeeGroupId;

	/**
	 * The five target values are nullable Doubles, and no limits or relations between them are
	 * enforced here. A caller that needs, say, values between 0 and 1 must check that itself.
	 */
	private Double targetOee;
	private Double targetAvailability;
	private Double targetPerformance;
	private Double targetQuality;
	private Double targetTeep;

	/**
	 * The role and permission lists are stored and returned as the same reference, and null is
	 * allowed. Editing the list returned by a getter edits the list held by this DTO.
	 */
	private List<EmployeeRoleDto> employeeRoleDtoList;

	private List<EmployeePermissionDto> employeePermissionDtoList;

	/**
	 * The field name is all capitals. setRFID can assign it without this, because its parameter
	 * rFID differs in case and so does not shadow the field.
	 */
	private String RFID;
	/**
	 * The cc and bcc entries are held as single strings rather than lists, and this class does not
	 * split or validate them.
	 */
	private String ccList;
	private String bccList;
	private Integer organizationId;
	/**
	 * A primitive boolean, so it reads false when never set and cannot signal absence the way the
	 * Boolean trainer can. Its accessor is isDummy rather than getDummy, following the JavaBeans
	 * convention for primitive booleans.
	 */
	private boolean dummy; 
	private String badgeNumber;

	public String getBadgeNumber() {
		return badgeNumber;
	}

	public void setBadgeNumber(String badgeNumber) {
		this.badgeNumber = badgeNumber;
	}

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	public BloodGroupEnum getBloodGroup() {
		return bloodGroup;
	}

	public void setBloodGroup(BloodGroupEnum bloodGroup) {
		this.bloodGroup = bloodGroup;
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public Integer getCountryId() {
		return countryId;
	}

	public void setCountryId(Integer countryId) {
		this.countryId = countryId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getDistrictId() {
		return districtId;
	}

	public void setDistrictId(Integer districtId) {
		this.districtId = districtId;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public Integer getEmployeeTitleId() {
		return employeeTitleId;
	}

	public void setEmployeeTitleId(Integer employeeTitleId) {
		this.employeeTitleId = employeeTitleId;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public GenderEnum getGender() {
		return gender;
	}

	public void setGender(GenderEnum gender) {
		this.gender = gender;
	}

	public String getGsm() {
		return gsm;
	}

	public void setGsm(String gsm) {
		this.gsm = gsm;
	}

	public String getIdentity() {
		return identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public Date getJobEntryDate() {
		return jobEntryDate;
	}

	public void setJobEntryDate(Date jobEntryDate) {
		this.jobEntryDate = jobEntryDate;
	}

	public Date getJobExitDate() {
		return jobExitDate;
	}

	public void setJobExitDate(Date jobExitDate) {
		this.jobExitDate = jobExitDate;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public Integer getManagerId() {
		return managerId;
	}

	public void setManagerId(Integer managerId) {
		this.managerId = managerId;
	}

	public Integer getMediaId() {
		return mediaId;
	}

	public void setMediaId(Integer mediaId) {
		this.mediaId = mediaId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Integer getEmployeeGroupId() {
		return employeeGroupId;
	}

	public void setEmployeeGroupId(Integer employeeGroupId) {
		this.employeeGroupId = employeeGroupId;
	}

	public List<EmployeeRoleDto> getEmployeeRoleDtoList() {
		return employeeRoleDtoList;
	}

	public void setEmployeeRoleDtoList(List<EmployeeRoleDto> employeeRoleDtoList) {
		this.employeeRoleDtoList = employeeRoleDtoList;
	}

	public List<EmployeePermissionDto> getEmployeePermissionDtoList() {
		return employeePermissionDtoList;
	}

	public void setEmployeePermissionDtoList(List<EmployeePermissionDto> employeePermissionDtoList) {
		this.employeePermissionDtoList = employeePermissionDtoList;
	}

	public String getRFID() {
		return RFID;
	}

	public void setRFID(String rFID) {
		RFID = rFID;
	}

	public EmployeeGenericGroupTypeEnum getGroupType() {
		return groupType;
	}

	public void setGroupType(EmployeeGenericGroupTypeEnum groupType) {
		this.groupType = groupType;
	}

	public Double getTargetOee() {
		return targetOee;
	}

	public void setTargetOee(Double targetOee) {
		this.targetOee = targetOee;
	}

	public Double getTargetAvailability() {
		return targetAvailability;
	}

	public void setTargetAvailability(Double targetAvailability) {
		this.targetAvailability = targetAvailability;
	}

	public Double getTargetPerformance() {
		return targetPerformance;
	}

	public void setTargetPerformance(Double targetPerformance) {
		this.targetPerformance = targetPerformance;
	}

	public Double getTargetQuality() {
		return targetQuality;
	}

	public void setTargetQuality(Double targetQuality) {
		this.targetQuality = targetQuality;
	}

	public Double getTargetTeep() {
		return targetTeep;
	}

	public void setTargetTeep(Double targetTeep) {
		this.targetTeep = targetTeep;
	}

	public Double getEmployeeCostRate() {
		return employeeCostRate;
	}

	public void setEmployeeCostRate(Double employeeCostRate) {
		this.employeeCostRate = employeeCostRate;
	}

	public String getCcList() {
		return ccList;
	}

	public void setCcList(String ccList) {
		this.ccList = ccList;
	}

	public String getBccList() {
		return bccList;
	}

	public void setBccList(String bccList) {
		this.bccList = bccList;
	}

	public Integer getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Integer organizationId) {
		this.organizationId = organizationId;
	}

	public boolean isDummy() {
		return dummy;
	}

	public void setDummy(boolean dummy) {
		this.dummy = dummy;
	}

	public Boolean getTrainer() {
		return trainer;
	}

	public void setTrainer(Boolean trainer) {
		this.trainer = trainer;
	}

	public CommonPriorityEnum getWorkstationPriority() {
		return workstationPriority;
	}

	public void setWorkstationPriority(CommonPriorityEnum workstationPriority) {
		this.workstationPriority = workstationPriority;
	}

	public Integer getDefaultWorkStationId() {
		return defaultWorkStationId;
	}

	public void setDefaultWorkStationId(Integer defaultWorkStationId) {
		this.defaultWorkStationId = defaultWorkStationId;
	}

	public Integer getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(Integer departmantId) {
		this.departmentId = departmantId;
	}

	@Override
	public String toString() {
		// Concatenates the fields directly, so null values print as "null" and dates use
		// Date.toString. Personal data such as identity, birth date, addresses and phone numbers
		// appear in the text, which matters wherever this string is logged.
		return "RequestEmployeeUpdateDto [employeeId=" + employeeId
				+ ", address1=" + address1+ ", address2=" + address2 + ", birthDate=" + birthDate + ", bloodGroup="
				+ bloodGroup + ", cityId=" + cityId + ", countryId=" + countryId + ", description=" + description
				+ ", districtId=" + districtId + ", plantId=" + plantId + ", email=" + email + ", employeeNo="
				+ employeeNo + ", employeeTitleId=" + employeeTitleId + ", firstName=" + firstName + ", gender="
				+ gender + ", gsm=" + gsm + ", identity=" + identity + ", jobEntryDate=" + jobEntryDate
				+ ", jobExitDate=" + jobExitDate + ", lastName=" + lastName + ", managerId=" + managerId + ", mediaId="
				+ mediaId + ", phone=" + phone + ", employeeGroupId=" + employeeGroupId + ", employeeRoleDtoList="
				+ employeeRoleDtoList + ", employeePermissionDtoList=" + employeePermissionDtoList + ", RFID=" + RFID
				+ "]";
	}

}
