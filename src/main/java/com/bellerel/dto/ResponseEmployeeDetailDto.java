/*
 * Holds the full detail view of one employee as a mutable bean that extends EmployeeDto with
 * personal, contact, employment, target-rate and organisational data. Many related records are
 * nested as whole DTOs: title, department, plant, organization, default work station, shift and
 * generic groups, roles, permissions and shift exceptions. The children field nests further
 * instances of this same class, so one object can carry a whole subtree. Every accessor stores and
 * returns values as given, with no validation or copying, and no accessor keeps one field in step
 * with another.
 */
package com.bellerel.dto;

import com.bellerel.dto.employee.EmployeeDto;
import com.bellerel.dto.employee.ResponseEmployeeGenericGroupBasicDto;
import com.bellerel.dto.employee.ResponseEmployeeGroupBasicDto;
import com.bellerel.dto.employee.ResponseEmployeeShiftGroupDto;
import com.bellerel.dto.employee.ResponseEmployeeShiftsExceptionsDetailDto;
import com.bellerel.dto.employee.title.ResponseEmployeeTitleDto;
import com.bellerel.dto.plant.PlantDto;
import com.bellerel.dto.plant.organization.OrganizationDto;
import com.bellerel.dto.workstation.WorkStationDto;
import com.bellerel.enums.BloodGroupEnum;
import com.bellerel.enums.CommonPriorityEnum;
import com.bellerel.enums.EmployeeGenericGroupTypeEnum;
import com.bellerel.enums.GenderEnum;
import com.bellerel.enums.UserStatusEnum;

import java.util.Date;
import java.util.List;

public class ResponseEmployeeDetailDto extends EmployeeDto {

    private String address1;

    private String address2;

    private Date birthDate;

    private BloodGroupEnum bloodGroup;

    /**
     * The five target values are nullable Double wrappers with no range checks here, so null means
     * unset, and unboxing an unset one into a double throws NullPointerException.
     */
    private Double targetOee;

    private Double targetAvailability;

    private Double targetPerformance;

    private Double targetQuality;

    private Double targetTeep;

    private String cityName;

    /**
     * This is a nullable Double, and no sign or range check is made on it.
     */
    private Double employeeCostRate;

    private String countryName;

    /**
     * A Boolean wrapper with three states (null, true and false), unlike dummy below, which is a
     * primitive that starts false and can never be null.
     */
    private Boolean trainer;

    private String description;

    private CommonPriorityEnum workstationPriority;
    

    private String districtName;

    /**
     * Holds a full WorkStationDto rather than an id, so whatever that object holds travels with
     * this one.
     */
    private WorkStationDto defaultWorkStation;
    
    private String email;

    /**
     * Backs the overridden getGroupType and setGroupType below. On an instance of this class,
     * calls made through an EmployeeDto reference read and write this field.
     */
    private EmployeeGenericGroupTypeEnum groupType;

    /**
     * Plain text kept alongside the employeTitle object below; neither setter updates the other,
     * so the two can disagree.
     */
    private String employeeTitleName;

    private GenderEnum gender;

    private String RFID;

    private String gsm;

    private Integer mediaId;

    /**
     * Date is mutable and both dates are stored by reference, so changing the caller's Date object
     * afterwards changes the value held here too.
     */
    private Date jobEntryDate;

    private Date jobExitDate;

    /**
     * The manager is carried only as two name strings, with no manager id or nested object in this
     * class.
     */
    private String managerFirstName;
    private String managerLastName;


    private UserStatusEnum userStatus;

    /**
     * A single shift group of type ResponseEmployeeShiftGroupDto, while employeeShiftGroupList
     * below holds ResponseEmployeeGroupBasicDto elements. The single value and the list are set
     * separately and need not match.
     */
    private ResponseEmployeeShiftGroupDto employeeShiftGroup;

    /**
     * Same pattern for generic groups, except that here the single value and the list share the
     * element type ResponseEmployeeGenericGroupBasicDto.
     */
    private ResponseEmployeeGenericGroupBasicDto employeeGenericGroup;

    private List<ResponseEmployeeGroupBasicDto> employeeShiftGroupList;

    private List<ResponseEmployeeGenericGroupBasicDto> employeeGenericGroupList;

    /**
     * Roles and permissions are two separate lists, and nothing here derives one from the other.
     */
    private List<EmployeeRoleDto> employeeRoleDtoList;

    private List<EmployeePermissionDto> employeePermissionDtoList;

    private ResponseEmployeeTitleDto employeTitle;

    /**
     * Recursive: each child is itself a full detail object with its own children list, so nesting
     * can go to any depth and code that walks it must recurse or use a stack.
     */
    private List<ResponseEmployeeDetailDto> children;
    
    /**
     * Department, plant and organization are nested DTOs, each set on its own with no check that
     * they belong together.
     */
    private DepartmentDto department;
    
    private PlantDto plant;

    /**
     * Held as one String each, not a list, so any splitting into separate entries happens outside
     * this class.
     */
    private String ccList;

    private String bccList;

    private OrganizationDto organization;
    
    /**
     * Primitive, so it defaults to false and its getter is isDummy rather than getDummy.
     */
    private boolean dummy;
    
    /**
     * The list reference is stored as given, so null and an empty list are both possible and
     * distinct.
     */
    private List<String> favorites;
    
    private String badgeNumber;

