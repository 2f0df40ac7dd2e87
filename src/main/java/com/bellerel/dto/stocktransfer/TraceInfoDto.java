/*
 * Holds one flattened row of trace data in a single serializable object. The row combines values
 * from stock notifications, receipts, job orders and operations, workstation components, pallets
 * and pallet logs, purchase, sales and production orders, an employee, and vendor and customer
 * accounts. Every field is a private boxed or reference type with a plain getter and setter, so
 * any field may be null and no rule links one field to another. A caller fills it through the
 * setters in any order and reads it back through the getters, and toString renders most fields as
 * text.
 */
package com.bellerel.dto.stocktransfer;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable with only Long, String, Date, Double and Integer fields, all of which
 * are serializable themselves, so Java serialization can write the whole object without extra
 * handling.
 */
public class TraceInfoDto implements Serializable {

    /**
     * The notificationStock group pairs a numeric Long id with four String values (number, name,
     * batch, barcode). The class never checks that they describe the same record, so a caller that
     * sets only the id leaves the strings null.
     */
    private Long notificationStockId;
    private String notificationStockNo;
    private String notificationStockName;
    private String notificationStockBatch;
    private String notificationStockBarcode;
    /**
     * The receipt pair holds a free-text description and a Date. The Date is kept by reference, as
     * the receipt setter and getter below show.
     */
    private String receiptDescription;
    private Date   receiptDate;
    /**
     * The jobOrder fields hold ids and a start and finish Date. Nothing here orders the two dates
     * or requires the finish to be set, so an open job can carry a null finish date.
     */
    private Long   jobOrderId;
    private Date   jobOrderStartDate;
    private Date   jobOrderFinishDate;
    private Long   jobOrderEmployeeId;
    private Long   jobOrderOperationId;
    /**
     * jobOperationOrder is a boxed Integer, so unset means null rather than 0. Code that sorts
     * rows by it must handle null, because unboxing a null Integer throws NullPointerException.
     */
    private Integer jobOperationOrder;
    /**
     * The status is kept as a plain String with no fixed set of allowed values checked here, so
     * any text, including null or empty, is accepted.
     */
    private String jobOperationStatus;
    private Date   jobOperationStartTime;
    private Date   jobOperationFinishTime;
    /**
     * These three describe the operation's workstation by id, number and name. They are separate
     * from the workstationId field further down, and this class does not keep the two ids equal.
     */
    private Long   jobOperationWorkstationId;
    private String jobOperationWorkstationNo;
    private String jobOperationWorkstationName;
    /**
     * The workstationComponent group mirrors the notificationStock layout (ids as Long, number,
     * name, barcode and batch as String) and adds a Double quantity.
     */
    private Long   workstationComponentId;
    private Long   workstationComponentStockId;
    private String workstationComponentStockNo;
    private String workstationComponentStockName;
    private String workstationComponentBarcode;
    private String workstationComponentBatch;
    private Double workstationComponentQuantity;
    /**
     * standardPrice, movingPrice and totalPrice are stored independently. totalPrice is never
     * computed from the other two or from a quantity inside this class, so it holds whatever the
     * caller set, including null.
     */
    private Double standardPrice;
    private Double movingPrice;
    private Double totalPrice;
    /**
     * Kept apart from workstationComponentQuantity and palletLogQuantity. Each of the three
     * quantities is set on its own and none is derived from another here.
     */
    private Double palletLogComponentQuantity;
    private Long   workstationId;
    /**
     * The pallet group carries good, scrap and rework quantities as three separate Doubles. No
     * total is stored or checked, so a consumer summing them must treat null as missing before
     * adding, or unboxing fails.
     */
    private Long   palletId;
    private Double palletGoodQuantity;
    private Double palletScrapQuantity;
    private Double palletReworkQuantity;
    private Long   palletStockId;
    private String palletStockNo;
    private String palletStockName;
    private String palletBatch;
    private String palletBarcode;
    /**
     * The palletLog fields record an employee id, a creation Date, a quantity, a batch and a
     * barcode. They are independent of the pallet-level batch and barcode above, which may differ
     * or be null.
     */
    private Long   palletLogEmployeeId;
    private Date   palletLogCreateDate;
    private Double palletLogQuantity;
    private String palletLogBatch;
    private String palletLogBarcode;
    /**
     * The purchase order block holds both a detail id and a header id. A row can therefore point
     * at one line of an order while also naming the order itself, and either id may be null on its
     * own.
     */
    private Long   purchaseOrderDetailId;
    private Long   purchaseOrderId;
    private String purchaseOrderNo;
    private Date   purchaseOrderDate;
    private String purchaseOrderDescription;
    private Double purchaseOrderQuantity;
    private String purchaseOrderBatch;
    private Date   purchaseOrderDeliveryDate;
    /**
     * Two customer document numbers are kept, one at order level and one at detail level. They are
     * set separately and this class does not fall back from one to the other.
     */
    private String purchaseOrderCustomerDocumentNo;
    private String purchaseOrderDetailCustomerDocumentNo;
    /**
     * The sales order block mirrors the purchase order block (detail id, header id, number, dates,
     * description, quantity, batch) but has no customer document numbers.
     */
    private Long   salesOrderDetailId;
    private Long   salesOrderId;
    private String salesOrderNo;
    private Date   salesOrderDate;
    private String salesOrderDescription;
    private Date   salesOrderDeliveryDate;
    private Double salesOrderQuantity;
    private String salesOrderBatch;
    /**
     * prodOrderId is a Long while prodOrderReferenceId is a String, so the two are separate
     * identifiers and neither is parsed from the other here.
     */
    private Long   prodOrderId;
    private String prodOrderReferenceId;
    private Date   prodOrderStartDate;
    private Date   prodOrderFinishDate;
    /**
     * Only number and name parts are held for the employee, with no employee id. Which of
     * jobOrderEmployeeId or palletLogEmployeeId these names belong to is not recorded in this
     * class.
     */
    private String employeeNo;
    private String employeeFirstName;
    private String employeeLastName;
    /**
     * The vendorAct group stores name, number, id, two address lines, phone, email and contact
     * name. Address lines are kept as two Strings with no formatting or joining done here.
     */
    private String vendorActName;
    private String vendorActNo;
    private Long   vendorActId;
    private String vendorActAddress1;
    private String vendorActAddress2;
    private String vendorActPhone;
    private String vendorActEmail;
    private String vendorActContactName;
    /**
     * The customerAct group has the same eight fields in the same order as the vendorAct group. A
     * change to one group's layout is not mirrored to the other automatically.
     */
    private String customerActName;
    private String customerActNo;
    private Long   customerActId;
    private String customerActAddress1;
    private String customerActAddress2;
    private String customerActPhone;
    private String customerActEmail;
    private String customerActContactName;

