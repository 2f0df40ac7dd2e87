/*
 * Holds one workstation's I/O configuration as a flat set of mutable fields, with Lombok
 * generating a getter and setter for each. Defaults come from two places: the field initializers,
 * which apply to any instance built with the no-argument constructor, and createNewIoData, which
 * builds a fresh instance and overrides some of those initializers with its own values. The two
 * sets disagree for several fields, so the path that created an object decides what it holds.
 * toString renders every field into one text line.
 */
package com.bellerel.dto.io;

import java.io.IOException;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok names accessors from the field names as written: primitive boolean fields get isX
 * getters, Boolean wrapper fields get getX, and a field such as IODataId yields getIODataId and
 * setIODataId.
 */
@Getter
@Setter
public class NewIODataDto {

    /**
     * Stays 0 unless a caller sets it, because createNewIoData never assigns it.
     */
    private int IODataId;
    private int workstationId;
    /**
     * The standby, filter and pulse-edge groups run from 1 to 8, while the counter flags further
     * down run from 1 to 20, so indexes 9 to 20 exist only as counter flags.
     */
    private int hsc1Standby, hsc2Standby, hsc3Standby, hsc4Standby, hsc5Standby, hsc6Standby, hsc7Standby, hsc8Standby;
    private int hsc1Filter, hsc2Filter, hsc3Filter, hsc4Filter, hsc5Filter, hsc6Filter, hsc7Filter, hsc8Filter;
    private int I0Timeout, I1Timeout, I2Timeout, I3Timeout, I4Timeout, I5Timeout, I6Timeout, I7Timeout;
    private int C0Timeout, C1Timeout, C2Timeout, C3Timeout, C4Timeout, C5Timeout, C6Timeout, C7Timeout;
    /**
     * The initializers here mix true and false: indexes 1 and 5 to 8 start true, and 2 to 4 start
     * false. createNewIoData overrides all twenty so that only index 1 stays true. For example,
     * hsc5Counter is true on a plain new instance but false on the result of createNewIoData(7).
     */
    private boolean hsc1Counter = true, hsc2Counter, hsc3Counter, hsc4Counter, hsc5Counter = true, hsc6Counter = true, hsc7Counter = true, hsc8Counter = true;
    /**
     * Indexes 9 to 20 all start true here, and createNewIoData sets each of them to false.
     */
    private boolean hsc9Counter = true, hsc10Counter = true, hsc11Counter = true, hsc12Counter = true, hsc13Counter = true, hsc14Counter = true;
    private boolean hsc15Counter = true, hsc16Counter = true, hsc17Counter = true, hsc18Counter = true, hsc19Counter = true, hsc20Counter = true;
    /**
     * Indexes 1 to 4 start true and 5 to 8 start false; createNewIoData assigns the same split, so
     * both creation paths agree on these.
     */
    private boolean hsc1PulseEdge = true, hsc2PulseEdge = true, hsc3PulseEdge = true, hsc4PulseEdge = true, hsc5PulseEdge, hsc6PulseEdge, hsc7PulseEdge, hsc8PulseEdge;
    private boolean relayOutput0, relayOutput1;
    private boolean output0, output1, output2, output3, output4, output5, output6, output7;
    /**
     * autoCommandRate has no initializer, so it is 0 on a plain instance but 1000 after
     * createNewIoData; baudRate is 115200 on both paths.
     */
    private int autoCommandRate, baudRate = 115200;
    /**
     * createNewIoData does not set this, so the 60000 initializer is the value a new configuration
     * carries.
     */
    private int sensorRecordRate = 60000;
    /**
     * Boxed Integer fields start as null rather than 0, which lets an unassigned id be told apart
     * from an id of 0. Callers that unbox them must handle null first.
     */
    private Integer energyConsumptionEquipmentId, energyConsumptionMeasurePointId;
    /**
     * The equipment id and measurement point id groups each run from 1 to 18, while the channel
     * name groups below run only from 1 to 4 and from 1 to 3.
     */
    private Integer inputCnlEquipmentId1, inputCnlEquipmentId2, inputCnlEquipmentId3, inputCnlEquipmentId4, inputCnlEquipmentId5, inputCnlEquipmentId6, inputCnlEquipmentId7, inputCnlEquipmentId8;
    private Integer inputCnlEquipmentId9, inputCnlEquipmentId10, inputCnlEquipmentId11, inputCnlEquipmentId12, inputCnlEquipmentId13, inputCnlEquipmentId14, inputCnlEquipmentId15, inputCnlEquipmentId16;
    private Integer inputCnlEquipmentId17, inputCnlEquipmentId18;
    private Integer inputCnlMeasurementPointId1, inputCnlMeasurementPointId2, inputCnlMeasurementPointId3, inputCnlMeasurementPointId4, inputCnlMeasurementPointId5, inputCnlMeasurementPointId6, inputCnlMeasurementPointId7, inputCnlMeasurementPointId8, inputCnlMeasurementPointId9, inputCnlMeasurementPointId10;
    private Integer inputCnlMeasurementPointId11, inputCnlMeasurementPointId12, inputCnlMeasurementPointId13, inputCnlMeasurementPointId14, inputCnlMeasurementPointId15, inputCnlMeasurementPointId16, inputCnlMeasurementPointId17, inputCnlMeasurementPointId18;
    /**
     * Null on a plain instance; createNewIoData fills them with fixed labels.
     */
    private String inputCnlName1, inputCnlName2, inputCnlName3, inputCnlName4;
    private String outputCnlName1, outputCnlName2, outputCnlName3;
    /**
     * Output values have no initializers, and createNewIoData leaves them at 0.
     */
    private int outputCnlVal1, outputCnlVal2, outputCnlVal3;
    /**
     * Of these seven flags only runningStateHigh starts true. automaticStopHigh is false both from
     * its initializer and from createNewIoData.
     */
    private boolean masterSlaveEnabled, masterSlaveHigh, loadingStateEnabled, loadingStateHigh, loadingStateCountEnabled, runningStateHigh = true, automaticStopHigh = false;
    /**
     * Boxed, so a plain instance holds null and toString prints "autoStopEnabled=null", while
     * createNewIoData sets it to false. Code that reads it must allow for three states.
     */
    private Boolean autoStopEnabled;
    private int maxUserCount = 0;
    private boolean rfidAutoLogin = false, autoPallet = false, autoPalletLog = false;
    private boolean hsc2ScrapCount = false, hsc3ScrapCount = false, hsc2ReworkCount = false, hsc3ReworkCount = false;
    private boolean loadJobWithoutLoginEnabled = true;
    private boolean manuelStateCalculationEnabled = false;
    /**
     * A long, unlike the other numeric settings, and 0 on both creation paths because
     * createNewIoData leaves it alone.
     */
    private long minCycleInterval= 0;
    private boolean endJobWithNewJobOrder = true;
    /**
     * These text settings have no initializers and createNewIoData never sets them, so they stay
     * null until assigned and print as null in toString.
     */
    private String serverIpAddress, dcdIpAddress, gateway, subnetMask, dnsNo1, dnsNo2;
    /**
     * Only hsc1 starts true; createNewIoData sets it to true again.
     */
    private boolean hsc1 = true, hsc2, hscTotal, hscTotal2, hsc3, hsc4, showWastage = false;
    private String portName;
    /**
     * 8 on both paths; createNewIoData does not touch dataBits, producedStockId or the numeric
     * block below.
     */
    private int dataBits = 8;
    private int producedStockId = 0;

