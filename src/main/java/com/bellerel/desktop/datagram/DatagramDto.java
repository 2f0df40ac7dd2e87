/*
 * Holds one mutable, Serializable record of device readings, machine states, production
 * quantities, identifiers and attached command objects, each filled by its setter and read back by
 * its getter. Most members are plain fields with a paired getter and setter and no checks. Three
 * keyed collections behave differently: equipmentSensorValueMap, keyed by equipment id, and two
 * input variable maps, one keyed by id and one by name. A string set of stop cause codes sits
 * beside them. Their setters skip null keys and values, their getters return null when the key or
 * map is absent, and the getNonNull methods return fresh filtered copies. The constructor stamps
 * the creation time and creates the equipment sensor map, while the other maps and the code set
 * are created on their first non-null insert.
 */
package com.bellerel.desktop.datagram;

import com.bellerel.desktop.dto2.EnergyDto;
import com.bellerel.dto.mqtt.MqttChangeQuantityDto;
import com.bellerel.dto.mqtt.MqttEndJobDto;
import com.bellerel.dto.mqtt.MqttLoadJobDto;
import com.bellerel.dto.mqtt.MqttLoginDto;
import com.bellerel.dto.mqtt.MqttPalletDto;
import com.bellerel.dto.mqtt.MqttPrintDto;
import com.bellerel.dto.mqtt.MqttScrapReworkDto;
import com.bellerel.dto.mqtt.MqttStockTransferConfirmationDto;
import com.bellerel.dto.mqtt.MqttStopCauseDto;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java computes the stream id
 * from the class's declared members; adding, removing or retyping a member changes that id, and
 * streams written under the old shape then fail to load with InvalidClassException. Default
 * serialization also walks every referenced object, including the Object values in the variable
 * maps and the attached DTOs, and throws NotSerializableException if any object it reaches is not
 * Serializable.
 */
public class DatagramDto implements Serializable {

    /**
     * The counters fHSC1 to fHSC20 are primitive ints, so a counter that was never assigned reads
     * 0 and cannot be told apart from a real zero; a reading outside the int range must be
     * narrowed by the caller before it can reach these fields.
     */
    private int fHSC1;
    private int fHSC2;
    private int fHSC3;
    private int fHSC4;
    private int fHSC5;
    private int fHSC6;
    private int fHSC7;
    private int fHSC8;
    private int fHSC9;
    private int fHSC10;
    private int fHSC11;
    private int fHSC12;
    private int fHSC13;
    private int fHSC14;
    private int fHSC15;
    private int fHSC16;
    private int fHSC17;
    private int fHSC18;
    private int fHSC19;
    private int fHSC20;
    /**
     * Nothing in this class computes fHSCTotal or fHSCTotal2 from fHSC1 to fHSC20; each total
     * holds only what its own setter was given, so the totals and the individual counters can
     * disagree.
     */
    private int fHSCTotal;
    private int fHSCTotal2;
    /**
     * The eight pin flags are primitive booleans, so each one defaults to false until its setter
     * is called.
     */
    private boolean fHSC1pin;
    private boolean fHSC2pin;
    private boolean fHSC3pin;
    private boolean fHSC4pin;
    private boolean fHSC5pin;
    private boolean fHSC6pin;
    private boolean fHSC7pin;
    private boolean fHSC8pin;
    /**
     * The class holds eight digital input flags (0 to 7), eight digital output flags (0 to 7) and
     * two relay flags (0 and 1), all primitive booleans that default to false and are independent
     * of one another.
     */
    private boolean fDigitalInput0;
    private boolean fDigitalInput1;
    private boolean fDigitalInput2;
    private boolean fDigitalInput3;
    private boolean fDigitalInput4;
    private boolean fDigitalInput5;
    private boolean fDigitalInput6;
    private boolean fDigitalInput7;
    private boolean fDigitalOutput0;
    private boolean fDigitalOutput1;
    private boolean fDigitalOutput2;
    private boolean fDigitalOutput3;
    private boolean fDigitalOutput4;
    private boolean fDigitalOutput5;
    private boolean fDigitalOutput6;
    private boolean fDigitalOutput7;
    private boolean fRelayOutput0;
    private boolean fRelayOutput1;
    /**
     * The analog and current sensor readings are primitive doubles that default to 0.0, so an
     * unread channel and a channel that really reads zero look the same.
     */
    private double fAnlgIn0;
    private double fAnlgIn1;
    private double fAnlgIn2;
    private double fAnlgIn3;
    private double fCurrentSensor1;
    private double fCurrentSensor2;
    private double plcAnalog1;
    private double plcAnalog2;
    private double plcAnalog3;
    /**
     * plcDigital2 is a long while the other five plcDigital fields are int, so only plcDigital2
     * can hold values above 2147483647; copying it into an int narrows it and can wrap the value
     * to a negative number.
     */
    private int plcDigital1;
    private long plcDigital2;
    private int plcDigital3;
    private int plcDigital4;
    private int plcDigital5;
    private int plcDigital6;
    /**
     * The equipment ids are boxed Integers, so null marks an unused slot. The slots are numbered 1
     * to 18, like the measure point ids and the sensorValue fields, but nothing in this class ties
     * slot n of one group to slot n of another.
     */
    private Integer equipmentId1;
    private Integer equipmentId2;
    private Integer equipmentId3;
    private Integer equipmentId4;
    private Integer equipmentId5;
    private Integer equipmentId6;
    private Integer equipmentId7;
    private Integer equipmentId8;
    private Integer equipmentId9;
    private Integer equipmentId10;
    private Integer equipmentId11;
    private Integer equipmentId12;
    private Integer equipmentId13;
    private Integer equipmentId14;
    private Integer equipmentId15;
    private Integer equipmentId16;
    private Integer equipmentId17;
    private Integer equipmentId18;
    /**
     * The measure point ids are boxed Integers that default to null; unboxing an unset one into an
     * int throws NullPointerException.
     */
    private Integer measurePointId1;
    private Integer measurePointId2;
    private Integer measurePointId3;
    private Integer measurePointId4;
    private Integer measurePointId5;
    private Integer measurePointId6;
    private Integer measurePointId7;
    private Integer measurePointId8;
    private Integer measurePointId9;
    private Integer measurePointId10;
    private Integer measurePointId11;
    private Integer measurePointId12;
    private Integer measurePointId13;
    private Integer measurePointId14;
    private Integer measurePointId15;
    private Integer measurePointId16;
    private Integer measurePointId17;
    private Integer measurePointId18;
    /**
     * sensorValue1 to sensorValue18 are primitive doubles that default to 0.0, so they cannot
     * express an absent reading. The equipmentSensorValueMap entries can: a missing key there
     * returns null.
     */
    private double sensorValue1;
    private double sensorValue2;
    private double sensorValue3;
    private double sensorValue4;
    private double sensorValue5;
    private double sensorValue6;
    private double sensorValue7;
    private double sensorValue8;
    private double sensorValue9;
    private double sensorValue10;
    private double sensorValue11;
    private double sensorValue12;
    private double sensorValue13;
    private double sensorValue14;
    private double sensorValue15;
    private double sensorValue16;
    private double sensorValue17;
    private double sensorValue18;
    /**
     * These two ids are boxed and default to null; they are independent of energyConsumption1 and
     * of energyDto, and no method here links them.
     */
    private Integer energyConsumptionEquipmentId;
    private Integer energyConsumptionMeasurePointId;
    /**
     * recorded is a primitive flag that starts false; only setRecorded changes it, and no method
     * in this class reads it.
     */
    private boolean recorded;
    /**
     * The constructor assigns creatDate, and setCreatDate can later overwrite it, including with
     * null.
     */
    private Date creatDate;
    /**
     * deviceId and packetSize are primitive ints, so an unset value reads 0, never null.
     */
    private int deviceId;
    private int packetSize;
    private double phase1;
    private double phase2;
    private double phase3;
    private double current1;
    private double current2;
    private double current3;
    /**
     * energyConsumption1 is a long, unlike the double phase and current readings next to it, so
     * any fractional part must be dropped or rounded by the caller before it is set.
     */
    private long energyConsumption1;
    /**
     * These identifier strings default to null. toString wraps each one in single quotes, so an
     * unset value prints as 'null'.
     */
    private String operatorId;
    private String toolId;
    private String alarmCode;
    private String batchNo;
    private String orderNo;
    /**
     * The cycle, speed and environment readings are primitive doubles that default to 0.0, with no
     * range checks on assignment.
     */
    private double actualCycleTime;
    private double plannedCycleTime;
    private double actualSpeed;
    private double speedSetpoint;
    private double torque;
    private double pressure;
    private double powerConsumption;
    private double airPressure;
    private double temperature;
    private double humidity;
    /**
     * These machine state flags are independent booleans; nothing in the class stops
     * machineRunning, machineStandby and machineStop from all being true or all false at the same
     * time.
     */
    private boolean alarmActive;
    private boolean maintenanceRequired;
    private boolean lubricationStatus;
    private boolean machineRunning;
    private boolean machineStandby;
    private boolean machineStop;
    private boolean machineClosed;
    private boolean emergencyStop;
    /**
     * totalOperatingHours is a whole-number long, so any fractional hours must be dropped or
     * rounded by the caller before it is set.
     */
    private long totalOperatingHours;
    private String producedMaterial1No;
    /**
     * The aggregate good, scrap and rework quantities are primitive doubles that default to 0.0.
     * Nothing here sums the per-material quantities into them.
     */
    private double producedGoodQuantity;
    private double producedScrapQuantity;
    private double producedReworkQuantity;
    /**
     * The per-material quantities are boxed Doubles, so null means "not reported" and stays
     * distinct from a reported 0.0. Unboxing a null one into a double throws NullPointerException.
     */
    private Double producedGoodQuantityMaterial1;
    private Double producedScrapQuantityMaterial1;
    private Double producedReworkQuantityMaterial1;
    private Double producedGoodQuantityMaterial2;
    private Double producedScrapQuantityMaterial2;
    private Double producedReworkQuantityMaterial2;
    private Double producedGoodQuantityMaterial3;
    private Double producedScrapQuantityMaterial3;
    private Double producedReworkQuantityMaterial3;
    private String stopCauseReason;
    /**
     * Stays null until setStopCauseCodes assigns a set or addStopCauseCode creates a HashSet on
     * its first non-null code.
     */
    private Set<String> stopCauseCodes;
    private String scrapCauseReason;
    private String alarmReason;

