/*
 * Declares the commands the settings panels can give an I/O card, so a panel calls one type
 * whatever card or transport answers. Listener registration comes first in add and remove pairs,
 * then connection state and lifecycle calls (configure, start, stop, restart, modes and cycles),
 * then one method per setting and channel. Channels are fixed by the method called rather than by
 * an index argument, and most per-channel methods take the value first and the target deviceId
 * last, as a boxed Integer.
 */
package com.bellerel.desktop.datagram;

import com.bellerel.desktop.listener.DataTransmitEventListener;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.StopBits;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Commands of an IO card, as the settings panels send them. Implemented by IoDeviceListener for
 * the legacy serial card and by ProtocolDataSetService for the current cards (serial, TCP, MQTT).
 * deviceId is the workstation the command is for; the legacy card ignores it.
 */
public interface DeviceCommands {

    /**
     * Protocol-event listeners are registered apart from the data-transmit listeners below; each
     * kind has its own add and remove pair.
     */
    void addProtocolEventListener(ProtocolEventListener listener);

    void removeProtocolEventListener(ProtocolEventListener listener);

    void addDataTransmitEventListener(DataTransmitEventListener listener);

    void removeDataTransmitEventListener(DataTransmitEventListener listener);

    /**
     * Takes the serial framing (parity, data bits, stop bits) together with an interval and,
     * unlike startDevice, a target deviceId.
     */
    void configure(int interval, Parity parity, int dataBits, StopBits stopBits, Integer deviceId);

    /**
     * Neither this nor isRunning takes a deviceId, so both report on the implementation as a whole
     * rather than on one workstation.
     */
    boolean getConnected();

    boolean isRunning();

    /**
     * Returns an AtomicLong rather than a plain long, so the value can be read and updated from
     * different threads.
     */
    AtomicLong getInactivityTime(Integer deviceId);

    int getDataRate(Integer deviceId);

    /**
     * startDevice, stopDevice and restart take no deviceId; startIoDevice and stopIoDevice below
     * are the per-workstation counterparts, and starting one also takes a DeviceMode.
     */
    void startDevice(int interval);

    void stopDevice();

    void restart();

    void startIoDevice(DeviceMode deviceMode, Integer deviceId);

    void stopIoDevice(Integer deviceId);

    void setDeviceMode(DeviceMode deviceMode);

    void suspendDeviceMode();

    void setReceivingDataEnabled(boolean enabled, Integer deviceId);

    /**
     * Cycle control without a deviceId covers start, pause, resume and toggle; toggleDeviceCycle
     * and sendCycle act on one workstation.
     */
    void startAutoCycle(int interval);

    void pauseCycle();

    void resumeCycle();

    void toggleCycle();

    void toggleDeviceCycle(Integer deviceId);

    void sendCycle(int interval, Integer deviceId);

    void stopPolling();

    void refreshWorkstation(Integer deviceId);

    void sendMasterSlaveCommand();

    void onCounterReset(int hscId);

    /**
     * Counter values, options, edges, filters, delays, limits, cycle timeouts, flags and digital
     * outputs each come as eight methods; most groups are numbered 1 to 8, while cycle timeouts
     * run C0 to C7, flags F to M and digital outputs 0 to 7.
     */
    void setHsc1Value(int value, Integer deviceId);

    void setHsc2Value(int value, Integer deviceId);

    void setHsc3Value(int value, Integer deviceId);

    void setHsc4Value(int value, Integer deviceId);

    void setHsc5Value(int value, Integer deviceId);

    void setHsc6Value(int value, Integer deviceId);

    void setHsc7Value(int value, Integer deviceId);

    void setHsc8Value(int value, Integer deviceId);

    void setOption1Enabled(boolean active, Integer deviceId);

    void setOption2Enabled(boolean active, Integer deviceId);

    void setOption3Enabled(boolean active, Integer deviceId);

    void setOption4Enabled(boolean active, Integer deviceId);

    void setOption5Enabled(boolean active, Integer deviceId);

    void setOption6Enabled(boolean active, Integer deviceId);

    void setOption7Enabled(boolean active, Integer deviceId);

    void setOption8Enabled(boolean active, Integer deviceId);

    /**
     * Each counter has two edge methods with no value argument; the edge is chosen by which of the
     * pair is called.
     */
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

    void setCounter1(int filter, Integer deviceId);

    void setCounter2(int filter, Integer deviceId);

    void setCounter3(int filter, Integer deviceId);

    void setCounter4(int filter, Integer deviceId);

    void setCounter5(int filter, Integer deviceId);

    void setCounter6(int filter, Integer deviceId);

