package com.bellerel.desktop.listener;

import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.StopBits;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Commands of an HSC counter device as the HSC-20 life-cycle form sends them: the IIoT card
 * (IIotDevice), a Modbus device or several IIoT cards. deviceId is the workstation the command
 * is for.
 */
public interface HscCommandSender {

    void addProtocolEventListener(ProtocolEventListener listener);

    void addEventObjectListener(DataTransmitEventListener listener);

    int getCommandRate(Integer deviceId);

    boolean isRunning();

    AtomicLong getLastActiveTime(Integer deviceId);

    void open(int interval, Parity parity, int dataBits, StopBits stopBits, Integer deviceId);

    void start(int interval);

    void stop();

    void reset();

    void clear(Integer deviceId);

    /**
     * Suspends reading while counters are rewritten; endUpdate resumes it.
     */
    void beginUpdate();

    void endUpdate();

    void sendCommandRate(int interval, Integer deviceId);

    void sendDigitalOutputs(String binaryString, Integer deviceId);

    void sendRelayOutputs(String binaryString, Integer deviceId);

    void setHsc1Value(int value, Integer deviceId);

    void setHsc2Value(int value, Integer deviceId);

    void setHsc3Value(int value, Integer deviceId);

    void setHsc4Value(int value, Integer deviceId);

    void setHSC1RisingEdge(Integer deviceId);

    void setHSC1FallingEdge(Integer deviceId);

    void setHSC2RisingEdge(Integer deviceId);

    void setHSC2FallingEdge(Integer deviceId);

    void setHSC3RisingEdge(Integer deviceId);

    void setHSC3FallingEdge(Integer deviceId);

    void setHSC4RisingEdge(Integer deviceId);

    void setHSC4FallingEdge(Integer deviceId);

    void setHSC5RisingEdge(Integer deviceId);

    void setHSC5FallingEdge(Integer deviceId);

    void setHSC6RisingEdge(Integer deviceId);

    void setHSC6FallingEdge(Integer deviceId);

    void setHSC7RisingEdge(Integer deviceId);

    void setHSC7FallingEdge(Integer deviceId);

    void setHSC8RisingEdge(Integer deviceId);

    void setHSC8FallingEdge(Integer deviceId);

    /**
     * Counter on/off: check boxes 1 to 12 are HSC-9 to HSC-20, 13 to 20 are HSC-1, 2, 3, 4, 7, 8,
     * 5 and 6.
     */
    void sendCheckBox1State(boolean active, Integer deviceId);

    void sendCheckBox2State(boolean active, Integer deviceId);

    void sendCheckBox3State(boolean active, Integer deviceId);

    void sendCheckBox4State(boolean active, Integer deviceId);

    void sendCheckBox5State(boolean active, Integer deviceId);

    void sendCheckBox6State(boolean active, Integer deviceId);

    void sendCheckBox7State(boolean active, Integer deviceId);

    void sendCheckBox8State(boolean active, Integer deviceId);

    void sendCheckBox9State(boolean active, Integer deviceId);

    void sendCheckBox10State(boolean active, Integer deviceId);

    void sendCheckBox11State(boolean active, Integer deviceId);

    void sendCheckBox12State(boolean active, Integer deviceId);

    void sendCheckBox13State(boolean active, Integer deviceId);

    void sendCheckBox14State(boolean active, Integer deviceId);

    void sendCheckBox15State(boolean active, Integer deviceId);

    void sendCheckBox16State(boolean active, Integer deviceId);

    void sendCheckBox17State(boolean active, Integer deviceId);

    void sendCheckBox18State(boolean active, Integer deviceId);

    void sendCheckBox19State(boolean active, Integer deviceId);

    void sendCheckBox20State(boolean active, Integer deviceId);

    void sendC0Timeout(int cycleTimeout, Integer deviceId);

    void sendC1Timeout(int cycleTimeout, Integer deviceId);

    void sendC2Timeout(int cycleTimeout, Integer deviceId);

    void sendC3Timeout(int cycleTimeout, Integer deviceId);

    void sendC4Timeout(int cycleTimeout, Integer deviceId);

    void sendC5Timeout(int cycleTimeout, Integer deviceId);

    void sendC6Timeout(int cycleTimeout, Integer deviceId);

    void sendC7Timeout(int cycleTimeout, Integer deviceId);

    /**
     * Standby time of HSC-1 (sendSpinner2Value: HSC-2).
     */
    void sendSpinner1Value(int standbyTime, Integer deviceId);

    void sendSpinner2Value(int standbyTime, Integer deviceId);

    /**
     * Sends the input timeout of IO-0.
     */
    void a(int value, Integer deviceId);

    /**
     * Sends the input timeout of IO-4.
     */
    void b(int value, Integer deviceId);

    /**
     * Sends the input timeout of IO-7.
     */
    void c(int value, Integer deviceId);

    /**
     * Sends the input timeout of IO-3.
     */
    void d(int value, Integer deviceId);

    /**
     * Sends the input timeout of IO-6.
     */
    void e(int value, Integer deviceId);

    /**
     * Sends the input timeout of IO-2.
     */
    void f(int value, Integer deviceId);

    /**
     * Sends the input timeout of IO-5.
     */
    void g(int value, Integer deviceId);

    /**
     * Sends the input timeout of IO-1.
     */
    void h(int value, Integer deviceId);

    /**
     * Sends the filter of HSC-7.
     */
    void i(int value, Integer deviceId);

    /**
     * Sends the filter of HSC-8.
     */
    void j(int value, Integer deviceId);

    /**
     * Sends the filter of HSC-6.
     */
    void k(int value, Integer deviceId);

    /**
     * Sends the filter of HSC-5.
     */
    void l(int value, Integer deviceId);

    /**
     * Sends the filter of HSC-4.
     */
    void m(int value, Integer deviceId);

    /**
     * Sends the filter of HSC-3.
     */
    void n(int value, Integer deviceId);

    /**
     * Sends the filter of HSC-2.
     */
    void o(int value, Integer deviceId);

    /**
     * Sends the filter of HSC-1.
     */
    void p(int value, Integer deviceId);

    /**
     * Sends the standby time of HSC-5.
     */
    void q(int value, Integer deviceId);

    /**
     * Sends the standby time of HSC-6.
     */
    void r(int value, Integer deviceId);

    /**
     * Sends the standby time of HSC-7.
     */
    void s(int value, Integer deviceId);

    /**
     * Sends the standby time of HSC-8.
     */
    void t(int value, Integer deviceId);

    /**
     * Sends the standby time of HSC-4.
     */
    void u(int value, Integer deviceId);

    /**
     * Sends the standby time of HSC-3.
     */
    void v(int value, Integer deviceId);
}
