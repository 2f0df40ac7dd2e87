/*
 * Carries a job order's response data: it extends JobOrderDto with lists of operations, pallets,
 * stock use, stock reservations, equipment, programs, stops and staff, plus links to the
 * production order, product tree, order detail and workstation. Every getter returns its field as
 * stored, and every setter overwrites its field with the given value. Nothing is derived or
 * cross-checked between fields, so whoever fills the object decides which parts are set and which
 * stay at their defaults.
 */
package com.bellerel.dto.joborder;

import com.bellerel.dto.JobOrderOperationDto;
import com.bellerel.dto.JobOrderStockDto;
import com.bellerel.dto.PowerConsumptionCostDto;
import com.bellerel.dto.ResponseOrderDetailDto;
import com.bellerel.dto.employee.ResponseEmployeeGenericGroupBasicDto;
import com.bellerel.dto.joborder.equipment.ResponseJobOrderEquipmentDto;
import com.bellerel.dto.joborder.operation.pallet.JobOrderOperationPalletDto;
import com.bellerel.dto.joborder.workstation.program.ResponseJobOrderWorkstationProgramDto;
import com.bellerel.dto.pallet.ResponsePalletDto;
import com.bellerel.dto.prodorder.ResponseProductOrderDetailDto;
import com.bellerel.dto.producttree.ResponseProductTreeDto;
import com.bellerel.dto.producttree.detail.ResponseProductTreeDetailDto;
import com.bellerel.dto.reservation.ResponseReservationDetailDto;
import com.bellerel.dto.stocktransfer.notification.ResponseStockTransferNotificationDetailDto;
import com.bellerel.dto.stop.ResponseStopDto;
import com.bellerel.dto.workstation.WorkStationDto;
import com.bellerel.dto.workstationoperator.ResponseWorkstationOperatorDto;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every list and object field starts as null,
 * every boolean as false and plannedCycleQuantity as 0 until its setter runs; inherited
 * JobOrderDto state is set through that class's own accessors.
 */
public class ResponseJobOrderDto extends JobOrderDto {
    //Bu job order için aktif olan arızalar
    private List<ResponseStopDto> activeStopList;
    /**
     * This is the only list that toString prints, so anything logged through toString shows
     * operations but no stock, pallet or reservation data.
     */
    private List<JobOrderOperationDto> jobOrderOperations;
    private List<JobOrderOperationPalletDto> jobOrderOperationPalletList;

    /**
     * The three stock lists share the element type JobOrderStockDto, so an entry's role as used,
     * auxiliary or produced stock is known only from which list holds it. Moving an entry to
     * another list changes its meaning with no check here.
     */
    private List<JobOrderStockDto> jobOrderStockUseList;
    private List<JobOrderStockDto> jobOrderStockAuxList;
    private List<JobOrderStockDto> jobOrderStockProduceList;
    private String productionType;
    private String orderNo;

    private List<ResponseJobOrderEquipmentDto> jobOrderEquipmentList;
    private List<ResponseJobOrderWorkstationProgramDto> workstationProgramList;
    private String referenceId;

    /**
     * Has the same element type as reservationList but is a separate field. Setting one never
     * fills the other, so a reader must use whichever one the producer populated.
     */
    private List<ResponseReservationDetailDto> stockReservationList;

    private List<PowerConsumptionCostDto> powerConsumptionCosts;

    private ResponseProductOrderDetailDto prodOrder;
    private ResponseProductTreeDetailDto productTreeDetail;
    private ResponseOrderDetailDto orderDetail;

    private ResponseProductTreeDto productTree;
    private WorkStationDto workStation;

    /**
     * A plain int, so an unset value reads as 0 and can't be told apart from a real zero quantity.
     */
    private int plannedCycleQuantity;

    private String orderIndex;
    private String customerJobOrderStatus;

    /**
     * Independent of stockReservationList. Both may be null, empty or filled at the same time.
     */
    private List<ResponseReservationDetailDto> reservationList;

    /**
     * Primitive flags default to false, so "not set" and "false" look the same to a reader; the
     * same holds for manualPlanned and fixedDelay.
     */
    private boolean reverse;
    private List<ResponsePalletDto> palletList;

