/*
 * Tracks one expected HSC reading for a device and whether the latest reading met it. Callers
 * build it with a target and a ComparisonMode, then call evaluate with each reading and poll
 * isSuccess and getMatchAttempt. The enum, mode and target have no setters and keep their
 * constructor values.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.desktop.enums.ComparisonMode;
import com.bellerel.enums.HSCEnum;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds an expected HSC value and the comparison used to check it. Equality is based on the HSC enum only.
 */
public class HscInitializeObject {

    private static final Logger logger = LoggerFactory.getLogger(HscInitializeObject.class);

    private HSCEnum hscEnum;

    private ComparisonMode expectationEnum;

    private int expectedValue;

    private boolean success = false;

    /**
     * Counts evaluate calls and is never reset, so after three readings it is 3 whether or not any
     * of them matched.
     */
    private int matchAttempt = 0;

    private int deviceId;

    /**
     * This constructor leaves deviceId at 0 unless setDeviceId is called, and writes no log line.
     */
    public HscInitializeObject(HSCEnum hscEnum, int expectedValue, ComparisonMode expectationEnum) {
        this.hscEnum = hscEnum;
        this.expectedValue = expectedValue;
        this.expectationEnum = expectationEnum;
    }

    public HscInitializeObject(HSCEnum hscEnum, int expectedValue, ComparisonMode expectationEnum, int deviceId, String parentMethod) {
        this.hscEnum = hscEnum;
        this.expectedValue = expectedValue;
        this.expectationEnum = expectationEnum;
        this.deviceId = deviceId;
        logger.info("HSCInitializeObject new object deviceId: {}, hscEnum {}, expectedValue {}, expectationEnum {}, parentMethod {}", deviceId, hscEnum, expectedValue, expectationEnum, parentMethod);
    }

    /**
     * Compares the expected value with the given value and stores the result as success.
     *
     * @param valueToCompare actual HSC value.
     */
    public void evaluate(int valueToCompare) {
        matchAttempt++;
        boolean success = false;
        // expectedValue is on the left of each comparison: with expectedValue 5, LESS succeeds for
        // a reading of 7 and BIGGER for 3. A null expectationEnum makes the switch throw
        // NullPointerException, after matchAttempt has already gone up.
        switch (expectationEnum) {
            case LESS:
                success = expectedValue < valueToCompare;
                break;
            case EQUAL:
                success = expectedValue == valueToCompare;
                break;
            case BIGGER:
                success = expectedValue > valueToCompare;
                break;
            case LESS_2_AND_EQUAL:
                success = expectedValue <= valueToCompare;
                break;
            case BIGGER_AND_EQUAL:
                success = expectedValue >= valueToCompare;
                break;
        }
        // Each call overwrites the previous result, so a failing reading after a match sets
        // success back to false; a mode matched by no case also leaves it false.
        this.setSuccess(success);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        HscInitializeObject that = (HscInitializeObject) object;
        // Only hscEnum counts, so two objects for the same HSC with different targets or devices
        // are equal, and a HashSet keeps only the first one added.
        return hscEnum == that.hscEnum;
    }

    @Override
    public int hashCode() {
        return Objects.hash(hscEnum);
    }

    public boolean isSuccess() {
        return success;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public HSCEnum getHscEnum() {
        return hscEnum;
    }

    public int getMatchAttempt() {
        return matchAttempt;
    }

    public int getExpectedValue() {
        return expectedValue;
    }

    @Override
    public String toString() {
        return "HSCInitializeObject{" +
                "hscEnum=" + hscEnum +
                ", expectationEnum=" + expectationEnum +
                ", expectedValue=" + expectedValue +
                '}';
    }
}