    /**
     * Each getter returns its field unchanged, so an unset field comes back as null and callers
     * that unbox Long, Double or Integer values must check for null first.
     */
    public Long getNotificationStockId() {
        return notificationStockId;
    }

    /**
     * Each setter assigns its argument directly with no validation, trimming or null check.
     * Passing null clears the field, and setting it twice keeps only the last value.
     */
    public void setNotificationStockId( final Long notificationStockId ) {
        this.notificationStockId = notificationStockId;
    }

    public String getNotificationStockNo() {
        return notificationStockNo;
    }

    public void setNotificationStockNo( final String notificationStockNo ) {
        this.notificationStockNo = notificationStockNo;
    }

    public String getNotificationStockName() {
        return notificationStockName;
    }

    public void setNotificationStockName( final String notificationStockName ) {
        this.notificationStockName = notificationStockName;
    }

    public String getNotificationStockBatch() {
        return notificationStockBatch;
    }

    public void setNotificationStockBatch( final String notificationStockBatch ) {
        this.notificationStockBatch = notificationStockBatch;
    }

    public String getNotificationStockBarcode() {
        return notificationStockBarcode;
    }

    public void setNotificationStockBarcode( final String notificationStockBarcode ) {
        this.notificationStockBarcode = notificationStockBarcode;
    }

    public String getReceiptDescription() {
        return receiptDescription;
    }

