/*
 * Adapts the serial IIoT card to the HscCommandSender and DeviceListener contracts by forwarding
 * calls to the DeviceCommands that device() returns, the IoDeviceListener singleton. The class
 * holds no state beyond its single instance, so port settings, cycle and counter values all live
 * in that listener. Interface names and card commands don't line up one to one: check box, spinner
 * and single-letter methods are remapped to option, delay, limit and counter commands. The twelve
 * check boxes beyond the card's eight counters only log a warning.
 */
package com.bellerel.desktop.listener;

import com.bellerel.desktop.datagram.DeviceCommands;
import com.bellerel.desktop.listener.serial.IoDeviceListener;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.StopBits;

import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The serial IIoT card as an HscCommandSender and DeviceListener: each command goes to
 * IoDeviceListener, which drives the card. The card has eight counters.
 */
public class IIotDevice implements HscCommandSender, DeviceListener {

    /**
     * Used only to report the check box commands the card can't carry out.
     */
    private static final Logger logger = LoggerFactory.getLogger(IIotDevice.class);
    private static IIotDevice instance;

    protected IIotDevice() {
    }

    /**
     * Synchronized so two threads calling at once can't both see null and build separate
     * instances; the constructor is protected, but this method only ever creates a plain
     * IIotDevice.
     */
    public static synchronized IIotDevice getInstance() {
        if (instance == null) {
            instance = new IIotDevice();
        }
        return instance;
    }

    /**
     * Most forwarding methods resolve their target through this method, so a subclass can override
     * it to send them to another DeviceCommands.
     */
    protected DeviceCommands device() {
        return IoDeviceListener.getInstance();
    }

    @Override
    public void setReceivingDataEnabled(boolean enabled) {
        // DeviceListener carries no device id, so null goes in the id position of the listener's
        // call.
        device().setReceivingDataEnabled(enabled, null);
    }

    @Override
    public void addProtocolEventListener(ProtocolEventListener listener) {
        device().addProtocolEventListener(listener);
    }

    @Override
    public void addEventObjectListener(DataTransmitEventListener listener) {
        device().addDataTransmitEventListener(listener);
    }

    @Override
    public int getCommandRate(Integer deviceId) {
        // The interface's command rate is the listener's data rate for that device; only the name
        // differs.
        return device().getDataRate(deviceId);
    }

    @Override
    public boolean isRunning() {
        return device().isRunning();
    }

    @Override
    public AtomicLong getLastActiveTime(Integer deviceId) {
        // Maps the interface's last-active time onto the listener's inactivity time for the same
        // device.
        return device().getInactivityTime(deviceId);
    }

    @Override
    public void open(int interval, Parity parity, int dataBits, StopBits stopBits, Integer deviceId) {
        // Opening only configures the listener with the interval and the serial framing for the
        // device; starting the device is left to start.
        device().configure(interval, parity, dataBits, stopBits, deviceId);
    }

    @Override
    public void start(int interval) {
        device().startDevice(interval);
    }

    @Override
    public void stop() {
        // Unlike reset, this stops the device in the listener instead of pausing its cycle.
        device().stopDevice();
    }

    /**
     * The test screen's pause button: polling stops, the port stays open.
     */
    @Override
    public void reset() {
        device().pauseCycle();
    }

    @Override
    public void clear(Integer deviceId) {
        IoDeviceListener.getInstance().sendClearCommand();
    }

    @Override
    public void beginUpdate() {
        // Pair each call with endUpdate; between the two, the listener's device mode stays
        // suspended.
        device().suspendDeviceMode();
    }

    @Override
    public void endUpdate() {
        // Resumes by setting MACHINE mode, not by restoring the mode that was active before
        // beginUpdate, so a device in any other mode comes back in MACHINE.
        device().setDeviceMode(DeviceMode.MACHINE);
    }

    @Override
    public void sendCommandRate(int interval, Integer deviceId) {
        // Sets the device's cycle through sendCycle; getCommandRate reads the rate back through
        // getDataRate.
        device().sendCycle(interval, deviceId);
    }