    /**
     * minRun, maxRun, cycleDuration, tolerance, overload and overhigh take int literals that widen
     * to double, so toString shows them as 2.0, 7.0, 3.0 and so on.
     */
    private double maxOffline = 0.5, minStandby = 1.2, maxStandby = 2.0, minRun = 2, maxRun = 7, cycleDuration = 3, tolerance = 20, overload = 7, overhigh = 25;
    private int sensorType = 120;
    /**
     * A float initializer that createNewIoData keeps; toString prints it as 80.4.
     */
    private float calibrationValue = 80.4f;
    private int timeOut = 50;
    private int waveCount = 20;
    private int waitingTime = 50;

    private boolean cycleCoefficientEnabled = false;
    /**
     * Each factor is paired with an enable flag. Both factors start at 1 and both flags start at
     * false on both creation paths.
     */
    private boolean multiplyEnabled = false, divisionEnabled = false;
    private int multiplyFactor = 1, divisionFactor = 1;
    private boolean roundDown = true, piece = true;

    /**
     * createNewIoData sets the same 2000 and false values as these initializers, so both paths
     * agree on them.
     */
    private int iotSendDataInterval = 2000;
    private boolean iotSendDataDynamically = false, keepFiltersInFlashMemory = false;

    /**
     * iotControlVoltage and iotControlCurrentThreshold have no initializers and stay 0 on both
     * paths.
     */
    private boolean iotControlWithEnergy = false;
    private int iotControlVoltage;
    private int iotControlCurrentThreshold;

