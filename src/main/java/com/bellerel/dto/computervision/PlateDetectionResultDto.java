/*
 * Flat, mutable record of one licence-plate detection result. It shares the same plant, region,
 * camera and customer fields, two Date fields and frame string as the safety detection record, and
 * adds plate fields (a detected flag, the number, a Float confidence and a bounding-box string)
 * plus entered and exited flags. All accessors read or write fields directly with no checks, so
 * any field may be null and the Date instances are shared with callers.
 */
package com.bellerel.dto.computervision;

import java.util.Date;

public class PlateDetectionResultDto {
    /**
     * Nullable Integer id. A new instance starts with null, and this class assigns nothing.
     */
    private Integer plateDetectionResultId;
    /**
     * partitionDate and currentDate are stored independently. Neither is derived from the other
     * here.
     */
    private Date partitionDate;
    private Integer plantId;
    private Integer regionId;
    private Integer cameraId;
    private Date currentDate;
    private Integer customerId;
    private String customerName;
    /**
     * Names and codes sit next to their ids as plain strings with no link between them, so
     * updating an id does not update its name.
     */
    private String  plantName;
    private String cameraCode;
    private String cameraName;
    private String cameraFeature;
    private String regionCode;
    private String regionName;
    /**
     * Held as an opaque string that this class never decodes.
     */
    private String frame;
    /**
     * Set independently of plateNumber. A result may hold plateDetected false with a non-null
     * plateNumber, or true with null, since nothing ties them together.
     */
    private Boolean plateDetected;
    private String plateNumber;
    /**
     * Boxed Float with no range check, so any value, including NaN or null, is accepted.
     */
    private Float plateConfidence;
    /**
     * The bounding box is kept as an unparsed string. Its format is not checked here.
     */
    private String plateBbox;
    /**
     * entered and exited are independent Booleans. Both can be true, both false, or either null,
     * since no setter clears the other.
     */
    private Boolean entered;
    private Boolean exited;

    public Integer getPlateDetectionResultId() {
        return plateDetectionResultId;
    }

    public void setPlateDetectionResultId(Integer plateDetectionResultId) {
        this.plateDetectionResultId = plateDetectionResultId;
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

    public Boolean getPlateDetected() {
        return plateDetected;
    }

    public void setPlateDetected(Boolean plateDetected) {
        this.plateDetected = plateDetected;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * Returns the boxed Float. Assigning the result to a primitive float throws
     * NullPointerException when no confidence was set.
     */
    public Float getPlateConfidence() {
        return plateConfidence;
    }

    public void setPlateConfidence(Float plateConfidence) {
        this.plateConfidence = plateConfidence;
    }

    public String getPlateBbox() {
        return plateBbox;
    }

    public void setPlateBbox(String plateBbox) {
        this.plateBbox = plateBbox;
    }

    public Boolean getEntered() {
        return entered;
    }

    public void setEntered(Boolean entered) {
        this.entered = entered;
    }

    /**
     * Returns the raw Boolean. null means the value was never set, not false.
     */
    public Boolean getExited() {
        return exited;
    }

    public void setExited(Boolean exited) {
        this.exited = exited;
    }
}
