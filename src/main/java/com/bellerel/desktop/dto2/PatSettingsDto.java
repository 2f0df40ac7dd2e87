/*
 * Holds the settings for one device at a workstation. It covers serial link parameters, state
 * thresholds, cycle timing, sensor calibration and scaling options. Every field is set and read
 * independently. No setter checks a range or keeps paired values in step, so a minimum above its
 * maximum, or an enabled factor of 0, is stored as given. Only portname, baudRate and dataBits
 * start with explicit defaults; every other field starts at 0, 0.0 or false.
 */
package com.bellerel.desktop.dto2;

public class PatSettingsDto {
    /**
     * Starts as an empty string rather than null, so getPortname and toString see a String even
     * when no port was set.
     */
    private String portname = "";
    /**
     * A baud rate of 9600 and 8 data bits are common serial-port values; they hold until the
     * setters replace them.
     */
    private int baudRate = 9600;
    private int dataBits = 8;

    private int patDataId;
    private int producedStockId;
    /**
     * The min and max pairs below are not compared with each other or with maxOffline; any
     * ordering between them must be kept by whoever sets them.
     */
    private double maxOffline;
    private double minStandby;
    private double maxStandby;
    private double minRun;
    private double maxRun;
    private double cycleDuration;
    private double tolerance;
    private double overload;
    private double overhigh;
    private int sensorType;
    /**
     * The only float field; the other measured values are double.
     */
    private float calibrationValue;
    private int timeOut;
    private int waveCount;
    private int waitingTime;
    /**
     * The enabled flags and their factors are stored separately. For example, multiplyEnabled true
     * with multiplyFactor 0 is accepted, and so is a factor of 4 with its flag false.
     */
    private boolean cycleCoefficientEnabled;
    private boolean multiplyEnabled;
    private int multiplyFactor;
    private boolean divisionEnabled;
    private int divisionFactor;
    /**
     * roundDown and piece are stored flags only; nothing in this class applies rounding or a unit
     * of count.
     */
    private boolean roundDown;
    private boolean piece;

    private int workstationId;

    public String getPortname() {
        return portname;
    }

    public void setPortname(String portname) {
        this.portname = portname;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public int getDataBits() {
        return dataBits;
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }

    public int getPatDataId() {
        return patDataId;
    }

    public void setPatDataId(int patDataId) {
        this.patDataId = patDataId;
    }

    public int getProducedStockId() {
        return producedStockId;
    }

    public void setProducedStockId(int producedStockId) {
        this.producedStockId = producedStockId;
    }

    public double getMaxOffline() {
        return maxOffline;
    }

    public void setMaxOffline(double maxOffline) {
        this.maxOffline = maxOffline;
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

    public void setMinRun(double minRun) {
        this.minRun = minRun;
    }

    public double getMaxRun() {
        return maxRun;
    }

    public void setMaxRun(double maxRun) {
        this.maxRun = maxRun;
    }

    public double getCycleDuration() {
        return cycleDuration;
    }

    public void setCycleDuration(double cycleDuration) {
        this.cycleDuration = cycleDuration;
    }

    public double getTolerance() {
        return tolerance;
    }

    public void setTolerance(double tolerance) {
        this.tolerance = tolerance;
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

    public int getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(int workstationId) {
        this.workstationId = workstationId;
    }

    @Override
    public String toString() {
        // portname is printed in single quotes so that an empty port name shows as '' rather than
        // vanishing; the other values print bare.
        return "PatSettingsDto{" +
                "portname='" + portname + '\'' +
                ", baudRate=" + baudRate +
                ", dataBits=" + dataBits +
                ", patDataId=" + patDataId +
                ", producedStockId=" + producedStockId +
                ", maxOffline=" + maxOffline +
                ", minStandby=" + minStandby +
                ", maxStandby=" + maxStandby +
                ", minRun=" + minRun +
                ", maxRun=" + maxRun +
                ", cycleDuration=" + cycleDuration +
                ", tolerance=" + tolerance +
                ", overload=" + overload +
                ", overhigh=" + overhigh +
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
                ", workstationId=" + workstationId +
                '}';
    }
}