    void setCounter7(int filter, Integer deviceId);

    void setCounter8(int filter, Integer deviceId);

    void setDelay1(int standbyTime, Integer deviceId);

    void setDelay2(int standbyTime, Integer deviceId);

    void setDelay3(int standbyTime, Integer deviceId);

    void setDelay4(int standbyTime, Integer deviceId);

    void setDelay5(int standbyTime, Integer deviceId);

    void setDelay6(int standbyTime, Integer deviceId);

    void setDelay7(int standbyTime, Integer deviceId);

    void setDelay8(int standbyTime, Integer deviceId);

    void setLimit1(int inputTimeout, Integer deviceId);

    void setLimit2(int inputTimeout, Integer deviceId);

    void setLimit3(int inputTimeout, Integer deviceId);

    void setLimit4(int inputTimeout, Integer deviceId);

    void setLimit5(int inputTimeout, Integer deviceId);

    void setLimit6(int inputTimeout, Integer deviceId);

    void setLimit7(int inputTimeout, Integer deviceId);

    void setLimit8(int inputTimeout, Integer deviceId);

    void setC0Timeout(int cycleTimeout, Integer deviceId);

    void setC1Timeout(int cycleTimeout, Integer deviceId);

    void setC2Timeout(int cycleTimeout, Integer deviceId);

    void setC3Timeout(int cycleTimeout, Integer deviceId);

    void setC4Timeout(int cycleTimeout, Integer deviceId);

    void setC5Timeout(int cycleTimeout, Integer deviceId);

    void setC6Timeout(int cycleTimeout, Integer deviceId);

    void setC7Timeout(int cycleTimeout, Integer deviceId);

    /**
     * Flags take a boolean toggle; the letter is the only thing telling the eight methods apart.
     */
    void setFlagF(boolean inputToggle, Integer deviceId);

    void setFlagG(boolean inputToggle, Integer deviceId);

    void setFlagH(boolean inputToggle, Integer deviceId);

    void setFlagI(boolean inputToggle, Integer deviceId);

    void setFlagJ(boolean inputToggle, Integer deviceId);

    void setFlagK(boolean inputToggle, Integer deviceId);

    void setFlagL(boolean inputToggle, Integer deviceId);

    void setFlagM(boolean inputToggle, Integer deviceId);

    void setDigitalOutput0(boolean selected, Integer deviceId);

    void setDigitalOutput1(boolean selected, Integer deviceId);

    void setDigitalOutput2(boolean selected, Integer deviceId);

    void setDigitalOutput3(boolean selected, Integer deviceId);

    void setDigitalOutput4(boolean selected, Integer deviceId);

    void setDigitalOutput5(boolean selected, Integer deviceId);

    void setDigitalOutput6(boolean selected, Integer deviceId);

    void setDigitalOutput7(boolean selected, Integer deviceId);

    /**
     * Only two relay outputs exist here, numbered 0 and 1, against eight digital outputs.
     */
    void setRelayOutput0(boolean selected, Integer deviceId);

    void setRelayOutput1(boolean selected, Integer deviceId);

    /**
     * These two set a whole group at once from one binary string instead of one boolean per
     * output.
     */
    void setDigitalOutputs(String binaryString, Integer deviceId);

    void setRelayOutputs(String binaryString, Integer deviceId);

    /**
     * Packet size, send interval and the dynamic and flash-memory switches are data-send settings;
     * the energy-control switch and its voltage and current thresholds follow.
     */
    void setStreamPacketSize(int packetSize, Integer deviceId);

    void setIotSendDataInterval(int interval, Integer deviceId);

    void setIotSendDataDynamically(boolean selected, Integer deviceId);

    void setKeepFiltersInFlashMemory(boolean selected, Integer deviceId);

    void setIotControlWithEnergy(boolean selected, Integer deviceId);

    void setIotControlVoltage(int value, Integer deviceId);

    void setIotControlCurrentThreshold(int value, Integer deviceId);

    /**
     * Analog inputs are numbered 1 to 4 and only switched on or off.
     */
    void setAnalogInput1(boolean selected, Integer deviceId);

    void setAnalogInput2(boolean selected, Integer deviceId);

    void setAnalogInput3(boolean selected, Integer deviceId);

    void setAnalogInput4(boolean selected, Integer deviceId);

    /**
     * Clearing an energy value takes no value argument; the module, 1 to 3, is fixed by the method
     * called.
     */
    void clearEnergyValueForModule1(Integer deviceId);

    void clearEnergyValueForModule2(Integer deviceId);

    void clearEnergyValueForModule3(Integer deviceId);
}
