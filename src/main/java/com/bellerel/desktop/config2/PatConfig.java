/*
 * Holds the serial-port settings and the PAT timing, filter and calculation parameters for one
 * workstation. The constructor fills in built-in defaults. load then reads the stored PAT data id
 * and the port settings from AppSettings, and replaces the parameters with the row that
 * ProductionRepository returns; on a database error it keeps the current values. The id that is
 * found is saved back through setPatDataId, and a loaded job order overrides the cycle duration.
 * The other accessors map one to one onto fields, and setPatDataId is the only setter that also
 * writes to AppSettings.
 */
package com.bellerel.desktop.config2;

import com.bellerel.desktop.dao.ProductionRepository;
import com.bellerel.desktop.dto.PatData;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.google.common.base.Stopwatch;

import java.sql.SQLException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PAT configuration: connection settings and PAT parameters,
 * loaded from the settings and the production repository.
 */
public class PatConfig {
    private static final Logger logger = LoggerFactory.getLogger(PatConfig.class);
    
    // ============================================================================
    // Connection settings
    // ============================================================================
    private String portname = "";
    /**
     * These defaults apply until loadFromSettings runs; resetDefaults leaves the connection fields
     * alone, so a fallback to default parameters keeps the port settings already read.
     */
    private int baudRate = 9600;
    private int dataBits = 8;
    
    // ============================================================================
    // PAT identification
    // ============================================================================
    private int patDataId;
    /**
     * Taken from the PAT data row; resetDefaults sets it back to 0.
     */
    private int producedStockId;
    
    // ============================================================================
    // PAT timing parameters
    // ============================================================================
    private double maxOffline;
    /**
     * Filled with minStandby, maxStandby, minRun and maxRun from the PAT row; the defaults are 1.2
     * to 2.0 for standby and 2.0 to 7.0 for run.
     */
    private double minStandby;
    private double maxStandby;
    private double minRun;
    private double maxRun;
    private double cycleDuration;       // seconds
    
    // ============================================================================
    // PAT filter and sensitivity parameters
    // ============================================================================
    private double tolerance;
    private double overload;
    private double overhigh;
    private int sensorType;
    private float calibrationValue;
    
    // ============================================================================
    // PAT advanced settings
    // ============================================================================
    private int timeOut;
    private int waveCount;
    private int waitingTime;
    
    // ============================================================================
    // PAT calculation options
    // ============================================================================
    private boolean cycleCoefficientEnabled;
    private boolean multiplyEnabled;
    /**
     * Defaults to 1 with multiplyEnabled false; divisionFactor and divisionEnabled follow the same
     * pairing.
     */
    private int multiplyFactor;
    private boolean divisionEnabled;
    private int divisionFactor;
    private boolean roundDown;
    private boolean piece;
    
    // ============================================================================
    // Workstation association
    // ============================================================================
    private int workstationId;
    
    /**
     * Starting from the defaults gives every PAT parameter a value before load or initParameters
     * runs, with patDataId at 0.
     */
    public PatConfig() {
        // Initialize with defaults
        resetDefaults();
    }
    
    /**
     * Loads the PAT data id and the connection settings from AppSettings.
     */
    public void loadFromSettings() {
        // The PAT data id comes from the remote properties, while the port settings come from the
        // module's own "comport.pat" settings.
        Properties remoteProp = AppSettings.getInstance().getRemoteProperty();
        
        // Load PAT identification
        String _patDataId = remoteProp.getProperty("pat.patDataId");
        // Parsed as a double and cast to int, which drops any fraction: a value of 15.9 gives 15.
        patDataId = (int) DesktopUtils.parseLocalizedDouble(_patDataId);
        
        // Load connection settings from module-specific configuration
        portname = AppSettings.getInstance().getSetting("comport.pat.portname", "");
        // Integer.parseInt throws NumberFormatException on a non-numeric setting, and because load
        // catches only SQLException, that exception reaches the caller.
        dataBits = Integer.parseInt(AppSettings.getInstance().getSetting("comport.pat.dataBits", "8"));
        baudRate = Integer.parseInt(AppSettings.getInstance().getSetting("comport.pat.baudRate", "9600"));
    }
    
    /**
     * Reads the settings, then the PAT parameters of the workstation. A database failure is only
     * logged; the parameters then keep their values.
     */
    public void load() {
        // Settings must come first because initParameters uses patDataId to choose the row.
        loadFromSettings();
        try {
            initParameters();
        } catch (SQLException e) {
            logger.error("PatConfig | load", e);
        }
    }

