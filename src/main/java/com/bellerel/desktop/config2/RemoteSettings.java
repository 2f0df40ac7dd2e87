/*
 * Holds the workstation's network addresses, counter-input flags, signal-polarity flags and
 * behaviour switches, filling some of them from AppSettings' remote properties in
 * loadRemoteSettings. Only the addresses, the hsc flags, the minimum cycle interval and the manual
 * state calculation flag are read there; the rest keep their initializer values until a setter
 * changes them. Two keys are written back when missing: the minimum cycle interval as 0 and the
 * manual calculation flag with its current value. setMinCycleInterval also persists on every call,
 * while the other setters change memory only.
 */
package com.bellerel.desktop.config2;

import com.bellerel.core.DassCommonUtils;
import com.bellerel.desktop.quantity.DesktopUtils;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemoteSettings {

    private static final Logger logger = LoggerFactory.getLogger(RemoteSettings.class);

    private String serverIpAddress;
    private String dcdIpAddress;
    private String gateway;
    private String subnetMask;
    private String dnsNo1;
    private String dnsNo2;
    /**
     * Starts true, but loadRemoteSettings replaces it with false when the key is missing, because
     * Boolean.parseBoolean(null) is false.
     */
    private boolean hsc1 = true;
    private boolean hsc2 = false;
    private boolean hscTotal = false;
    private boolean hscTotal2 = false;
    private boolean hsc3 = false;
    private boolean hsc4 = false;

    /**
     * None of the switches from here down to endJobWithNewJobOrder are read by loadRemoteSettings.
     * They hold these initializers, including the true defaults for runningStateHigh,
     * loadJobWithoutLoginEnabled and endJobWithNewJobOrder, until a caller sets them.
     */
    private boolean masterSlaveEnabled = false;
    private boolean masterSlaveHigh = false;
    private boolean loadingStateEnabled = false;
    private boolean loadingStateHigh = false;
    private boolean loadingStateCountEnabled = false;
    private boolean runningStateHigh = true;
    private boolean automaticStopHigh = false;
    private int maxUserCount = 0;
    private boolean rfidAutoLogin = false;
    private boolean autoPallet = false;
    private boolean hsc2ScrapCount = false;
    private boolean hsc3ScrapCount = false;
    private boolean hsc2ReworkCount = false;
    private boolean hsc3ReworkCount = false;
    private boolean loadJobWithoutLoginEnabled = true;
    private boolean manuelStateCalculationEnabled = false;
    /**
     * Holds whole units only, because loadRemoteSettings casts the rounded value to long.
     */
    private long minCycleInterval = 0;
    private boolean endJobWithNewJobOrder = true;

    /**
     * Not read by loadRemoteSettings; stays 0 until setWorkstationId is called.
     */
    private int workstationId;

    public void loadRemoteSettings() {
        // Every call re-reads all keys, and a missing address key becomes null, overwriting any
        // earlier value.
        Properties properties = AppSettings.getInstance().getRemoteProperty();
        serverIpAddress = properties.getProperty("dcd.serverIpAddress");
        dcdIpAddress = properties.getProperty("dcd.dcdIpAddress");
        gateway = properties.getProperty("dcd.gateway");
        subnetMask = properties.getProperty("dcd.subnetMask");
        dnsNo1 = properties.getProperty("dcd.dnsNo1");
        dnsNo2 = properties.getProperty("dcd.dnsNo2");

        // Only "true", in any letter case, gives true; "1", "yes" or a missing key all give false.
        hsc1 = Boolean.parseBoolean(properties.getProperty("dcd.newio.hsc1"));
        hsc2 = Boolean.parseBoolean(properties.getProperty("dcd.newio.hsc2"));
        hsc3 = Boolean.parseBoolean(properties.getProperty("dcd.newio.hsc3"));
        hsc4 = Boolean.parseBoolean(properties.getProperty("dcd.newio.hsc4"));
        hscTotal = Boolean.parseBoolean(properties.getProperty("dcd.newio.hscTotal"));
        // This key is spelled with an underscore, unlike its field and accessors.
        hscTotal2 = Boolean.parseBoolean(properties.getProperty("dcd.newio.hscTotal_2"));

        String minCycleIntervalStr = properties.getProperty("settings.minCycleInterval");

        // The setter both zeroes the field and saves "0", so the key exists on the next load.
        if (minCycleIntervalStr == null) {
            this.setMinCycleInterval(0);
        } else {
            // Assigned directly rather than through the setter, so a present value is not written
            // back. The parsed number goes through round2Scale with scale 2 and is then cast to
            // long, which drops the fraction toward zero, so a rounded 2.76 ends as 2.
            this.minCycleInterval = (long) DassCommonUtils.round2Scale(DesktopUtils.parseLocalizedDouble(minCycleIntervalStr), 2);
        }

        String manuelStateCalculationStr = properties.getProperty("settings.manuelStateCalculation");

        // When the key is absent, the current in-memory value is saved: false on a first load, or
        // whatever a setter chose earlier. A failed save is only logged and the field stays
        // unchanged.
        if (manuelStateCalculationStr == null) {
            try {
                AppSettings.getInstance().saveProperty("settings.manuelStateCalculation", String.valueOf(this.manuelStateCalculationEnabled));
            } catch (Exception e) {
                logger.error("Exception", e);
            }
        } else {
            // Any value other than "true", in any letter case, turns the flag off.
            this.manuelStateCalculationEnabled = Boolean.parseBoolean(manuelStateCalculationStr);
        }

    }

    public String getServerIpAddress() {
        return serverIpAddress;
    }

    public void setServerIpAddress(String serverIpAddress) {
        this.serverIpAddress = serverIpAddress;
    }

    public String getDcdIpAddress() {
        return dcdIpAddress;
    }

    public void setDcdIpAddress(String dcdIpAddress) {
        this.dcdIpAddress = dcdIpAddress;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    public String getDnsNo1() {
        return dnsNo1;
    }

    public void setDnsNo1(String dnsNo1) {
        this.dnsNo1 = dnsNo1;
    }

    public String getDnsNo2() {
        return dnsNo2;
    }

    public void setDnsNo2(String dnsNo2) {
        this.dnsNo2 = dnsNo2;
    }

    public boolean isHsc1() {
        return hsc1;
    }

    public void setHsc1(boolean hsc1) {
        this.hsc1 = hsc1;
    }

    public boolean isHscTotal() {
        return hscTotal;
    }

    public void setHscTotal(boolean hscTotal) {
        this.hscTotal = hscTotal;
    }

    public boolean isAutoPallet() {
        return autoPallet;
    }

    public void setAutoPallet(boolean autoPallet) {
        this.autoPallet = autoPallet;
    }

    public boolean isMasterSlaveEnabled() {
        return masterSlaveEnabled;
    }

    public void setMasterSlaveEnabled(boolean masterSlaveEnabled) {
        this.masterSlaveEnabled = masterSlaveEnabled;
    }

    public boolean isMasterSlaveHigh() {
        return masterSlaveHigh;
    }

    public void setMasterSlaveHigh(boolean masterSlaveHigh) {
        this.masterSlaveHigh = masterSlaveHigh;
    }

    public boolean isLoadingStateEnabled() {
        return loadingStateEnabled;
    }

    public void setLoadingStateEnabled(boolean loadingStateEnabled) {
        this.loadingStateEnabled = loadingStateEnabled;
    }

    public boolean isLoadingStateHigh() {
        return loadingStateHigh;
    }

    public void setLoadingStateHigh(boolean loadingStateHigh) {
        this.loadingStateHigh = loadingStateHigh;
    }

    public boolean isLoadingStateCountEnabled() {
        return loadingStateCountEnabled;
    }

    public void setLoadingStateCountEnabled(boolean loadingStateCountEnabled) {
        this.loadingStateCountEnabled = loadingStateCountEnabled;
    }

    public boolean isRunningStateHigh() {
        return runningStateHigh;
    }

    public void setRunningStateHigh(boolean runningStateHigh) {
        this.runningStateHigh = runningStateHigh;
    }

    public boolean isAutomaticStopHigh() {
        return automaticStopHigh;
    }

    public void setAutomaticStopHigh(boolean automaticStopHigh) {
        this.automaticStopHigh = automaticStopHigh;
    }

    public int getMaxUserCount() {
        return maxUserCount;
    }

    public void setMaxUserCount(int maxUserCount) {
        this.maxUserCount = maxUserCount;
    }

    public boolean isRfidAutoLogin() {
        return rfidAutoLogin;
    }

    public void setRfidAutoLogin(boolean rfidAutoLogin) {
        this.rfidAutoLogin = rfidAutoLogin;
    }

    public boolean isHsc2ScrapCount() {
        return hsc2ScrapCount;
    }

    public boolean isHsc3ScrapCount() {
        return hsc3ScrapCount;
    }

    public void setHsc3ScrapCount(boolean hsc3ScrapCount) {
        this.hsc3ScrapCount = hsc3ScrapCount;
    }

    public void setHsc2ScrapCount(boolean hsc2ScrapCount) {
        this.hsc2ScrapCount = hsc2ScrapCount;
    }

    public boolean isHsc2ReworkCount() {
        return hsc2ReworkCount;
    }

    public void setHsc2ReworkCount(boolean hsc2ReworkCount) {
        this.hsc2ReworkCount = hsc2ReworkCount;
    }

    public boolean isHsc3ReworkCount() {
        return hsc3ReworkCount;
    }

    public void setHsc3ReworkCount(boolean hsc3ReworkCount) {
        this.hsc3ReworkCount = hsc3ReworkCount;
    }

    public boolean isLoadJobWithoutLoginEnabled() {
        return loadJobWithoutLoginEnabled;
    }

    public void setLoadJobWithoutLoginEnabled(boolean loadJobWithoutLoginEnabled) {
        this.loadJobWithoutLoginEnabled = loadJobWithoutLoginEnabled;
    }

    public boolean isManuelStateCalculationEnabled() {
        return manuelStateCalculationEnabled;
    }

    public void setManuelStateCalculationEnabled(boolean manuelStateCalculationEnabled) {
        this.manuelStateCalculationEnabled = manuelStateCalculationEnabled;
    }

    public long getMinCycleInterval() {
        return minCycleInterval;
    }

    /**
     * Persists on every call, including the one from loadRemoteSettings for a missing key. If
     * saving fails, the error is logged and the in-memory value is still the new one.
     */
    public void setMinCycleInterval(long minCycleInterval) {
        this.minCycleInterval = minCycleInterval;

        try {
            AppSettings.getInstance().saveProperty("settings.minCycleInterval", String.valueOf(minCycleInterval));
        } catch (Exception e) {
            logger.error("Exception", e);
        }
    }

    public boolean isEndJobWithNewJobOrder() {
        return endJobWithNewJobOrder;
    }

    public void setEndJobWithNewJobOrder(boolean endJobWithNewJobOrder) {
        this.endJobWithNewJobOrder = endJobWithNewJobOrder;
    }

    public boolean isHsc2() {
        return hsc2;
    }

    public void setHsc2(boolean hsc2) {
        this.hsc2 = hsc2;
    }

    public boolean isHsc3() {
        return hsc3;
    }

    public void setHsc3(boolean hsc3) {
        this.hsc3 = hsc3;
    }

    public boolean isHscTotal2() {
        return hscTotal2;
    }

    public void setHscTotal2(boolean hscTotal2) {
        this.hscTotal2 = hscTotal2;
    }

    public boolean isHsc4() {
        return hsc4;
    }

    public void setHsc4(boolean hsc4) {
        this.hsc4 = hsc4;
    }

    public int getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(int workstationId) {
        this.workstationId = workstationId;
    }


}
