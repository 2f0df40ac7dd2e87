/*
 * Carries the criteria for an employee summary request. It extends FilterDto with a workstation,
 * shift, job order and plant, a date range given by start and finish dates, a reference id, an
 * employee id or name, and a queryFromPanel flag. It has no logic: each field is a plain property
 * of wrapper, String, Date or List type, so any field that is not set stays null.
 */
package com.bellerel.dto.employee;

import com.bellerel.dto.FilterDto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Declares Serializable on top of extending FilterDto, so field types must stay serializable.
 * Integer, String and Date are; a List is serializable only if the concrete list object passed in
 * is.
 */
public class RequestEmployeeSummaryDto extends FilterDto implements Serializable {

    private Integer workstationId;
    /**
     * Employees can be given as this list or as the single employeeId, and job order operations as
     * one id or as jobOrderOperationIdList. The object itself does not require that only one form
     * is filled.
     */
    private List<Integer> employeeList;
    private Integer shiftId;
    private Integer jobOrderId;
    private Integer jobOrderOperationId;
    /**
     * The two range dates are independent fields; nothing here requires both to be set or the
     * start to come before the finish.
     */
    private Date rangeStartDate;
    private Date rangeFinishDate;
    private String referenceId;
    private Integer plantId;
    private Integer employeeId;
    private String employeeName;
    private List<Integer> jobOrderOperationIdList;
    /**
     * A Boolean rather than a boolean, so it has three states: true, false, and null when unset.
     */
    private Boolean queryFromPanel;

    public Integer getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(Integer workstationId) {
        this.workstationId = workstationId;
    }

    public List<Integer> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<Integer> employeeList) {
        this.employeeList = employeeList;
    }

    public Integer getShiftId() {
        return shiftId;
    }

    public void setShiftId(Integer shiftId) {
        this.shiftId = shiftId;
    }

    public Integer getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(Integer jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public Integer getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(Integer jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public Date getRangeStartDate() {
        return rangeStartDate;
    }

    public void setRangeStartDate(Date rangeStartDate) {
        this.rangeStartDate = rangeStartDate;
    }

    public Date getRangeFinishDate() {
        return rangeFinishDate;
    }

    public void setRangeFinishDate(Date rangeFinishDate) {
        this.rangeFinishDate = rangeFinishDate;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public List<Integer> getJobOrderOperationIdList() {
        return jobOrderOperationIdList;
    }

    public void setJobOrderOperationIdList(List<Integer> jobOrderOperationIdList) {
        this.jobOrderOperationIdList = jobOrderOperationIdList;
    }

    public Boolean getQueryFromPanel() {
        return queryFromPanel;
    }

    public void setQueryFromPanel(Boolean queryFromPanel) {
        this.queryFromPanel = queryFromPanel;
    }
}