    /**
     * Order: look up the stored id for this workstation, then fall back to the workstation's
     * default values, then fall back to the built-in defaults. While a job order is loaded, its
     * cycle duration overwrites the one found.
     */
    public void initParameters() throws SQLException {
        // Started before the lookups so the time logged at the end includes the database calls.
        Stopwatch stopwatch = DesktopUtils.startStopwatch();
        ProductionRepository productionRepository =ProductionRepository.getInstance();
        AppContext appContext = AppContext.getInstance();

        logger.info("LEVEL-1 initParameters patDataId {}", patDataId);
        // The workstation comes from AppContext, not from the workstationId field.
        int workStationId=appContext.getWorkstationId();
        PatData patDataDto=null;
        // An id of 0 or less skips the lookup by id; with an id of 7, the row for PAT data 7 at
        // this workstation is requested first.
        if (patDataId > 0)
        {
            patDataDto = productionRepository.getPatDataByPatDataId2(patDataId, workStationId);
            logger.info("LEVEL-2 initParameters patDataId {} workstationId {} patDataDto {} ", patDataId, workStationId, patDataDto);
        }
        // Also taken when the lookup by id finds nothing, so a stale stored id falls back to the
        // workstation's default row.
        if(patDataDto==null) {
            patDataDto = productionRepository.getDefaultPatDataValues2(appContext.getWorkstationId());
            logger.info("LEVEL-3 initParameters patDataId {} workstationId {} patDataDto {} ", patDataId, workStationId, patDataDto);
            }
        if (patDataDto != null)
        {
            logger.info("LEVEL-4 initParameters");
            // Goes through the setter, so the id of a default row found by workstation becomes the
            // stored id.
            setPatDataId(patDataDto.getPatDataId());
            this.producedStockId = patDataDto.getProducedStockId() ;
            this.maxOffline = patDataDto.getOffline();
            this.minStandby = patDataDto.getMinStandby();
            this.maxStandby = patDataDto.getMaxStandby();
            this.minRun = patDataDto.getMinRun();
            this.maxRun = patDataDto.getMaxRun();
            this.cycleDuration = patDataDto.getCycleDuration();
            this.tolerance = patDataDto.getTolerance();
            this.overload = patDataDto.getOverload();
            this.overhigh = patDataDto.getOverhigh();
            this.sensorType = patDataDto.getSensorType();
            // The only float parameter; the row's value is assigned unchanged.
            this.calibrationValue = patDataDto.getCalibrationValue();
            this.timeOut = patDataDto.getTimeOut();
            this.waveCount = patDataDto.getWaveCount();
            this.waitingTime = patDataDto.getWaitingTime();
            this.cycleCoefficientEnabled = patDataDto.isCycleCoefficientEnabled();
            this.multiplyEnabled = patDataDto.isMultiplyEnabled();
            this.multiplyFactor = patDataDto.getMultiplyFactor();
            this.divisionEnabled = patDataDto.isDivisionEnabled();
            this.divisionFactor = patDataDto.getDivisionFactor();
            this.piece = patDataDto.isPiece();
            this.roundDown = patDataDto.isRoundDown();
        }
        else{
            logger.info("LEVEL-5 initParameters");
            // patDataId returns to 0 on the field only, so the value saved in AppSettings stays as
            // it was.
            resetDefaults();
        }

        // While a job order is loaded, replaces the cycle duration taken from the PAT data or the
        // defaults with the job order's total divided by 1000. For example, 4500 gives 4.5; the
        // 1000.0 literal keeps the fraction, where integer division would give 4.
        if (appContext.getJobOrder1().isLoaded()){
            this.cycleDuration = appContext.getJobOrder1().getTotalCycleDuration() / 1000.0;
        }

        logger.info("cycleDuration {}", this.cycleDuration);
        // Logs the elapsed time together with the method name.
        DesktopUtils.logStopwatchInfo(stopwatch, "PatFactory.initParameters");
    }


    /**
     * Sets every PAT parameter plus patDataId; portname, baudRate, dataBits and workstationId keep
     * their current values.
     */
    private void resetDefaults(){
        this.patDataId = 0;
        this.producedStockId=0;
        this.maxOffline = 0.5;
        this.minStandby = 1.2;
        this.maxStandby = 2.0;
        this.minRun = 2.0;
        this.maxRun = 7.0;
        this.cycleDuration = 3.0;
        this.tolerance = 20.0;
        this.overload = 7.0;
        this.overhigh = 25.0;
        this.sensorType = 120;
        this.calibrationValue = 80.4F;
        this.timeOut = 50;
        this.waveCount = 20;
        this.waitingTime = 50;
        this.cycleCoefficientEnabled = false;
        this.multiplyEnabled = false;
        this.multiplyFactor = 1;
        this.divisionEnabled = false;
        this.divisionFactor = 1;
        this.piece = true;
        this.roundDown = true;
    }
    
    // ============================================================================
    // Getters
    // ============================================================================
    
    public String getPortname() {
        return portname;
    }
    
    public int getBaudRate() {
        return baudRate;
    }
    
    public int getDataBits() {
        return dataBits;
    }
    
    public int getPatDataId() {
        return patDataId;
    }
    
    public int getProducedStockId() {
        return producedStockId;
    }
    
    public double getMaxOffline() {
        return maxOffline;
    }
    