    /**
     * Primitive flags that are false on both paths; createNewIoData assigns false to each of them
     * again.
     */
    private boolean analogInputChannel1 = false, analogInputChannel2 = false, analogInputChannel3 = false, analogInputChannel4 = false;
    /**
     * Each io index from 0 to 7 has a pair of Boolean wrappers. None has an initializer or is set
     * by createNewIoData, so all sixteen are null on both creation paths.
     */
    private Boolean io0PulseEdge, io0PulseEdgeActive, io1PulseEdge, io1PulseEdgeActive, io2PulseEdge, io2PulseEdgeActive, io3PulseEdge, io3PulseEdgeActive;
    private Boolean io4PulseEdge, io4PulseEdgeActive, io5PulseEdge, io5PulseEdgeActive, io6PulseEdge, io6PulseEdgeActive, io7PulseEdge, io7PulseEdgeActive;

    /**
     * Boxed and never initialized, so it is null until a caller sets it.
     */
    private Boolean counterReset;

    /**
     * Builds and returns a new instance for the given workstation id. It reads no state of the
     * object it is called on and leaves that object unchanged, but as an instance method it still
     * needs an existing instance to be called. The new object first receives every field
     * initializer, and the assignments below then override some of them. Fields not named here
     * keep their initializer values or the Java defaults of 0, false and null. The signature
     * declares the checked IOException, so each caller must catch or declare it.
     */
    public NewIODataDto createNewIoData(int workStationId) throws IOException {
        NewIODataDto ioData = new NewIODataDto();
        ioData.setWorkstationId(workStationId);
        // Repeats a value that matches its initializer, so this field's result stays the same even
        // if the initializer is changed.
        ioData.setHsc1(true);
        // Leaves index 1 as the only enabled counter flag, overriding the true initializers on
        // indexes 5 to 20.
        ioData.setHsc1Counter(true);
        ioData.setHsc2Counter(false);
        ioData.setHsc3Counter(false);
        ioData.setHsc4Counter(false);
        ioData.setHsc5Counter(false);
        ioData.setHsc6Counter(false);
        ioData.setHsc7Counter(false);
        ioData.setHsc8Counter(false);
        ioData.setHsc9Counter(false);
        ioData.setHsc10Counter(false);
        ioData.setHsc11Counter(false);
        ioData.setHsc12Counter(false);
        ioData.setHsc13Counter(false);
        ioData.setHsc14Counter(false);
        ioData.setHsc15Counter(false);
        ioData.setHsc16Counter(false);
        ioData.setHsc17Counter(false);
        ioData.setHsc18Counter(false);
        ioData.setHsc19Counter(false);
        ioData.setHsc20Counter(false);
        // Filters and standby values are zeroed only for indexes 1 to 8, the only indexes these
        // fields exist for.
        ioData.setHsc1Filter(0);
        ioData.setHsc2Filter(0);
        ioData.setHsc3Filter(0);
        ioData.setHsc4Filter(0);
        ioData.setHsc5Filter(0);
        ioData.setHsc6Filter(0);
        ioData.setHsc7Filter(0);
        ioData.setHsc8Filter(0);
        ioData.setHsc1Standby(0);
        ioData.setHsc2Standby(0);
        ioData.setHsc3Standby(0);
        ioData.setHsc4Standby(0);
        ioData.setHsc5Standby(0);
        ioData.setHsc6Standby(0);
        ioData.setHsc7Standby(0);
        ioData.setHsc8Standby(0);
        // Same split as the field initializers: indexes 1 to 4 true and 5 to 8 false.
        ioData.setHsc1PulseEdge(true);
        ioData.setHsc2PulseEdge(true);
        ioData.setHsc3PulseEdge(true);
        ioData.setHsc4PulseEdge(true);
        ioData.setHsc5PulseEdge(false);
        ioData.setHsc6PulseEdge(false);
        ioData.setHsc7PulseEdge(false);
        ioData.setHsc8PulseEdge(false);
        // Both output groups start off, which matches the Java default for these primitive
        // booleans.
        ioData.setOutput0(false);
        ioData.setOutput1(false);
        ioData.setOutput2(false);
        ioData.setOutput3(false);
        ioData.setOutput4(false);
        ioData.setOutput5(false);
        ioData.setOutput6(false);
        ioData.setOutput7(false);
        ioData.setRelayOutput0(false);
        ioData.setRelayOutput1(false);
        // The only assigned numeric value that differs from its initializer: a plain instance
        // holds 0, while this result holds 1000.
        ioData.setAutoCommandRate(1000);
        ioData.setBaudRate(115200);
        // The four input names, numbered 1 to 4, get labels ending in 0 to 3, and the three output
        // names below follow the same offset.
        ioData.setInputCnlName1("AI0");
        ioData.setInputCnlName2("AI1");
        ioData.setInputCnlName3("AI2");
        ioData.setInputCnlName4("AI3");
        ioData.setOutputCnlName1("AO0");
        ioData.setOutputCnlName2("AO1");
        ioData.setOutputCnlName3("AO2");
        // These repeat the initializer values, so they change nothing unless an initializer is
        // edited.
        ioData.setIotSendDataDynamically(false);
        ioData.setIotSendDataInterval(2000);
        ioData.setKeepFiltersInFlashMemory(false);
        ioData.setRunningStateHigh(true);
        ioData.setAutomaticStopHigh(false);
        // Turns the boxed flag from null into false, so unboxing it on this result does not throw.
        ioData.setAutoStopEnabled(false);
        ioData.setIotControlWithEnergy(false);
        ioData.setAnalogInputChannel1(false);
        ioData.setAnalogInputChannel2(false);
        ioData.setAnalogInputChannel3(false);
        ioData.setAnalogInputChannel4(false);
        // IODataId is not assigned anywhere above, so the returned object carries 0 for it.
        return ioData;
    }


