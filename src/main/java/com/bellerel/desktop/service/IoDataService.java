package com.bellerel.desktop.service;

import com.bellerel.desktop.dto2.HscInitializeObject;
import com.bellerel.enums.HSCEnum;

import java.util.List;

/**
 * Counting service of a device mode: starts its device and keeps the device's HSC counters in
 * step with the loaded job orders. Forms reach the running one through IoDeviceRegistry.
 */
public interface IoDataService {

    void startMultipleIoDevices();

    void onStop();

    void onPause();

    void onHscChannelsChanged(List<HSCEnum> hscChannels);

    void resetIoDeviceCounters(Integer deviceId);

    void setIODeviceOperationCount(int operationCount);

    void onOperationCountChanged(int operationCount, HSCEnum hscChannel);

    void setIoDeviceOperationCount(int operationCount, HSCEnum hscChannel, Integer deviceId);

    void addToInitialSet(HscInitializeObject hscObj);

    void onDeviceStopped();

    void onDeviceReset(Integer deviceId);
}
