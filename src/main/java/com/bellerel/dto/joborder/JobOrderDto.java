/*
 * Carries one job order's scheduling and production data: ids and parent links, quantities,
 * planned and actual dates, durations and a list of equipment. Nearly every member is a plain
 * getter and setter pair. The exception is the finish-time text, which is derived from
 * actualFinish through one shared static formatter. setActualFinish writes that text when the date
 * is set, and getLocalFormattedDate rewrites it on every read while actualFinish is non-null, so
 * the stored string only matters when there is no finish time. Both paths lock the formatter
 * because SimpleDateFormat keeps mutable state and this one instance is shared by all JobOrderDto
 * objects and threads.
 */
package com.bellerel.dto.joborder;

import com.bellerel.dto.joborder.equipment.ResponseJobOrderEquipmentDto;
import com.bellerel.enums.JobOrderPositionStatusEnum;
import com.bellerel.enums.JobOrderStatusEnum;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JobOrderDto implements Serializable {

    /**
     * Static, so one instance is shared by every object and is left out of Java serialization.
     * SimpleDateFormat is not thread-safe, so every use must sit inside synchronized (dateFormat).
     * The pattern gives day/month/four-digit year, then 24-hour time in the JVM default time zone,
     * so a finish at ten past two in the afternoon has the time part 14:10:00.
     */
    private final static DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    /**
     * A primitive id reads as 0 when never set, whereas the Integer and Long links below read as
     * null when absent.
     */
    private int jobOrderId;
    private Integer parentId;
    private String receiptNo;
    private double quantity;
    /**
     * Boxed, unlike quantity, so a missing coefficient stays null instead of 0; callers that unbox
     * it must check for null first.
     */
    private Float coefficient;
    private double currentQuantity;
    private JobOrderStatusEnum jobOrderStatus;
    private String description;
    private Date jobOrderCreateDate;
    private Date startDate;
    private Date finishDate;
    /**
     * createDate and jobOrderCreateDate are separate fields, and nothing in this class keeps them
     * in step.
     */
    private Date createDate;
    private Date actualStart;
    private Date actualFinish;
    private JobOrderPositionStatusEnum position;
    /**
     * combinedParentId and dividedParentId are independent nullable links; nothing here requires
     * that only one of them be set.
     */
    private Integer combinedParentId;
    private Integer dividedParentId;
    private String batch;
    private Date updateDate;
    /**
     * Durations are raw longs with no unit or cross-check between them; formattedTotalDuration is
     * a separate string and this class does not derive it from totalDuration.
     */
    private long totalDuration;
    private long singleDuration;
    private long singleSetupDuration;
    private long maxSingleStandbyDuration;
    private long singleStandbyDuration;
    private long expectedSetupDuration;
    private Double operationRepeat;
    private Integer processControlFrequency;
    private double plannedQuantity;
    /**
     * plannedDuration and operationDuration are free text while actualSetupDuration is a double;
     * this class converts none of them.
     */
    private String plannedDuration;
    private double actualSetupDuration;
    private String operationDuration;
    private double producedQuantity;
    private String formattedTotalDuration;
    /**
     * Defaults to 1, so a job order built without calling the setter counts as capacity one, not
     * zero.
     */
    private int individualCapacity = 1;
    private Long minimumDetayTime;
    private Long previousJobOrderId;
    /**
     * plannedEarlyLateness and actualEarlyLateness are stored exactly as given, negative values
     * included; this class computes neither.
     */
    private long plannedEarlyLateness;
    private long actualEarlyLateness;
    /**
     * Starts empty, so getLocalFormattedDate never returns null when neither actualFinish nor the
     * setter was used; it is overwritten whenever actualFinish is non-null.
     */
    private String localFormattedDate = "";

    private boolean employeeAssingmentChanged;
    /**
     * Stored and returned as the same list reference, so changes made through the getter's result
     * show up in this object; it is null until set.
     */
    private List<ResponseJobOrderEquipmentDto> jobOrderEquipmentList;

    public JobOrderDto() {
    }

    public int getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(int jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public Float getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(Float coefficient) {
        this.coefficient = coefficient;
    }

    public double getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(double currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public JobOrderStatusEnum getJobOrderStatus() {
        return jobOrderStatus;
    }

    public void setJobOrderStatus(JobOrderStatusEnum jobOrderStatus) {
        this.jobOrderStatus = jobOrderStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getJobOrderCreateDate() {
        return jobOrderCreateDate;
    }

    public void setJobOrderCreateDate(Date jobOrderCreateDate) {
        this.jobOrderCreateDate = jobOrderCreateDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getActualStart() {
        return actualStart;
    }

    public void setActualStart(Date actualStart) {
        this.actualStart = actualStart;
    }

    public Date getActualFinish() {
        return actualFinish;
    }

    /**
     * Updates localFormattedDate before storing the date. On null, the old text is left in place,
     * and getLocalFormattedDate then returns that earlier text instead of clearing it.
     */
    public void setActualFinish(Date actualFinish) {
        if (actualFinish != null) {
            // Locks the shared formatter because format() mutates its internal calendar, and two
            // threads formatting at once can produce mixed-up text.
            synchronized (dateFormat) {
                setLocalFormattedDate(dateFormat.format(actualFinish));
            }
        }
        this.actualFinish = actualFinish;
    }

    public JobOrderPositionStatusEnum getPosition() {
        return position;
    }

    public void setPosition(JobOrderPositionStatusEnum position) {
        this.position = position;
    }

    public Integer getCombinedParentId() {
        return combinedParentId;
    }

    public void setCombinedParentId(Integer combinedParentId) {
        this.combinedParentId = combinedParentId;
    }

    public Integer getDividedParentId() {
        return dividedParentId;
    }

    public void setDividedParentId(Integer dividedParentId) {
        this.dividedParentId = dividedParentId;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public long getSingleDuration() {
        return singleDuration;
    }

    public void setSingleDuration(long singleDuration) {
        this.singleDuration = singleDuration;
    }

    public long getSingleSetupDuration() {
        return singleSetupDuration;
    }

    public void setSingleSetupDuration(long singleSetupDuration) {
        this.singleSetupDuration = singleSetupDuration;
    }

    public long getMaxSingleStandbyDuration() {
        return maxSingleStandbyDuration;
    }

    public void setMaxSingleStandbyDuration(long maxSingleStandbyDuration) {
        this.maxSingleStandbyDuration = maxSingleStandbyDuration;
    }

    public long getSingleStandbyDuration() {
        return singleStandbyDuration;
    }

    public void setSingleStandbyDuration(long singleStandbyDuration) {
        this.singleStandbyDuration = singleStandbyDuration;
    }

    public long getExpectedSetupDuration() {
        return expectedSetupDuration;
    }

    public void setExpectedSetupDuration(long expectedSetupDuration) {
        this.expectedSetupDuration = expectedSetupDuration;
    }

    public Double getOperationRepeat() {
        return operationRepeat;
    }

    public void setOperationRepeat(Double operationRepeat) {
        this.operationRepeat = operationRepeat;
    }

    public Integer getProcessControlFrequency() {
        return processControlFrequency;
    }

    public void setProcessControlFrequency(Integer processControlFrequency) {
        this.processControlFrequency = processControlFrequency;
    }

    public double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public String getPlannedDuration() {
        return plannedDuration;
    }

    public void setPlannedDuration(String plannedDuration) {
        this.plannedDuration = plannedDuration;
    }

    public double getActualSetupDuration() {
        return actualSetupDuration;
    }

    public void setActualSetupDuration(double actualSetupDuration) {
        this.actualSetupDuration = actualSetupDuration;
    }

    public String getOperationDuration() {
        return operationDuration;
    }

    public void setOperationDuration(String operationDuration) {
        this.operationDuration = operationDuration;
    }

    public double getProducedQuantity() {
        return producedQuantity;
    }

    public void setProducedQuantity(double producedQuantity) {
        this.producedQuantity = producedQuantity;
    }

    public String getFormattedTotalDuration() {
        return formattedTotalDuration;
    }

    public void setFormattedTotalDuration(String formattedTotalDuration) {
        this.formattedTotalDuration = formattedTotalDuration;
    }

    public int getIndividualCapacity() {
        return individualCapacity;
    }

    public void setIndividualCapacity(int individualCapacity) {
        this.individualCapacity = individualCapacity;
    }

    public Long getMinimumDetayTime() {
        return minimumDetayTime;
    }

    public void setMinimumDetayTime(Long minimumDetayTime) {
        this.minimumDetayTime = minimumDetayTime;
    }

    public Long getPreviousJobOrderId() {
        return previousJobOrderId;
    }

    public void setPreviousJobOrderId(Long previousJobOrderId) {
        this.previousJobOrderId = previousJobOrderId;
    }

    public long getPlannedEarlyLateness() {
        return plannedEarlyLateness;
    }

    public void setPlannedEarlyLateness(long plannedEarlyLateness) {
        this.plannedEarlyLateness = plannedEarlyLateness;
    }

    public long getActualEarlyLateness() {
        return actualEarlyLateness;
    }

    public void setActualEarlyLateness(long actualEarlyLateness) {
        this.actualEarlyLateness = actualEarlyLateness;
    }

    /**
     * Recomputes the text from actualFinish on each call, so a value passed to
     * setLocalFormattedDate is replaced here whenever actualFinish is non-null. Such a value is
     * kept only while actualFinish is null.
     */
    public String getLocalFormattedDate() {
        if (actualFinish != null) {
            synchronized (dateFormat) {
                localFormattedDate = dateFormat.format(actualFinish);
            }
        }
        return localFormattedDate;
    }

    public void setLocalFormattedDate(String localFormattedDate) {
        this.localFormattedDate = localFormattedDate;
    }

    public boolean isEmployeeAssingmentChanged() {
        return employeeAssingmentChanged;
    }

    public void setEmployeeAssingmentChanged(boolean employeeAssingmentChanged) {
        this.employeeAssingmentChanged = employeeAssingmentChanged;
    }

    public List<ResponseJobOrderEquipmentDto> getJobOrderEquipmentList() {
        return jobOrderEquipmentList;
    }

    public void setJobOrderEquipmentList(List<ResponseJobOrderEquipmentDto> jobOrderEquipmentList) {
        this.jobOrderEquipmentList = jobOrderEquipmentList;
    }
}