    @Override
    public void sendDigitalOutputs(String binaryString, Integer deviceId) {
        // The binary string is passed on unchecked; its length and format are left to the
        // listener.
        device().setDigitalOutputs(binaryString, deviceId);
    }

    @Override
    public void sendRelayOutputs(String binaryString, Integer deviceId) {
        device().setRelayOutputs(binaryString, deviceId);
    }

    @Override
    public void setHsc1Value(int value, Integer deviceId) {
        // This interface can write only four counter values although the card has eight counters;
        // each value goes to the listener's setter with the same number.
        device().setHsc1Value(value, deviceId);
    }

    @Override
    public void setHsc2Value(int value, Integer deviceId) {
        device().setHsc2Value(value, deviceId);
    }

    @Override
    public void setHsc3Value(int value, Integer deviceId) {
        device().setHsc3Value(value, deviceId);
    }

    @Override
    public void setHsc4Value(int value, Integer deviceId) {
        device().setHsc4Value(value, deviceId);
    }

    @Override
    public void setHSC1RisingEdge(Integer deviceId) {
        // Edge commands map one to one by counter number and edge, HSC-1 to HSC-8, each as a
        // separate listener call.
        device().setHSC1RisingEdge(deviceId);
    }

    @Override
    public void setHSC1FallingEdge(Integer deviceId) {
        device().setHSC1FallingEdge(deviceId);
    }

    @Override
    public void setHSC2RisingEdge(Integer deviceId) {
        device().setHSC2RisingEdge(deviceId);
    }

    @Override
    public void setHSC2FallingEdge(Integer deviceId) {
        device().setHSC2FallingEdge(deviceId);
    }

    @Override
    public void setHSC3RisingEdge(Integer deviceId) {
        device().setHSC3RisingEdge(deviceId);
    }

    @Override
    public void setHSC3FallingEdge(Integer deviceId) {
        device().setHSC3FallingEdge(deviceId);
    }

    @Override
    public void setHSC4RisingEdge(Integer deviceId) {
        device().setHSC4RisingEdge(deviceId);
    }

    @Override
    public void setHSC4FallingEdge(Integer deviceId) {
        device().setHSC4FallingEdge(deviceId);
    }

    @Override
    public void setHSC5RisingEdge(Integer deviceId) {
        device().setHSC5RisingEdge(deviceId);
    }

    @Override
    public void setHSC5FallingEdge(Integer deviceId) {
        device().setHSC5FallingEdge(deviceId);
    }

    @Override
    public void setHSC6RisingEdge(Integer deviceId) {
        device().setHSC6RisingEdge(deviceId);
    }

    @Override
    public void setHSC6FallingEdge(Integer deviceId) {
        device().setHSC6FallingEdge(deviceId);
    }

    @Override
    public void setHSC7RisingEdge(Integer deviceId) {
        device().setHSC7RisingEdge(deviceId);
    }

    @Override
    public void setHSC7FallingEdge(Integer deviceId) {
        device().setHSC7FallingEdge(deviceId);
    }

    @Override
    public void setHSC8RisingEdge(Integer deviceId) {
        device().setHSC8RisingEdge(deviceId);
    }

    @Override
    public void setHSC8FallingEdge(Integer deviceId) {
        device().setHSC8FallingEdge(deviceId);
    }

    @Override
    public void sendCheckBox1State(boolean active, Integer deviceId) {
        // Check boxes 1 to 12 stand for HSC-9 to HSC-20, which the card lacks, so they only log a
        // warning and send nothing, whatever active is.
        logger.warn("IIotDevice | HSC-9 status not sent: the IIoT card has eight counters");
    }

    @Override
    public void sendCheckBox2State(boolean active, Integer deviceId) {
        logger.warn("IIotDevice | HSC-10 status not sent: the IIoT card has eight counters");
    }

    @Override
    public void sendCheckBox3State(boolean active, Integer deviceId) {
        logger.warn("IIotDevice | HSC-11 status not sent: the IIoT card has eight counters");
    }