    /**
     * A separate, flat list of ResponseEmployeeFilterListDto entries that setChildren never fills,
     * so it and children are populated independently.
     */
    private List<ResponseEmployeeFilterListDto> childEmployeeList;

    /**
     * Has no access modifier, so classes in com.bellerel.dto can read and replace this list
     * directly without going through the setter.
     */
    List<ResponseEmployeeShiftsExceptionsDetailDto> employeeShiftExceptionList;

	public ResponseEmployeeShiftGroupDto getEmployeeShiftGroup() {
		return employeeShiftGroup;
	}

	public void setEmployeeShiftGroup(ResponseEmployeeShiftGroupDto employeeShiftGroup) {
		this.employeeShiftGroup = employeeShiftGroup;
	}

	public ResponseEmployeeGenericGroupBasicDto getEmployeeGenericGroup() {
		return employeeGenericGroup;
	}

	public void setEmployeeGenericGroup(ResponseEmployeeGenericGroupBasicDto employeeGenericGroup) {
		this.employeeGenericGroup = employeeGenericGroup;
	}

	public List<ResponseEmployeeGroupBasicDto> getEmployeeShiftGroupList() {
		return employeeShiftGroupList;
	}

	public void setEmployeeShiftGroupList(List<ResponseEmployeeGroupBasicDto> employeeShiftGroupList) {
		this.employeeShiftGroupList = employeeShiftGroupList;
	}

	public List<ResponseEmployeeGenericGroupBasicDto> getEmployeeGenericGroupList() {
		return employeeGenericGroupList;
	}

	public void setEmployeeGenericGroupList(List<ResponseEmployeeGenericGroupBasicDto> employeeGenericGroupList) {
		this.employeeGenericGroupList = employeeGenericGroupList;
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


	public ResponseEmployeeTitleDto getEmployeTitle() {
		return employeTitle;
	}

	public void setEmployeTitle(ResponseEmployeeTitleDto employeTitle) {
		this.employeTitle = employeTitle;
	}

	public List<ResponseEmployeeDetailDto> getChildren() {
		return children;
	}

	public void setChildren(List<ResponseEmployeeDetailDto> children) {
		this.children = children;
	}

	public PlantDto getPlant() {
		return plant;
	}

	public void setPlant(PlantDto plant) {
		this.plant = plant;
	}

    public List<ResponseEmployeeFilterListDto> getChildEmployeeList() {
        return childEmployeeList;
    }

    public void setChildEmployeeList(List<ResponseEmployeeFilterListDto> childEmployeeList) {
        this.childEmployeeList = childEmployeeList;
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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmployeeTitleName() {
        return employeeTitleName;
    }

    public void setEmployeeTitleName(String employeeTitleName) {
        this.employeeTitleName = employeeTitleName;
    }

    public GenderEnum getGender() {
        return gender;
    }

    public void setGender(GenderEnum gender) {
        this.gender = gender;
    }

    public String getRFID() {
        return RFID;
    }

    public void setRFID(String RFID) {
        this.RFID = RFID;
    }

    public String getGsm() {
        return gsm;
    }

    public void setGsm(String gsm) {
        this.gsm = gsm;
    }


    public Integer getMediaId() {
        return mediaId;
    }

    public void setMediaId(Integer mediaId) {
        this.mediaId = mediaId;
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

    public String getManagerFirstName() {
        return managerFirstName;
    }

    public void setManagerFirstName(String managerFirstName) {
        this.managerFirstName = managerFirstName;
    }

    public String getManagerLastName() {
        return managerLastName;
    }

    public void setManagerLastName(String managerLastName) {
        this.managerLastName = managerLastName;
    }

    public UserStatusEnum getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(UserStatusEnum userStatus) {
        this.userStatus = userStatus;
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

    @Override
    public EmployeeGenericGroupTypeEnum getGroupType() {
        return groupType;
    }

    @Override
    public void setGroupType(EmployeeGenericGroupTypeEnum groupType) {
        this.groupType = groupType;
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

	public OrganizationDto getOrganization() {
		return organization;
	}

	public void setOrganization(OrganizationDto organization) {
		this.organization = organization;
	}

	public boolean isDummy() {
		return dummy;
	}

	public void setDummy(boolean dummy) {
		this.dummy = dummy;
	}

	public List<ResponseEmployeeShiftsExceptionsDetailDto> getEmployeeShiftExceptionList() {
		return employeeShiftExceptionList;
	}

	/**
	 * Stores the caller's list, not a copy, so later changes to that list are seen through the
	 * getter.
	 */
	public void setEmployeeShiftExceptionList(
			List<ResponseEmployeeShiftsExceptionsDetailDto> employeeShiftExceptionList) {
		this.employeeShiftExceptionList = employeeShiftExceptionList;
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
	
	public WorkStationDto getDefaultWorkStation() {
		return defaultWorkStation;
	}

	public void setDefaultWorkStation(WorkStationDto defaultWorkStation) {
		this.defaultWorkStation = defaultWorkStation;
	}

	public DepartmentDto getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentDto department) {
		this.department = department;
	}

	public List<String> getFavorites() {
		return favorites;
	}

	public void setFavorites(List<String> favorites) {
		this.favorites = favorites;
	}

	public String getBadgeNumber() {
		return badgeNumber;
	}

	public void setBadgeNumber(String badgeNumber) {
		this.badgeNumber = badgeNumber;
	}

	
}