    private List<ResponseStockTransferNotificationDetailDto> stockTransferNotificationDetailList;
    private boolean manualPlanned;
    private boolean fixedDelay;

    private List<ResponseEmployeeGenericGroupBasicDto> employeeGenericGroupList;

    /**
     * Unlike the other flags this is a Boolean wrapper, so it has three states: true, false and
     * null (unset), and it starts as null.
     */
    private Boolean forSales;

    private List<ResponseWorkstationOperatorDto> activeEmployeeList;

    public List<ResponseJobOrderEquipmentDto> getJobOrderEquipmentList() {
        return jobOrderEquipmentList;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes the caller makes to
     * that list show through this object; every list setter below works the same way.
     */
    public void setJobOrderEquipmentList(List<ResponseJobOrderEquipmentDto> jobOrderEquipmentList) {
        this.jobOrderEquipmentList = jobOrderEquipmentList;
    }

    public List<ResponseJobOrderWorkstationProgramDto> getWorkstationProgramList() {
        return workstationProgramList;
    }

    public void setWorkstationProgramList(List<ResponseJobOrderWorkstationProgramDto> workstationProgramList) {
        this.workstationProgramList = workstationProgramList;
    }

    public List<JobOrderStockDto> getJobOrderStockAuxList() {
        return jobOrderStockAuxList;
    }

    public void setJobOrderStockAuxList(List<JobOrderStockDto> jobOrderStockAuxList) {
        this.jobOrderStockAuxList = jobOrderStockAuxList;
    }

    public List<ResponseReservationDetailDto> getReservationList() {
        return reservationList;
    }

    public void setReservationList(List<ResponseReservationDetailDto> reservationList) {
        this.reservationList = reservationList;
    }

    public int getPlannedCycleQuantity() {
        return plannedCycleQuantity;
    }

    public void setPlannedCycleQuantity(int plannedCycleQuantity) {
        this.plannedCycleQuantity = plannedCycleQuantity;
    }

    public String getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(String orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getCustomerJobOrderStatus() {
        return customerJobOrderStatus;
    }

    public void setCustomerJobOrderStatus(String customerJobOrderStatus) {
        this.customerJobOrderStatus = customerJobOrderStatus;
    }

    public List<ResponsePalletDto> getPalletList() {
        return palletList;
    }

    public void setPalletList(List<ResponsePalletDto> palletList) {
        this.palletList = palletList;
    }

    public List<ResponseStockTransferNotificationDetailDto> getStockTransferNotificationDetailList() {
        return stockTransferNotificationDetailList;
    }

    public void setStockTransferNotificationDetailList(List<ResponseStockTransferNotificationDetailDto> stockTransferNotificationDetailList) {
        this.stockTransferNotificationDetailList = stockTransferNotificationDetailList;
    }

    /**
     * Returns the stored list, which is null if setActiveStopList was never called, so callers
     * iterating it must check for null first.
     */
    public List<ResponseStopDto> getActiveStopList() {
        return activeStopList;
    }

    public void setActiveStopList(List<ResponseStopDto> activeStopList) {
        this.activeStopList = activeStopList;
    }

    public List<JobOrderOperationDto> getJobOrderOperations() {
        return jobOrderOperations;
    }

    public void setJobOrderOperations(List<JobOrderOperationDto> jobOrderOperations) {
        this.jobOrderOperations = jobOrderOperations;
    }

    public List<JobOrderStockDto> getJobOrderStockUseList() {
        return jobOrderStockUseList;
    }

    public void setJobOrderStockUseList(List<JobOrderStockDto> jobOrderStockUseList) {
        this.jobOrderStockUseList = jobOrderStockUseList;
    }

    public List<JobOrderStockDto> getJobOrderStockProduceList() {
        return jobOrderStockProduceList;
    }

    public void setJobOrderStockProduceList(List<JobOrderStockDto> jobOrderStockProduceList) {
        this.jobOrderStockProduceList = jobOrderStockProduceList;
    }

    public List<ResponseReservationDetailDto> getStockReservationList() {
        return stockReservationList;
    }

    public void setStockReservationList(List<ResponseReservationDetailDto> stockReservationList) {
        this.stockReservationList = stockReservationList;
    }

    public List<PowerConsumptionCostDto> getPowerConsumptionCosts() {
        return powerConsumptionCosts;
    }

    public void setPowerConsumptionCosts(List<PowerConsumptionCostDto> powerConsumptionCosts) {
        this.powerConsumptionCosts = powerConsumptionCosts;
    }

    public ResponseProductOrderDetailDto getProdOrder() {
        return prodOrder;
    }

    public void setProdOrder(ResponseProductOrderDetailDto prodOrder) {
        this.prodOrder = prodOrder;
    }

    public ResponseProductTreeDetailDto getProductTreeDetail() {
        return productTreeDetail;
    }

    public void setProductTreeDetail(ResponseProductTreeDetailDto productTreeDetail) {
        this.productTreeDetail = productTreeDetail;
    }

    public ResponseOrderDetailDto getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(ResponseOrderDetailDto orderDetail) {
        this.orderDetail = orderDetail;
    }

    public ResponseProductTreeDto getProductTree() {
        return productTree;
    }

    public void setProductTree(ResponseProductTreeDto productTree) {
        this.productTree = productTree;
    }

    public WorkStationDto getWorkStation() {
        return workStation;
    }

    public void setWorkStation(WorkStationDto workStation) {
        this.workStation = workStation;
    }

    public boolean isReverse() {
        return reverse;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public String getProductionType() {
        return productionType;
    }

    public void setProductionType(String productionType) {
        this.productionType = productionType;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isManualPlanned() {
        return manualPlanned;
    }

    public void setManualPlanned(boolean manualPlanned) {
        this.manualPlanned = manualPlanned;
    }

    public List<JobOrderOperationPalletDto> getJobOrderOperationPalletList() {
        return jobOrderOperationPalletList;
    }

    public void setJobOrderOperationPalletList(List<JobOrderOperationPalletDto> jobOrderOperationPalletList) {
        this.jobOrderOperationPalletList = jobOrderOperationPalletList;
    }

    public List<ResponseEmployeeGenericGroupBasicDto> getEmployeeGenericGroupList() {
        return employeeGenericGroupList;
    }

    public void setEmployeeGenericGroupList(List<ResponseEmployeeGenericGroupBasicDto> employeeGenericGroupList) {
        this.employeeGenericGroupList = employeeGenericGroupList;
    }

    public boolean isFixedDelay() {
        return fixedDelay;
    }

    public void setFixedDelay(boolean fixedDelay) {
        this.fixedDelay = fixedDelay;
    }

    /**
     * Reads the same field as getForSales, so the two always agree. It returns a Boolean that may
     * be null, and assigning it to a primitive boolean unboxes it, which throws
     * NullPointerException when the flag was never set.
     */
    public Boolean isForSales() {
        return forSales;
    }

    public void setForSales(Boolean forSales) {
        this.forSales = forSales;
    }

    /**
     * Same value as isForSales; both accessors exist over one field, so either name can be used to
     * read it.
     */
    public Boolean getForSales() {
        return forSales;
    }

    public List<ResponseWorkstationOperatorDto> getActiveEmployeeList() {
        return activeEmployeeList;
    }

    public void setActiveEmployeeList(List<ResponseWorkstationOperatorDto> activeEmployeeList) {
        this.activeEmployeeList = activeEmployeeList;
    }

    /**
     * Prints only three fields of this class and nothing inherited. Null string fields still get
     * quotes: with orderNo "A1" and productionType and jobOrderOperations unset, the result is
     * ResponseJobOrderDto{jobOrderOperations=null, orderNo='A1', productionType='null'}.
     */
    @Override
    public String toString() {
        // The operations list is added through its own toString, so a long list makes the whole
        // string long.
        return "ResponseJobOrderDto{" +
                "jobOrderOperations=" + jobOrderOperations +
                ", orderNo='" + orderNo + '\'' +
                ", productionType='" + productionType + '\'' +
                '}';
    }
}
