/*
 * Carries one employee's id, names, login method, shift, login time and group type for display, as
 * plain properties with no checks. Only the three getters for id, first name and last name carry
 * DisplayAs, with index 0, 1 and 2 in that order, so code that reads those annotations sees just
 * these three, each with its key and column name. The other four properties have no annotation.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.desktop.pagination.DisplayAs;
import com.bellerel.enums.EmployeeGenericGroupTypeEnum;

import java.util.Date;

public class EmployeePanelDto {
    /**
     * A primitive int starts at 0, so an employee whose id was never set cannot be told apart from
     * id 0.
     */
    private int employeeId;

    private String firstName;

    private String lastName;

    private boolean loginWithRfid;

    private int shiftId;

    /**
     * The setter stores the caller's Date and the getter hands back that same object, so a change
     * made through either reference shows up here.
     */
    private Date loginDate;

    /**
     * Stays null until setGenericGroupType is called; nothing fills it by default.
     */
    private EmployeeGenericGroupTypeEnum genericGroupType;

    /**
     * The indexes run 0, 1, 2 across the id, first-name and last-name getters; a new annotated
     * getter needs its own place in that sequence.
     */
    @DisplayAs(value = "id", columnName = "EMPLOYEE_ID", index = 0)
    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    @DisplayAs(value = "first-name", columnName = "FIRST_NAME", index = 1)
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @DisplayAs(value = "last-name", columnName = "LAST_NAME", index = 2)
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean isLoginWithRfid() {
        return loginWithRfid;
    }

    public void setLoginWithRfid(boolean loginWithRfid) {
        this.loginWithRfid = loginWithRfid;
    }

    public int getShiftId() {
        return shiftId;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }

    public void setLoginDate(Date loginDate) {
        this.loginDate = loginDate;
    }

    public Date getLoginDate() {
        return loginDate;
    }

    @Override
    public String toString() {
        // The text is labelled PanelEmployeeDto and leaves out genericGroupType, so log lines
        // built from it show only the other six fields.
        return "PanelEmployeeDto{" +
                "employeeId=" + employeeId +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", loginWithRfid=" + loginWithRfid +
                ", shiftId=" + shiftId +
                ", loginDate=" + loginDate +
                '}';
    }

    public EmployeeGenericGroupTypeEnum getGenericGroupType() {
        return genericGroupType;
    }

    public void setGenericGroupType(EmployeeGenericGroupTypeEnum genericGroupTypeEnum) {
        this.genericGroupType = genericGroupTypeEnum;
    }
}