    public void setReceiptDescription( final String receiptDescription ) {
        this.receiptDescription = receiptDescription;
    }

    /**
     * Returns the stored Date instance itself, so a caller that changes it with setTime also
     * changes the value held by this object.
     */
    public Date getReceiptDate() {
        return receiptDate;
    }

    /**
     * Stores the given Date by reference without copying it. A later change to that Date by the
     * caller shows up here too, which holds for every Date setter in the class.
     */
    public void setReceiptDate( final Date receiptDate ) {
        this.receiptDate = receiptDate;
    }

    public Long getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId( final Long jobOrderId ) {
        this.jobOrderId = jobOrderId;
    }

    public Date getJobOrderStartDate() {
        return jobOrderStartDate;
    }

    /**
     * The start and finish dates have independent setters, so nothing stops a finish date earlier
     * than the start date from being stored.
     */
    public void setJobOrderStartDate( final Date jobOrderStartDate ) {
        this.jobOrderStartDate = jobOrderStartDate;
    }

    public Date getJobOrderFinishDate() {
        return jobOrderFinishDate;
    }

    public void setJobOrderFinishDate( final Date jobOrderFinishDate ) {
        this.jobOrderFinishDate = jobOrderFinishDate;
    }

    public Long getJobOrderEmployeeId() {
        return jobOrderEmployeeId;
    }

    public void setJobOrderEmployeeId( final Long jobOrderEmployeeId ) {
        this.jobOrderEmployeeId = jobOrderEmployeeId;
    }

    public Long getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId( final Long jobOrderOperationId ) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public Integer getJobOperationOrder() {
        return jobOperationOrder;
    }

    /**
     * Accepts null as well as any Integer, including negative values, since no range is enforced
     * on the operation order.
     */
    public void setJobOperationOrder( final Integer jobOperationOrder ) {
        this.jobOperationOrder = jobOperationOrder;
    }

    public String getJobOperationStatus() {
        return jobOperationStatus;
    }

    /**
     * Any String is stored as is; comparing statuses later depends on exact text, including letter
     * case, because nothing normalises it here.
     */
    public void setJobOperationStatus( final String jobOperationStatus ) {
        this.jobOperationStatus = jobOperationStatus;
    }

    public Date getJobOperationStartTime() {
        return jobOperationStartTime;
    }

    public void setJobOperationStartTime( final Date jobOperationStartTime ) {
        this.jobOperationStartTime = jobOperationStartTime;
    }

    public Date getJobOperationFinishTime() {
        return jobOperationFinishTime;
    }

    public void setJobOperationFinishTime( final Date jobOperationFinishTime ) {
        this.jobOperationFinishTime = jobOperationFinishTime;
    }

    public Long getJobOperationWorkstationId() {
        return jobOperationWorkstationId;
    }

    public void setJobOperationWorkstationId( final Long jobOperationWorkstationId ) {
        this.jobOperationWorkstationId = jobOperationWorkstationId;
    }

    public String getJobOperationWorkstationNo() {
        return jobOperationWorkstationNo;
    }

    public void setJobOperationWorkstationNo( final String jobOperationWorkstationNo ) {
        this.jobOperationWorkstationNo = jobOperationWorkstationNo;
    }

    public String getJobOperationWorkstationName() {
        return jobOperationWorkstationName;
    }

    public void setJobOperationWorkstationName( final String jobOperationWorkstationName ) {
        this.jobOperationWorkstationName = jobOperationWorkstationName;
    }

    public Long getWorkstationComponentId() {
        return workstationComponentId;
    }

    public void setWorkstationComponentId( final Long workstationComponentId ) {
        this.workstationComponentId = workstationComponentId;
    }

    public Long getWorkstationComponentStockId() {
        return workstationComponentStockId;
    }

    public void setWorkstationComponentStockId( final Long workstationComponentStockId ) {
        this.workstationComponentStockId = workstationComponentStockId;
    }

    public String getWorkstationComponentStockNo() {
        return workstationComponentStockNo;
    }

    public void setWorkstationComponentStockNo( final String workstationComponentStockNo ) {
        this.workstationComponentStockNo = workstationComponentStockNo;
    }

