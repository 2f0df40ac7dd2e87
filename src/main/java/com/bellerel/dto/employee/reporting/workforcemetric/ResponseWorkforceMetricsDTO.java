/*
 * Holds one workforce-metrics record for a plant over a date range, together with upload and audit
 * timestamps. It is a mutable bean: each field is set through its own setter and read back through
 * its getter. No method checks or derives a value, so rates, totals and counts are kept exactly as
 * given, and any calculation must happen before a setter is called. Every field is a wrapper or
 * reference type, so each one starts as null until it is set, and toString reads only some of
 * them.
 */
package com.bellerel.dto.employee.reporting.workforcemetric;

import java.math.BigDecimal;
import java.util.Date;

public class ResponseWorkforceMetricsDTO {
    private Long id;
    private Integer plantId;
    /**
     * dateStarts and dateEnds are mutable java.util.Date objects. The setters keep the caller's
     * reference and the getters return that same reference, so changing the Date afterwards also
     * changes this record. Nothing here enforces that dateStarts comes before dateEnds.
     */
    private Date dateStarts;
    private Date dateEnds;
    private Integer fondForPeriod;
    private Integer totalHoursWorked;
    private Integer absenteeismHours;
    private Integer fondTotal;
    /**
     * totalEmployees is a BigDecimal, unlike the Integer and Double numbers around it. Code that
     * moves it to or from WorkforceMetricsResponseDTO, where it is a Double, has to convert it
     * explicitly.
     */
    private BigDecimal totalEmployees;
    private Double unavailableEmployees;
    /**
     * absenteeismRate, lostTimeInjuriesRate and personnelTurnover are stored exactly as passed,
     * with no range check such as 0 to 1 or 0 to 100.
     */
    private Double absenteeismRate;
    private Double lostTimeInjuries;
    private Double lostTimeInjuriesRate;
    private Integer employeesLeft;
    private Double personnelTurnover;
    private Date uploadDate;
    private String uploadedBy;
    private Date createdAt;
    private Date updatedAt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Date getDateStarts() {
        return dateStarts;
    }

    public void setDateStarts(Date dateStarts) {
        this.dateStarts = dateStarts;
    }

    public Date getDateEnds() {
        return dateEnds;
    }

    public void setDateEnds(Date dateEnds) {
        this.dateEnds = dateEnds;
    }

    public Integer getFondForPeriod() {
        return fondForPeriod;
    }

    public void setFondForPeriod(Integer fondForPeriod) {
        this.fondForPeriod = fondForPeriod;
    }

    public Integer getTotalHoursWorked() {
        return totalHoursWorked;
    }

    public void setTotalHoursWorked(Integer totalHoursWorked) {
        this.totalHoursWorked = totalHoursWorked;
    }

    public Integer getAbsenteeismHours() {
        return absenteeismHours;
    }

    public void setAbsenteeismHours(Integer absenteeismHours) {
        this.absenteeismHours = absenteeismHours;
    }

    public Integer getFondTotal() {
        return fondTotal;
    }

    public void setFondTotal(Integer fondTotal) {
        this.fondTotal = fondTotal;
    }

    public BigDecimal getTotalEmployees() {
        return totalEmployees;
    }

    public void setTotalEmployees(BigDecimal totalEmployees) {
        this.totalEmployees = totalEmployees;
    }

    public Double getUnavailableEmployees() {
        return unavailableEmployees;
    }

    public void setUnavailableEmployees(Double unavailableEmployees) {
        this.unavailableEmployees = unavailableEmployees;
    }

    public Double getAbsenteeismRate() {
        return absenteeismRate;
    }

    public void setAbsenteeismRate(Double absenteeismRate) {
        this.absenteeismRate = absenteeismRate;
    }

    public Double getLostTimeInjuries() {
        return lostTimeInjuries;
    }

    public void setLostTimeInjuries(Double lostTimeInjuries) {
        this.lostTimeInjuries = lostTimeInjuries;
    }

    public Double getLostTimeInjuriesRate() {
        return lostTimeInjuriesRate;
    }

    public void setLostTimeInjuriesRate(Double lostTimeInjuriesRate) {
        this.lostTimeInjuriesRate = lostTimeInjuriesRate;
    }

    public Integer getEmployeesLeft() {
        return employeesLeft;
    }

    public void setEmployeesLeft(Integer employeesLeft) {
        this.employeesLeft = employeesLeft;
    }

    public Double getPersonnelTurnover() {
        return personnelTurnover;
    }

    public void setPersonnelTurnover(Double personnelTurnover) {
        this.personnelTurnover = personnelTurnover;
    }

    public Date getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(Date uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        // Only id, plantId, the two dates, totalEmployees, absenteeismRate, personnelTurnover and
        // uploadedBy are printed. A null field prints as null, and uploadedBy is wrapped in
        // quotes, so a missing uploader shows as 'null'.
        return "WorkforceMetricsDTO{" +
                "id=" + id +
                ", plantId=" + plantId +
                ", dateStarts=" + dateStarts +
                ", dateEnds=" + dateEnds +
                ", totalEmployees=" + totalEmployees +
                ", absenteeismRate=" + absenteeismRate +
                ", personnelTurnover=" + personnelTurnover +
                ", uploadedBy='" + uploadedBy + '\'' +
                '}';
    }
}