    @Override
    public void sendCheckBox4State(boolean active, Integer deviceId) {
        logger.warn("IIotDevice | HSC-12 status not sent: the IIoT card has eight counters");
    }

    @Override
    public void sendCheckBox5State(boolean active, Integer deviceId) {
        logger.warn("IIotDevice | HSC-13 status not sent: the IIoT card has eight counters");
    }

    @Override
    public void sendCheckBox6State(boolean active, Integer deviceId) {
        logger.warn("IIotDevice | HSC-14 status not sent: the IIoT card has eight counters");
    }

    @Override
    public void sendCheckBox7State(boolean active, Integer deviceId) {
        logger.warn("IIotDevice | HSC-15 status not sent: the IIoT card has eight counters");
    }

    @Override
    public void sendCheckBox8State(boolean active, Integer deviceId) {
        logger.warn("IIotDevice | HSC-16 status not sent: the IIoT card has eight counters");
    }

    @Override
    public void sendCheckBox9State(boolean active, Integer deviceId) {
        logger.warn("IIotDevice | HSC-17 status not sent: the IIoT card has eight counters");
    }

    @Override
    public void sendCheckBox10State(boolean active, Integer deviceId) {
        logger.warn("IIotDevice | HSC-18 status not sent: the IIoT card has eight counters");
    }

    @Override
    public void sendCheckBox11State(boolean active, Integer deviceId) {
        logger.warn("IIotDevice | HSC-19 status not sent: the IIoT card has eight counters");
    }

    @Override
    public void sendCheckBox12State(boolean active, Integer deviceId) {
        logger.warn("IIotDevice | HSC-20 status not sent: the IIoT card has eight counters");
    }

    @Override
    public void sendCheckBox13State(boolean active, Integer deviceId) {
        // Check boxes 13 to 16 reach options 1 to 4 in order.
        device().setOption1Enabled(active, deviceId);
    }

    @Override
    public void sendCheckBox14State(boolean active, Integer deviceId) {
        device().setOption2Enabled(active, deviceId);
    }

    @Override
    public void sendCheckBox15State(boolean active, Integer deviceId) {
        device().setOption3Enabled(active, deviceId);
    }

    @Override
    public void sendCheckBox16State(boolean active, Integer deviceId) {
        device().setOption4Enabled(active, deviceId);
    }

    @Override
    public void sendCheckBox17State(boolean active, Integer deviceId) {
        // Here the order jumps: check box 17 is HSC-7 and sets option 7, 18 sets option 8, then 19
        // and 20 go back to options 5 and 6.
        device().setOption7Enabled(active, deviceId);
    }

    @Override
    public void sendCheckBox18State(boolean active, Integer deviceId) {
        device().setOption8Enabled(active, deviceId);
    }

    @Override
    public void sendCheckBox19State(boolean active, Integer deviceId) {
        device().setOption5Enabled(active, deviceId);
    }

    @Override
    public void sendCheckBox20State(boolean active, Integer deviceId) {
        device().setOption6Enabled(active, deviceId);
    }

    @Override
    public void sendC0Timeout(int cycleTimeout, Integer deviceId) {
        // The cycle timeouts keep their numbers: C0 to C7 each go to the listener's timeout of the
        // same name.
        device().setC0Timeout(cycleTimeout, deviceId);
    }

    @Override
    public void sendC1Timeout(int cycleTimeout, Integer deviceId) {
        device().setC1Timeout(cycleTimeout, deviceId);
    }

    @Override
    public void sendC2Timeout(int cycleTimeout, Integer deviceId) {
        device().setC2Timeout(cycleTimeout, deviceId);
    }

    @Override
    public void sendC3Timeout(int cycleTimeout, Integer deviceId) {
        device().setC3Timeout(cycleTimeout, deviceId);
    }

    @Override
    public void sendC4Timeout(int cycleTimeout, Integer deviceId) {
        device().setC4Timeout(cycleTimeout, deviceId);
    }

