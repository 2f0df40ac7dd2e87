/*
 * Carries workforce metrics for a plant, combining the per-period figures with calendar keys
 * (year, month and week numbers) and yearly totals and rates. It is a plain bean: each field has
 * its own getter and setter, with no validation, derivation or cross-field check. The code that
 * fills it decides which group of fields is populated. Every field is a wrapper or reference type,
 * so each one starts as null until it is set.
 */
package com.bellerel.dto.employee.reporting.workforcemetric;

import java.util.Date;

public class WorkforceMetricsResponseDTO {
    /**
     * id and lostTimeInjuries are Integer here, while ResponseWorkforceMetricsDTO holds them as
     * Long and Double. Copying between the two classes therefore needs conversion, and a Long id
     * above Integer.MAX_VALUE cannot fit in this field.
     */
    private Integer id;
    private Integer plantId;
    private Date dateStarts;
    private Date dateEnds;
    private Integer fondForPeriod;
    private Integer totalHoursWorked;
    private Integer absenteeismHours;
    private Integer fondTotal;
    /**
     * totalEmployees and unavailableEmployees are Double, so a fractional value such as 12.5 is
     * kept as is, and nothing rounds it.
     */
    private Double totalEmployees;
    private Double unavailableEmployees;
    private Double absenteeismRate;
    private Integer lostTimeInjuries;
    private Double lostTimeInjuriesRate;
    private Integer employeesLeft;
    private Double personnelTurnover;

    // Поля для отчетов
    private Integer year;
    /**
     * month, weekOfMonth and weekOfYear accept any Integer, including null and out-of-calendar
     * values such as 13, because the setters store them unchecked.
     */
    private Integer month;
    private Integer weekOfMonth;
    private Integer weekOfYear;
    /**
     * reportYear is a separate field from year, and neither setter updates the other, so the two
     * can hold different values.
     */
    private Integer reportYear;
    /**
     * The yearly totals below are independent fields, not sums of the per-period fields above.
     * Setting totalHoursWorked does not change totalHoursWorkedYear, and each yearly field stays
     * null until the caller sets it.
     */
    private Integer totalFondForYear;
    private Integer totalHoursWorkedYear;
    private Integer totalAbsenteeismHoursYear;
    private Double avgEmployeesYear;
    private Integer totalEmployeesLeftYear;
    /**
     * absenteeismRateYear and personnelTurnoverYear are stored unchecked, and the class never
     * recomputes them from the yearly hour or headcount totals.
     */
    private Double absenteeismRateYear;
    private Integer totalLostTimeInjuriesYear;
    /**
     * totalLostTimeInjuriesRateYear is a Double, while totalLostTimeInjuriesYear is an Integer
     * count. Its getter and setter sit among the per-period accessors but touch only this yearly
     * field.
     */
    private Double totalLostTimeInjuriesRateYear;
    private Double personnelTurnoverYear;

