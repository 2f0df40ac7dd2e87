/*
 * Holds one decoded 0x20 reply as plain mutable fields; readDatagram in DeviceConnection fills
 * every field in wire order and then hands the object to the datagram listeners together with the
 * hex text.
 */
package com.bellerel.desktop.device;

import com.bellerel.enums.MachineStateEnum;

/**
 * One measurement of the PAT device: the three phase currents and voltages, their average
 * current, the current band, the machine state, whether a product was finished and the last
 * cycle time in milliseconds.
 */
public class PatDatagram {

    /**
     * Read from big-endian 4-byte floats and widened to double, so the values carry float
     * precision only; the voltages and the average are filled the same way.
     */
    private double fCurrent0;
    private double fCurrent1;
    private double fCurrent2;
    private double currAvarage;
    private double fVoltage0;
    private double fVoltage1;
    private double fVoltage2;
    /**
     * Band byte mapped by ordinal; out-of-range bytes become Offline.
     */
    private PatWorkStatus fWS;
    /**
     * Null when the received state id matches no MachineStateEnum entry.
     */
    private MachineStateEnum fMS;
    /**
     * True for any non-zero flag byte; countProduct counts its rising edges.
     */
    private boolean fIsProducted;
    /**
     * Signed 4-byte big-endian value from the frame, in milliseconds.
     */
    private int fPCycleTime;

    public double getfCurrent0() {
        return fCurrent0;
    }

    public void setfCurrent0(double fCurrent0) {
        this.fCurrent0 = fCurrent0;
    }

    public double getfCurrent1() {
        return fCurrent1;
    }

    public void setfCurrent1(double fCurrent1) {
        this.fCurrent1 = fCurrent1;
    }

    public double getfCurrent2() {
        return fCurrent2;
    }

    public void setfCurrent2(double fCurrent2) {
        this.fCurrent2 = fCurrent2;
    }

    public double getCurrAvarage() {
        return currAvarage;
    }

    public void setCurrAvarage(double currAvarage) {
        this.currAvarage = currAvarage;
    }

    public double getfVoltage0() {
        return fVoltage0;
    }

    public void setfVoltage0(double fVoltage0) {
        this.fVoltage0 = fVoltage0;
    }

    public double getfVoltage1() {
        return fVoltage1;
    }

    public void setfVoltage1(double fVoltage1) {
        this.fVoltage1 = fVoltage1;
    }

    public double getfVoltage2() {
        return fVoltage2;
    }

    public void setfVoltage2(double fVoltage2) {
        this.fVoltage2 = fVoltage2;
    }

    public PatWorkStatus getfWS() {
        return fWS;
    }

    public void setfWS(PatWorkStatus fWS) {
        this.fWS = fWS;
    }

    public MachineStateEnum getfMS() {
        return fMS;
    }

    public void setfMS(MachineStateEnum fMS) {
        this.fMS = fMS;
    }

    public boolean isfIsProducted() {
        return fIsProducted;
    }

    public void setfIsProducted(boolean fIsProducted) {
        this.fIsProducted = fIsProducted;
    }

    public int getfPCycleTime() {
        return fPCycleTime;
    }

    public void setfPCycleTime(int fPCycleTime) {
        this.fPCycleTime = fPCycleTime;
    }
}
