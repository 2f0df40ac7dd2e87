/*
 * Mutable bean holding one set of measurement and counting settings, linked to a dcd id, stock
 * ids, equipment and a workstation, plus a list of PatDataParameter rows. Unlike the other beans,
 * most numeric fields start with non-zero defaults. An instance built with new that has only some
 * setters called keeps those defaults for the rest. toString prints every field, including each
 * parameter in the list.
 */
package com.bellerel.desktop.dto;

import java.util.Date;
import java.util.List;

public class PatData {

    /**
     * The id fields are set to 0 explicitly, the same value Java gives an unset int, so an
     * unassigned id reads as 0.
     */
    private int patDataId = 0;
    private int dcdId = 0;
    private int usedStockId = 0;
    private int producedStockId = 0;
    private int equipmentId = 0;
    private int workstationId = 0;
    /**
     * Default thresholds are offline 0.5, standby 1.2 to 2.0 and run 2.0 to 7. maxStandby and
     * minRun share the value 2.0, and the int literal 7 widens to 7.0.
     */
    private double offline = 0.5;
    private double minStandby = 1.2;
    private double maxStandby = 2.0;
    private double minRun = 2.0;
    private double maxRun = 7;
    private double cycleDuration = 3.0;
    /**
     * tolerance, overload and overhigh default to 20.0, 7.0 and 25.0. No setter checks these
     * against each other or against the run and standby values.
     */
    private double tolerance = 20.0;
    private double overload = 7.0;
    private double overhigh = 25.0;
    private Date createDate;
    private boolean active;
    /**
     * sensorType, timeOut, waveCount and waitingTime are plain int settings defaulting to 120, 50,
     * 20 and 50. Their setters accept any int, negatives included.
     */
    private int sensorType = 120;
    /**
     * A float cannot hold 80.4 exactly. 80.4f is about 80.4000015, which shows once it is widened
     * to double, though Float.toString still prints 80.4.
     */
    private float calibrationValue = 80.4f;
    private int timeOut = 50;
    private int waveCount = 20;
    private int waitingTime = 50;
    /**
     * The enable flags start as false and the factors start at 1, the identity for multiplying and
     * dividing. A factor left at its default therefore has no effect even when its flag is turned
     * on. The setters also accept 0.
     */
    private boolean cycleCoefficientEnabled = false;
    private boolean multiplyEnabled = false;
    private int multiplyFactor = 1;
    private boolean divisionEnabled = false;
    private int divisionFactor = 1;
    /**
     * roundDown and piece are the only flags that default to true.
     */
    private boolean roundDown = true;
    private boolean piece = true;
    /**
     * patDataParameters has no default and stays null until set. The given list object is stored
     * as is, so later changes to it show through.
     */
    private List<PatDataParameter> patDataParameters;

    public int getPatDataId() {
        return patDataId;
    }

    public void setPatDataId(int patDataId) {
        this.patDataId = patDataId;
    }

    public int getDcdId() {
        return dcdId;
    }

    public void setDcdId(int dcdId) {
        this.dcdId = dcdId;
    }

    public int getUsedStockId() {
        return usedStockId;
    }

    public void setUsedStockId(int usedStockId) {
        this.usedStockId = usedStockId;
    }

    public int getProducedStockId() {
        return producedStockId;
    }

    public void setProducedStockId(int producedStockId) {
        this.producedStockId = producedStockId;
    }

    public int getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(int equipmentId) {
        this.equipmentId = equipmentId;
    }

    public double getOffline() {
        return offline;
    }

    public void setOffline(double offline) {
        this.offline = offline;
    }

    public double getMinStandby() {
        return minStandby;
    }

    public void setMinStandby(double minStandby) {
        this.minStandby = minStandby;
    }

    public double getMaxStandby() {
        return maxStandby;
    }

    public void setMaxStandby(double maxStandby) {
        this.maxStandby = maxStandby;
    }

    public double getMinRun() {
        return minRun;
    }

    public void setMinRun(double minPeek) {
        this.minRun = minPeek;
    }

    public double getMaxRun() {
        return maxRun;
    }

    public void setMaxRun(double maxPeek) {
        this.maxRun = maxPeek;
    }

    public double getCycleDuration() {
        return cycleDuration;
    }