    // Getters and Setters
    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }

    public Integer getPlantId() { return plantId; }
    public void setPlantId(Integer plantId) { this.plantId = plantId; }

    /**
     * The Date setters keep the caller's object, not a copy, so changing that Date later also
     * changes this DTO.
     */
    public Date getDateStarts() { return dateStarts; }
    public void setDateStarts(Date dateStarts) { this.dateStarts = dateStarts; }

    public Date getDateEnds() { return dateEnds; }
    public void setDateEnds(Date dateEnds) { this.dateEnds = dateEnds; }

    public Integer getFondForPeriod() { return fondForPeriod; }
    public void setFondForPeriod(Integer fondForPeriod) { this.fondForPeriod = fondForPeriod; }

    public Integer getTotalHoursWorked() { return totalHoursWorked; }
    public void setTotalHoursWorked(Integer totalHoursWorked) { this.totalHoursWorked = totalHoursWorked; }

    public Integer getAbsenteeismHours() { return absenteeismHours; }
    public void setAbsenteeismHours(Integer absenteeismHours) { this.absenteeismHours = absenteeismHours; }

    public Integer getFondTotal() { return fondTotal; }
    public void setFondTotal(Integer fondTotal) { this.fondTotal = fondTotal; }

    public Double getTotalEmployees() { return totalEmployees; }
    public void setTotalEmployees(Double totalEmployees) { this.totalEmployees = totalEmployees; }

    public Double getUnavailableEmployees() { return unavailableEmployees; }
    public void setUnavailableEmployees(Double unavailableEmployees) { this.unavailableEmployees = unavailableEmployees; }

    public Double getAbsenteeismRate() { return absenteeismRate; }
    public void setAbsenteeismRate(Double absenteeismRate) { this.absenteeismRate = absenteeismRate; }

    public Integer getLostTimeInjuries() { return lostTimeInjuries; }
    public void setLostTimeInjuries(Integer lostTimeInjuries) { this.lostTimeInjuries = lostTimeInjuries; }

    public Double getLostTimeInjuriesRate() { return lostTimeInjuriesRate; }
    public void setLostTimeInjuriesRate(Double lostTimeInjuriesRate) { this.lostTimeInjuriesRate = lostTimeInjuriesRate; }

    public Double getTotalLostTimeInjuriesRateYear() { return totalLostTimeInjuriesRateYear; }
    public void setTotalLostTimeInjuriesRateYear(Double totalLostTimeInjuriesRateYear) { this.totalLostTimeInjuriesRateYear = totalLostTimeInjuriesRateYear; }

    public Integer getEmployeesLeft() { return employeesLeft; }
    public void setEmployeesLeft(Integer employeesLeft) { this.employeesLeft = employeesLeft; }

    public Double getPersonnelTurnover() { return personnelTurnover; }
    public void setPersonnelTurnover(Double personnelTurnover) { this.personnelTurnover = personnelTurnover; }

    public Integer getYear() { return year; }
    public void setYear(Integer year) { this.year = year; }

    public Integer getMonth() { return month; }
    public void setMonth(Integer month) { this.month = month; }

    public Integer getWeekOfMonth() { return weekOfMonth; }
    public void setWeekOfMonth(Integer weekOfMonth) { this.weekOfMonth = weekOfMonth; }

    public Integer getWeekOfYear() { return weekOfYear; }
    public void setWeekOfYear(Integer weekOfYear) { this.weekOfYear = weekOfYear; }

    public Integer getReportYear() { return reportYear; }
    public void setReportYear(Integer reportYear) { this.reportYear = reportYear; }

    public Integer getTotalFondForYear() { return totalFondForYear; }
    public void setTotalFondForYear(Integer totalFondForYear) { this.totalFondForYear = totalFondForYear; }

    public Integer getTotalHoursWorkedYear() { return totalHoursWorkedYear; }
    public void setTotalHoursWorkedYear(Integer totalHoursWorkedYear) { this.totalHoursWorkedYear = totalHoursWorkedYear; }

    public Integer getTotalAbsenteeismHoursYear() { return totalAbsenteeismHoursYear; }
    public void setTotalAbsenteeismHoursYear(Integer totalAbsenteeismHoursYear) { this.totalAbsenteeismHoursYear = totalAbsenteeismHoursYear; }

    public Double getAvgEmployeesYear() { return avgEmployeesYear; }
    public void setAvgEmployeesYear(Double avgEmployeesYear) { this.avgEmployeesYear = avgEmployeesYear; }

    public Integer getTotalEmployeesLeftYear() { return totalEmployeesLeftYear; }
    public void setTotalEmployeesLeftYear(Integer totalEmployeesLeftYear) { this.totalEmployeesLeftYear = totalEmployeesLeftYear; }

    public Double getAbsenteeismRateYear() { return absenteeismRateYear; }
    public void setAbsenteeismRateYear(Double absenteeismRateYear) { this.absenteeismRateYear = absenteeismRateYear; }

    public Integer getTotalLostTimeInjuriesYear() { return totalLostTimeInjuriesYear; }
    public void setTotalLostTimeInjuriesYear(Integer totalLostTimeInjuriesYear) { this.totalLostTimeInjuriesYear = totalLostTimeInjuriesYear; }

    public Double getPersonnelTurnoverYear() { return personnelTurnoverYear; }
    public void setPersonnelTurnoverYear(Double personnelTurnoverYear) { this.personnelTurnoverYear = personnelTurnoverYear; }
}