    public String getWorkstationComponentStockName() {
        return workstationComponentStockName;
    }

    public void setWorkstationComponentStockName( final String workstationComponentStockName ) {
        this.workstationComponentStockName = workstationComponentStockName;
    }

    public String getWorkstationComponentBarcode() {
        return workstationComponentBarcode;
    }

    public void setWorkstationComponentBarcode( final String workstationComponentBarcode ) {
        this.workstationComponentBarcode = workstationComponentBarcode;
    }

    public String getWorkstationComponentBatch() {
        return workstationComponentBatch;
    }

    public void setWorkstationComponentBatch( final String workstationComponentBatch ) {
        this.workstationComponentBatch = workstationComponentBatch;
    }

    public Double getWorkstationComponentQuantity() {
        return workstationComponentQuantity;
    }

    /**
     * Accepts any Double, including null, NaN and negative values; no unit or range is enforced on
     * quantities.
     */
    public void setWorkstationComponentQuantity( final Double workstationComponentQuantity ) {
        this.workstationComponentQuantity = workstationComponentQuantity;
    }

    public Double getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice( final Double standardPrice ) {
        this.standardPrice = standardPrice;
    }

    public Double getMovingPrice() {
        return movingPrice;
    }

    public void setMovingPrice( final Double movingPrice ) {
        this.movingPrice = movingPrice;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    /**
     * Stores the total exactly as given and does not recompute it when the prices or quantities
     * change, so callers that update a price must set the total themselves if they need it
     * consistent.
     */
    public void setTotalPrice( final Double totalPrice ) {
        this.totalPrice = totalPrice;
    }

    public Double getPalletLogComponentQuantity() {
        return palletLogComponentQuantity;
    }

    public void setPalletLogComponentQuantity( final Double palletLogComponentQuantity ) {
        this.palletLogComponentQuantity = palletLogComponentQuantity;
    }

    public Long getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId( final Long workstationId ) {
        this.workstationId = workstationId;
    }

    public Long getPalletId() {
        return palletId;
    }

    public void setPalletId( final Long palletId ) {
        this.palletId = palletId;
    }

    public Double getPalletGoodQuantity() {
        return palletGoodQuantity;
    }

    /**
     * The good, scrap and rework setters are independent. Setting one does not adjust the others
     * to keep any sum fixed.
     */
    public void setPalletGoodQuantity( final Double palletGoodQuantity ) {
        this.palletGoodQuantity = palletGoodQuantity;
    }

    public Double getPalletScrapQuantity() {
        return palletScrapQuantity;
    }

    public void setPalletScrapQuantity( final Double palletScrapQuantity ) {
        this.palletScrapQuantity = palletScrapQuantity;
    }

    public Double getPalletReworkQuantity() {
        return palletReworkQuantity;
    }

    public void setPalletReworkQuantity( final Double palletReworkQuantity ) {
        this.palletReworkQuantity = palletReworkQuantity;
    }

    public Long getPalletStockId() {
        return palletStockId;
    }

    public void setPalletStockId( final Long palletStockId ) {
        this.palletStockId = palletStockId;
    }

    public String getPalletStockNo() {
        return palletStockNo;
    }

    public void setPalletStockNo( final String palletStockNo ) {
        this.palletStockNo = palletStockNo;
    }

    public String getPalletStockName() {
        return palletStockName;
    }

    public void setPalletStockName( final String palletStockName ) {
        this.palletStockName = palletStockName;
    }

    public String getPalletBatch() {
        return palletBatch;
    }

    public void setPalletBatch( final String palletBatch ) {
        this.palletBatch = palletBatch;
    }

    public String getPalletBarcode() {
        return palletBarcode;
    }

    public void setPalletBarcode( final String palletBarcode ) {
        this.palletBarcode = palletBarcode;
    }

    public Long getPalletLogEmployeeId() {
        return palletLogEmployeeId;
    }

    public void setPalletLogEmployeeId( final Long palletLogEmployeeId ) {
        this.palletLogEmployeeId = palletLogEmployeeId;
    }

    public Date getPalletLogCreateDate() {
        return palletLogCreateDate;
    }

    public void setPalletLogCreateDate( final Date palletLogCreateDate ) {
        this.palletLogCreateDate = palletLogCreateDate;
    }

    public Double getPalletLogQuantity() {
        return palletLogQuantity;
    }

    /**
     * The pallet log quantity is kept separately from the pallet's good quantity. For example,
     * setting palletLogQuantity to 5.0 leaves palletGoodQuantity at whatever it held before.
     */
    public void setPalletLogQuantity( final Double palletLogQuantity ) {
        this.palletLogQuantity = palletLogQuantity;
    }

    public String getPalletLogBatch() {
        return palletLogBatch;
    }

    public void setPalletLogBatch( final String palletLogBatch ) {
        this.palletLogBatch = palletLogBatch;
    }

    public String getPalletLogBarcode() {
        return palletLogBarcode;
    }

    public void setPalletLogBarcode( final String palletLogBarcode ) {
        this.palletLogBarcode = palletLogBarcode;
    }

    public Long getPurchaseOrderDetailId() {
        return purchaseOrderDetailId;
    }

    public void setPurchaseOrderDetailId( final Long purchaseOrderDetailId ) {
        this.purchaseOrderDetailId = purchaseOrderDetailId;
    }

    public Long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId( final Long purchaseOrderId ) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public String getPurchaseOrderNo() {
        return purchaseOrderNo;
    }

    public void setPurchaseOrderNo( final String purchaseOrderNo ) {
        this.purchaseOrderNo = purchaseOrderNo;
    }

    public Date getPurchaseOrderDate() {
        return purchaseOrderDate;
    }

    public void setPurchaseOrderDate( final Date purchaseOrderDate ) {
        this.purchaseOrderDate = purchaseOrderDate;
    }

    public String getPurchaseOrderDescription() {
        return purchaseOrderDescription;
    }

    public void setPurchaseOrderDescription( final String purchaseOrderDescription ) {
        this.purchaseOrderDescription = purchaseOrderDescription;
    }

    public Double getPurchaseOrderQuantity() {
        return purchaseOrderQuantity;
    }

    /**
     * The purchase order quantity is a Double like the other quantities. A whole count such as 12
     * is stored as 12.0 and prints as 12.0 in toString.
     */
    public void setPurchaseOrderQuantity( final Double purchaseOrderQuantity ) {
        this.purchaseOrderQuantity = purchaseOrderQuantity;
    }

    public String getPurchaseOrderBatch() {
        return purchaseOrderBatch;
    }

    public void setPurchaseOrderBatch( final String purchaseOrderBatch ) {
        this.purchaseOrderBatch = purchaseOrderBatch;
    }

    public Date getPurchaseOrderDeliveryDate() {
        return purchaseOrderDeliveryDate;
    }

    public void setPurchaseOrderDeliveryDate( final Date purchaseOrderDeliveryDate ) {
        this.purchaseOrderDeliveryDate = purchaseOrderDeliveryDate;
    }

    public String getPurchaseOrderCustomerDocumentNo() {
        return purchaseOrderCustomerDocumentNo;
    }

    public void setPurchaseOrderCustomerDocumentNo( final String purchaseOrderCustomerDocumentNo ) {
        this.purchaseOrderCustomerDocumentNo = purchaseOrderCustomerDocumentNo;
    }

    public String getPurchaseOrderDetailCustomerDocumentNo() {
        return purchaseOrderDetailCustomerDocumentNo;
    }

    /**
     * Sets only the detail-level document number; the order-level one above keeps its own value.
     */
    public void setPurchaseOrderDetailCustomerDocumentNo( final String purchaseOrderDetailCustomerDocumentNo ) {
        this.purchaseOrderDetailCustomerDocumentNo = purchaseOrderDetailCustomerDocumentNo;
    }

    public Long getSalesOrderDetailId() {
        return salesOrderDetailId;
    }

    public void setSalesOrderDetailId( final Long salesOrderDetailId ) {
        this.salesOrderDetailId = salesOrderDetailId;
    }

    public Long getSalesOrderId() {
        return salesOrderId;
    }

    public void setSalesOrderId( final Long salesOrderId ) {
        this.salesOrderId = salesOrderId;
    }

    public String getSalesOrderNo() {
        return salesOrderNo;
    }

    public void setSalesOrderNo( final String salesOrderNo ) {
        this.salesOrderNo = salesOrderNo;
    }

    public Date getSalesOrderDate() {
        return salesOrderDate;
    }

    public void setSalesOrderDate( final Date salesOrderDate ) {
        this.salesOrderDate = salesOrderDate;
    }

    public String getSalesOrderDescription() {
        return salesOrderDescription;
    }

    public void setSalesOrderDescription( final String salesOrderDescription ) {
        this.salesOrderDescription = salesOrderDescription;
    }

    public Date getSalesOrderDeliveryDate() {
        return salesOrderDeliveryDate;
    }

    public void setSalesOrderDeliveryDate( final Date salesOrderDeliveryDate ) {
        this.salesOrderDeliveryDate = salesOrderDeliveryDate;
    }

    public Double getSalesOrderQuantity() {
        return salesOrderQuantity;
    }

    public void setSalesOrderQuantity( final Double salesOrderQuantity ) {
        this.salesOrderQuantity = salesOrderQuantity;
    }

    public String getSalesOrderBatch() {
        return salesOrderBatch;
    }

    public void setSalesOrderBatch( final String salesOrderBatch ) {
        this.salesOrderBatch = salesOrderBatch;
    }

    public Long getProdOrderId() {
        return prodOrderId;
    }

    /**
     * Stores the numeric id only; prodOrderReferenceId has to be set through its own setter.
     */
    public void setProdOrderId( final Long prodOrderId ) {
        this.prodOrderId = prodOrderId;
    }

    public String getProdOrderReferenceId() {
        return prodOrderReferenceId;
    }

    public void setProdOrderReferenceId( final String prodOrderReferenceId ) {
        this.prodOrderReferenceId = prodOrderReferenceId;
    }

    public Date getProdOrderStartDate() {
        return prodOrderStartDate;
    }

    public void setProdOrderStartDate( final Date prodOrderStartDate ) {
        this.prodOrderStartDate = prodOrderStartDate;
    }

    public Date getProdOrderFinishDate() {
        return prodOrderFinishDate;
    }

    public void setProdOrderFinishDate( final Date prodOrderFinishDate ) {
        this.prodOrderFinishDate = prodOrderFinishDate;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo( final String employeeNo ) {
        this.employeeNo = employeeNo;
    }

    public String getEmployeeFirstName() {
        return employeeFirstName;
    }

    public void setEmployeeFirstName( final String employeeFirstName ) {
        this.employeeFirstName = employeeFirstName;
    }

    public String getEmployeeLastName() {
        return employeeLastName;
    }

    public void setEmployeeLastName( final String employeeLastName ) {
        this.employeeLastName = employeeLastName;
    }

    public String getVendorActName() {
        return vendorActName;
    }

    /**
     * The vendor setters, like the others, do not check that the name, number and id refer to the
     * same account.
     */
    public void setVendorActName( final String vendorActName ) {
        this.vendorActName = vendorActName;
    }

    public String getVendorActNo() {
        return vendorActNo;
    }

    public void setVendorActNo( final String vendorActNo ) {
        this.vendorActNo = vendorActNo;
    }

    public String getVendorActAddress1() {
        return vendorActAddress1;
    }

    public void setVendorActAddress1( final String vendorActAddress1 ) {
        this.vendorActAddress1 = vendorActAddress1;
    }

    public String getVendorActAddress2() {
        return vendorActAddress2;
    }

    public void setVendorActAddress2( final String vendorActAddress2 ) {
        this.vendorActAddress2 = vendorActAddress2;
    }

    public String getVendorActPhone() {
        return vendorActPhone;
    }

    public void setVendorActPhone( final String vendorActPhone ) {
        this.vendorActPhone = vendorActPhone;
    }

    public String getVendorActEmail() {
        return vendorActEmail;
    }

    public void setVendorActEmail( final String vendorActEmail ) {
        this.vendorActEmail = vendorActEmail;
    }

    public String getVendorActContactName() {
        return vendorActContactName;
    }

    public void setVendorActContactName( final String vendorActContactName ) {
        this.vendorActContactName = vendorActContactName;
    }

    public String getCustomerActName() {
        return customerActName;
    }

    public void setCustomerActName( final String customerActName ) {
        this.customerActName = customerActName;
    }

    public String getCustomerActNo() {
        return customerActNo;
    }

    public void setCustomerActNo( final String customerActNo ) {
        this.customerActNo = customerActNo;
    }

    public String getCustomerActAddress1() {
        return customerActAddress1;
    }

    public void setCustomerActAddress1( final String customerActAddress1 ) {
        this.customerActAddress1 = customerActAddress1;
    }

    public String getCustomerActAddress2() {
        return customerActAddress2;
    }

    public void setCustomerActAddress2( final String customerActAddress2 ) {
        this.customerActAddress2 = customerActAddress2;
    }

    public String getCustomerActPhone() {
        return customerActPhone;
    }

    public void setCustomerActPhone( final String customerActPhone ) {
        this.customerActPhone = customerActPhone;
    }

    public String getCustomerActEmail() {
        return customerActEmail;
    }

    public void setCustomerActEmail( final String customerActEmail ) {
        this.customerActEmail = customerActEmail;
    }

    public String getCustomerActContactName() {
        return customerActContactName;
    }

    public void setCustomerActContactName( final String customerActContactName ) {
        this.customerActContactName = customerActContactName;
    }

    /**
     * The vendor and customer id accessors appear after the other accessors but behave the same
     * way, returning the stored Long or null.
     */
    public Long getVendorActId()
    {
        return vendorActId;
    }

    /**
     * A null id is accepted, so a row can carry vendor name and address text with no vendor id.
     */
    public void setVendorActId( final Long vendorActId )
    {
        this.vendorActId = vendorActId;
    }

    public Long getCustomerActId()
    {
        return customerActId;
    }

    /**
     * Stores the customer account id independently of the customer text fields set above.
     */
    public void setCustomerActId( final Long customerActId )
    {
        this.customerActId = customerActId;
    }

    /**
     * Builds a single-line text form by string concatenation. Each field goes through
     * String.valueOf, so null fields print as the word null and Dates print through Date.toString
     * in the default time zone.
     */
    @Override
    public String toString()
    {
        // String fields are wrapped in single quotes and numeric and date fields are not. For
        // example, a row with only salesOrderNo set to SO1 prints salesOrderNo='SO1' and every
        // other field as null. Not every field is appended: the three price fields,
        // palletLogComponentQuantity and the two customer document numbers do not appear, so a
        // field added to the class shows here only if it is appended to this expression.
        return "TraceInfoDto{" +
                "notificationStockId=" + notificationStockId +
                ", notificationStockNo='" + notificationStockNo + '\'' +
                ", notificationStockName='" + notificationStockName + '\'' +
                ", notificationStockBatch='" + notificationStockBatch + '\'' +
                ", notificationStockBarcode='" + notificationStockBarcode + '\'' +
                ", receiptDescription='" + receiptDescription + '\'' +
                ", receiptDate=" + receiptDate +
                ", jobOrderId=" + jobOrderId +
                ", jobOrderStartDate=" + jobOrderStartDate +
                ", jobOrderFinishDate=" + jobOrderFinishDate +
                ", jobOrderEmployeeId=" + jobOrderEmployeeId +
                ", jobOrderOperationId=" + jobOrderOperationId +
                ", jobOperationOrder=" + jobOperationOrder +
                ", jobOperationStatus='" + jobOperationStatus + '\'' +
                ", jobOperationStartTime=" + jobOperationStartTime +
                ", jobOperationFinishTime=" + jobOperationFinishTime +
                ", jobOperationWorkstationId=" + jobOperationWorkstationId +
                ", jobOperationWorkstationNo='" + jobOperationWorkstationNo + '\'' +
                ", jobOperationWorkstationName='" + jobOperationWorkstationName + '\'' +
                ", workstationComponentId=" + workstationComponentId +
                ", workstationComponentStockId=" + workstationComponentStockId +
                ", workstationComponentStockNo='" + workstationComponentStockNo + '\'' +
                ", workstationComponentStockName='" + workstationComponentStockName + '\'' +
                ", workstationComponentBarcode='" + workstationComponentBarcode + '\'' +
                ", workstationComponentBatch='" + workstationComponentBatch + '\'' +
                ", workstationComponentQuantity=" + workstationComponentQuantity +
                ", workstationId=" + workstationId +
                ", palletId=" + palletId +
                ", palletGoodQuantity=" + palletGoodQuantity +
                ", palletScrapQuantity=" + palletScrapQuantity +
                ", palletReworkQuantity=" + palletReworkQuantity +
                ", palletStockId=" + palletStockId +
                ", palletStockNo='" + palletStockNo + '\'' +
                ", palletStockName='" + palletStockName + '\'' +
                ", palletBatch='" + palletBatch + '\'' +
                ", palletBarcode='" + palletBarcode + '\'' +
                ", palletLogEmployeeId=" + palletLogEmployeeId +
                ", palletLogCreateDate=" + palletLogCreateDate +
                ", palletLogQuantity=" + palletLogQuantity +
                ", palletLogBatch='" + palletLogBatch + '\'' +
                ", palletLogBarcode='" + palletLogBarcode + '\'' +
                ", purchaseOrderDetailId=" + purchaseOrderDetailId +
                ", purchaseOrderId=" + purchaseOrderId +
                ", purchaseOrderNo='" + purchaseOrderNo + '\'' +
                ", purchaseOrderDate=" + purchaseOrderDate +
                ", purchaseOrderDescription='" + purchaseOrderDescription + '\'' +
                ", purchaseOrderQuantity=" + purchaseOrderQuantity +
                ", purchaseOrderBatch='" + purchaseOrderBatch + '\'' +
                ", purchaseOrderDeliveryDate=" + purchaseOrderDeliveryDate +
                ", salesOrderDetailId=" + salesOrderDetailId +
                ", salesOrderId=" + salesOrderId +
                ", salesOrderNo='" + salesOrderNo + '\'' +
                ", salesOrderDate=" + salesOrderDate +
                ", salesOrderDescription='" + salesOrderDescription + '\'' +
                ", salesOrderDeliveryDate=" + salesOrderDeliveryDate +
                ", salesOrderQuantity=" + salesOrderQuantity +
                ", salesOrderBatch='" + salesOrderBatch + '\'' +
                ", prodOrderId=" + prodOrderId +
                ", prodOrderReferenceId='" + prodOrderReferenceId + '\'' +
                ", prodOrderStartDate=" + prodOrderStartDate +
                ", prodOrderFinishDate=" + prodOrderFinishDate +
                ", employeeNo='" + employeeNo + '\'' +
                ", employeeFirstName='" + employeeFirstName + '\'' +
                ", employeeLastName='" + employeeLastName + '\'' +
                ", vendorActName='" + vendorActName + '\'' +
                ", vendorActNo='" + vendorActNo + '\'' +
                ", vendorActId=" + vendorActId +
                ", vendorActAddress1='" + vendorActAddress1 + '\'' +
                ", vendorActAddress2='" + vendorActAddress2 + '\'' +
                ", vendorActPhone='" + vendorActPhone + '\'' +
                ", vendorActEmail='" + vendorActEmail + '\'' +
                ", vendorActContactName='" + vendorActContactName + '\'' +
                ", customerActName='" + customerActName + '\'' +
                ", customerActNo='" + customerActNo + '\'' +
                ", customerActId=" + customerActId +
                ", customerActAddress1='" + customerActAddress1 + '\'' +
                ", customerActAddress2='" + customerActAddress2 + '\'' +
                ", customerActPhone='" + customerActPhone + '\'' +
                ", customerActEmail='" + customerActEmail + '\'' +
                ", customerActContactName='" + customerActContactName + '\'' +
                '}';
    }
}