    public void setCycleDuration(double cycleDuration) {
        this.cycleDuration = cycleDuration;
    }

    public double getOverload() {
        return overload;
    }

    public void setOverload(double overload) {
        this.overload = overload;
    }

    public double getOverhigh() {
        return overhigh;
    }

    public void setOverhigh(double overhigh) {
        this.overhigh = overhigh;
    }

    public double getTolerance() {
        return tolerance;
    }

    public void setTolerance(double tolerance) {
        this.tolerance = tolerance;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean isActive) {
        active = isActive;
    }

    public List<PatDataParameter> getPatDataParameters() {
        return patDataParameters;
    }

    public void setPatDataParameters(List<PatDataParameter> patDataParameters) {
        this.patDataParameters = patDataParameters;
    }

    public int getSensorType() {
        return sensorType;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    public float getCalibrationValue() {
        return calibrationValue;
    }

    public void setCalibrationValue(float calibrationValue) {
        this.calibrationValue = calibrationValue;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public int getWaveCount() {
        return waveCount;
    }

    public void setWaveCount(int waveCount) {
        this.waveCount = waveCount;
    }

    public int getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(int waitingTime) {
        this.waitingTime = waitingTime;
    }

    public int getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(int workstationId) {
        this.workstationId = workstationId;
    }

    public boolean isCycleCoefficientEnabled() {
        return cycleCoefficientEnabled;
    }

    public void setCycleCoefficientEnabled(boolean cycleCoefficientEnabled) {
        this.cycleCoefficientEnabled = cycleCoefficientEnabled;
    }

    public boolean isMultiplyEnabled() {
        return multiplyEnabled;
    }

    public void setMultiplyEnabled(boolean multiplyEnabled) {
        this.multiplyEnabled = multiplyEnabled;
    }

    public int getMultiplyFactor() {
        return multiplyFactor;
    }

    public void setMultiplyFactor(int multiplyFactor) {
        this.multiplyFactor = multiplyFactor;
    }

    public boolean isDivisionEnabled() {
        return divisionEnabled;
    }

    public void setDivisionEnabled(boolean divisionEnabled) {
        this.divisionEnabled = divisionEnabled;
    }

    public int getDivisionFactor() {
        return divisionFactor;
    }

    public void setDivisionFactor(int divisionFactor) {
        this.divisionFactor = divisionFactor;
    }

    public boolean isRoundDown() {
        return roundDown;
    }

    public void setRoundDown(boolean roundDown) {
        this.roundDown = roundDown;
    }

    public boolean isPiece() {
        return piece;
    }

    public void setPiece(boolean piece) {
        this.piece = piece;
    }

    @Override
    public String toString() {
        // Output starts with PatDataDto rather than the class name and labels active as isActive,
        // so log searches must use those texts. The list prints through List.toString, or as null
        // when unset. Because PatDataParameter has no toString override, each element appears as
        // its class name and hash code.
        return "PatDataDto{" +
                "patDataId=" + patDataId +
                ", dcdId=" + dcdId +
                ", usedStockId=" + usedStockId +
                ", producedStockId=" + producedStockId +
                ", equipmentId=" + equipmentId +
                ", workstationId=" + workstationId +
                ", offline=" + offline +
                ", minStandby=" + minStandby +
                ", maxStandby=" + maxStandby +
                ", minRun=" + minRun +
                ", maxRun=" + maxRun +
                ", cycleDuration=" + cycleDuration +
                ", tolerance=" + tolerance +
                ", overload=" + overload +
                ", overhigh=" + overhigh +
                ", createDate=" + createDate +
                ", isActive=" + active +
                ", sensorType=" + sensorType +
                ", calibrationValue=" + calibrationValue +
                ", timeOut=" + timeOut +
                ", waveCount=" + waveCount +
                ", waitingTime=" + waitingTime +
                ", cycleCoefficientEnabled=" + cycleCoefficientEnabled +
                ", multiplyEnabled=" + multiplyEnabled +
                ", multiplyFactor=" + multiplyFactor +
                ", divisionEnabled=" + divisionEnabled +
                ", divisionFactor=" + divisionFactor +
                ", roundDown=" + roundDown +
                ", piece=" + piece +
                ", patDataParameters=" + patDataParameters +
                '}';
    }
}
