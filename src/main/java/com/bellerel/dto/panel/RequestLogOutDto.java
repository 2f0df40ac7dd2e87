/*
 * Log-out request naming the employee and a start date; the date is a fully qualified
 * java.util.Date, so it carries a time of day as well.
 */
package com.bellerel.dto.panel;

public class RequestLogOutDto {

    private Integer employeeId;
    private java.util.Date startDate;

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public java.util.Date getStartDate() {
        return startDate;
    }

    public void setStartDate(java.util.Date startDate) {
        this.startDate = startDate;
    }
}
