/*
 * Flat, mutable record of one safety-equipment detection result. It holds plant, region, camera,
 * customer and person ids together with their codes and names, two Date values, a frame string,
 * and one Boolean per equipment check plus an anomally flag. Every getter and setter reads or
 * writes its field directly, with no validation, derivation or copying. Any field can be null, and
 * the Date objects are shared by reference with callers.
 */
package com.bellerel.dto.computervision;

import java.util.Date;

public class CvSafetyPpeDetectionResultDto {
    /**
     * Nullable Integer id. Nothing here assigns or checks it, so a new instance starts with null.
     */
    private Integer safetyPpeDetectionResultId;
    /**
     * partitionDate and currentDate are separate Date fields set independently. This class never
     * derives one from the other.
     */
    private Date partitionDate;
    private Integer plantId;
    private Integer regionId;
    private Integer cameraId;
    private Date currentDate;
    /**
     * Customer, plant, camera and region names and codes are stored next to their ids as plain
     * strings. Nothing links a name to its id, so changing an id leaves the stored name as it was.
     */
    private Integer customerId;
    private String customerName;
    private String  plantName;
    private String cameraCode;
    private String cameraName;
    private String cameraFeature;
    private String regionCode;
    private String regionName;
    /**
     * Held as an opaque string. This class neither decodes it nor checks its length.
     */
    private String frame;
    /**
     * Nullable, so a result can carry no person. personCode, personName and personSurname are set
     * separately and may be null independently of personId.
     */
    private Integer personId;
    private String personCode;
    private String personName;
    private String personSurname;
    /**
     * Each detection flag is a boxed Boolean with three states: true, false, or null when the
     * value was never set.
     */
    private Boolean maskDetected;
    private Boolean hairnetDetected;
    private Boolean vestDetected;
    private Boolean accessoriesDetected;
    private Boolean safetyShoesDetected;
    private Boolean glovesDetected;
    private Boolean helmetDetected;
    /**
     * Kept as a separate field. This class does not compute it from the detection flags.
     */
    private Boolean anomally;
    /**
     * Declared last but handled like the other detection flags: boxed, nullable and independent of
     * them.
     */
    private Boolean overshoesDetected;

    public Integer getSafetyPpeDetectionResultId() {
        return safetyPpeDetectionResultId;
    }

    public void setSafetyPpeDetectionResultId(Integer safetyPpeDetectionResultId) {
        this.safetyPpeDetectionResultId = safetyPpeDetectionResultId;
    }

    public Date getPartitionDate() {
        return partitionDate;
    }

    public void setPartitionDate(Date partitionDate) {
        this.partitionDate = partitionDate;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public Integer getCameraId() {
        return cameraId;
    }

    public void setCameraId(Integer cameraId) {
        this.cameraId = cameraId;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getCameraCode() {
        return cameraCode;
    }

    public void setCameraCode(String cameraCode) {
        this.cameraCode = cameraCode;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public String getCameraFeature() {
        return cameraFeature;
    }

    public void setCameraFeature(String cameraFeature) {
        this.cameraFeature = cameraFeature;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public Integer getPersonId() {
        return personId;
    }

    public void setPersonId(Integer personId) {
        this.personId = personId;
    }

    public String getPersonCode() {
        return personCode;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonSurname() {
        return personSurname;
    }

    public void setPersonSurname(String personSurname) {
        this.personSurname = personSurname;
    }

    /**
     * Returns the stored Boolean as is. Unboxing it into a boolean throws NullPointerException
     * when it is null.
     */
    public Boolean getMaskDetected() {
        return maskDetected;
    }

    public void setMaskDetected(Boolean maskDetected) {
        this.maskDetected = maskDetected;
    }

    public Boolean getHairnetDetected() {
        return hairnetDetected;
    }

    public void setHairnetDetected(Boolean hairnetDetected) {
        this.hairnetDetected = hairnetDetected;
    }

    public Boolean getVestDetected() {
        return vestDetected;
    }

    public void setVestDetected(Boolean vestDetected) {
        this.vestDetected = vestDetected;
    }

    public Boolean getAccessoriesDetected() {
        return accessoriesDetected;
    }

    public void setAccessoriesDetected(Boolean accessoriesDetected) {
        this.accessoriesDetected = accessoriesDetected;
    }

    public Boolean getSafetyShoesDetected() {
        return safetyShoesDetected;
    }

    public void setSafetyShoesDetected(Boolean safetyShoesDetected) {
        this.safetyShoesDetected = safetyShoesDetected;
    }

    public Boolean getGlovesDetected() {
        return glovesDetected;
    }

    public void setGlovesDetected(Boolean glovesDetected) {
        this.glovesDetected = glovesDetected;
    }

    public Boolean getHelmetDetected() {
        return helmetDetected;
    }

    public void setHelmetDetected(Boolean helmetDetected) {
        this.helmetDetected = helmetDetected;
    }

    /**
     * Returns the raw field. A null result means the value was never set, not false.
     */
    public Boolean getAnomally() {
        return anomally;
    }

    public void setAnomally(Boolean anomally) {
        this.anomally = anomally;
    }

    public Boolean getOvershoesDetected() {
        return overshoesDetected;
    }

    public void setOvershoesDetected(Boolean overshoesDetected) {
        this.overshoesDetected = overshoesDetected;
    }
}
