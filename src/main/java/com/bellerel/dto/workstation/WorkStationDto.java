/*
 * Carries one workstation's settings between layers as a serializable bean. It holds identity,
 * parent, child, chain and organization links, plant and warehouse placement, physical and cost
 * figures, and performance targets. It also holds host, port and credential fields grouped under
 * opc, modbus, mqtt and s7 prefixes, many Boolean behaviour flags and a free-form featureSet map.
 * Nearly every member is a plain getter/setter pair, so values pass through unchanged and no
 * member depends on another or on call order. The exceptions are capacity, cyclePeriod and
 * cycleOfcoe, whose boxed setters ignore null, and getVisualOrder, which turns a null into 0 on
 * read; equality and hashing use workStationId alone.
 */
package com.bellerel.dto.workstation;

import com.bellerel.enums.CommunicationProtocolEnum;
import com.bellerel.enums.WorkStationStateEnum;
import com.bellerel.enums.WorkStationStatusEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Built through the implicit no-argument constructor. A new instance has capacity and cyclePeriod
 * at 1.0, every primitive int, double and boolean field at 0 or false, and every object field
 * null. Java serialization of an instance succeeds only while featureSet and every value in it are
 * serializable too; otherwise writeObject throws NotSerializableException on the first value that
 * is not.
 */