    /**
     * Replaces Object.toString with a listing of every field as name=value pairs, separated by
     * commas inside NewIODataDto{...}.
     */
    @Override
    public String toString() {
        // Built by string concatenation, so null wrappers and strings print as "null" instead of
        // throwing. String fields are wrapped in single quotes without escaping any quotes they
        // contain. multiplyFactor is printed between multiplyEnabled and divisionEnabled, which
        // differs from the declaration order.
        return "NewIODataDto{" +
                "IODataId=" + IODataId +
                ", workstationId=" + workstationId +
                ", hsc1Standby=" + hsc1Standby +
                ", hsc2Standby=" + hsc2Standby +
                ", hsc3Standby=" + hsc3Standby +
                ", hsc4Standby=" + hsc4Standby +
                ", hsc5Standby=" + hsc5Standby +
                ", hsc6Standby=" + hsc6Standby +
                ", hsc7Standby=" + hsc7Standby +
                ", hsc8Standby=" + hsc8Standby +
                ", hsc1Filter=" + hsc1Filter +
                ", hsc2Filter=" + hsc2Filter +
                ", hsc3Filter=" + hsc3Filter +
                ", hsc4Filter=" + hsc4Filter +
                ", hsc5Filter=" + hsc5Filter +
                ", hsc6Filter=" + hsc6Filter +
                ", hsc7Filter=" + hsc7Filter +
                ", hsc8Filter=" + hsc8Filter +
                ", I0Timeout=" + I0Timeout +
                ", I1Timeout=" + I1Timeout +
                ", I2Timeout=" + I2Timeout +
                ", I3Timeout=" + I3Timeout +
                ", I4Timeout=" + I4Timeout +
                ", I5Timeout=" + I5Timeout +
                ", I6Timeout=" + I6Timeout +
                ", I7Timeout=" + I7Timeout +
                ", C0Timeout=" + C0Timeout +
                ", C1Timeout=" + C1Timeout +
                ", C2Timeout=" + C2Timeout +
                ", C3Timeout=" + C3Timeout +
                ", C4Timeout=" + C4Timeout +
                ", C5Timeout=" + C5Timeout +
                ", C6Timeout=" + C6Timeout +
                ", C7Timeout=" + C7Timeout +
                ", hsc1Counter=" + hsc1Counter +
                ", hsc2Counter=" + hsc2Counter +
                ", hsc3Counter=" + hsc3Counter +
                ", hsc4Counter=" + hsc4Counter +
                ", hsc5Counter=" + hsc5Counter +
                ", hsc6Counter=" + hsc6Counter +
                ", hsc7Counter=" + hsc7Counter +
                ", hsc8Counter=" + hsc8Counter +
                ", hsc9Counter=" + hsc9Counter +
                ", hsc10Counter=" + hsc10Counter +
                ", hsc11Counter=" + hsc11Counter +
                ", hsc12Counter=" + hsc12Counter +
                ", hsc13Counter=" + hsc13Counter +
                ", hsc14Counter=" + hsc14Counter +
                ", hsc15Counter=" + hsc15Counter +
                ", hsc16Counter=" + hsc16Counter +
                ", hsc17Counter=" + hsc17Counter +
                ", hsc18Counter=" + hsc18Counter +
                ", hsc19Counter=" + hsc19Counter +
                ", hsc20Counter=" + hsc20Counter +
                ", hsc1PulseEdge=" + hsc1PulseEdge +
                ", hsc2PulseEdge=" + hsc2PulseEdge +
                ", hsc3PulseEdge=" + hsc3PulseEdge +
                ", hsc4PulseEdge=" + hsc4PulseEdge +
                ", hsc5PulseEdge=" + hsc5PulseEdge +
                ", hsc6PulseEdge=" + hsc6PulseEdge +
                ", hsc7PulseEdge=" + hsc7PulseEdge +
                ", hsc8PulseEdge=" + hsc8PulseEdge +
                ", relayOutput0=" + relayOutput0 +
                ", relayOutput1=" + relayOutput1 +
                ", output0=" + output0 +
                ", output1=" + output1 +
                ", output2=" + output2 +
                ", output3=" + output3 +
                ", output4=" + output4 +
                ", output5=" + output5 +
                ", output6=" + output6 +
                ", output7=" + output7 +
                ", autoCommandRate=" + autoCommandRate +
                ", baudRate=" + baudRate +
                ", sensorRecordRate=" + sensorRecordRate +
                ", energyConsumptionEquipmentId=" + energyConsumptionEquipmentId +
                ", energyConsumptionMeasurePointId=" + energyConsumptionMeasurePointId +
                ", inputCnlEquipmentId1=" + inputCnlEquipmentId1 +
                ", inputCnlEquipmentId2=" + inputCnlEquipmentId2 +
                ", inputCnlEquipmentId3=" + inputCnlEquipmentId3 +
                ", inputCnlEquipmentId4=" + inputCnlEquipmentId4 +
                ", inputCnlEquipmentId5=" + inputCnlEquipmentId5 +
                ", inputCnlEquipmentId6=" + inputCnlEquipmentId6 +
                ", inputCnlEquipmentId7=" + inputCnlEquipmentId7 +
                ", inputCnlEquipmentId8=" + inputCnlEquipmentId8 +
                ", inputCnlEquipmentId9=" + inputCnlEquipmentId9 +
                ", inputCnlEquipmentId10=" + inputCnlEquipmentId10 +
                ", inputCnlEquipmentId11=" + inputCnlEquipmentId11 +
                ", inputCnlEquipmentId12=" + inputCnlEquipmentId12 +
                ", inputCnlEquipmentId13=" + inputCnlEquipmentId13 +
                ", inputCnlEquipmentId14=" + inputCnlEquipmentId14 +
                ", inputCnlEquipmentId15=" + inputCnlEquipmentId15 +
                ", inputCnlEquipmentId16=" + inputCnlEquipmentId16 +
                ", inputCnlEquipmentId17=" + inputCnlEquipmentId17 +
                ", inputCnlEquipmentId18=" + inputCnlEquipmentId18 +
                ", inputCnlMeasurementPointId1=" + inputCnlMeasurementPointId1 +
                ", inputCnlMeasurementPointId2=" + inputCnlMeasurementPointId2 +
                ", inputCnlMeasurementPointId3=" + inputCnlMeasurementPointId3 +
                ", inputCnlMeasurementPointId4=" + inputCnlMeasurementPointId4 +
                ", inputCnlMeasurementPointId5=" + inputCnlMeasurementPointId5 +
                ", inputCnlMeasurementPointId6=" + inputCnlMeasurementPointId6 +
                ", inputCnlMeasurementPointId7=" + inputCnlMeasurementPointId7 +
                ", inputCnlMeasurementPointId8=" + inputCnlMeasurementPointId8 +
                ", inputCnlMeasurementPointId9=" + inputCnlMeasurementPointId9 +
                ", inputCnlMeasurementPointId10=" + inputCnlMeasurementPointId10 +
                ", inputCnlMeasurementPointId11=" + inputCnlMeasurementPointId11 +
                ", inputCnlMeasurementPointId12=" + inputCnlMeasurementPointId12 +
                ", inputCnlMeasurementPointId13=" + inputCnlMeasurementPointId13 +
                ", inputCnlMeasurementPointId14=" + inputCnlMeasurementPointId14 +
                ", inputCnlMeasurementPointId15=" + inputCnlMeasurementPointId15 +
                ", inputCnlMeasurementPointId16=" + inputCnlMeasurementPointId16 +
                ", inputCnlMeasurementPointId17=" + inputCnlMeasurementPointId17 +
                ", inputCnlMeasurementPointId18=" + inputCnlMeasurementPointId18 +
                ", inputCnlName1='" + inputCnlName1 + '\'' +
                ", inputCnlName2='" + inputCnlName2 + '\'' +
                ", inputCnlName3='" + inputCnlName3 + '\'' +
                ", inputCnlName4='" + inputCnlName4 + '\'' +
                ", outputCnlName1='" + outputCnlName1 + '\'' +
                ", outputCnlName2='" + outputCnlName2 + '\'' +
                ", outputCnlName3='" + outputCnlName3 + '\'' +
                ", outputCnlVal1=" + outputCnlVal1 +
                ", outputCnlVal2=" + outputCnlVal2 +
                ", outputCnlVal3=" + outputCnlVal3 +
                ", masterSlaveEnabled=" + masterSlaveEnabled +
                ", masterSlaveHigh=" + masterSlaveHigh +
                ", loadingStateEnabled=" + loadingStateEnabled +
                ", loadingStateHigh=" + loadingStateHigh +
                ", loadingStateCountEnabled=" + loadingStateCountEnabled +
                ", runningStateHigh=" + runningStateHigh +
                ", automaticStopHigh=" + automaticStopHigh +
                ", autoStopEnabled=" + autoStopEnabled +
                ", maxUserCount=" + maxUserCount +
                ", rfidAutoLogin=" + rfidAutoLogin +
                ", autoPallet=" + autoPallet +
                ", autoPalletLog=" + autoPalletLog +
                ", hsc2ScrapCount=" + hsc2ScrapCount +
                ", hsc3ScrapCount=" + hsc3ScrapCount +
                ", hsc2ReworkCount=" + hsc2ReworkCount +
                ", hsc3ReworkCount=" + hsc3ReworkCount +
                ", loadJobWithoutLoginEnabled=" + loadJobWithoutLoginEnabled +
                ", manuelStateCalculationEnabled=" + manuelStateCalculationEnabled +
                ", minCycleInterval=" + minCycleInterval +
                ", endJobWithNewJobOrder=" + endJobWithNewJobOrder +
                ", serverIpAddress='" + serverIpAddress + '\'' +
                ", dcdIpAddress='" + dcdIpAddress + '\'' +
                ", gateway='" + gateway + '\'' +
                ", subnetMask='" + subnetMask + '\'' +
                ", dnsNo1='" + dnsNo1 + '\'' +
                ", dnsNo2='" + dnsNo2 + '\'' +
                ", hsc1=" + hsc1 +
                ", hsc2=" + hsc2 +
                ", hscTotal=" + hscTotal +
                ", hscTotal2=" + hscTotal2 +
                ", hsc3=" + hsc3 +
                ", hsc4=" + hsc4 +
                ", showWastage=" + showWastage +
                ", portName='" + portName + '\'' +
                ", dataBits=" + dataBits +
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
                ", iotSendDataInterval=" + iotSendDataInterval +
                ", iotSendDataDynamically=" + iotSendDataDynamically +
                ", keepFiltersInFlashMemory=" + keepFiltersInFlashMemory +
                ", iotControlWithEnergy=" + iotControlWithEnergy +
                ", iotControlVoltage=" + iotControlVoltage +
                ", iotControlCurrentThreshold=" + iotControlCurrentThreshold +
                ", analogInputChannel1=" + analogInputChannel1 +
                ", analogInputChannel2=" + analogInputChannel2 +
                ", analogInputChannel3=" + analogInputChannel3 +
                ", analogInputChannel4=" + analogInputChannel4 +
                ", io0PulseEdge=" + io0PulseEdge +
                ", io0PulseEdgeActive=" + io0PulseEdgeActive +
                ", io1PulseEdge=" + io1PulseEdge +
                ", io1PulseEdgeActive=" + io1PulseEdgeActive +
                ", io2PulseEdge=" + io2PulseEdge +
                ", io2PulseEdgeActive=" + io2PulseEdgeActive +
                ", io3PulseEdge=" + io3PulseEdge +
                ", io3PulseEdgeActive=" + io3PulseEdgeActive +
                ", io4PulseEdge=" + io4PulseEdge +
                ", io4PulseEdgeActive=" + io4PulseEdgeActive +
                ", io5PulseEdge=" + io5PulseEdge +
                ", io5PulseEdgeActive=" + io5PulseEdgeActive +
                ", io6PulseEdge=" + io6PulseEdge +
                ", io6PulseEdgeActive=" + io6PulseEdgeActive +
                ", io7PulseEdge=" + io7PulseEdge +
                ", io7PulseEdgeActive=" + io7PulseEdgeActive +
                ", counterReset=" + counterReset +
                '}';
    }
}