    private String malfunctionReason;
    private String workstationNo;



    /**
     * Declared as HashMap but handed out through the Map interface. It stays null until the first
     * non-null pair is stored by setInputVariableValue.
     */
    private HashMap<Integer, Object> inputVariableValueMap;
    /**
     * Keyed by variable name and kept apart from inputVariableValueMap: a value stored by name is
     * not visible through an id lookup, and the reverse also holds.
     */
    private HashMap<String, Object> inputVariableValueMapByName;

    /**
     * The four maps below are assigned only by their setters, which store the caller's map by
     * reference, and they are unrelated to the keyed input variable maps above.
     */
    private Map<String, Object> inputVariableList;

    private Map<String, Object> batchList;
    private Map<String, Object> alarmList;
    private Map<String, Object> sensorList;

    private String producedMaterialSerialNo1;
    private String producedMaterialSerialNo2;

    /**
     * Boxed Boolean, so it has three states: null when never set, true and false. Its getter is
     * named getGoodCount, not isGoodCount, and toString labels it isGoodCount.
     */
    private Boolean goodCount;

    /**
     * Created by the constructor and never replaced, because there is no setter. Within this class
     * entries arrive only through setEquipmentSensorValue, which never stores a null key or value.
     */
    private Map<Integer, Double> equipmentSensorValueMap;

    /**
     * changedCycleQuantity is a primitive int that defaults to 0; the class treats it as a plain
     * value and does no arithmetic on it.
     */
    private int changedCycleQuantity;

    private String palletBarcode;

    /**
     * Each attached DTO is stored by reference as given and is null by default; of these, toString
     * includes only mqttEndJobDto.
     */
    private MqttLoadJobDto mqttLoadJobDto;
    private MqttEndJobDto mqttEndJobDto;

    private MqttLoginDto mqttLoginDto;
    private MqttStockTransferConfirmationDto mqttStockTransferConfirmationDto;

    private MqttStopCauseDto mqttStopCauseDto;

    private MqttPrintDto mqttPrintDto;

    private MqttPalletDto mqttPalletDto;

    private MqttChangeQuantityDto mqttChangeQuantityDto;

    private MqttScrapReworkDto mqttScrapReworkDto;

    private String materialNoFromBulk;

    private String batchFromBulk;

    /**
     * Kept as an unparsed String; no method in this class reads or validates its contents.
     */
    private String payloadJson;

    /**
     * energyDto is held by reference, and toString leaves it out.
     */
    private EnergyDto energyDto;

    private String erpReferenceNo;

    private String producedMaterial2No;

    private String producedMaterial3No;

    /**
     * Every instance starts with an empty equipment sensor map and a creation time taken at
     * construction; all other reference fields start null.
     */
    public DatagramDto(){
        // The map must exist before any sensor value is stored, because setEquipmentSensorValue
        // calls put without first checking the map for null.
        this.equipmentSensorValueMap = new HashMap<>();
        // Takes the current instant from Joda-Time in the UTC zone and converts it to a
        // java.util.Date. A Date holds only epoch milliseconds, so the zone changes no stored
        // value; the result equals the instant new Date() would give.
        this.creatDate= DateTime.now(DateTimeZone.UTC).toDate();

    }


    /**
     * Stores or overwrites the reading for one equipment id and silently ignores a null id or
     * value. Example: (7, 12.5) then (7, 13.0) leaves {7=13.0}; a later (7, null) keeps 13.0,
     * because nothing in the class removes an entry.
     */
    public void setEquipmentSensorValue(Integer equipmentId, Double sensorValue) {
        // Unlike the input variable setters, this method does not create its map on demand; it
        // relies on the constructor having made it.
        if (equipmentId != null && sensorValue != null)
            this.equipmentSensorValueMap.put(equipmentId, sensorValue);
    }

    /**
     * Returns null when the id is null, when the map is null or when the id has no entry. Because
     * the setter never stores a null value, a null result here always means no reading.
     */
    public Double getEquipmentSensorValue(Integer equipmentId) {
        // The map null check also keeps this getter from throwing on an instance whose map field
        // is null.
        if (equipmentId != null && this.equipmentSensorValueMap != null)

            return this.equipmentSensorValueMap.get(equipmentId);

        return null;
    }

    /**
     * Builds a new HashMap on every call, so callers may modify the result without affecting this
     * object. The Double values are shared, but they cannot be changed. Example: with {7=12.5,
     * 9=3.0} stored, the result equals that map, and a put on it leaves the stored map untouched.
     */
    public Map<Integer, Double> getNonNullEquipmentSensorValueMap() {

        // Returns an empty map rather than null, so callers can iterate over the result without a
        // null check.
        if (this.equipmentSensorValueMap == null)
            return new HashMap<>();

        Map<Integer, Double> nonNullMap = new HashMap<>();

        for (Map.Entry<Integer, Double> entry : this.equipmentSensorValueMap.entrySet()) {
            // Keeps only entries whose key and value are both non-null; this matters only for
            // entries that reached the map without passing through setEquipmentSensorValue.
            if (entry.getKey() != null && entry.getValue() != null)
                nonNullMap.put(entry.getKey(), entry.getValue());
        }

        return nonNullMap;
    }





    /**
     * Stores a value under an input variable id. A null id or a null value makes the call a no-op,
     * so passing null does not clear an earlier value; use removeInputVariableValue to clear one.
     */
    public void setInputVariableValue(Integer inputVariableId,Object inputVariableValue) {
        if (inputVariableId != null && inputVariableValue != null){
            // Creates the map lazily, so an instance that never receives a non-null pair keeps the
            // field null, and getInputVariableValueMap then returns null.
            if(this.inputVariableValueMap==null){
                this.inputVariableValueMap = new HashMap<>();
            }
            // put replaces any earlier value for the same id. Example: setting id 3 to "A" and
            // then to 5 leaves {3=5}.
            this.inputVariableValueMap.put(inputVariableId, inputVariableValue);
        }
    }

    /**
     * Returns null for a null id, when no map has been created yet, or when the id is absent.
     */
    public Object getInputVariableValue(Integer inputVariableId) {
        if (inputVariableId != null && this.inputVariableValueMap != null)
            return this.inputVariableValueMap.get(inputVariableId);

        return null;
    }

    /**
     * Unlike getInputVariableValueMap, this method never returns null: it returns a new empty map
     * when nothing has been stored.
     */
    public Map<Integer, Object> getNonNullInputVariableValueMap() {

        if (this.inputVariableValueMap == null)
            return new HashMap<>();

        Map<Integer, Object> nonNullMap = new HashMap<>();

        // The copy is shallow: the Object values are shared with the stored map, so a mutable
        // value changed through the copy also changes here.
        for (Map.Entry<Integer, Object> entry : this.inputVariableValueMap.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null)
                nonNullMap.put(entry.getKey(), entry.getValue());
        }