public class WorkStationDto implements Serializable {
    /**
     * Held as text, like density, innerDiameter, length, outerDiameter, weight and height. Nothing
     * in this class parses or checks these values, so any format the caller sends is kept as is
     * and carries no unit.
     */
    private String avarageDiameter;
    private String baseUnit;
    /**
     * Primitive with a 1.0 default rather than a nullable Double, so getCapacity never returns
     * null. The Double overload of setCapacity depends on this: when handed null it keeps the
     * current value.
     */
    private double capacity = 1d;
    private Integer chainWorkstationId;
    private Integer childId;
    private String currency;
    /**
     * Primitive, so it reads as 0 until set. setCycleOfcoe(Integer) leaves it untouched on null
     * instead of unboxing and throwing.
     */
    private int cycleOfcoe;
    /**
     * Same scheme as capacity: it starts at 1.0, and a null passed to the Double setter keeps
     * whatever value is held.
     */
    private double cyclePeriod = 1d;
    private Integer cycleWriteData;
    private String density;
    private String description;
    /**
     * Primitive boolean, so unlike the Boolean flags it can never be null. Its accessor uses the
     * bean is-prefix form, isFromERP, rather than get.
     */
    private boolean fromERP;
    private String innerDiameter;
    private String inputWarehouseLocationNo;
    private Double kwh;
    private String machineCode;
    private String rfidDeviceCode;
    private Double kwhCost;
    private String length;
    private Integer locationId;
    private String mark;
    /**
     * maxBufferQuantity, maxRunningDuration, maxStandbyDuration and maxStopDuration are primitive
     * doubles that read 0.0 when never set. maxSetupDuration and maxInputSpace are Double and read
     * null instead. For the primitive ones, callers cannot tell an explicit 0 from a value that
     * was never given.
     */
    private double maxBufferQuantity;
    private Double maxInputSpace;
    private Integer maxNeededPerson;
    private double maxRunningDuration;
    private Double maxSetupDuration;
    private double maxStandbyDuration;
    private double maxStopDuration;
    /**
     * Nullable and never compared with capacity here, so nothing stops minCapacity from being
     * larger than capacity.
     */
    private Double minCapacity;
    private String model;
    private int numberOfScissors;
    private Integer operationIdx;
    private Integer organizationId;
    private String outerDiameter;
    private Integer outputWarehouseId;
    private String outputWarehouseLocationNo;
    /**
     * This and the other Boolean fields are tri-state: null, TRUE or FALSE. Unboxing a null one,
     * for example in an if condition, throws NullPointerException, so callers need a null check or
     * Boolean.TRUE.equals(...).
     */
    private Boolean panelActive;
    private String panelIP;
    private Date panelUpdateDate;
    private Integer parentId;
    private Integer panelId;
    private String panelName;
    /**
     * Primitive int, so an unset plant reads as 0. The other id links, such as organizationId and
     * workCenterId, are Integer and read null.
     */
    private int plantId;
    private String producer;
    private Date productDate;
    private Date purchaseDate;
    private String serialNo;
    private Boolean skipChangeoverControl;
    private Boolean skipHeadcountControl;
    /**
     * The target fields are independent nullable Doubles with no range check. Nothing here limits
     * them to a fraction or a percentage, or ties one target to another.
     */
    private Double targetAvailability;
    private Double targetOee;
    private Double targetPerformance;
    private Double targetQuality;
    private Double targetTeep;
    private Boolean useMsfCalendar;
    /**
     * A plain Integer that may stay null, unlike visualOrder, whose getter replaces null with 0.
     */
    private Integer viewIndex;
    private Integer warehouseId;
    private String remoteDesktopId;
    private String weight;
    private String height;
    private Integer workCenterId;
    private String workstationCategoryCode;
    private Double workstationCostRate;
    private Integer workStationId;
    private String workStationName;
    private String workStationNo;
    /**
     * Both enum fields may be null; no default state or status is assigned here.
     */
    private WorkStationStateEnum workStationState;
    private WorkStationStatusEnum workStationStatus;
    private Integer workStationTypeId;
    private String workStationTypeName;
    private Boolean writeInCcycle;
    private Boolean outsource;
    private Boolean autoConfirmTransferNotification;
    private Boolean iiotCardAvailable;
    private Boolean enableAllowMultiLogin;
    private Integer visualOrder;
    private Boolean useSamePalletLogBarcodeForSameEmployeeAndBarcode;
    private Boolean skipChecklistSubmitSuccessModal;
    private Boolean skipEndSetupConfirmationModal;
    private Boolean skipPalletComponentReportModal;
    private Boolean skipEndJobQuantityConfirmationQuestionModal;
    private Boolean skipEndJobTransferAmountConfirmationModal;
    private Boolean skipEndJobErpOperationResultModal;
    private Boolean skipEndJobSaveSuccesfulModal;
    private Boolean skipNotificationsNotConfirmedModal;
    private Boolean skipShowingInOeePages;
    private Boolean enableMachineLock;
    private Double fixedCost;
    private Double laborCost;
    private Double variableCost;
    private Double setupVariableCost;
    private Boolean processSensorData;
    private Boolean opcActive;
    private String opcHost;
    private String opcPort;
    private String opcAppplicationUri;
    private String opcUsername;
    /**
     * Kept as a plain String and returned by its getter as given. Like every non-transient field,
     * it is written out with the rest of the object whenever the object is serialized; the same
     * holds for modbusPassword.
     */
    private String opcPassword;
    private String opcSecurityPolicy;
    private String opcSecurityMode;
    private Boolean modbusActive;
    private String modbusHost;
    /**
     * Ports are text for the opc, modbus and s7 groups alike, so nothing here checks that a port
     * is numeric or in range.
     */
    private String modbusPort;
    private String modbusUsername;
    private String modbusPassword;
    /**
     * Integer here, while s7PollingInterval is Long. Neither field carries a time unit in this
     * class.
     */
    private Integer modbusPollingInterval;
    private Boolean readDataFromKafka;
    private Boolean mqttActive;
    private String mqttBrokerUrl;
    private String mqttSubTopicName;
    private Boolean autoJobCtrlByMsg;
    private Boolean msgSender;
    private Boolean enableEndJobTargetQuantity;
    private Boolean iotActive;
    /**
     * Holds one CommunicationProtocolEnum constant or null. Nothing here checks it against the
     * matching opcActive, modbusActive, mqttActive or s7Active flag.
     */
    private CommunicationProtocolEnum iotComSrc;
    private Boolean s7Active;
    private Boolean s7LActive;
    private String s7Host;
    private String s7Port;
    private Integer s7Rack;
    private Integer s7Slot;
    private String s7CntrlType;
    private Long s7PollingInterval;
    private Boolean processStation;
    private Boolean enableCycleDurationTracking;

    /**
     * Free-form map keyed by String with untyped values. The getter and setter hand over the map
     * reference itself, so a change made on either side is seen by the other.
     */
    private Map<String, Object> featureSet;

    /**
     * Two DTOs are equal when their workStationId values are equal, whatever their other fields
     * hold. For example, two DTOs with id 7 and different names compare equal. Two DTOs that both
     * have a null id also compare equal, because Objects.equals(null, null) is true.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true before any field is read.
        if (this == o)
            return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // WorkStationDto even with the same id. This keeps the relation symmetric.
        if (o == null || getClass() != o.getClass())
            return false;
        // The cast cannot throw here because the class check above already matched.
        WorkStationDto that = (WorkStationDto) o;
        return Objects.equals(workStationId, that.workStationId);
    }

    public String getAvarageDiameter() {
        return avarageDiameter;
    }

    public String getBaseUnit() {
        return baseUnit;
    }

    /**
     * Boxes the primitive field, so the result is never null; with no setter call it is 1.0.
     */
    public Double getCapacity() {
        return capacity;
    }