    @Override
    public void sendC5Timeout(int cycleTimeout, Integer deviceId) {
        device().setC5Timeout(cycleTimeout, deviceId);
    }

    @Override
    public void sendC6Timeout(int cycleTimeout, Integer deviceId) {
        device().setC6Timeout(cycleTimeout, deviceId);
    }

    @Override
    public void sendC7Timeout(int cycleTimeout, Integer deviceId) {
        device().setC7Timeout(cycleTimeout, deviceId);
    }

    @Override
    public void sendSpinner1Value(int standbyTime, Integer deviceId) {
        // Spinners 1 and 2 carry the standby times of HSC-1 and HSC-2 as delays 1 and 2; the
        // single-letter methods further down set delays 3 to 8.
        device().setDelay1(standbyTime, deviceId);
    }

    @Override
    public void sendSpinner2Value(int standbyTime, Integer deviceId) {
        device().setDelay2(standbyTime, deviceId);
    }

    @Override
    public void a(int value, Integer deviceId) {
        // Input timeouts become limits numbered from one, so IO-n goes to limit n+1: IO-0 here is
        // limit 1, and h, for IO-1, is limit 2.
        device().setLimit1(value, deviceId);
    }

    @Override
    public void b(int value, Integer deviceId) {
        // b handles IO-4, hence limit 5; the letters follow no IO order, so check this mapping
        // before changing any of them.
        device().setLimit5(value, deviceId);
    }

    @Override
    public void c(int value, Integer deviceId) {
        device().setLimit8(value, deviceId);
    }

    @Override
    public void d(int value, Integer deviceId) {
        device().setLimit4(value, deviceId);
    }

    @Override
    public void e(int value, Integer deviceId) {
        device().setLimit7(value, deviceId);
    }

    @Override
    public void f(int value, Integer deviceId) {
        device().setLimit3(value, deviceId);
    }

    @Override
    public void g(int value, Integer deviceId) {
        device().setLimit6(value, deviceId);
    }

    @Override
    public void h(int value, Integer deviceId) {
        device().setLimit2(value, deviceId);
    }

    @Override
    public void i(int value, Integer deviceId) {
        // Filters go to the counter with the same HSC number: i for HSC-7 sets counter 7, j sets
        // counter 8, and p at the end sets counter 1.
        device().setCounter7(value, deviceId);
    }

    @Override
    public void j(int value, Integer deviceId) {
        device().setCounter8(value, deviceId);
    }

    @Override
    public void k(int value, Integer deviceId) {
        device().setCounter6(value, deviceId);
    }

    @Override
    public void l(int value, Integer deviceId) {
        device().setCounter5(value, deviceId);
    }

    @Override
    public void m(int value, Integer deviceId) {
        device().setCounter4(value, deviceId);
    }

    @Override
    public void n(int value, Integer deviceId) {
        device().setCounter3(value, deviceId);
    }

    @Override
    public void o(int value, Integer deviceId) {
        device().setCounter2(value, deviceId);
    }

    @Override
    public void p(int value, Integer deviceId) {
        device().setCounter1(value, deviceId);
    }

    @Override
    public void q(int value, Integer deviceId) {
        // Standby times: q to t set delays 5 to 8 in order, then u and v set delays 4 and 3.
        device().setDelay5(value, deviceId);
    }

    @Override
    public void r(int value, Integer deviceId) {
        device().setDelay6(value, deviceId);
    }

    @Override
    public void s(int value, Integer deviceId) {
        device().setDelay7(value, deviceId);
    }

    @Override
    public void t(int value, Integer deviceId) {
        device().setDelay8(value, deviceId);
    }

    @Override
    public void u(int value, Integer deviceId) {
        device().setDelay4(value, deviceId);
    }

    @Override
    public void v(int value, Integer deviceId) {
        // v completes the delay set with HSC-3; together with the two spinners, delays 1 to 8 are
        // each set by exactly one method.
        device().setDelay3(value, deviceId);
    }
}