        return nonNullMap;
    }

    /**
     * Returns the live map or null. Entries put through this reference skip the null checks of
     * setInputVariableValue; these are the entries the filtered copy method drops.
     */
    public Map<Integer, Object> getInputVariableValueMap(){
        return this.inputVariableValueMap;
    }

    /**
     * Removing an absent id, a null id, or removing before any map exists does nothing. The map is
     * not reset to null when it becomes empty, so afterwards the live getter returns an empty map
     * rather than null.
     */
    public void removeInputVariableValue(Integer inputVariableId){
        if (inputVariableId != null && this.inputVariableValueMap != null)
            this.inputVariableValueMap.remove(inputVariableId);
    }

    /**
     * Same rules as setInputVariableValue but keyed by name. Keys are compared with String.equals,
     * so "Speed" and "speed" are separate entries.
     */
    public void setInputVariableValueByName(String variableName, Object inputVariableValue) {
        if(variableName!=null && inputVariableValue!=null){
            // Created on the first non-null pair, so before that getInputVariableValueMapByName
            // returns null.
            if(this.inputVariableValueMapByName==null){
                this.inputVariableValueMapByName = new HashMap<>();
            }
            // A repeated name overwrites the earlier value; a null value never clears it.
            this.inputVariableValueMapByName.put(variableName,inputVariableValue);
        }
    }

    /**
     * Returns null for a null name, before any map exists, or when the name is absent.
     */
    public Object getInputVariableValueByName(String variableName) {
        if (variableName != null && this.inputVariableValueMapByName != null)
            return this.inputVariableValueMapByName.get(variableName);

        return null;
    }

    /**
     * Returns a new map holding only the non-null pairs, or an empty map if none were ever stored;
     * changes to the result do not reach this object.
     */
    public Map<String, Object> getNonNullInputVariableValueMapByName() {

        if (this.inputVariableValueMapByName == null)
            return new HashMap<>();

        Map<String, Object> nonNullMap = new HashMap<>();

        // Values are copied by reference, so the copy is shallow.
        for (Map.Entry<String, Object> entry : this.inputVariableValueMapByName.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null)
                nonNullMap.put(entry.getKey(), entry.getValue());
        }

        return nonNullMap;
    }

    /**
     * Returns the live map or null; a caller that modifies it changes this object and bypasses the
     * null checks of setInputVariableValueByName.
     */
    public Map<String, Object> getInputVariableValueMapByName() {
        return this.inputVariableValueMapByName;
    }

    /**
     * Does nothing when the name is null, absent or no map exists, and it leaves an empty map in
     * place after the last removal.
     */
    public void removeInputVariableValueByName(String variableName) {
        if (variableName != null && this.inputVariableValueMapByName != null)
            this.inputVariableValueMapByName.remove(variableName);
    }

    /**
     * Returns the live set or null. The HashSet created by addStopCauseCode has no defined
     * iteration order.
     */
    public Set<String> getStopCauseCodes() {
        return stopCauseCodes;
    }

    /**
     * Stores the caller's set by reference, so later calls to addStopCauseCode change that same
     * set. Passing null resets the field, and the next add then starts a fresh HashSet.
     */
    public void setStopCauseCodes(Set<String> stopCauseCodes) {
        this.stopCauseCodes = stopCauseCodes;
    }

    /**
     * Ignores a null code, and duplicates collapse because the target is a set: adding "A" twice
     * leaves one element.
     */
    public void addStopCauseCode(String referenceCode){
        if(referenceCode!=null){
            // Creates the set lazily, so an instance with no codes keeps null rather than an empty
            // set.
            if(this.stopCauseCodes==null){
                this.stopCauseCodes = new HashSet<>();
            }
            // If the set came from setStopCauseCodes and does not support add, for example an
            // unmodifiable set, this line throws UnsupportedOperationException.
            this.stopCauseCodes.add(referenceCode);
        }
    }

    /**
     * Returns the boxed id, which may be null. Callers that need an int must check for null first
     * to avoid a NullPointerException on unboxing.
     */
    public Integer getMeasurePointId1() {
        return measurePointId1;
    }

    public void setMeasurePointId1(Integer measurePointId1) {
        this.measurePointId1 = measurePointId1;
    }

    public Integer getMeasurePointId2() {
        return measurePointId2;
    }

    public void setMeasurePointId2(Integer measurePointId2) {
        this.measurePointId2 = measurePointId2;
    }

    public Integer getMeasurePointId3() {
        return measurePointId3;
    }

    public void setMeasurePointId3(Integer measurePointId3) {
        this.measurePointId3 = measurePointId3;
    }

    public Integer getMeasurePointId4() {
        return measurePointId4;
    }

    public void setMeasurePointId4(Integer measurePointId4) {
        this.measurePointId4 = measurePointId4;
    }

    /**
     * Reads the flag that only setRecorded changes; it is false on a new instance.
     */
    public boolean isRecorded() {
        return recorded;
    }

    public void setRecorded(boolean recorded) {
        this.recorded = recorded;
    }

    /**
     * Equipment id getters return null for unused slots; the setters accept null, which clears a
     * slot.
     */
    public Integer getEquipmentId1() {
        return equipmentId1;
    }

    public void setEquipmentId1(Integer equipmentId1) {
        this.equipmentId1 = equipmentId1;
    }

    public Integer getEquipmentId2() {
        return equipmentId2;
    }

    public void setEquipmentId2(Integer equipmentId2) {
        this.equipmentId2 = equipmentId2;
    }

    public Integer getEquipmentId3() {
        return equipmentId3;
    }

    public void setEquipmentId3(Integer equipmentId3) {
        this.equipmentId3 = equipmentId3;
    }

    public Integer getEquipmentId4() {
        return equipmentId4;
    }

    public void setEquipmentId4(Integer equipmentId4) {
        this.equipmentId4 = equipmentId4;
    }

    /**
     * Accessor names append the field name unchanged, including its lowercase leading f, as in
     * getfHSC1. Code that finds accessors by name must use these exact spellings.
     */
    public int getfHSC1() {
        return fHSC1;
    }

    public void setfHSC1(int fHSC1) {
        this.fHSC1 = fHSC1;
    }

    public int getfHSC2() {
        return fHSC2;
    }

    public void setfHSC2(int fHSC2) {
        this.fHSC2 = fHSC2;
    }

    public int getfHSC3() {
        return fHSC3;
    }

    public void setfHSC3(int fHSC3) {
        this.fHSC3 = fHSC3;
    }

    public int getfHSC4() {
        return fHSC4;
    }

    public void setfHSC4(int fHSC4) {
        this.fHSC4 = fHSC4;
    }

    /**
     * Returns only the value last given to setfHSCTotal. It is not a live sum of the individual
     * counters.
     */
    public int getfHSCTotal() {
        return fHSCTotal;
    }

    public void setfHSCTotal(int fHSCTotal) {
        this.fHSCTotal = fHSCTotal;
    }

    /**
     * The pin flag getters use the is prefix because the fields are primitive booleans, and they
     * return false until set.
     */
    public boolean isfHSC1pin() {
        return fHSC1pin;
    }

    public void setfHSC1pin(boolean fHSC1pin) {
        this.fHSC1pin = fHSC1pin;
    }

    public boolean isfHSC2pin() {
        return fHSC2pin;
    }

    public void setfHSC2pin(boolean fHSC2pin) {
        this.fHSC2pin = fHSC2pin;
    }

    public boolean isfHSC3pin() {
        return fHSC3pin;
    }

    public void setfHSC3pin(boolean fHSC3pin) {
        this.fHSC3pin = fHSC3pin;
    }

    public boolean isfHSC4pin() {
        return fHSC4pin;
    }

    public void setfHSC4pin(boolean fHSC4pin) {
        this.fHSC4pin = fHSC4pin;
    }

    /**
     * Digital input getters return false on a new instance, so a false reading does not show
     * whether the input was ever set.
     */
    public boolean isfDigitalInput0() {
        return fDigitalInput0;
    }

    public void setfDigitalInput0(boolean fDigitalInput0) {
        this.fDigitalInput0 = fDigitalInput0;
    }

    public boolean isfDigitalInput1() {
        return fDigitalInput1;
    }

    public void setfDigitalInput1(boolean fDigitalInput1) {
        this.fDigitalInput1 = fDigitalInput1;
    }

    public boolean isfDigitalInput2() {
        return fDigitalInput2;
    }

    public void setfDigitalInput2(boolean fDigitalInput2) {
        this.fDigitalInput2 = fDigitalInput2;
    }

    public boolean isfDigitalInput3() {
        return fDigitalInput3;
    }

    public void setfDigitalInput3(boolean fDigitalInput3) {
        this.fDigitalInput3 = fDigitalInput3;
    }

    /**
     * The digital output flags are stored and returned without being applied to anything by this
     * class.
     */
    public boolean isfDigitalOutput0() {
        return fDigitalOutput0;
    }

    public void setfDigitalOutput0(boolean fDigitalOutput0) {
        this.fDigitalOutput0 = fDigitalOutput0;
    }

    public boolean isfDigitalOutput1() {
        return fDigitalOutput1;
    }

    public void setfDigitalOutput1(boolean fDigitalOutput1) {
        this.fDigitalOutput1 = fDigitalOutput1;
    }

    public boolean isfDigitalOutput2() {
        return fDigitalOutput2;
    }

    public void setfDigitalOutput2(boolean fDigitalOutput2) {
        this.fDigitalOutput2 = fDigitalOutput2;
    }

    public boolean isfDigitalOutput3() {
        return fDigitalOutput3;
    }

    public void setfDigitalOutput3(boolean fDigitalOutput3) {
        this.fDigitalOutput3 = fDigitalOutput3;
    }

    public boolean isfDigitalOutput4() {
        return fDigitalOutput4;
    }

    public void setfDigitalOutput4(boolean fDigitalOutput4) {
        this.fDigitalOutput4 = fDigitalOutput4;
    }

    public boolean isfDigitalOutput5() {
        return fDigitalOutput5;
    }

    public void setfDigitalOutput5(boolean fDigitalOutput5) {
        this.fDigitalOutput5 = fDigitalOutput5;
    }

    public boolean isfDigitalOutput6() {
        return fDigitalOutput6;
    }

    public void setfDigitalOutput6(boolean fDigitalOutput6) {
        this.fDigitalOutput6 = fDigitalOutput6;
    }

    public boolean isfDigitalOutput7() {
        return fDigitalOutput7;
    }

    public void setfDigitalOutput7(boolean fDigitalOutput7) {
        this.fDigitalOutput7 = fDigitalOutput7;
    }

    /**
     * The relay flags follow the same default-false rule as the digital flags.
     */
    public boolean isfRelayOutput0() {
        return fRelayOutput0;
    }

    public void setfRelayOutput0(boolean fRelayOutput0) {
        this.fRelayOutput0 = fRelayOutput0;
    }

    public boolean isfRelayOutput1() {
        return fRelayOutput1;
    }

    public void setfRelayOutput1(boolean fRelayOutput1) {
        this.fRelayOutput1 = fRelayOutput1;
    }

    /**
     * Analog input getters return the stored double with no scaling or conversion.
     */
    public double getfAnlgIn0() {
        return fAnlgIn0;
    }

    public void setfAnlgIn0(double fAnlgIn0) {
        this.fAnlgIn0 = fAnlgIn0;
    }

    public double getfAnlgIn1() {
        return fAnlgIn1;
    }

    public void setfAnlgIn1(double fAnlgIn1) {
        this.fAnlgIn1 = fAnlgIn1;
    }

    public double getfAnlgIn2() {
        return fAnlgIn2;
    }

    public void setfAnlgIn2(double fAnlgIn2) {
        this.fAnlgIn2 = fAnlgIn2;
    }

    public double getfAnlgIn3() {
        return fAnlgIn3;
    }

    public void setfAnlgIn3(double fAnlgIn3) {
        this.fAnlgIn3 = fAnlgIn3;
    }

    /**
     * Current sensor readings default to 0.0 and are returned exactly as set.
     */
    public double getfCurrentSensor1() {
        return fCurrentSensor1;
    }

    public void setfCurrentSensor1(double fCurrentSensor1) {
        this.fCurrentSensor1 = fCurrentSensor1;
    }

    public double getfCurrentSensor2() {
        return fCurrentSensor2;
    }

    public void setfCurrentSensor2(double fCurrentSensor2) {
        this.fCurrentSensor2 = fCurrentSensor2;
    }

    /**
     * setfHSC5 to setfHSC8 store the value as given, with no check against fHSCTotal or
     * fHSCTotal2.
     */
    public int getfHSC5() {
        return fHSC5;
    }

    public void setfHSC5(int fHSC5) {
        this.fHSC5 = fHSC5;
    }

    public int getfHSC6() {
        return fHSC6;
    }

    public void setfHSC6(int fHSC6) {
        this.fHSC6 = fHSC6;
    }

    public int getfHSC7() {
        return fHSC7;
    }

    public void setfHSC7(int fHSC7) {
        this.fHSC7 = fHSC7;
    }

    public int getfHSC8() {
        return fHSC8;
    }

    public void setfHSC8(int fHSC8) {
        this.fHSC8 = fHSC8;
    }

    /**
     * The getters for fHSC9 through fHSC20 return the stored primitive int. The same rule as fHSC1
     * applies: never null, and 0 when unassigned.
     */
    public int getfHSC9() {
        return fHSC9;
    }

    public int getfHSC10() {
        return fHSC10;
    }

    public int getfHSC11() {
        return fHSC11;
    }

    public int getfHSC12() {
        return fHSC12;
    }

    public int getfHSC13() {
        return fHSC13;
    }

    public int getfHSC14() {
        return fHSC14;
    }

    public int getfHSC15() {
        return fHSC15;
    }

    public int getfHSC16() {
        return fHSC16;
    }

    public int getfHSC17() {
        return fHSC17;
    }

    public int getfHSC18() {
        return fHSC18;
    }

    public int getfHSC19() {
        return fHSC19;
    }

    public int getfHSC20() {
        return fHSC20;
    }

    /**
     * These pin getters and setters behave like the ones for pins 1 to 4.
     */
    public boolean isfHSC5pin() {
        return fHSC5pin;
    }

    public void setfHSC5pin(boolean fHSC5pin) {
        this.fHSC5pin = fHSC5pin;
    }

    public boolean isfHSC6pin() {
        return fHSC6pin;
    }

    public void setfHSC6pin(boolean fHSC6pin) {
        this.fHSC6pin = fHSC6pin;
    }

    public boolean isfHSC7pin() {
        return fHSC7pin;
    }

    public void setfHSC7pin(boolean fHSC7pin) {
        this.fHSC7pin = fHSC7pin;
    }

    public boolean isfHSC8pin() {
        return fHSC8pin;
    }

    public void setfHSC8pin(boolean fHSC8pin) {
        this.fHSC8pin = fHSC8pin;
    }

    /**
     * Getters and setters for digital inputs 4 to 7 behave like those for inputs 0 to 3.
     */
    public boolean isfDigitalInput4() {
        return fDigitalInput4;
    }

    public void setfDigitalInput4(boolean fDigitalInput4) {
        this.fDigitalInput4 = fDigitalInput4;
    }

    public boolean isfDigitalInput5() {
        return fDigitalInput5;
    }

    public void setfDigitalInput5(boolean fDigitalInput5) {
        this.fDigitalInput5 = fDigitalInput5;
    }

    public boolean isfDigitalInput6() {
        return fDigitalInput6;
    }

    public void setfDigitalInput6(boolean fDigitalInput6) {
        this.fDigitalInput6 = fDigitalInput6;
    }

    public boolean isfDigitalInput7() {
        return fDigitalInput7;
    }

    public void setfDigitalInput7(boolean fDigitalInput7) {
        this.fDigitalInput7 = fDigitalInput7;
    }

    /**
     * PLC analog values are plain doubles with no range or unit handling here.
     */
    public double getPlcAnalog1() {
        return plcAnalog1;
    }

    public void setPlcAnalog1(double plcAnalog1) {
        this.plcAnalog1 = plcAnalog1;
    }

    public double getPlcAnalog2() {
        return plcAnalog2;
    }

    public void setPlcAnalog2(double plcAnalog2) {
        this.plcAnalog2 = plcAnalog2;
    }

    public double getPlcAnalog3() {
        return plcAnalog3;
    }

    public void setPlcAnalog3(double plcAnalog3) {
        this.plcAnalog3 = plcAnalog3;
    }

    /**
     * Returns the int value; compare getPlcDigital2, which returns a long.
     */
    public int getPlcDigital1() {
        return plcDigital1;
    }

    public void setPlcDigital1(int plcDigital1) {
        this.plcDigital1 = plcDigital1;
    }

    /**
     * The only plcDigital accessor typed long; assigning its result to an int needs an explicit
     * cast, which can truncate the value.
     */
    public long getPlcDigital2() {
        return plcDigital2;
    }

    public void setPlcDigital2(long plcDigital2) {
        this.plcDigital2 = plcDigital2;
    }

    public int getPlcDigital3() {
        return plcDigital3;
    }

    public void setPlcDigital3(int plcDigital3) {
        this.plcDigital3 = plcDigital3;
    }

    /**
     * Replaces the timestamp set by the constructor. The Date is stored by reference, so changing
     * that Date object later also changes this record's creation time.
     */
    public void setCreatDate(Date creatDate) {
        this.creatDate = creatDate;
    }

    /**
     * Returns the stored Date object itself rather than a copy, so mutating it through setTime
     * changes this record.
     */
    public Date getCreatDate() {
        return creatDate;
    }

    /**
     * Slots 5 to 12 follow the same null-for-unused convention as slots 1 to 4.
     */
    public Integer getEquipmentId5() {
        return equipmentId5;
    }

    public void setEquipmentId5(Integer equipmentId5) {
        this.equipmentId5 = equipmentId5;
    }

    public Integer getEquipmentId6() {
        return equipmentId6;
    }

    public void setEquipmentId6(Integer equipmentId6) {
        this.equipmentId6 = equipmentId6;
    }

    public Integer getEquipmentId7() {
        return equipmentId7;
    }

    public void setEquipmentId7(Integer equipmentId7) {
        this.equipmentId7 = equipmentId7;
    }

    public Integer getEquipmentId8() {
        return equipmentId8;
    }

    public void setEquipmentId8(Integer equipmentId8) {
        this.equipmentId8 = equipmentId8;
    }

    public Integer getEquipmentId9() {
        return equipmentId9;
    }

    public void setEquipmentId9(Integer equipmentId9) {
        this.equipmentId9 = equipmentId9;
    }

    public Integer getEquipmentId10() {
        return equipmentId10;
    }

    public void setEquipmentId10(Integer equipmentId10) {
        this.equipmentId10 = equipmentId10;
    }

    public Integer getEquipmentId11() {
        return equipmentId11;
    }

    public void setEquipmentId11(Integer equipmentId11) {
        this.equipmentId11 = equipmentId11;
    }

    public Integer getEquipmentId12() {
        return equipmentId12;
    }

    public void setEquipmentId12(Integer equipmentId12) {
        this.equipmentId12 = equipmentId12;
    }

    /**
     * Measure point ids 5 to 12 are boxed and may be null, like ids 1 to 4.
     */
    public Integer getMeasurePointId5() {
        return measurePointId5;
    }

    public void setMeasurePointId5(Integer measurePointId5) {
        this.measurePointId5 = measurePointId5;
    }

    public Integer getMeasurePointId6() {
        return measurePointId6;
    }

    public void setMeasurePointId6(Integer measurePointId6) {
        this.measurePointId6 = measurePointId6;
    }

    public Integer getMeasurePointId7() {
        return measurePointId7;
    }

    public void setMeasurePointId7(Integer measurePointId7) {
        this.measurePointId7 = measurePointId7;
    }

    public Integer getMeasurePointId8() {
        return measurePointId8;
    }

    public void setMeasurePointId8(Integer measurePointId8) {
        this.measurePointId8 = measurePointId8;
    }

    public Integer getMeasurePointId9() {
        return measurePointId9;
    }

    public void setMeasurePointId9(Integer measurePointId9) {
        this.measurePointId9 = measurePointId9;
    }

    public Integer getMeasurePointId10() {
        return measurePointId10;
    }

    public void setMeasurePointId10(Integer measurePointId10) {
        this.measurePointId10 = measurePointId10;
    }

    public Integer getMeasurePointId11() {
        return measurePointId11;
    }

    public void setMeasurePointId11(Integer measurePointId11) {
        this.measurePointId11 = measurePointId11;
    }

    public Integer getMeasurePointId12() {
        return measurePointId12;
    }

    public void setMeasurePointId12(Integer measurePointId12) {
        this.measurePointId12 = measurePointId12;
    }

    /**
     * plcDigital4 to plcDigital6 are ints with a default of 0.
     */
    public int getPlcDigital4() {
        return plcDigital4;
    }

    public void setPlcDigital4(int plcDigital4) {
        this.plcDigital4 = plcDigital4;
    }

    public int getPlcDigital5() {
        return plcDigital5;
    }

    public void setPlcDigital5(int plcDigital5) {
        this.plcDigital5 = plcDigital5;
    }

    public int getPlcDigital6() {
        return plcDigital6;
    }

    public void setPlcDigital6(int plcDigital6) {
        this.plcDigital6 = plcDigital6;
    }

    /**
     * Like fHSCTotal, this total holds only what its setter was given.
     */
    public int getfHSCTotal2() {
        return fHSCTotal2;
    }

    public void setfHSCTotal2(int fHSCTotal2) {
        this.fHSCTotal2 = fHSCTotal2;
    }

    /**
     * deviceId is a primitive int, so a record that was never assigned a device reads 0 rather
     * than null.
     */
    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * packetSize is stored as given; nothing in this class compares it with the number of fields
     * actually filled.
     */
    public int getPacketSize() {
        return packetSize;
    }

    public void setPacketSize(int packetSize) {
        this.packetSize = packetSize;
    }

    /**
     * The phase and current getters return plain doubles that default to 0.0.
     */
    public double getPhase1() {
        return phase1;
    }

    public void setPhase1(double phase1) {
        this.phase1 = phase1;
    }

    public double getPhase2() {
        return phase2;
    }

    public void setPhase2(double phase2) {
        this.phase2 = phase2;
    }

    public double getPhase3() {
        return phase3;
    }

    public void setPhase3(double phase3) {
        this.phase3 = phase3;
    }

    public double getCurrent1() {
        return current1;
    }

    public void setCurrent1(double current1) {
        this.current1 = current1;
    }

    public double getCurrent2() {
        return current2;
    }

    public void setCurrent2(double current2) {
        this.current2 = current2;
    }

    public double getCurrent3() {
        return current3;
    }

    public void setCurrent3(double current3) {
        this.current3 = current3;
    }

    /**
     * Returns a long. Any fractional part was lost when the caller converted the value before
     * calling setEnergyConsumption1.
     */
    public long getEnergyConsumption1() {
        return energyConsumption1;
    }

    public void setEnergyConsumption1(long energyConsumption1) {
        this.energyConsumption1 = energyConsumption1;
    }

    /**
     * The energy consumption ids are boxed, so null means unset; they are stored apart from
     * energyDto.
     */
    public Integer getEnergyConsumptionEquipmentId() {
        return energyConsumptionEquipmentId;
    }

    public void setEnergyConsumptionEquipmentId(Integer energyConsumptionEquipmentId) {
        this.energyConsumptionEquipmentId = energyConsumptionEquipmentId;
    }

    public Integer getEnergyConsumptionMeasurePointId() {
        return energyConsumptionMeasurePointId;
    }

    public void setEnergyConsumptionMeasurePointId(Integer energyConsumptionMeasurePointId) {
        this.energyConsumptionMeasurePointId = energyConsumptionMeasurePointId;
    }

    /**
     * Slots 13 to 18 follow the same pattern as the lower equipment id slots.
     */
    public Integer getEquipmentId13() {
        return equipmentId13;
    }

    public void setEquipmentId13(Integer equipmentId13) {
        this.equipmentId13 = equipmentId13;
    }

    public Integer getEquipmentId14() {
        return equipmentId14;
    }

    public void setEquipmentId14(Integer equipmentId14) {
        this.equipmentId14 = equipmentId14;
    }

    public Integer getEquipmentId15() {
        return equipmentId15;
    }

    public void setEquipmentId15(Integer equipmentId15) {
        this.equipmentId15 = equipmentId15;
    }

    public Integer getEquipmentId16() {
        return equipmentId16;
    }

    public void setEquipmentId16(Integer equipmentId16) {
        this.equipmentId16 = equipmentId16;
    }

    public Integer getEquipmentId17() {
        return equipmentId17;
    }

    public void setEquipmentId17(Integer equipmentId17) {
        this.equipmentId17 = equipmentId17;
    }

    public Integer getEquipmentId18() {
        return equipmentId18;
    }

    public void setEquipmentId18(Integer equipmentId18) {
        this.equipmentId18 = equipmentId18;
    }

    /**
     * Measure point ids 13 to 18 complete the 18 boxed slots; all default to null.
     */
    public Integer getMeasurePointId13() {
        return measurePointId13;
    }

    public void setMeasurePointId13(Integer measurePointId13) {
        this.measurePointId13 = measurePointId13;
    }

    public Integer getMeasurePointId14() {
        return measurePointId14;
    }

    public void setMeasurePointId14(Integer measurePointId14) {
        this.measurePointId14 = measurePointId14;
    }

    public Integer getMeasurePointId15() {
        return measurePointId15;
    }

    public void setMeasurePointId15(Integer measurePointId15) {
        this.measurePointId15 = measurePointId15;
    }

    public Integer getMeasurePointId16() {
        return measurePointId16;
    }

    public void setMeasurePointId16(Integer measurePointId16) {
        this.measurePointId16 = measurePointId16;
    }

    public Integer getMeasurePointId17() {
        return measurePointId17;
    }

    public void setMeasurePointId17(Integer measurePointId17) {
        this.measurePointId17 = measurePointId17;
    }

    public Integer getMeasurePointId18() {
        return measurePointId18;
    }

    public void setMeasurePointId18(Integer measurePointId18) {
        this.measurePointId18 = measurePointId18;
    }

    /**
     * The identifier strings are stored as given, with no trimming, length check or empty-string
     * handling.
     */
    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getToolId() {
        return toolId;
    }

    public void setToolId(String toolId) {
        this.toolId = toolId;
    }

    public String getAlarmCode() {
        return alarmCode;
    }

    public void setAlarmCode(String alarmCode) {
        this.alarmCode = alarmCode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Actual and planned cycle times are independent doubles; nothing here compares them or
     * derives one from the other.
     */
    public double getActualCycleTime() {
        return actualCycleTime;
    }

    public void setActualCycleTime(double actualCycleTime) {
        this.actualCycleTime = actualCycleTime;
    }

    public double getPlannedCycleTime() {
        return plannedCycleTime;
    }

    public void setPlannedCycleTime(double plannedCycleTime) {
        this.plannedCycleTime = plannedCycleTime;
    }

    public double getActualSpeed() {
        return actualSpeed;
    }

    public void setActualSpeed(double actualSpeed) {
        this.actualSpeed = actualSpeed;
    }

    public double getSpeedSetpoint() {
        return speedSetpoint;
    }

    public void setSpeedSetpoint(double speedSetpoint) {
        this.speedSetpoint = speedSetpoint;
    }

    public double getTorque() {
        return torque;
    }

    public void setTorque(double torque) {
        this.torque = torque;
    }

    public double getPressure() {
        return pressure;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public double getPowerConsumption() {
        return powerConsumption;
    }

    public void setPowerConsumption(double powerConsumption) {
        this.powerConsumption = powerConsumption;
    }

    public double getAirPressure() {
        return airPressure;
    }

    public void setAirPressure(double airPressure) {
        this.airPressure = airPressure;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public double getHumidity() {
        return humidity;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    /**
     * Alarm and maintenance flags are plain booleans; setting alarmActive does not touch alarmCode
     * or alarmReason.
     */
    public boolean isAlarmActive() {
        return alarmActive;
    }

    public void setAlarmActive(boolean alarmActive) {
        this.alarmActive = alarmActive;
    }

    public boolean isMaintenanceRequired() {
        return maintenanceRequired;
    }

    public void setMaintenanceRequired(boolean maintenanceRequired) {
        this.maintenanceRequired = maintenanceRequired;
    }

    public boolean isLubricationStatus() {
        return lubricationStatus;
    }

    public void setLubricationStatus(boolean lubricationStatus) {
        this.lubricationStatus = lubricationStatus;
    }

    /**
     * The machine state setters change only their own flag, so a caller moving a machine from
     * running to stopped must clear machineRunning itself.
     */
    public boolean isMachineRunning() {
        return machineRunning;
    }

    public void setMachineRunning(boolean machineRunning) {
        this.machineRunning = machineRunning;
    }

    public boolean isMachineStandby() {
        return machineStandby;
    }

    public void setMachineStandby(boolean machineStandby) {
        this.machineStandby = machineStandby;
    }

    public boolean isMachineStop() {
        return machineStop;
    }

    public void setMachineStop(boolean machineStop) {
        this.machineStop = machineStop;
    }

    public boolean isMachineClosed() {
        return machineClosed;
    }

    public void setMachineClosed(boolean machineClosed) {
        this.machineClosed = machineClosed;
    }

    public boolean isEmergencyStop() {
        return emergencyStop;
    }

    public void setEmergencyStop(boolean emergencyStop) {
        this.emergencyStop = emergencyStop;
    }

    /**
     * Returns whole hours as a long; it is 0 on a new instance.
     */
    public long getTotalOperatingHours() {
        return totalOperatingHours;
    }

    public void setTotalOperatingHours(long totalOperatingHours) {
        this.totalOperatingHours = totalOperatingHours;
    }

    /**
     * This material number is printed by toString under the label producedMaterialNo, not
     * producedMaterial1No.
     */
    public String getProducedMaterial1No() {
        return producedMaterial1No;
    }

    public void setProducedMaterial1No(String producedMaterial1No) {
        this.producedMaterial1No = producedMaterial1No;
    }

    /**
     * Aggregate quantity getters return 0.0 when unset. For a value that can be absent, use the
     * boxed per-material getters, which return null instead.
     */
    public double getProducedGoodQuantity() {
        return producedGoodQuantity;
    }

    public void setProducedGoodQuantity(double producedGoodQuantity) {
        this.producedGoodQuantity = producedGoodQuantity;
    }

    public double getProducedScrapQuantity() {
        return producedScrapQuantity;
    }

    public void setProducedScrapQuantity(double producedScrapQuantity) {
        this.producedScrapQuantity = producedScrapQuantity;
    }

    public double getProducedReworkQuantity() {
        return producedReworkQuantity;
    }

    public void setProducedReworkQuantity(double producedReworkQuantity) {
        this.producedReworkQuantity = producedReworkQuantity;
    }

    /**
     * The reason strings are free text stored as given, and toString prints each one in single
     * quotes.
     */
    public String getStopCauseReason() {
        return stopCauseReason;
    }

    public void setStopCauseReason(String stopCauseReason) {
        this.stopCauseReason = stopCauseReason;
    }

    public String getMalfunctionReason() {
        return malfunctionReason;
    }

    public void setMalfunctionReason(String malfunctionReason) {
        this.malfunctionReason = malfunctionReason;
    }

    public String getWorkstationNo() {
        return workstationNo;
    }

    public void setWorkstationNo(String workstationNo) {
        this.workstationNo = workstationNo;
    }

    /**
     * Returns the stored map or null. It is separate from the keyed input variable maps:
     * setInputVariableValue and setInputVariableValueByName never write to it.
     */
    public Map<String, Object> getInputVariableList() {
        return inputVariableList;
    }

    public void setInputVariableList(Map<String, Object> inputVariableList) {
        this.inputVariableList = inputVariableList;
    }

    /**
     * The batch, alarm and sensor maps are returned as the same references their setters received,
     * so changes made through them affect this object.
     */
    public Map<String, Object> getBatchList() {
        return batchList;
    }

    public void setBatchList(Map<String, Object> batchList) {
        this.batchList = batchList;
    }

    public Map<String, Object> getAlarmList() {
        return alarmList;
    }

    public void setAlarmList(Map<String, Object> alarmList) {
        this.alarmList = alarmList;
    }

    public Map<String, Object> getSensorList() {
        return sensorList;
    }

    public void setSensorList(Map<String, Object> sensorList) {
        this.sensorList = sensorList;
    }

    public String getScrapCauseReason() {
        return scrapCauseReason;
    }

    public void setScrapCauseReason(String scrapCauseReason) {
        this.scrapCauseReason = scrapCauseReason;
    }

    public String getAlarmReason() {
        return alarmReason;
    }

    public void setAlarmReason(String alarmReason) {
        this.alarmReason = alarmReason;
    }

    /**
     * The serial numbers are plain strings with no format check; toString prints both.
     */
    public String getProducedMaterialSerialNo1() {
        return producedMaterialSerialNo1;
    }

    public void setProducedMaterialSerialNo1(String producedMaterialSerialNo1) {
        this.producedMaterialSerialNo1 = producedMaterialSerialNo1;
    }

    public String getProducedMaterialSerialNo2() {
        return producedMaterialSerialNo2;
    }

    public void setProducedMaterialSerialNo2(String producedMaterialSerialNo2) {
        this.producedMaterialSerialNo2 = producedMaterialSerialNo2;
    }

    /**
     * Returns the boxed value, so callers must handle null before treating it as a boolean
     * condition.
     */
    public Boolean getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(Boolean goodCount) {
        this.goodCount = goodCount;
    }

    /**
     * The sensor value getters return 0.0 for a slot that was never set; unlike
     * getEquipmentSensorValue, they never return null.
     */
    public double getSensorValue1() {
        return sensorValue1;
    }

    public void setSensorValue1(double sensorValue1) {
        this.sensorValue1 = sensorValue1;
    }

    public double getSensorValue2() {
        return sensorValue2;
    }

    public void setSensorValue2(double sensorValue2) {
        this.sensorValue2 = sensorValue2;
    }

    public double getSensorValue3() {
        return sensorValue3;
    }

    public void setSensorValue3(double sensorValue3) {
        this.sensorValue3 = sensorValue3;
    }

    public double getSensorValue4() {
        return sensorValue4;
    }

    public void setSensorValue4(double sensorValue4) {
        this.sensorValue4 = sensorValue4;
    }

    public double getSensorValue5() {
        return sensorValue5;
    }

    public void setSensorValue5(double sensorValue5) {
        this.sensorValue5 = sensorValue5;
    }

    public double getSensorValue6() {
        return sensorValue6;
    }

    public void setSensorValue6(double sensorValue6) {
        this.sensorValue6 = sensorValue6;
    }

    public double getSensorValue7() {
        return sensorValue7;
    }

    public void setSensorValue7(double sensorValue7) {
        this.sensorValue7 = sensorValue7;
    }

    public double getSensorValue8() {
        return sensorValue8;
    }

    public void setSensorValue8(double sensorValue8) {
        this.sensorValue8 = sensorValue8;
    }

    public double getSensorValue9() {
        return sensorValue9;
    }

    public void setSensorValue9(double sensorValue9) {
        this.sensorValue9 = sensorValue9;
    }

    public double getSensorValue10() {
        return sensorValue10;
    }

    public void setSensorValue10(double sensorValue10) {
        this.sensorValue10 = sensorValue10;
    }

    public double getSensorValue11() {
        return sensorValue11;
    }

    public void setSensorValue11(double sensorValue11) {
        this.sensorValue11 = sensorValue11;
    }

    public double getSensorValue12() {
        return sensorValue12;
    }

    public void setSensorValue12(double sensorValue12) {
        this.sensorValue12 = sensorValue12;
    }

    public double getSensorValue13() {
        return sensorValue13;
    }

    public void setSensorValue13(double sensorValue13) {
        this.sensorValue13 = sensorValue13;
    }

    public double getSensorValue14() {
        return sensorValue14;
    }

    public void setSensorValue14(double sensorValue14) {
        this.sensorValue14 = sensorValue14;
    }

    public double getSensorValue15() {
        return sensorValue15;
    }

    public void setSensorValue15(double sensorValue15) {
        this.sensorValue15 = sensorValue15;
    }

    public double getSensorValue16() {
        return sensorValue16;
    }

    public void setSensorValue16(double sensorValue16) {
        this.sensorValue16 = sensorValue16;
    }

    public double getSensorValue17() {
        return sensorValue17;
    }

    public void setSensorValue17(double sensorValue17) {
        this.sensorValue17 = sensorValue17;
    }

    public double getSensorValue18() {
        return sensorValue18;
    }

    public void setSensorValue18(double sensorValue18) {
        this.sensorValue18 = sensorValue18;
    }

    /**
     * Returns the int as set, 0 by default; no arithmetic happens here.
     */
    public int getChangedCycleQuantity() {
        return changedCycleQuantity;
    }

    public void setChangedCycleQuantity(int changedCycleQuantity) {
        this.changedCycleQuantity = changedCycleQuantity;
    }

    /**
     * Builds a single-line dump of most fields in a fixed order. It leaves out fHSC9 to fHSC20,
     * the keyed input variable maps, stopCauseCodes, the per-material quantities and material
     * numbers 2 and 3, the attached DTOs other than the end-job one, and the string fields
     * declared after changedCycleQuantity.
     */
    @Override
    public String toString() {
        // Strings print inside single quotes and null values print as null. Maps print through
        // their own toString, and three labels differ from their field names: producedMaterialNo,
        // isGoodCount and endJobCommand.
        return "DatagramDto{" +
                "" +
                "fHSC1=" + fHSC1 +
                ", fHSC2=" + fHSC2 +
                ", fHSC3=" + fHSC3 +
                ", fHSC4=" + fHSC4 +
                ", fHSC5=" + fHSC5 +
                ", fHSC6=" + fHSC6 +
                ", fHSC7=" + fHSC7 +
                ", fHSC8=" + fHSC8 +
                ", fHSCTotal=" + fHSCTotal +
                ", fHSCTotal2=" + fHSCTotal2 +
                ", fHSC1pin=" + fHSC1pin +
                ", fHSC2pin=" + fHSC2pin +
                ", fHSC3pin=" + fHSC3pin +
                ", fHSC4pin=" + fHSC4pin +
                ", fHSC5pin=" + fHSC5pin +
                ", fHSC6pin=" + fHSC6pin +
                ", fHSC7pin=" + fHSC7pin +
                ", fHSC8pin=" + fHSC8pin +
                ", fDigitalInput0=" + fDigitalInput0 +
                ", fDigitalInput1=" + fDigitalInput1 +
                ", fDigitalInput2=" + fDigitalInput2 +
                ", fDigitalInput3=" + fDigitalInput3 +
                ", fDigitalInput4=" + fDigitalInput4 +
                ", fDigitalInput5=" + fDigitalInput5 +
                ", fDigitalInput6=" + fDigitalInput6 +
                ", fDigitalInput7=" + fDigitalInput7 +
                ", fDigitalOutput0=" + fDigitalOutput0 +
                ", fDigitalOutput1=" + fDigitalOutput1 +
                ", fDigitalOutput2=" + fDigitalOutput2 +
                ", fDigitalOutput3=" + fDigitalOutput3 +
                ", fDigitalOutput4=" + fDigitalOutput4 +
                ", fDigitalOutput5=" + fDigitalOutput5 +
                ", fDigitalOutput6=" + fDigitalOutput6 +
                ", fDigitalOutput7=" + fDigitalOutput7 +
                ", fRelayOutput0=" + fRelayOutput0 +
                ", fRelayOutput1=" + fRelayOutput1 +
                ", fAnlgIn0=" + fAnlgIn0 +
                ", fAnlgIn1=" + fAnlgIn1 +
                ", fAnlgIn2=" + fAnlgIn2 +
                ", fAnlgIn3=" + fAnlgIn3 +
                ", fCurrentSensor1=" + fCurrentSensor1 +
                ", fCurrentSensor2=" + fCurrentSensor2 +
                ", plcAnalog1=" + plcAnalog1 +
                ", plcAnalog2=" + plcAnalog2 +
                ", plcAnalog3=" + plcAnalog3 +
                ", plcDigital1=" + plcDigital1 +
                ", plcDigital2=" + plcDigital2 +
                ", plcDigital3=" + plcDigital3 +
                ", plcDigital4=" + plcDigital4 +
                ", plcDigital5=" + plcDigital5 +
                ", plcDigital6=" + plcDigital6 +
                ", equipmentId1=" + equipmentId1 +
                ", equipmentId2=" + equipmentId2 +
                ", equipmentId3=" + equipmentId3 +
                ", equipmentId4=" + equipmentId4 +
                ", equipmentId5=" + equipmentId5 +
                ", equipmentId6=" + equipmentId6 +
                ", equipmentId7=" + equipmentId7 +
                ", equipmentId8=" + equipmentId8 +
                ", equipmentId9=" + equipmentId9 +
                ", equipmentId10=" + equipmentId10 +
                ", equipmentId11=" + equipmentId11 +
                ", equipmentId12=" + equipmentId12 +
                ", equipmentId13=" + equipmentId13 +
                ", equipmentId14=" + equipmentId14 +
                ", equipmentId15=" + equipmentId15 +
                ", equipmentId16=" + equipmentId16 +
                ", equipmentId17=" + equipmentId17 +
                ", equipmentId18=" + equipmentId18 +
                ", measurePointId1=" + measurePointId1 +
                ", measurePointId2=" + measurePointId2 +
                ", measurePointId3=" + measurePointId3 +
                ", measurePointId4=" + measurePointId4 +
                ", measurePointId5=" + measurePointId5 +
                ", measurePointId6=" + measurePointId6 +
                ", measurePointId7=" + measurePointId7 +
                ", measurePointId8=" + measurePointId8 +
                ", measurePointId9=" + measurePointId9 +
                ", measurePointId10=" + measurePointId10 +
                ", measurePointId11=" + measurePointId11 +
                ", measurePointId12=" + measurePointId12 +
                ", measurePointId13=" + measurePointId13 +
                ", measurePointId14=" + measurePointId14 +
                ", measurePointId15=" + measurePointId15 +
                ", measurePointId16=" + measurePointId16 +
                ", measurePointId17=" + measurePointId17 +
                ", measurePointId18=" + measurePointId18 +
                ", sensorValue1=" + sensorValue1 +
                ", sensorValue2=" + sensorValue2 +
                ", sensorValue3=" + sensorValue3 +
                ", sensorValue4=" + sensorValue4 +
                ", sensorValue5=" + sensorValue5 +
                ", sensorValue6=" + sensorValue6 +
                ", sensorValue7=" + sensorValue7 +
                ", sensorValue8=" + sensorValue8 +
                ", sensorValue9=" + sensorValue9 +
                ", sensorValue10=" + sensorValue10 +
                ", sensorValue11=" + sensorValue11 +
                ", sensorValue12=" + sensorValue12 +
                ", sensorValue13=" + sensorValue13 +
                ", sensorValue14=" + sensorValue14 +
                ", sensorValue15=" + sensorValue15 +
                ", sensorValue16=" + sensorValue16 +
                ", sensorValue17=" + sensorValue17 +
                ", sensorValue18=" + sensorValue18 +
                ", energyConsumptionEquipmentId=" + energyConsumptionEquipmentId +
                ", energyConsumptionMeasurePointId=" + energyConsumptionMeasurePointId +
                ", recorded=" + recorded +
                ", creatDate=" + creatDate +
                ", deviceId=" + deviceId +
                ", packetSize=" + packetSize +
                ", phase1=" + phase1 +
                ", phase2=" + phase2 +
                ", phase3=" + phase3 +
                ", current1=" + current1 +
                ", current2=" + current2 +
                ", current3=" + current3 +
                ", energyConsumption1=" + energyConsumption1 +
                ", operatorId='" + operatorId + '\'' +
                ", toolId='" + toolId + '\'' +
                ", alarmCode='" + alarmCode + '\'' +
                ", batchNo='" + batchNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", actualCycleTime=" + actualCycleTime +
                ", plannedCycleTime=" + plannedCycleTime +
                ", actualSpeed=" + actualSpeed +
                ", speedSetpoint=" + speedSetpoint +
                ", torque=" + torque +
                ", pressure=" + pressure +
                ", powerConsumption=" + powerConsumption +
                ", airPressure=" + airPressure +
                ", temperature=" + temperature +
                ", humidity=" + humidity +
                ", alarmActive=" + alarmActive +
                ", maintenanceRequired=" + maintenanceRequired +
                ", lubricationStatus=" + lubricationStatus +
                ", machineRunning=" + machineRunning +
                ", machineStandby=" + machineStandby +
                ", machineStop=" + machineStop +
                ", machineClosed=" + machineClosed +
                ", emergencyStop=" + emergencyStop +
                ", totalOperatingHours=" + totalOperatingHours +
                ", producedMaterialNo='" + producedMaterial1No + '\'' +
                ", producedGoodQuantity=" + producedGoodQuantity +
                ", producedScrapQuantity=" + producedScrapQuantity +
                ", producedReworkQuantity=" + producedReworkQuantity +
                ", stopCauseReason='" + stopCauseReason + '\'' +
                ", scrapCauseReason='" + scrapCauseReason + '\'' +
                ", alarmReason='" + alarmReason + '\'' +
                ", malfunctionReason='" + malfunctionReason + '\'' +
                ", workstationNo='" + workstationNo + '\'' +
                ", inputVariableList=" + inputVariableList +
                ", batchList=" + batchList +
                ", alarmList=" + alarmList +
                ", sensorList=" + sensorList +
                ", producedMaterialSerialNo1='" + producedMaterialSerialNo1 + '\'' +
                ", producedMaterialSerialNo2='" + producedMaterialSerialNo2 + '\'' +
                ", isGoodCount=" + goodCount +
                ", equipmentSensorValueMap=" + equipmentSensorValueMap +
                ", changedCycleQuantity=" + changedCycleQuantity +
                ", endJobCommand=" + mqttEndJobDto +
                '}';
    }

    /**
     * The pallet barcode is stored as given; toString does not print it.
     */
    public String getPalletBarcode() {
        return palletBarcode;
    }

    public void setPalletBarcode(String palletBarcode) {
        this.palletBarcode = palletBarcode;
    }

    /**
     * Returns the attached load-job DTO by reference, or null when none was set.
     */
    public MqttLoadJobDto getMqttLoadJobDto() {
        return mqttLoadJobDto;
    }

    public void setMqttLoadJobDto(MqttLoadJobDto mqttLoadJobDto) {
        this.mqttLoadJobDto = mqttLoadJobDto;
    }

    /**
     * This is the only attached DTO that toString includes; it prints under the label
     * endJobCommand through its own toString.
     */
    public MqttEndJobDto getMqttEndJobDto() {
        return mqttEndJobDto;
    }

    public void setMqttEndJobDto(MqttEndJobDto mqttEndJobDto) {
        this.mqttEndJobDto = mqttEndJobDto;
    }

    public MqttLoginDto getMqttLoginDto() {
        return mqttLoginDto;
    }

    public void setMqttLoginDto(MqttLoginDto mqttLoginDto) {
        this.mqttLoginDto = mqttLoginDto;
    }

    public MqttStockTransferConfirmationDto getMqttStockTransferConfirmationDto() {
        return mqttStockTransferConfirmationDto;
    }

    public void setMqttStockTransferConfirmationDto(MqttStockTransferConfirmationDto mqttStockTransferConfirmationDto) {
        this.mqttStockTransferConfirmationDto = mqttStockTransferConfirmationDto;
    }

    public MqttStopCauseDto getMqttStopCauseDto() {
        return mqttStopCauseDto;
    }

    public void setMqttStopCauseDto(MqttStopCauseDto mqttStopCauseDto) {
        this.mqttStopCauseDto = mqttStopCauseDto;
    }

    public MqttPrintDto getMqttPrintDto() {
        return mqttPrintDto;
    }

    public void setMqttPrintDto(MqttPrintDto mqttPrintDto) {
        this.mqttPrintDto = mqttPrintDto;
    }

    public MqttPalletDto getMqttPalletDto() {
        return mqttPalletDto;
    }

    public void setMqttPalletDto(MqttPalletDto mqttPalletDto) {
        this.mqttPalletDto = mqttPalletDto;
    }

    public String getMaterialNoFromBulk() {
        return materialNoFromBulk;
    }

    public void setMaterialNoFromBulk(String materialNoFromBulk) {
        this.materialNoFromBulk = materialNoFromBulk;
    }

    public String getBatchFromBulk() {
        return batchFromBulk;
    }

    public void setBatchFromBulk(String batchFromBulk) {
        this.batchFromBulk = batchFromBulk;
    }

    /**
     * Returns the raw string as stored; no method here parses it or compares it with the typed
     * fields.
     */
    public String getPayloadJson() {
        return payloadJson;
    }

    public void setPayloadJson(String payloadJson) {
        this.payloadJson = payloadJson;
    }

    /**
     * energyDto is returned by reference and is independent of energyConsumption1 and of the
     * energy id fields.
     */
    public EnergyDto getEnergyDto() {
        return energyDto;
    }

    public void setEnergyDto(EnergyDto energyDto) {
        this.energyDto = energyDto;
    }

    public MqttChangeQuantityDto getMqttChangeQuantityDto() {
        return mqttChangeQuantityDto;
    }

    public void setMqttChangeQuantityDto(MqttChangeQuantityDto mqttChangeQuantityDto) {
        this.mqttChangeQuantityDto = mqttChangeQuantityDto;
    }

    public MqttScrapReworkDto getMqttScrapReworkDto() {
        return mqttScrapReworkDto;
    }

    public void setMqttScrapReworkDto(MqttScrapReworkDto mqttScrapReworkDto) {
        this.mqttScrapReworkDto = mqttScrapReworkDto;
    }

    /**
     * Material numbers 2 and 3 are plain strings; only material 1 appears in toString.
     */
    public String getProducedMaterial2No() {
        return producedMaterial2No;
    }

    public void setProducedMaterial2No(String producedMaterial2No) {
        this.producedMaterial2No = producedMaterial2No;
    }

    public String getProducedMaterial3No() {
        return producedMaterial3No;
    }

    public void setProducedMaterial3No(String producedMaterial3No) {
        this.producedMaterial3No = producedMaterial3No;
    }

    /**
     * The per-material quantity getters return null when nothing was reported, so callers that add
     * them up must treat null as missing rather than unboxing it.
     */
    public Double getProducedGoodQuantityMaterial1() {
        return producedGoodQuantityMaterial1;
    }

    public void setProducedGoodQuantityMaterial1(Double producedGoodQuantityMaterial1) {
        this.producedGoodQuantityMaterial1 = producedGoodQuantityMaterial1;
    }

    public Double getProducedScrapQuantityMaterial1() {
        return producedScrapQuantityMaterial1;
    }

    public void setProducedScrapQuantityMaterial1(Double producedScrapQuantityMaterial1) {
        this.producedScrapQuantityMaterial1 = producedScrapQuantityMaterial1;
    }

    public Double getProducedReworkQuantityMaterial1() {
        return producedReworkQuantityMaterial1;
    }

    public void setProducedReworkQuantityMaterial1(Double producedReworkQuantityMaterial1) {
        this.producedReworkQuantityMaterial1 = producedReworkQuantityMaterial1;
    }

    public Double getProducedGoodQuantityMaterial2() {
        return producedGoodQuantityMaterial2;
    }

    public void setProducedGoodQuantityMaterial2(Double producedGoodQuantityMaterial2) {
        this.producedGoodQuantityMaterial2 = producedGoodQuantityMaterial2;
    }

    public Double getProducedScrapQuantityMaterial2() {
        return producedScrapQuantityMaterial2;
    }

    public void setProducedScrapQuantityMaterial2(Double producedScrapQuantityMaterial2) {
        this.producedScrapQuantityMaterial2 = producedScrapQuantityMaterial2;
    }

    public Double getProducedReworkQuantityMaterial2() {
        return producedReworkQuantityMaterial2;
    }

    public void setProducedReworkQuantityMaterial2(Double producedReworkQuantityMaterial2) {
        this.producedReworkQuantityMaterial2 = producedReworkQuantityMaterial2;
    }

    public Double getProducedGoodQuantityMaterial3() {
        return producedGoodQuantityMaterial3;
    }

    public void setProducedGoodQuantityMaterial3(Double producedGoodQuantityMaterial3) {
        this.producedGoodQuantityMaterial3 = producedGoodQuantityMaterial3;
    }

    public Double getProducedScrapQuantityMaterial3() {
        return producedScrapQuantityMaterial3;
    }

    public void setProducedScrapQuantityMaterial3(Double producedScrapQuantityMaterial3) {
        this.producedScrapQuantityMaterial3 = producedScrapQuantityMaterial3;
    }

    public Double getProducedReworkQuantityMaterial3() {
        return producedReworkQuantityMaterial3;
    }

    public void setProducedReworkQuantityMaterial3(Double producedReworkQuantityMaterial3) {
        this.producedReworkQuantityMaterial3 = producedReworkQuantityMaterial3;
    }

    /**
     * The reference number is stored and returned unchanged, and toString does not print it.
     */
    public String getErpReferenceNo() {
        return erpReferenceNo;
    }

    public void setErpReferenceNo(String erpReferenceNo) {
        this.erpReferenceNo = erpReferenceNo;
    }
}