    public Integer getChainWorkstationId() {
        return chainWorkstationId;
    }

    public Integer getChildId() {
        return childId;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns 0 when never set, since the field is primitive.
     */
    public int getCycleOfcoe() {
        return cycleOfcoe;
    }

    /**
     * Boxed like getCapacity and never null; the default is 1.0.
     */
    public Double getCyclePeriod() {
        return cyclePeriod;
    }

    public Integer getCycleWriteData() {
        return cycleWriteData;
    }

    public String getDensity() {
        return density;
    }

    public String getDescription() {
        return description;
    }

    public String getInnerDiameter() {
        return innerDiameter;
    }

    public String getInputWarehouseLocationNo() {
        return inputWarehouseLocationNo;
    }

    public Double getKwh() {
        return kwh;
    }

    public Double getKwhCost() {
        return kwhCost;
    }

    public String getLength() {
        return length;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public String getMark() {
        return mark;
    }

    /**
     * Primitive return, so an unset buffer limit reads as 0.0, not null.
     */
    public double getMaxBufferQuantity() {
        return maxBufferQuantity;
    }

    public Double getMaxInputSpace() {
        return maxInputSpace;
    }

    public double getMaxRunningDuration() {
        return maxRunningDuration;
    }

    public Double getMaxSetupDuration() {
        return maxSetupDuration;
    }

    public double getMaxStandbyDuration() {
        return maxStandbyDuration;
    }

    public double getMaxStopDuration() {
        return maxStopDuration;
    }

    public Double getMinCapacity() {
        return minCapacity;
    }

    public String getModel() {
        return model;
    }

    public int getNumberOfScissors() {
        return numberOfScissors;
    }

    public Integer getOperationIdx() {
        return operationIdx;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public String getOuterDiameter() {
        return outerDiameter;
    }

    public Integer getOutputWarehouseId() {
        return outputWarehouseId;
    }

    public String getOutputWarehouseLocationNo() {
        return outputWarehouseLocationNo;
    }

    public Boolean getPanelActive() {
        return panelActive;
    }

    public String getPanelIP() {
        return panelIP;
    }

    /**
     * Returns the stored Date object itself. Date is mutable, so calling setTime on the result
     * changes this DTO too; getProductDate and getPurchaseDate behave the same way.
     */
    public Date getPanelUpdateDate() {
        return panelUpdateDate;
    }

    public Integer getParentId() {
        return parentId;
    }

    /**
     * Returns 0 when no plant was set.
     */
    public int getPlantId() {
        return plantId;
    }

    public String getProducer() {
        return producer;
    }

    public Date getProductDate() {
        return productDate;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public Boolean getSkipChangeoverControl() {
        return skipChangeoverControl;
    }

    public Boolean getSkipHeadcountControl() {
        return skipHeadcountControl;
    }

    public Double getTargetAvailability() {
        return targetAvailability;
    }

    public Double getTargetOee() {
        return targetOee;
    }

    public Double getTargetPerformance() {
        return targetPerformance;
    }

    public Double getTargetQuality() {
        return targetQuality;
    }

    public Double getTargetTeep() {
        return targetTeep;
    }

    public Boolean getUseMsfCalendar() {
        return useMsfCalendar;
    }

    public Integer getViewIndex() {
        return viewIndex;
    }

    public Integer getWarehouseId() {
        return warehouseId;
    }

    public String getWeight() {
        return weight;
    }

    public Integer getWorkCenterId() {
        return workCenterId;
    }

    public String getWorkstationCategoryCode() {
        return workstationCategoryCode;
    }

    public Double getWorkstationCostRate() {
        return workstationCostRate;
    }

    public Integer getWorkStationId() {
        return workStationId;
    }

    public String getWorkStationName() {
        return workStationName;
    }

    public String getWorkStationNo() {
        return workStationNo;
    }

    /**
     * May be null. Nothing here derives the state from workStationStatus or the other way round.
     */
    public WorkStationStateEnum getWorkStationState() {
        return workStationState;
    }

    public WorkStationStatusEnum getWorkStationStatus() {
        return workStationStatus;
    }

    public Integer getWorkStationTypeId() {
        return workStationTypeId;
    }

    public String getWorkStationTypeName() {
        return workStationTypeName;
    }

    public Boolean getWriteInCcycle() {
        return writeInCcycle;
    }

    /**
     * Must agree with equals, so it hashes workStationId only. Objects.hash wraps the id in a
     * one-element array, which gives 31 + id.hashCode(). For example, id 5 hashes to 36 and a null
     * id hashes to 31.
     */
    @Override
    public int hashCode() {
        return Objects.hash(workStationId);
    }

    /**
     * Uses the is-form because the field is a primitive boolean; it returns false when never set.
     */
    public boolean isFromERP() {
        return fromERP;
    }

    public void setAvarageDiameter(String avarageDiameter) {
        this.avarageDiameter = avarageDiameter;
    }

    public void setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
    }

    /**
     * The compiler picks this overload for a double argument such as setCapacity(2.5), because an
     * exact primitive match wins over boxing. It stores any value, including 0 or a negative
     * number, with no check.
     */
    public void setCapacity(double capacity) {
        this.capacity = capacity;
    }

    /**
     * The compiler picks this overload for a Double argument or a bare null literal, since null
     * cannot be a double. A null keeps the current value instead of unboxing and throwing. On a
     * new DTO, setCapacity((Double) null) leaves 1.0; after setCapacity(Double.valueOf(2.5)), a
     * later null leaves 2.5, not 1.0.
     */
    public void setCapacity(Double capacity) {
        // With a single argument, allNotNull is true exactly when capacity is non-null, which
        // guards the auto-unboxing on the next line.
        if (ObjectUtils.allNotNull(capacity)) {
            this.capacity = capacity;
        }
    }

    public void setChainWorkstationId(Integer chainWorkstationId) {
        this.chainWorkstationId = chainWorkstationId;
    }

    public void setChildId(Integer childId) {
        this.childId = childId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * The compiler picks this overload for int arguments such as setCycleOfcoe(3); any int is
     * stored unchecked.
     */
    public void setCycleOfcoe(int cycleOfcoe) {
        this.cycleOfcoe = cycleOfcoe;
    }

    /**
     * A null leaves the earlier value, which is 0 if nothing was set before. A non-null value is
     * unboxed into the int field.
     */
    public void setCycleOfcoe(Integer cycleOfcoe) {
        if (ObjectUtils.allNotNull(cycleOfcoe)) {
            this.cycleOfcoe = cycleOfcoe;
        }
    }

    /**
     * Takes any double, including 0 or a negative number; there is no range check.
     */
    public void setCyclePeriod(double cyclePeriod) {
        this.cyclePeriod = cyclePeriod;
    }

    /**
     * Same null handling as setCapacity(Double): a null keeps the current period, which is 1.0 on
     * a new instance.
     */
    public void setCyclePeriod(Double cyclePeriod) {
        if (ObjectUtils.allNotNull(cyclePeriod)) {
            this.cyclePeriod = cyclePeriod;
        }
    }

    public void setCycleWriteData(Integer cycleWriteData) {
        this.cycleWriteData = cycleWriteData;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Primitive parameter, so a caller passing a null Boolean variable gets a NullPointerException
     * at the call site, before this method runs.
     */
    public void setFromERP(boolean fromERP) {
        this.fromERP = fromERP;
    }

    public void setInnerDiameter(String innerDiameter) {
        this.innerDiameter = innerDiameter;
    }

    public void setInputWarehouseLocationNo(String inputWarehouseLocationNo) {
        this.inputWarehouseLocationNo = inputWarehouseLocationNo;
    }

    public void setKwh(Double kwh) {
        this.kwh = kwh;
    }

    public void setKwhCost(Double kwhCost) {
        this.kwhCost = kwhCost;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * Primitive parameter, so the limit can only be set to a number such as 0, never cleared back
     * to an absent value.
     */
    public void setMaxBufferQuantity(double maxBufferQuantity) {
        this.maxBufferQuantity = maxBufferQuantity;
    }

    public void setMaxInputSpace(Double maxInputSpace) {
        this.maxInputSpace = maxInputSpace;
    }

    public void setMaxRunningDuration(double maxRunningDuration) {
        this.maxRunningDuration = maxRunningDuration;
    }

    public void setMaxSetupDuration(Double maxSetupDuration) {
        this.maxSetupDuration = maxSetupDuration;
    }

    public void setMaxStandbyDuration(double maxStandbyDuration) {
        this.maxStandbyDuration = maxStandbyDuration;
    }

    public void setMaxStopDuration(double maxStopDuration) {
        this.maxStopDuration = maxStopDuration;
    }

    public void setMinCapacity(Double minCapacity) {
        this.minCapacity = minCapacity;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNumberOfScissors(int numberOfScissors) {
        this.numberOfScissors = numberOfScissors;
    }

    public void setOperationIdx(Integer operationIdx) {
        this.operationIdx = operationIdx;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public void setOuterDiameter(String outerDiameter) {
        this.outerDiameter = outerDiameter;
    }

    public void setOutputWarehouseId(Integer outputWarehouseId) {
        this.outputWarehouseId = outputWarehouseId;
    }

    public void setOutputWarehouseLocationNo(String outputWarehouseLocationNo) {
        this.outputWarehouseLocationNo = outputWarehouseLocationNo;
    }

    public void setPanelActive(Boolean panelActive) {
        this.panelActive = panelActive;
    }

    public void setPanelIP(String panelIP) {
        this.panelIP = panelIP;
    }

    /**
     * Stores the given Date reference without copying it. Later changes the caller makes to that
     * Date show through getPanelUpdateDate.
     */
    public void setPanelUpdateDate(Date panelUpdateDate) {
        this.panelUpdateDate = panelUpdateDate;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    /**
     * int parameter, so passing a null Integer unboxes and throws at the call site.
     */
    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setProductDate(Date productDate) {
        this.productDate = productDate;
    }

    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSkipChangeoverControl(Boolean skipChangeoverControl) {
        this.skipChangeoverControl = skipChangeoverControl;
    }

    public void setSkipHeadcountControl(Boolean skipHeadcountControl) {
        this.skipHeadcountControl = skipHeadcountControl;
    }

    public void setTargetAvailability(Double targetAvailability) {
        this.targetAvailability = targetAvailability;
    }

    public void setTargetOee(Double targetOee) {
        this.targetOee = targetOee;
    }

    public void setTargetPerformance(Double targetPerformance) {
        this.targetPerformance = targetPerformance;
    }

    public void setTargetQuality(Double targetQuality) {
        this.targetQuality = targetQuality;
    }

    public void setTargetTeep(Double targetTeep) {
        this.targetTeep = targetTeep;
    }

    public void setUseMsfCalendar(Boolean useMsfCalendar) {
        this.useMsfCalendar = useMsfCalendar;
    }

    public void setViewIndex(Integer viewIndex) {
        this.viewIndex = viewIndex;
    }

    public void setWarehouseId(Integer warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWorkCenterId(Integer workCenterId) {
        this.workCenterId = workCenterId;
    }

    public void setWorkstationCategoryCode(String workstationCategoryCode) {
        this.workstationCategoryCode = workstationCategoryCode;
    }

    public void setWorkstationCostRate(Double workstationCostRate) {
        this.workstationCostRate = workstationCostRate;
    }

    /**
     * Changes the value that equals and hashCode use. A DTO already held in a HashSet or used as a
     * HashMap key must be removed before this call and added back afterwards, or lookups will miss
     * it.
     */
    public void setWorkStationId(Integer workStationId) {
        this.workStationId = workStationId;
    }

    public void setWorkStationName(String workStationName) {
        this.workStationName = workStationName;
    }

    public void setWorkStationNo(String workStationNo) {
        this.workStationNo = workStationNo;
    }

    public void setWorkStationState(WorkStationStateEnum workStationState) {
        this.workStationState = workStationState;
    }

    public void setWorkStationStatus(WorkStationStatusEnum workStationStatus) {
        this.workStationStatus = workStationStatus;
    }

    public void setWorkStationTypeId(Integer workStationTypeId) {
        this.workStationTypeId = workStationTypeId;
    }

    public void setWorkStationTypeName(String workStationTypeName) {
        this.workStationTypeName = workStationTypeName;
    }

    public void setWriteInCcycle(Boolean writeInCcycle) {
        this.writeInCcycle = writeInCcycle;
    }

    public Integer getMaxNeededPerson() {
        return maxNeededPerson;
    }

    public void setMaxNeededPerson(Integer maxNeededPerson) {
        this.maxNeededPerson = maxNeededPerson;
    }

    public Boolean getOutsource() {
        return outsource;
    }

    public void setOutsource(Boolean outsource) {
        this.outsource = outsource;
    }

    public Integer getPanelId() {
        return panelId;
    }

    public void setPanelId(Integer panelId) {
        this.panelId = panelId;
    }

    public String getPanelName() {
        return panelName;
    }

    public void setPanelName(String panelName) {
        this.panelName = panelName;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getRemoteDesktopId() {
        return remoteDesktopId;
    }

    public void setRemoteDesktopId(String remoteDesktopId) {
        this.remoteDesktopId = remoteDesktopId;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public Boolean getAutoConfirmTransferNotification() {
        return autoConfirmTransferNotification;
    }

    public void setAutoConfirmTransferNotification(Boolean autoConfirmTransferNotification) {
        this.autoConfirmTransferNotification = autoConfirmTransferNotification;
    }

    public Boolean getIiotCardAvailable() {
        return iiotCardAvailable;
    }

    public void setIiotCardAvailable(Boolean iiotCardAvailable) {
        this.iiotCardAvailable = iiotCardAvailable;
    }

    /**
     * Getter with a side effect: a null visualOrder is replaced by 0 and written back into the
     * field. It therefore never returns null, and the first read after a null changes the object's
     * state.
     */
    public Integer getVisualOrder() {
        // For example, after setVisualOrder(null), a call returns 0 and the field now holds 0; a
        // stored 4 is returned unchanged.
        if (this.visualOrder == null) {
            this.visualOrder = 0;
        }
        return visualOrder;
    }

    /**
     * Accepts null, and that null stays until the next getVisualOrder call turns it into 0.
     * Serialization or reflection that reads the field before any get sees null.
     */
    public void setVisualOrder(Integer visualOrder) {
        this.visualOrder = visualOrder;
    }

    public Boolean getUseSamePalletLogBarcodeForSameEmployeeAndBarcode() {
        return useSamePalletLogBarcodeForSameEmployeeAndBarcode;
    }

    public void setUseSamePalletLogBarcodeForSameEmployeeAndBarcode(
            Boolean useSamePalletLogBarcodeForSameEmployeeAndBarcode) {
        this.useSamePalletLogBarcodeForSameEmployeeAndBarcode = useSamePalletLogBarcodeForSameEmployeeAndBarcode;
    }

    public Boolean getSkipChecklistSubmitSuccessModal() {
        return skipChecklistSubmitSuccessModal;
    }

    public void setSkipChecklistSubmitSuccessModal(Boolean skipChecklistSubmitSuccessModal) {
        this.skipChecklistSubmitSuccessModal = skipChecklistSubmitSuccessModal;
    }

    public Boolean getSkipEndSetupConfirmationModal() {
        return skipEndSetupConfirmationModal;
    }

    public void setSkipEndSetupConfirmationModal(Boolean skipEndSetupConfirmationModal) {
        this.skipEndSetupConfirmationModal = skipEndSetupConfirmationModal;
    }

    public Boolean getSkipPalletComponentReportModal() {
        return skipPalletComponentReportModal;
    }

    public void setSkipPalletComponentReportModal(Boolean skipPalletComponentReportModal) {
        this.skipPalletComponentReportModal = skipPalletComponentReportModal;
    }

    public Boolean getSkipEndJobQuantityConfirmationQuestionModal() {
        return skipEndJobQuantityConfirmationQuestionModal;
    }

    public void setSkipEndJobQuantityConfirmationQuestionModal(Boolean skipEndJobQuantityConfirmationQuestionModal) {
        this.skipEndJobQuantityConfirmationQuestionModal = skipEndJobQuantityConfirmationQuestionModal;
    }

    public Boolean getSkipEndJobTransferAmountConfirmationModal() {
        return skipEndJobTransferAmountConfirmationModal;
    }

    public void setSkipEndJobTransferAmountConfirmationModal(Boolean skipEndJobTransferAmountConfirmationModal) {
        this.skipEndJobTransferAmountConfirmationModal = skipEndJobTransferAmountConfirmationModal;
    }

    public Boolean getSkipEndJobErpOperationResultModal() {
        return skipEndJobErpOperationResultModal;
    }

    public void setSkipEndJobErpOperationResultModal(Boolean skipEndJobErpOperationResultModal) {
        this.skipEndJobErpOperationResultModal = skipEndJobErpOperationResultModal;
    }

    public Boolean getSkipEndJobSaveSuccesfulModal() {
        return skipEndJobSaveSuccesfulModal;
    }

    public void setSkipEndJobSaveSuccesfulModal(Boolean skipEndJobSaveSuccesfulModal) {
        this.skipEndJobSaveSuccesfulModal = skipEndJobSaveSuccesfulModal;
    }

    /**
     * Returns the stored map itself, or null if it was never set. Entries added through the
     * returned map change this DTO.
     */
    public Map<String, Object> getFeatureSet() {
        return featureSet;
    }

    /**
     * Keeps the caller's map without copying it, so the caller and this DTO share the same map
     * afterwards.
     */
    public void setFeatureSet(Map<String, Object> featureSet) {
        this.featureSet = featureSet;
    }

    public Boolean getSkipNotificationsNotConfirmedModal() {
        return skipNotificationsNotConfirmedModal;
    }

    public void setSkipNotificationsNotConfirmedModal(Boolean skipNotificationsNotConfirmedModal) {
        this.skipNotificationsNotConfirmedModal = skipNotificationsNotConfirmedModal;
    }

    public Boolean getSkipShowingInOeePages() {
        return skipShowingInOeePages;
    }

    public void setSkipShowingInOeePages(Boolean skipShowingInOeePages) {
        this.skipShowingInOeePages = skipShowingInOeePages;
    }

    public Boolean getEnableMachineLock() {
        return enableMachineLock;
    }

    public void setEnableMachineLock(Boolean enableMachineLock) {
        this.enableMachineLock = enableMachineLock;
    }

    /**
     * The cost fields are independent nullable Doubles. Nothing here combines fixedCost,
     * laborCost, variableCost and setupVariableCost into a total or checks their signs.
     */
    public Double getFixedCost() {
        return fixedCost;
    }

    public void setFixedCost(Double fixedCost) {
        this.fixedCost = fixedCost;
    }

    public Double getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(Double laborCost) {
        this.laborCost = laborCost;
    }

    public Double getVariableCost() {
        return variableCost;
    }

    public void setVariableCost(Double variableCost) {
        this.variableCost = variableCost;
    }

    public Double getSetupVariableCost() {
        return setupVariableCost;
    }

    public void setSetupVariableCost(Double setupVariableCost) {
        this.setupVariableCost = setupVariableCost;
    }

    public String getOpcHost() {
        return opcHost;
    }

    public void setOpcHost(String opcHost) {
        this.opcHost = opcHost;
    }

    public String getOpcPort() {
        return opcPort;
    }

    public void setOpcPort(String opcPort) {
        this.opcPort = opcPort;
    }

    public String getOpcAppplicationUri() {
        return opcAppplicationUri;
    }

    public void setOpcAppplicationUri(String opcAppplicationUri) {
        this.opcAppplicationUri = opcAppplicationUri;
    }

    public String getOpcUsername() {
        return opcUsername;
    }

    public void setOpcUsername(String opcUsername) {
        this.opcUsername = opcUsername;
    }

    public String getOpcPassword() {
        return opcPassword;
    }

    public void setOpcPassword(String opcPassword) {
        this.opcPassword = opcPassword;
    }

    public String getModbusHost() {
        return modbusHost;
    }

    public void setModbusHost(String modbusHost) {
        this.modbusHost = modbusHost;
    }

    public String getModbusPort() {
        return modbusPort;
    }

    public void setModbusPort(String modbusPort) {
        this.modbusPort = modbusPort;
    }

    public String getModbusUsername() {
        return modbusUsername;
    }

    public void setModbusUsername(String modbusUsername) {
        this.modbusUsername = modbusUsername;
    }

    public String getModbusPassword() {
        return modbusPassword;
    }

    public void setModbusPassword(String modbusPassword) {
        this.modbusPassword = modbusPassword;
    }

    public Boolean getEnableAllowMultiLogin() {
        return enableAllowMultiLogin;
    }

    public void setEnableAllowMultiLogin(Boolean enableAllowMultiLogin) {
        this.enableAllowMultiLogin = enableAllowMultiLogin;
    }

    public String getRfidDeviceCode() {
        return rfidDeviceCode;
    }

    public void setRfidDeviceCode(String rfidDeviceCode) {
        this.rfidDeviceCode = rfidDeviceCode;
    }

    public Boolean getProcessSensorData() {
        return processSensorData;
    }

    public void setProcessSensorData(Boolean processSensorData) {
        this.processSensorData = processSensorData;
    }

    public Boolean getOpcActive() {
        return opcActive;
    }

    /**
     * Setting this flag does not check that opcHost, opcPort or the opc credentials are filled.
     * Each field is set on its own.
     */
    public void setOpcActive(Boolean opcActive) {
        this.opcActive = opcActive;
    }

    public Boolean getModbusActive() {
        return modbusActive;
    }

    public void setModbusActive(Boolean modbusActive) {
        this.modbusActive = modbusActive;
    }

    public Integer getModbusPollingInterval() {
        return modbusPollingInterval;
    }

    public void setModbusPollingInterval(Integer modbusPollingInterval) {
        this.modbusPollingInterval = modbusPollingInterval;
    }

    public Boolean getReadDataFromKafka() {
        return readDataFromKafka;
    }

    public void setReadDataFromKafka(Boolean readDataFromKafka) {
        this.readDataFromKafka = readDataFromKafka;
    }

    public Boolean getMqttActive() {
        return mqttActive;
    }

    public void setMqttActive(Boolean mqttActive) {
        this.mqttActive = mqttActive;
    }

    public String getMqttBrokerUrl() {
        return mqttBrokerUrl;
    }

    public void setMqttBrokerUrl(String mqttBrokerUrl) {
        this.mqttBrokerUrl = mqttBrokerUrl;
    }

    public String getMqttSubTopicName() {
        return mqttSubTopicName;
    }

    public void setMqttSubTopicName(String mqttSubTopicName) {
        this.mqttSubTopicName = mqttSubTopicName;
    }

    public Boolean getAutoJobCtrlByMsg() {
        return autoJobCtrlByMsg;
    }

    public void setAutoJobCtrlByMsg(Boolean autoJobCtrlByMsg) {
        this.autoJobCtrlByMsg = autoJobCtrlByMsg;
    }

    public Boolean getMsgSender() {
        return msgSender;
    }

    public void setMsgSender(Boolean msgSender) {
        this.msgSender = msgSender;
    }

    public Boolean getEnableEndJobTargetQuantity() {
        return enableEndJobTargetQuantity;
    }

    public void setEnableEndJobTargetQuantity(Boolean enableEndJobTargetQuantity) {
        this.enableEndJobTargetQuantity = enableEndJobTargetQuantity;
    }

    public Boolean getIotActive() {
        return iotActive;
    }

    public void setIotActive(Boolean iotActive) {
        this.iotActive = iotActive;
    }

    public CommunicationProtocolEnum getIotComSrc() {
        return iotComSrc;
    }

    /**
     * Stored as given, with no link to the per-protocol active flags. A null means no source is
     * chosen in this object.
     */
    public void setIotComSrc(CommunicationProtocolEnum iotComSrc) {
        this.iotComSrc = iotComSrc;
    }

    public String getOpcSecurityPolicy() {
        return opcSecurityPolicy;
    }

    public void setOpcSecurityPolicy(String opcSecurityPolicy) {
        this.opcSecurityPolicy = opcSecurityPolicy;
    }

    public String getOpcSecurityMode() {
        return opcSecurityMode;
    }

    public void setOpcSecurityMode(String opcSecurityMode) {
        this.opcSecurityMode = opcSecurityMode;
    }

    /**
     * s7Active and s7LActive are separate flags: setting one neither clears nor checks the other,
     * and both may be TRUE at once.
     */
    public Boolean getS7Active() {
        return s7Active;
    }

    public void setS7Active(Boolean s7Active) {
        this.s7Active = s7Active;
    }

    public String getS7Host() {
        return s7Host;
    }

    public void setS7Host(String s7Host) {
        this.s7Host = s7Host;
    }

    public String getS7Port() {
        return s7Port;
    }

    public void setS7Port(String s7Port) {
        this.s7Port = s7Port;
    }

    public Integer getS7Rack() {
        return s7Rack;
    }

    public void setS7Rack(Integer s7Rack) {
        this.s7Rack = s7Rack;
    }

    public Integer getS7Slot() {
        return s7Slot;
    }

    public void setS7Slot(Integer s7Slot) {
        this.s7Slot = s7Slot;
    }

    public String getS7CntrlType() {
        return s7CntrlType;
    }

    public void setS7CntrlType(String s7CntrlType) {
        this.s7CntrlType = s7CntrlType;
    }

    public Long getS7PollingInterval() {
        return s7PollingInterval;
    }

    public void setS7PollingInterval(Long s7PollingInterval) {
        this.s7PollingInterval = s7PollingInterval;
    }

    public Boolean getProcessStation() {
        return processStation;
    }

    public void setProcessStation(Boolean processStation) {
        this.processStation = processStation;
    }

    public Boolean getS7LActive() {
        return s7LActive;
    }

    public void setS7LActive(Boolean s7LActive) {
        this.s7LActive = s7LActive;
    }
    /**
     * Like every Boolean getter here, it returns null when the flag was never set, which is not
     * the same as FALSE.
     */
    public Boolean getEnableCycleDurationTracking() {
        return enableCycleDurationTracking;
    }
    /**
     * Stores null as well as TRUE or FALSE. Passing null later clears a value set earlier.
     */
    public void setEnableCycleDurationTracking(Boolean enableCycleDurationTracking) {
        this.enableCycleDurationTracking = enableCycleDurationTracking;
    }
}