    public double getMinStandby() {
        return minStandby;
    }
    
    public double getMaxStandby() {
        return maxStandby;
    }
    
    public double getMinRun() {
        return minRun;
    }
    
    public double getMaxRun() {
        return maxRun;
    }
    
    /**
     * In seconds. After initParameters this is the PAT row's value or the default of 3.0, unless a
     * loaded job order replaced it.
     */
    public double getCycleDuration() {
        return cycleDuration;
    }
    
    public double getTolerance() {
        return tolerance;
    }
    
    public double getOverload() {
        return overload;
    }
    
    public double getOverhigh() {
        return overhigh;
    }
    
    public int getSensorType() {
        return sensorType;
    }
    
    public float getCalibrationValue() {
        return calibrationValue;
    }
    
    public int getTimeOut() {
        return timeOut;
    }
    
    public int getWaveCount() {
        return waveCount;
    }
    
    public int getWaitingTime() {
        return waitingTime;
    }
    
    public boolean isCycleCoefficientEnabled() {
        return cycleCoefficientEnabled;
    }
    
    public boolean isMultiplyEnabled() {
        return multiplyEnabled;
    }
    
    public int getMultiplyFactor() {
        return multiplyFactor;
    }
    
    public boolean isDivisionEnabled() {
        return divisionEnabled;
    }
    
    public int getDivisionFactor() {
        return divisionFactor;
    }
    
    public boolean isRoundDown() {
        return roundDown;
    }
    
    public boolean isPiece() {
        return piece;
    }
    
    /**
     * Set only through setWorkstationId; initParameters neither reads nor updates it.
     */
    public int getWorkstationId() {
        return workstationId;
    }
    
    // ============================================================================
    // Setters
    // ============================================================================
    
    public void setPortname(String portname) {
        this.portname = portname;
    }
    
    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }
    
    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }
    
    /**
     * Updates the field before saving it to AppSettings under "pat.patDataId", the key name that
     * loadFromSettings reads from the remote properties. A failed save is only logged, so the
     * field and the saved value can differ.
     */
    public void setPatDataId(int patDataId) {
        this.patDataId = patDataId;
        try
        {
            AppSettings.getInstance().setSetting(
                    "pat.patDataId", String.valueOf(patDataId));
        }catch(Exception ex){
            logger.error(
                    "setPatDataId patDataId {}", patDataId, ex);
        }
    }
    
    public void setProducedStockId(int producedStockId) {
        this.producedStockId = producedStockId;
    }
    
    public void setMaxOffline(double maxOffline) {
        this.maxOffline = maxOffline;
    }
    
    public void setMinStandby(double minStandby) {
        this.minStandby = minStandby;
    }
    
    public void setMaxStandby(double maxStandby) {
        this.maxStandby = maxStandby;
    }
    
    public void setMinRun(double minRun) {
        this.minRun = minRun;
    }
    
    public void setMaxRun(double maxRun) {
        this.maxRun = maxRun;
    }
    
    /**
     * A value set here lasts only until the next initParameters, which replaces it with the PAT
     * row or the default and, while a job order is loaded, with the job order's total.
     */
    public void setCycleDuration(double cycleDuration) {
        this.cycleDuration = cycleDuration;
    }
    
    public void setTolerance(double tolerance) {
        this.tolerance = tolerance;
    }
    
    public void setOverload(double overload) {
        this.overload = overload;
    }
    
    public void setOverhigh(double overhigh) {
        this.overhigh = overhigh;
    }
    
    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }
    
    public void setCalibrationValue(float calibrationValue) {
        this.calibrationValue = calibrationValue;
    }
    
    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
    
    public void setWaveCount(int waveCount) {
        this.waveCount = waveCount;
    }
    
    public void setWaitingTime(int waitingTime) {
        this.waitingTime = waitingTime;
    }
    
    public void setCycleCoefficientEnabled(boolean cycleCoefficientEnabled) {
        this.cycleCoefficientEnabled = cycleCoefficientEnabled;
    }
    
    public void setMultiplyEnabled(boolean multiplyEnabled) {
        this.multiplyEnabled = multiplyEnabled;
    }
    
    public void setMultiplyFactor(int multiplyFactor) {
        this.multiplyFactor = multiplyFactor;
    }
    
    public void setDivisionEnabled(boolean divisionEnabled) {
        this.divisionEnabled = divisionEnabled;
    }
    
    public void setDivisionFactor(int divisionFactor) {
        this.divisionFactor = divisionFactor;
    }
    
    public void setRoundDown(boolean roundDown) {
        this.roundDown = roundDown;
    }
    
    public void setPiece(boolean piece) {
        this.piece = piece;
    }
    
    public void setWorkstationId(int workstationId) {
        this.workstationId = workstationId;
    }
    
    @Override
    public String toString() {
        // Builds a one-line dump of the connection settings, the ids and the parameters for
        // logging.
        return "PatFactory{" +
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
                '}';
    }
}
