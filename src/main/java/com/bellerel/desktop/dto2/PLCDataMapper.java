/*
 * Turns single readings from a PLC or an MQTT message, each tagged with a PLCDataTypeEnum, into
 * properties of a DatagramDto that is changed in place and keeps its state from earlier calls.
 * mapValue first runs the type's entry from the static setters table. It then runs a switch that
 * adds derived state: digital-input flags, counter accumulation, stop-cause codes, per-equipment
 * sensor values, input variables and energy values. A type with no setters entry skips both steps,
 * so each handled type needs an entry, even an empty one. The to* helpers turn bad raw values into
 * defaults, while the energy path maps a reference code to an EnergyDto field through a reflection
 * cache that is filled once when the class loads.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.energy.EnergyParameter;
import com.bellerel.dto.mqtt.MqttChangeQuantityDto;
import com.bellerel.dto.mqtt.MqttEndJobDto;
import com.bellerel.dto.mqtt.MqttLoadJobDto;
import com.bellerel.dto.mqtt.MqttLoginDto;
import com.bellerel.dto.mqtt.MqttPalletDto;
import com.bellerel.dto.mqtt.MqttPrintDto;
import com.bellerel.dto.mqtt.MqttScrapReworkDto;
import com.bellerel.dto.mqtt.MqttStockTransferConfirmationDto;
import com.bellerel.dto.mqtt.MqttStopCauseDto;
import com.bellerel.enums.PLCDataTypeEnum;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A stateless utility: all data sits in static maps built during class initialization, and
 * mapValue is the only public method besides the empty constructor.
 */
public class PLCDataMapper {

	/**
	 * Dispatch table from data type to a first-pass setter that takes the target DTO and the raw
	 * value. It is filled once in the static block and afterwards only read by mapValue, so the
	 * EnumMap, which is not thread-safe, is not written after class loading. An entry with an
	 * empty lambda still matters: mapValue uses containsKey to decide whether the switch runs, so
	 * removing such an entry would turn that type into an "Unmapped" warning and skip its switch
	 * case.
	 */
	private static final Map<PLCDataTypeEnum, BiConsumer<DatagramDto, Object>> setters = new EnumMap<>(
			PLCDataTypeEnum.class);

	/**
	 * Declared before the static block, so it already exists when initFieldCaches logs a failure
	 * during class initialization.
	 */
	private static final Logger logger = LoggerFactory.getLogger(PLCDataMapper.class);

	// Reflection ile erişilen field'lar için cache
	private static final Map<String, Field> energyFieldCache = new ConcurrentHashMap<>();
	/**
	 * Each cache maps a simple field name to a Field that has already been made accessible. The
	 * names come from getDeclaredFields, so a field inherited from a superclass is absent and a
	 * lookup for it returns null.
	 */
	private static final Map<String, Field> dtoFieldCache = new ConcurrentHashMap<>();

	/**
	 * Holds no state; every member of the class is static, so an instance adds nothing to mapping.
	 */
	public PLCDataMapper() {
	}

	static {

		// Runs before any setters entry is added. Because the static fields above come earlier in
		// the text, the logger and both caches already exist when it runs. A reflection failure
		// inside is logged and swallowed, so class loading still succeeds and the setters table is
		// still built.
		initFieldCaches();

		// Machine-state flags go through toBoolean, so null, unparseable strings and unsupported
		// types all become false instead of failing. mapValue's switch then derives the
		// digital-input flags from the same raw value.
		setters.put(PLCDataTypeEnum.MACHINE_RUNNING, (dto, val) -> dto.setMachineRunning(toBoolean(val)));
		setters.put(PLCDataTypeEnum.MACHINE_STANDBY, (dto, val) -> dto.setMachineStandby(toBoolean(val)));
		setters.put(PLCDataTypeEnum.MACHINE_STOP, (dto, val) -> dto.setMachineStop(toBoolean(val)));
		// MACHINE_POWER_ON writes the machineClosed property here; the switch separately copies
		// the same value into digital input 3 and clears other inputs when it is false.
		setters.put(PLCDataTypeEnum.MACHINE_POWER_ON, (dto, val) -> dto.setMachineClosed(toBoolean(val)));
		setters.put(PLCDataTypeEnum.EMERGENCY_STOP, (dto, val) -> dto.setEmergencyStop(toBoolean(val)));

		// Text values pass through toText, so a null reading stores an empty string rather than
		// null.
		setters.put(PLCDataTypeEnum.STOP_CAUSE_REASON, (dto, val) -> dto.setStopCauseReason(toText(val)));
		// The thirty STOP_CAUSE_CODE_FROM_PLC_n entries do nothing themselves. They exist so that
		// mapValue reaches its switch, where the referenceCode is added to or removed from the
		// DTO's stop-cause codes and input 0 is recomputed.
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_1, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_2, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_3, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_4, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_5, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_6, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_7, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_8, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_9, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_10, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_11, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_12, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_13, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_14, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_15, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_16, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_17, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_18, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_19, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_20, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_21, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_22, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_23, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_24, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_25, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_26, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_27, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_28, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_29, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.STOP_CAUSE_CODE_FROM_PLC_30, (dto, val) -> {});

		// MALFUNCTION_REASON, ALARM_ACTIVE and ALARM_CODE have no case in mapValue's switch, so
		// this setter is their whole mapping and each call also logs the default "No action
		// defined" warning.
		setters.put(PLCDataTypeEnum.MALFUNCTION_REASON, (dto, val) -> dto.setMalfunctionReason(toText(val)));

		setters.put(PLCDataTypeEnum.ALARM_ACTIVE, (dto, val) -> dto.setAlarmActive(toBoolean(val)));
		setters.put(PLCDataTypeEnum.ALARM_CODE, (dto, val) -> dto.setAlarmCode(toText(val)));

		// All ten numbered stop-cause reasons write the same stopCauseReason property as the plain
		// STOP_CAUSE_REASON, so whichever arrives last wins. Only the plain type has a switch
		// case; the numbered ones end in the default warning.
		setters.put(PLCDataTypeEnum.STOP_CAUSE_REASON_1, (dto, val) -> dto.setStopCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.STOP_CAUSE_REASON_2, (dto, val) -> dto.setStopCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.STOP_CAUSE_REASON_3, (dto, val) -> dto.setStopCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.STOP_CAUSE_REASON_4, (dto, val) -> dto.setStopCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.STOP_CAUSE_REASON_5, (dto, val) -> dto.setStopCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.STOP_CAUSE_REASON_6, (dto, val) -> dto.setStopCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.STOP_CAUSE_REASON_7, (dto, val) -> dto.setStopCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.STOP_CAUSE_REASON_8, (dto, val) -> dto.setStopCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.STOP_CAUSE_REASON_9, (dto, val) -> dto.setStopCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.STOP_CAUSE_REASON_10, (dto, val) -> dto.setStopCauseReason(toText(val)));
		// These four write the digital input with the same number directly. The switch then
		// repeats the write and, when the value is true, clears input 0 and the other three of
		// inputs 1, 2, 4 and 6.
		setters.put(PLCDataTypeEnum.STOP_CAUSE_REASON_IO_1, (dto, val) -> dto.setfDigitalInput1(toBoolean(val)));
		setters.put(PLCDataTypeEnum.STOP_CAUSE_REASON_IO_2, (dto, val) -> dto.setfDigitalInput2(toBoolean(val)));
		setters.put(PLCDataTypeEnum.STOP_CAUSE_REASON_IO_4, (dto, val) -> dto.setfDigitalInput4(toBoolean(val)));
		setters.put(PLCDataTypeEnum.STOP_CAUSE_REASON_IO_6, (dto, val) -> dto.setfDigitalInput6(toBoolean(val)));

		// Material numbers are stored as text; the switch sets the same three properties again and
		// adds a debug log for each.
		setters.put(PLCDataTypeEnum.PRODUCED_MATERIAL_NO_1, (dto, val) -> dto.setProducedMaterial1No(toText(val)));
		setters.put(PLCDataTypeEnum.PRODUCED_MATERIAL_NO_2, (dto, val) -> dto.setProducedMaterial2No(toText(val)));
		setters.put(PLCDataTypeEnum.PRODUCED_MATERIAL_NO_3, (dto, val) -> dto.setProducedMaterial3No(toText(val)));
		setters.put(PLCDataTypeEnum.PRODUCED_GOOD_QUANTITY_MATERIAL_1,
				(dto, val) -> dto.setProducedGoodQuantityMaterial1(toDouble(val)));

		setters.put(PLCDataTypeEnum.PRODUCED_SCRAP_QUANTITY_MATERIAL_1,
				(dto, val) -> dto.setProducedScrapQuantityMaterial1(toDouble(val)));

		setters.put(PLCDataTypeEnum.PRODUCED_REWORK_QUANTITY_MATERIAL_1,
				(dto, val) -> dto.setProducedReworkQuantityMaterial1(toDouble(val)));

		setters.put(PLCDataTypeEnum.PRODUCED_GOOD_QUANTITY_MATERIAL_2,
				(dto, val) -> dto.setProducedGoodQuantityMaterial2(toDouble(val)));

		setters.put(PLCDataTypeEnum.PRODUCED_SCRAP_QUANTITY_MATERIAL_2,
				(dto, val) -> dto.setProducedScrapQuantityMaterial2(toDouble(val)));

		setters.put(PLCDataTypeEnum.PRODUCED_REWORK_QUANTITY_MATERIAL_2,
				(dto, val) -> dto.setProducedReworkQuantityMaterial2(toDouble(val)));

		setters.put(PLCDataTypeEnum.PRODUCED_GOOD_QUANTITY_MATERIAL_3,
				(dto, val) -> dto.setProducedGoodQuantityMaterial3(toDouble(val)));

		setters.put(PLCDataTypeEnum.PRODUCED_SCRAP_QUANTITY_MATERIAL_3,
				(dto, val) -> dto.setProducedScrapQuantityMaterial3(toDouble(val)));

		setters.put(PLCDataTypeEnum.PRODUCED_REWORK_QUANTITY_MATERIAL_3,
				(dto, val) -> dto.setProducedReworkQuantityMaterial3(toDouble(val)));

		// The value is either a plain number from the PLC or an MqttChangeQuantityDto from a
		// message. A number becomes producedGoodQuantity through toInteger, so the string "5"
		// becomes 0 and 7.9 becomes 7; a DTO is stored unchanged. The switch then feeds the same
		// value into counter fHSC1.
		setters.put(PLCDataTypeEnum.PRODUCED_GOOD_QUANTITY, (dto, val) -> {
			if (!(val instanceof MqttChangeQuantityDto)) {
				dto.setProducedGoodQuantity(toInteger(val));
			} else {
				dto.setMqttChangeQuantityDto((MqttChangeQuantityDto) val);
			}

		});
		// Scrap and rework follow the same split between a number and an MqttScrapReworkDto. Every
		// scrap and rework variant stores the DTO in the one mqttScrapReworkDto property, so a
		// later call replaces the DTO from an earlier one.
		setters.put(PLCDataTypeEnum.PRODUCED_SCRAP_QUANTITY, (dto, val) -> {
			if (!(val instanceof MqttScrapReworkDto)) {
				dto.setProducedScrapQuantity(toInteger(val));
			} else {
				dto.setMqttScrapReworkDto((MqttScrapReworkDto) val);
			}

		});
		setters.put(PLCDataTypeEnum.PRODUCED_REWORK_QUANTITY, (dto, val) -> {
			if (!(val instanceof MqttScrapReworkDto)) {
				dto.setProducedReworkQuantity(toInteger(val));
			} else {
				dto.setMqttScrapReworkDto((MqttScrapReworkDto) val);
			}

		});
		// The delete variants write the same properties as the produced ones; in the switch they
		// share the produced case and so the same counter update.
		setters.put(PLCDataTypeEnum.DELETE_SCRAP_QUANTITY, (dto, val) -> {
			if (!(val instanceof MqttScrapReworkDto)) {
				dto.setProducedScrapQuantity(toInteger(val));
			} else {
				dto.setMqttScrapReworkDto((MqttScrapReworkDto) val);
			}

		});
		setters.put(PLCDataTypeEnum.DELETE_REWORK_QUANTITY, (dto, val) -> {
			if (!(val instanceof MqttScrapReworkDto)) {
				dto.setProducedReworkQuantity(toInteger(val));
			} else {
				dto.setMqttScrapReworkDto((MqttScrapReworkDto) val);
			}
		});
		// Callers must pass an MqttScrapReworkDto or null for the edit types. The switch casts the
		// value without a type check, so a plain number is written to producedScrapQuantity here
		// and then makes that cast throw ClassCastException out of mapValue.
		setters.put(PLCDataTypeEnum.EDIT_SCRAP_QUANTITY, (dto, val) -> {
			if (!(val instanceof MqttScrapReworkDto)) {
				dto.setProducedScrapQuantity(toInteger(val));
			} else {
				dto.setMqttScrapReworkDto((MqttScrapReworkDto) val);
			}
		});
		setters.put(PLCDataTypeEnum.EDIT_REWORK_QUANTITY, (dto, val) -> {
			if (!(val instanceof MqttScrapReworkDto)) {
				dto.setProducedReworkQuantity(toInteger(val));
			} else {
				dto.setMqttScrapReworkDto((MqttScrapReworkDto) val);
			}
		});

		// Batch, order, tool and operator values have no switch case, so apart from this setter
		// each call only logs the default warning.
		setters.put(PLCDataTypeEnum.BATCH_NO, (dto, val) -> dto.setBatchNo(toText(val)));
		setters.put(PLCDataTypeEnum.ORDER_NO, (dto, val) -> dto.setOrderNo(toText(val)));
		setters.put(PLCDataTypeEnum.TOOL_ID, (dto, val) -> dto.setToolId(toText(val)));

		setters.put(PLCDataTypeEnum.OPERATOR_ID, (dto, val) -> dto.setOperatorId(toText(val)));

		setters.put(PLCDataTypeEnum.ACTUAL_CYCLE_TIME, (dto, val) -> dto.setActualCycleTime(toDouble(val)));

		setters.put(PLCDataTypeEnum.PLANNED_CYCLE_TIME, (dto, val) -> dto.setPlannedCycleTime(toDouble(val)));

		setters.put(PLCDataTypeEnum.ACTUAL_SPEED, (dto, val) -> dto.setActualSpeed(toDouble(val)));

		setters.put(PLCDataTypeEnum.SPEED_SETPOINT, (dto, val) -> dto.setSpeedSetpoint(toDouble(val)));

		setters.put(PLCDataTypeEnum.TORQUE, (dto, val) -> dto.setTorque(toDouble(val)));
		setters.put(PLCDataTypeEnum.PRESSURE, (dto, val) -> dto.setPressure(toDouble(val)));

		setters.put(PLCDataTypeEnum.POWER_CONSUMPTION, (dto, val) -> dto.setPowerConsumption(toDouble(val)));

		setters.put(PLCDataTypeEnum.AIR_PRESSURE, (dto, val) -> dto.setAirPressure(toDouble(val)));

		setters.put(PLCDataTypeEnum.TEMPERATURE, (dto, val) -> dto.setTemperature(toDouble(val)));
		setters.put(PLCDataTypeEnum.HUMIDITY, (dto, val) -> dto.setHumidity(toDouble(val)));

		setters.put(PLCDataTypeEnum.MAINTENANCE_REQUIRED, (dto, val) -> dto.setMaintenanceRequired(toBoolean(val)));

		// toLong accepts only Number instances, so an hour count sent as text is stored as 0 and a
		// fractional 12.9 is stored as 12.
		setters.put(PLCDataTypeEnum.TOTAL_OPERATING_HOURS, (dto, val) -> dto.setTotalOperatingHours(toLong(val)));

		setters.put(PLCDataTypeEnum.LUBRICATION_STATUS, (dto, val) -> dto.setLubricationStatus(toBoolean(val)));

		setters.put(PLCDataTypeEnum.WORKSTATION_NO, (dto, val) -> dto.setWorkstationNo(toText(val)));

		// Registered with an empty setter and no switch case, so this type avoids the "Unmapped"
		// warning but changes nothing and logs "No action defined".
		setters.put(PLCDataTypeEnum.UNKNOWN_REASON, (dto, val) -> {});

		// Sensors 1 to 10 each write two properties with the same rounded value: an analog-input,
		// PLC-analog or current property, and the numbered sensorValue. Example: SENSOR_5 with
		// 3.456 sets both plcAnalog1 and sensorValue5 to 3.46.
		setters.put(PLCDataTypeEnum.SENSOR_1, (dto, val) -> {
			dto.setfAnlgIn0(toDouble(val));
			dto.setSensorValue1(toDouble(val));
		});
		setters.put(PLCDataTypeEnum.SENSOR_2, (dto, val) -> {
			dto.setfAnlgIn1(toDouble(val));
			dto.setSensorValue2(toDouble(val));
		});
		setters.put(PLCDataTypeEnum.SENSOR_3, (dto, val) -> {
			dto.setfAnlgIn2(toDouble(val));
			dto.setSensorValue3(toDouble(val));
		});
		setters.put(PLCDataTypeEnum.SENSOR_4, (dto, val) -> {
			dto.setfAnlgIn3(toDouble(val));
			dto.setSensorValue4(toDouble(val));
		});
		setters.put(PLCDataTypeEnum.SENSOR_5, (dto, val) -> {
			dto.setPlcAnalog1(toDouble(val));
			dto.setSensorValue5(toDouble(val));
		});
		setters.put(PLCDataTypeEnum.SENSOR_6, (dto, val) -> {
			dto.setPlcAnalog2(toDouble(val));
			dto.setSensorValue6(toDouble(val));
		});
		setters.put(PLCDataTypeEnum.SENSOR_7, (dto, val) -> {
			dto.setPlcAnalog3(toDouble(val));
			dto.setSensorValue7(toDouble(val));
		});
		setters.put(PLCDataTypeEnum.SENSOR_8, (dto, val) -> {
			dto.setfCurrentSensor1(toDouble(val));
			dto.setSensorValue8(toDouble(val));
		});
		setters.put(PLCDataTypeEnum.SENSOR_9, (dto, val) -> {
			dto.setfCurrentSensor2(toDouble(val));
			dto.setSensorValue9(toDouble(val));
		});
		setters.put(PLCDataTypeEnum.SENSOR_10, (dto, val) -> {
			dto.setCurrent1(toDouble(val));
			dto.setSensorValue10(toDouble(val));
		});
		// Sensors 11 to 18 have only the numbered sensorValue; the switch adds the equipment
		// bookkeeping for them as for the first ten.
		setters.put(PLCDataTypeEnum.SENSOR_11, (dto, val) -> dto.setSensorValue11(toDouble(val)));
		setters.put(PLCDataTypeEnum.SENSOR_12, (dto, val) -> dto.setSensorValue12(toDouble(val)));
		setters.put(PLCDataTypeEnum.SENSOR_13, (dto, val) -> dto.setSensorValue13(toDouble(val)));
		setters.put(PLCDataTypeEnum.SENSOR_14, (dto, val) -> dto.setSensorValue14(toDouble(val)));
		setters.put(PLCDataTypeEnum.SENSOR_15, (dto, val) -> dto.setSensorValue15(toDouble(val)));
		setters.put(PLCDataTypeEnum.SENSOR_16, (dto, val) -> dto.setSensorValue16(toDouble(val)));
		setters.put(PLCDataTypeEnum.SENSOR_17, (dto, val) -> dto.setSensorValue17(toDouble(val)));
		setters.put(PLCDataTypeEnum.SENSOR_18, (dto, val) -> dto.setSensorValue18(toDouble(val)));

		// Sensors 19 to 50 are accepted but store nothing: the setter is empty and the switch has
		// no case for them, so each reading only produces the default warning.
		setters.put(PLCDataTypeEnum.SENSOR_19, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_20, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_21, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_22, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_23, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_24, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_25, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_26, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_27, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_28, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_29, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_30, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_31, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_32, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_33, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_34, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_35, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_36, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_37, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_38, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_39, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_40, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_41, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_42, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_43, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_44, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_45, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_46, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_47, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_48, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_49, (dto, val) -> {});
		setters.put(PLCDataTypeEnum.SENSOR_50, (dto, val) -> {});

		// All nine scrap-cause reasons write the single scrapCauseReason property, so the last one
		// to arrive wins; none has a switch case.
		setters.put(PLCDataTypeEnum.SCRAP_CAUSE_REASON_1, (dto, val) -> dto.setScrapCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.SCRAP_CAUSE_REASON_2, (dto, val) -> dto.setScrapCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.SCRAP_CAUSE_REASON_3, (dto, val) -> dto.setScrapCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.SCRAP_CAUSE_REASON_4, (dto, val) -> dto.setScrapCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.SCRAP_CAUSE_REASON_5, (dto, val) -> dto.setScrapCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.SCRAP_CAUSE_REASON_6, (dto, val) -> dto.setScrapCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.SCRAP_CAUSE_REASON_7, (dto, val) -> dto.setScrapCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.SCRAP_CAUSE_REASON_8, (dto, val) -> dto.setScrapCauseReason(toText(val)));
		setters.put(PLCDataTypeEnum.SCRAP_CAUSE_REASON_9, (dto, val) -> dto.setScrapCauseReason(toText(val)));

		// The three alarms likewise share alarmReason and end in the default warning.
		setters.put(PLCDataTypeEnum.ALARM_1, (dto, val) -> dto.setAlarmReason(toText(val)));
		setters.put(PLCDataTypeEnum.ALARM_2, (dto, val) -> dto.setAlarmReason(toText(val)));
		setters.put(PLCDataTypeEnum.ALARM_3, (dto, val) -> dto.setAlarmReason(toText(val)));

		// Serial numbers are plain text and are handled by the setter alone.
		setters.put(PLCDataTypeEnum.PRODUCED_MATERIAL_SERIAL_NO_1,
				(dto, val) -> dto.setProducedMaterialSerialNo1(toText(val)));
		setters.put(PLCDataTypeEnum.PRODUCED_MATERIAL_SERIAL_NO_2,
				(dto, val) -> dto.setProducedMaterialSerialNo2(toText(val)));

		// The switch sets the pallet barcode again with the same toText conversion and logs it.
		setters.put(PLCDataTypeEnum.PALLET_BARCODE, (dto, val) -> dto.setPalletBarcode(toText(val)));

		// Command types expect the matching MQTT DTO. This cast runs before the switch, so a value
		// of another type throws ClassCastException from mapValue before anything else is written,
		// while null passes the cast and is stored.
		setters.put(PLCDataTypeEnum.END_JOB_COMMAND, (dto, val) -> dto.setMqttEndJobDto((MqttEndJobDto) val));
		setters.put(PLCDataTypeEnum.LOAD_JOB_COMMAND, (dto, val) -> dto.setMqttLoadJobDto((MqttLoadJobDto) val));

		// Login and logout write the same property, so the stored DTO does not show which of the
		// two types delivered it; the same holds for the add/end stop pair and the confirm/cancel
		// transfer pair.
		setters.put(PLCDataTypeEnum.OPERATOR_LOGIN, (dto, val) -> dto.setMqttLoginDto((MqttLoginDto) val));
		setters.put(PLCDataTypeEnum.OPERATOR_LOGOUT, (dto, val) -> dto.setMqttLoginDto((MqttLoginDto) val));

		setters.put(PLCDataTypeEnum.ADD_MANUEL_NEW_STOP, (dto, val) -> dto.setMqttStopCauseDto((MqttStopCauseDto) val));
		setters.put(PLCDataTypeEnum.END_MANUEL_NEW_STOP, (dto, val) -> dto.setMqttStopCauseDto((MqttStopCauseDto) val));

		setters.put(PLCDataTypeEnum.CONFIRM_STOCK_TRANSFER,
				(dto, val) -> dto.setMqttStockTransferConfirmationDto((MqttStockTransferConfirmationDto) val));

		setters.put(PLCDataTypeEnum.CANCEL_STOCK_TRANSFER,
				(dto, val) -> dto.setMqttStockTransferConfirmationDto((MqttStockTransferConfirmationDto) val));

		setters.put(PLCDataTypeEnum.PRINT_PALLET, (dto, val) -> dto.setMqttPrintDto((MqttPrintDto) val));
		setters.put(PLCDataTypeEnum.NEW_PALLET, (dto, val) -> dto.setMqttPalletDto((MqttPalletDto) val));

		// Counter readings go through toInteger: a Long beyond int range wraps (4294967297 becomes
		// 1), a Double is truncated and a numeric string becomes 0.
		setters.put(PLCDataTypeEnum.HSC1, (dto, val) -> dto.setfHSC1(toInteger(val)));
		setters.put(PLCDataTypeEnum.HSC2, (dto, val) -> dto.setfHSC2(toInteger(val)));
		setters.put(PLCDataTypeEnum.HSC3, (dto, val) -> dto.setfHSC3(toInteger(val)));
		setters.put(PLCDataTypeEnum.HSC4, (dto, val) -> dto.setfHSC4(toInteger(val)));
		setters.put(PLCDataTypeEnum.HSC5, (dto, val) -> dto.setfHSC5(toInteger(val)));
		setters.put(PLCDataTypeEnum.HSC6, (dto, val) -> dto.setfHSC6(toInteger(val)));
		setters.put(PLCDataTypeEnum.HSC7, (dto, val) -> dto.setfHSC7(toInteger(val)));
		setters.put(PLCDataTypeEnum.HSC8, (dto, val) -> dto.setfHSC8(toInteger(val)));

		// Raw IO readings accept booleans, numbers and strings: 1, 2.0, "1" and " TRUE " all give
		// true, while 0.7 gives false because toBoolean truncates numbers with intValue.
		setters.put(PLCDataTypeEnum.IO0, (dto, val) -> dto.setfDigitalInput0(toBoolean(val)));
		setters.put(PLCDataTypeEnum.IO1, (dto, val) -> dto.setfDigitalInput1(toBoolean(val)));
		setters.put(PLCDataTypeEnum.IO2, (dto, val) -> dto.setfDigitalInput2(toBoolean(val)));
		setters.put(PLCDataTypeEnum.IO3, (dto, val) -> dto.setfDigitalInput3(toBoolean(val)));
		setters.put(PLCDataTypeEnum.IO4, (dto, val) -> dto.setfDigitalInput4(toBoolean(val)));
		setters.put(PLCDataTypeEnum.IO5, (dto, val) -> dto.setfDigitalInput5(toBoolean(val)));
		setters.put(PLCDataTypeEnum.IO6, (dto, val) -> dto.setfDigitalInput6(toBoolean(val)));
		setters.put(PLCDataTypeEnum.IO7, (dto, val) -> dto.setfDigitalInput7(toBoolean(val)));

		// The energy setters are empty; the switch routes all five types to mapEnergyWithParam,
		// which writes into a nested EnergyDto.
		setters.put(PLCDataTypeEnum.ENERGY_1, (dto, value) -> { });
		setters.put(PLCDataTypeEnum.ENERGY_2, (dto, value) -> {	});
		setters.put(PLCDataTypeEnum.ENERGY_3, (dto, value) -> {	});
		setters.put(PLCDataTypeEnum.ENERGY_4, (dto, value) -> { });
		setters.put(PLCDataTypeEnum.ENERGY_5, (dto, value) -> {	});

		// Bulk batch and material numbers are text; the switch repeats both assignments with a log
		// line.
		setters.put(PLCDataTypeEnum.BULK_BATCH_DATA, (dto, val) -> dto.setBatchFromBulk(toText(val)));
		setters.put(PLCDataTypeEnum.BULK_MATERIAL_NO_DATA, (dto, val) -> dto.setMaterialNoFromBulk(toText(val)));

		// Input-variable setters are empty because the target slot depends on variableId or
		// referenceCode, which only the switch receives.
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_1, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_2, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_3, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_4, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_5, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_6, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_7, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_8, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_9, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_10, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_11, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_12, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_13, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_14, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_15, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_16, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_17, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_18, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_19, (dto, val) -> { } );

		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_20, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_21, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_22, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_23, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_24, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_25, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_26, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_27, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_28, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_29, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_30, (dto, val) -> { } );

		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_31, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_32, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_33, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_34, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_35, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_36, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_37, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_38, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_39, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_40, (dto, val) -> { } );

		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_41, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_42, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_43, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_44, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_45, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_46, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_47, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_48, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_49, (dto, val) -> { } );
		setters.put(PLCDataTypeEnum.INITIAL_VARIABLE_50, (dto, val) -> { } );

		// Empty because the switch does the only write for this type.
		setters.put(PLCDataTypeEnum.ERP_REFERENCE_NO, (dto, val) -> { } );

	}

	/**
	 * Applies one reading to previousDto, which is changed in place and keeps state from earlier
	 * calls. equipmentId tags sensor and energy values; variableId or referenceCode selects an
	 * input variable; referenceCode also names a stop-cause code or energy parameter; param is
	 * only checked for null on the energy path. dataTypeEnum and previousDto must not be null,
	 * since name() is called at once and almost every branch uses the DTO. Casting branches can
	 * throw ClassCastException out of this method, while failed conversions in the to* helpers
	 * become defaults instead.
	 */
	public static void mapValue(DatagramDto previousDto, PLCDataTypeEnum dataTypeEnum, Object value, Integer equipmentId, Integer variableId, 
            String referenceCode, PLCDataTypeEnum param) {
        
        String logKey = dataTypeEnum.name();
        
        // Logs the raw value before any conversion, so the log shows what arrived even when a
        // helper later turns it into a default such as 0.0 or false.
        logger.debug("PLCDataMapper-[{}] Mapping started. Value: {}", logKey, value);
        
        // Membership in setters is the gate for all mapping: a type without an entry is neither
        // set nor passed to the switch, and only the "Unmapped" warning is logged.
        if (setters.containsKey(dataTypeEnum)) {
            // The switch runs after the setter, so where both write the same property the switch's
            // value is the one that remains.
            setters.get(dataTypeEnum).accept(previousDto, value);
            
            // Types that reach this switch without a case, such as BATCH_NO, the numbered reasons,
            // SENSOR_19 to SENSOR_50 or UNKNOWN_REASON, end in default and log a warning even
            // though their setter has already run.
            switch (dataTypeEnum) {
            
                // Repeats the setter's assignment so the value also appears in the debug log under
                // this type.
                case PRODUCED_MATERIAL_NO_1:
                    previousDto.setProducedMaterial1No(toText(value));
                    logger.debug("PLCDataMapper-[{}] setProducedMaterialNo: {}", logKey, toText(value));
                break;
                
                case PRODUCED_MATERIAL_NO_2:
                    previousDto.setProducedMaterial2No(toText(value));
                    logger.debug("PLCDataMapper-[{}] setProducedMaterial2No: {}", logKey, toText(value));
                break;
                
                case PRODUCED_MATERIAL_NO_3:
                    previousDto.setProducedMaterial3No(toText(value));
                    logger.debug("PLCDataMapper-[{}] setProducedMaterial3No: {}", logKey, toText(value));
                break;
  
                // A plain number replaces counter fHSC1, while an MqttChangeQuantityDto adds its
                // quantity to the current count: 100 plus a change of 5 gives 105. A non-numeric
                // quantity adds 0 because of toInteger. Both branches set fHSC1pin to true.
                case PRODUCED_GOOD_QUANTITY:
                    if (!(value instanceof MqttChangeQuantityDto)) {
                        previousDto.setfHSC1(toInteger(value));
                        previousDto.setfHSC1pin(true);
                    } else {
                    	previousDto.setMqttChangeQuantityDto((MqttChangeQuantityDto) value);
                        previousDto.setfHSC1(previousDto.getfHSC1() + toInteger(((MqttChangeQuantityDto) value).getQuantity()));
                        previousDto.setfHSC1pin(true);
                    }
                    logger.debug("PLCDataMapper-[{}] setfHSC1: {}", logKey, value);
                break;
                
                // Produced and delete scrap share one path onto counter fHSC2 and its pin. A
                // number replaces the counter; an MqttScrapReworkDto adds its quantity, so a
                // DELETE_SCRAP_QUANTITY DTO changes the count in exactly the same way as a
                // produced one.
                case PRODUCED_SCRAP_QUANTITY:
                case DELETE_SCRAP_QUANTITY: 
                    if (!(value instanceof MqttScrapReworkDto)) {
                        previousDto.setfHSC2(toInteger(value));
                        previousDto.setfHSC2pin(true);
                    } else {
                    	previousDto.setMqttScrapReworkDto((MqttScrapReworkDto) value);
                        previousDto.setfHSC2(previousDto.getfHSC2() + toInteger(((MqttScrapReworkDto) value).getQuantity()));
                        previousDto.setfHSC2pin(true);
                    }
                    logger.debug("PLCDataMapper-[{}] setfHSC2: {}", logKey, value);
                break;
                
                // The same rules as for scrap, applied to rework counter fHSC3 and its pin flag.
                case PRODUCED_REWORK_QUANTITY:
                case DELETE_REWORK_QUANTITY:
                    if (!(value instanceof MqttScrapReworkDto)) {
                        previousDto.setfHSC3(toInteger(value));
                        previousDto.setfHSC3pin(true);
                    } else {
                    	previousDto.setMqttScrapReworkDto((MqttScrapReworkDto) value);
                        previousDto.setfHSC3(previousDto.getfHSC3() + toInteger(((MqttScrapReworkDto) value).getQuantity()));
                        previousDto.setfHSC3pin(true);
                    }
                    logger.debug("PLCDataMapper-[{}] setfHSC3: {}", logKey, value);
                break;
             
                // Edit types only store the DTO; counters fHSC2 and fHSC3 keep their values,
                // unlike in the produced and delete cases above.
                case EDIT_REWORK_QUANTITY:
                case EDIT_SCRAP_QUANTITY:
                	previousDto.setMqttScrapReworkDto((MqttScrapReworkDto) value);
                 	logger.debug("PLCDataMapper-[{}] editReworkScrap: {}", logKey, value);
                break;
                
                // The per-material quantity cases repeat the setter's rounded assignment and add a
                // debug log.
                case PRODUCED_GOOD_QUANTITY_MATERIAL_1:
                    previousDto.setProducedGoodQuantityMaterial1(toDouble(value));
                    logger.debug("PLCDataMapper-[{}] setProducedGoodQuantityMaterial1: {}", logKey, value);
                break;
                
                case PRODUCED_GOOD_QUANTITY_MATERIAL_2:
                    previousDto.setProducedGoodQuantityMaterial2(toDouble(value));
                    logger.debug("PLCDataMapper-[{}] setProducedGoodQuantityMaterial2: {}", logKey, value);
                break;
               
                case PRODUCED_GOOD_QUANTITY_MATERIAL_3:
                    previousDto.setProducedGoodQuantityMaterial3(toDouble(value));
                    logger.debug("PLCDataMapper-[{}] setProducedGoodQuantityMaterial3: {}", logKey, value);
                break;
                
                case PRODUCED_SCRAP_QUANTITY_MATERIAL_1:
                    previousDto.setProducedScrapQuantityMaterial1(toDouble(value));
                    logger.debug("PLCDataMapper-[{}] setProducedScrapQuantityMaterial1: {}", logKey, value);
                break;
                
                case PRODUCED_SCRAP_QUANTITY_MATERIAL_2:
                    previousDto.setProducedScrapQuantityMaterial2(toDouble(value));
                    logger.debug("PLCDataMapper-[{}] setProducedScrapQuantityMaterial2: {}", logKey, value);
                break;
                
                case PRODUCED_SCRAP_QUANTITY_MATERIAL_3:
                    previousDto.setProducedScrapQuantityMaterial3(toDouble(value));
                    logger.debug("PLCDataMapper-[{}] setProducedScrapQuantityMaterial3: {}", logKey, value);
                break;
              
                case PRODUCED_REWORK_QUANTITY_MATERIAL_1:
                    previousDto.setProducedReworkQuantityMaterial1(toDouble(value));
                    logger.debug("PLCDataMapper-[{}] setProducedReworkQuantityMaterial1: {}", logKey, value);
                break;
              
                case PRODUCED_REWORK_QUANTITY_MATERIAL_2:
                    previousDto.setProducedReworkQuantityMaterial2(toDouble(value));
                    logger.debug("PLCDataMapper-[{}] setProducedReworkQuantityMaterial2: {}", logKey, value);
                break;
                
                case PRODUCED_REWORK_QUANTITY_MATERIAL_3:
                    previousDto.setProducedReworkQuantityMaterial3(toDouble(value));
                    logger.debug("PLCDataMapper-[{}] setProducedReworkQuantityMaterial3: {}", logKey, value);
                break;
                
                // Running copies the value into digital input 0 and sets input 3 true whatever the
                // value. Inputs 1, 2, 4 and 6 are left as they are, so a stop input set earlier
                // stays set while input 0 is true.
                case MACHINE_RUNNING:
                	previousDto.setfDigitalInput0(toBoolean(value));
                	previousDto.setfDigitalInput3(true);
                 	logger.debug("PLCDataMapper-[{}] setfDigitalInput0: {}, setfDigitalInput1: false, setfDigitalInput2: false, setfDigitalInput3: true", logKey, toBoolean(value));
                break;
                
                // Standby is inverted into input 0. Standby true sets input 0 false and changes
                // nothing else. Standby false sets input 0 true, clears stop inputs 1, 2, 4 and 6
                // and sets input 3 true. Example: value 1 gives input 0 false; value "false" gives
                // input 0 true with the stop inputs cleared.
                case MACHINE_STANDBY:
                	previousDto.setfDigitalInput0(!toBoolean(value));
	                if(!toBoolean(value)) {
	                	previousDto.setfDigitalInput1(false);
	                	previousDto.setfDigitalInput2(false);
	                	previousDto.setfDigitalInput3(true);
	                	previousDto.setfDigitalInput4(false);
                		previousDto.setfDigitalInput6(false);
	                }	
                	logger.debug("PLCDataMapper-[{}] setfDigitalInput0: {}, setfDigitalInput1: false, setfDigitalInput2: false, setfDigitalInput3: true", logKey, !toBoolean(value));
                break;
               
                // Power is copied into input 3. Switching off (false) also clears input 0 and
                // every stop input, while switching on changes only input 3.
                case MACHINE_POWER_ON:
                	previousDto.setfDigitalInput3(toBoolean(value));
                	if(!toBoolean(value)) {
                		previousDto.setfDigitalInput0(false);
                		previousDto.setfDigitalInput1(false);
                		previousDto.setfDigitalInput2(false);
                		previousDto.setfDigitalInput4(false);
                		previousDto.setfDigitalInput6(false);
    	            }	
                	logger.debug("PLCDataMapper-[{}] setfDigitalInput0: false, setfDigitalInput1: false, setfDigitalInput2: false, setfDigitalInput3: {}", logKey, toBoolean(value));
                break;
                
                // Stop and its IO_2 alias drive input 2. When the value is true, inputs 0, 1, 4
                // and 6 are cleared first, so input 2 is the only one of these left set. When it
                // is false, only input 2 is cleared and input 0 is not set back, so the running
                // state has to come from another reading.
                case MACHINE_STOP:
                case STOP_CAUSE_REASON_IO_2:
                	if(toBoolean(value)) {
                		previousDto.setfDigitalInput0(false);
                		previousDto.setfDigitalInput1(false);
                		previousDto.setfDigitalInput4(false);
                		previousDto.setfDigitalInput6(false);
                	}
                	previousDto.setfDigitalInput2(toBoolean(value));
                	previousDto.setfDigitalInput3(true);
                	logger.debug("PLCDataMapper-[{}] setfDigitalInput0: false, setfDigitalInput2: {}, setfDigitalInput3: true", logKey, toBoolean(value));
                break;
               
                // Emergency stop and its IO_1 alias apply the same pattern to input 1, clearing
                // inputs 0, 2, 4 and 6 when the value is true.
                case EMERGENCY_STOP:
                case STOP_CAUSE_REASON_IO_1:
                	if(toBoolean(value)) {
                		previousDto.setfDigitalInput0(false);
                		previousDto.setfDigitalInput2(false);
                		previousDto.setfDigitalInput4(false);
                		previousDto.setfDigitalInput6(false);
                	}
                	previousDto.setfDigitalInput1(toBoolean(value));
                	previousDto.setfDigitalInput3(true);
					logger.debug("PLCDataMapper-[{}] setfDigitalInput0: false, setfDigitalInput1: {}, setfDigitalInput2: false, setfDigitalInput3: true", logKey, toBoolean(value));
                break;
                // IO_4 applies the pattern to input 4, clearing inputs 0, 1, 2 and 6 when the
                // value is true and always setting input 3.
                case STOP_CAUSE_REASON_IO_4:
                	if(toBoolean(value)) {
                		previousDto.setfDigitalInput0(false);
                		previousDto.setfDigitalInput1(false);
                		previousDto.setfDigitalInput2(false);
                		previousDto.setfDigitalInput6(false);
                	}
                	previousDto.setfDigitalInput3(true);
                	previousDto.setfDigitalInput4(toBoolean(value));
					logger.debug("PLCDataMapper-[{}] setfDigitalInput0: false, setfDigitalInput1: {}, setfDigitalInput2: false, setfDigitalInput3: true", logKey, toBoolean(value));
                break;
                
                // IO_6 applies the pattern to input 6, clearing inputs 0, 1, 2 and 4 when the
                // value is true.
                case STOP_CAUSE_REASON_IO_6:
                	if(toBoolean(value)) {
                		previousDto.setfDigitalInput0(false);
                		previousDto.setfDigitalInput1(false);
                		previousDto.setfDigitalInput2(false);
                		previousDto.setfDigitalInput4(false);
                	}
                	previousDto.setfDigitalInput3(true);
                	previousDto.setfDigitalInput6(toBoolean(value));
					logger.debug("PLCDataMapper-[{}] setfDigitalInput0: false, setfDigitalInput1: {}, setfDigitalInput2: false, setfDigitalInput3: true", logKey, toBoolean(value));
                break;
                
                // Writes stopCauseReason again after the setter and logs the text.
                case STOP_CAUSE_REASON:
                	previousDto.setStopCauseReason(toText(value));
                	logger.debug("PLCDataMapper-[{}] setStopCauseReason: {}", logKey, toText(value));
                break;
                
                // Each STOP_CAUSE_CODE_FROM_PLC_n reading adds referenceCode to the DTO's
                // stop-cause codes or removes it, with the value read inverted: false (also 0,
                // null or an unparseable string) adds the code, and true removes it if present.
                // Nothing happens when referenceCode is null.
                case STOP_CAUSE_CODE_FROM_PLC_1:
                case STOP_CAUSE_CODE_FROM_PLC_2:
                case STOP_CAUSE_CODE_FROM_PLC_3:
                case STOP_CAUSE_CODE_FROM_PLC_4:
                case STOP_CAUSE_CODE_FROM_PLC_5:
                case STOP_CAUSE_CODE_FROM_PLC_6:
                case STOP_CAUSE_CODE_FROM_PLC_7:
                case STOP_CAUSE_CODE_FROM_PLC_8:
                case STOP_CAUSE_CODE_FROM_PLC_9:
                case STOP_CAUSE_CODE_FROM_PLC_10:
                case STOP_CAUSE_CODE_FROM_PLC_11:
                case STOP_CAUSE_CODE_FROM_PLC_12:
                case STOP_CAUSE_CODE_FROM_PLC_13:
                case STOP_CAUSE_CODE_FROM_PLC_14:
                case STOP_CAUSE_CODE_FROM_PLC_15:
                case STOP_CAUSE_CODE_FROM_PLC_16:
                case STOP_CAUSE_CODE_FROM_PLC_17:
                case STOP_CAUSE_CODE_FROM_PLC_18:
                case STOP_CAUSE_CODE_FROM_PLC_19:
                case STOP_CAUSE_CODE_FROM_PLC_20:
                case STOP_CAUSE_CODE_FROM_PLC_21:
                case STOP_CAUSE_CODE_FROM_PLC_22:
                case STOP_CAUSE_CODE_FROM_PLC_23:
                case STOP_CAUSE_CODE_FROM_PLC_24:
                case STOP_CAUSE_CODE_FROM_PLC_25:
                case STOP_CAUSE_CODE_FROM_PLC_26:
                case STOP_CAUSE_CODE_FROM_PLC_27:
                case STOP_CAUSE_CODE_FROM_PLC_28:
                case STOP_CAUSE_CODE_FROM_PLC_29:
                case STOP_CAUSE_CODE_FROM_PLC_30:
                    if (referenceCode != null) {
                        boolean boolValue = toBoolean(value);
                        
                        if (!boolValue) {
                            previousDto.addStopCauseCode(referenceCode);
                            logger.debug("PLCDataMapper-[{}] addStopCauseCode: {}", logKey, referenceCode);
                        } else {
                            // Removal is attempted only when the collection exists and holds the
                            // code, so a true reading for a code never added is a no-op.
                            if (previousDto.getStopCauseCodes() != null && previousDto.getStopCauseCodes().contains(referenceCode)) {
                                previousDto.getStopCauseCodes().remove(referenceCode);
                                logger.debug("PLCDataMapper-[{}] removeStopCauseCode: {}", logKey, referenceCode);
                            }
                        }
                        
                        // Input 0 is then recomputed from the whole collection, not from this one
                        // reading. It is false while any code remains and true when none is left
                        // or the collection is null; input 3 is set true either way. Example:
                        // codes empty, PLC_3 with code A and value 0 adds A and clears input 0;
                        // PLC_3 with A and value 1 removes it, so input 0 becomes true.
                        if (previousDto.getStopCauseCodes() != null && !previousDto.getStopCauseCodes().isEmpty()) {
                        	previousDto.setfDigitalInput0(false);
                        	previousDto.setfDigitalInput3(true);
                            logger.debug("PLCDataMapper-[{}] setfDigitalInput0: false (stopCauseCodes not empty)", logKey);
                        } else {
                        	previousDto.setfDigitalInput0(true);
                        	previousDto.setfDigitalInput3(true);
                            logger.debug("PLCDataMapper-[{}] setfDigitalInput0: true (stopCauseCodes empty)", logKey);
                        }
                    }
                    break;
                    
                // Repeats the barcode assignment from the setter and logs the text.
                case PALLET_BARCODE:
                	previousDto.setPalletBarcode(toText(value));
                	logger.debug("PLCDataMapper-[{}] setPalletBarcode: {}", logKey, toText(value));
                break;
                
                // Every INITIAL_VARIABLE_n case does the same thing: store the raw, unconverted
                // value keyed by variableId, or by referenceCode when variableId is null.
                // variableId wins when both are given, and with neither the value is dropped
                // without a log. The Level numbers differ per case, so a log line shows which
                // variable slot ran.
                case INITIAL_VARIABLE_1:

                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 1. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 2. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    
                break;
                
                case INITIAL_VARIABLE_2:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 3. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 4. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_3:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 5. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 6. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_4:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 7. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 8. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_5:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 9. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 10. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_6:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 11. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 12. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_7:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 13. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 14. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_8:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 15. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 16. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_9:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 17. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 18. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_10:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 19. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 20. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_11:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 21. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 22. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_12:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 23. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 24. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_13:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 25. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 26. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_14:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 27. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 28. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_15:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 29. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 30. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_16:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 31. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 32. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_17:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 33. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 34. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_18:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 35. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 36. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_19:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 37. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 38. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_20:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 39. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 40. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_21:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 41. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 42. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_22:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 43. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 44. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_23:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 45. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 46. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_24:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 47. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 48. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_25:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 49. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 50. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_26:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 51. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 52. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_27:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 53. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 54. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_28:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 55. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 56. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_29:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 57. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 58. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_30:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 59. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 60. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_31:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 61. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 62. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_32:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 63. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 64. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_33:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 65. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 66. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_34:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 67. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 68. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_35:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 69. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 70. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_36:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 71. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 72. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_37:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 73. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 74. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_38:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 75. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 76. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_39:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 77. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 78. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_40:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 79. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 80. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_41:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 81. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 82. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_42:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 83. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 84. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_43:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 85. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 86. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_44:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 87. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 88. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_45:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 89. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 90. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_46:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 91. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 92. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_47:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 93. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 94. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_48:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 95. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 96. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_49:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 97. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 98. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
                    
                case INITIAL_VARIABLE_50:
                    if (variableId != null) {
                    	previousDto.setInputVariableValue(variableId, value);
                        logger.debug("PLCDataMapper | map | Level - 99. putInputVariableValue: {}, {}", variableId, value);
                    } else if (referenceCode != null) {
                    	previousDto.setInputVariableValueByName(referenceCode, value);
                        logger.debug("PLCDataMapper | map | Level - 100. putInputVariableValueByName: {}, {}", referenceCode, value);
                    }
                    break;
    
                case SENSOR_1:
                	previousDto.setfAnlgIn0(toDouble(value));
                	previousDto.setSensorValue1(toDouble(value));
                     // Without an equipmentId only the slot properties are written. With one,
                     // equipmentId1 records the source and setEquipmentSensorValue stores the same
                     // rounded value under that id.
                     if (equipmentId != null) {
                    	 previousDto.setEquipmentId1(equipmentId);
                    	 previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                     }
                     logger.debug("PLCDataMapper-[{}] setfAnlgIn0: {}, setSensorValue1: {}", logKey, toDouble(value), toDouble(value));
                break;
               
                case SENSOR_2:
                	previousDto.setfAnlgIn1(toDouble(value));
                	previousDto.setSensorValue2(toDouble(value));
                	  if (equipmentId != null) {
                     	 previousDto.setEquipmentId2(equipmentId);
                     	 previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                      }
                	  logger.debug("PLCDataMapper-[{}] setfAnlgIn1: {}, setSensorValue2: {}", logKey, toDouble(value), toDouble(value));
                break;
                	
                case SENSOR_3:
                	previousDto.setfAnlgIn2(toDouble(value));
                	previousDto.setSensorValue3(toDouble(value));
                	  if (equipmentId != null) {
                    	 previousDto.setEquipmentId3(equipmentId);
                    	 previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                     }
                	  logger.debug("PLCDataMapper-[{}] setfAnlgIn2: {}, setSensorValue3: {}", logKey, toDouble(value), toDouble(value));
                break;
                    
                case SENSOR_4:
                	previousDto.setfAnlgIn3(toDouble(value));
                	previousDto.setSensorValue4(toDouble(value));
                	  if (equipmentId != null) {
                      	 previousDto.setEquipmentId4(equipmentId);
                      	 previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                       }
                	  logger.debug("PLCDataMapper-[{}] setfAnlgIn3: {}, setSensorValue4: {}", logKey, toDouble(value), toDouble(value));
                break;
                    
                case SENSOR_5:
                	previousDto.setPlcAnalog1(toDouble(value));
                	previousDto.setSensorValue5(toDouble(value));
                	  if (equipmentId != null) {
                     	 previousDto.setEquipmentId5(equipmentId);
                     	 previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                      }
                	  logger.debug("PLCDataMapper-[{}] setPlcAnalog1: {}, setSensorValue5: {}", logKey, toDouble(value), toDouble(value));
                break;
                    
                case SENSOR_6:
                	previousDto.setPlcAnalog2(toDouble(value));
                	previousDto.setSensorValue6(toDouble(value));
                	  if (equipmentId != null) {
                    	 previousDto.setEquipmentId6(equipmentId);
                    	 previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                     }
                	  logger.debug("PLCDataMapper-[{}] setPlcAnalog2: {}, setSensorValue6: {}", logKey, toDouble(value), toDouble(value));
                break;
                    
                case SENSOR_7:
                	previousDto.setPlcAnalog3(toDouble(value));
                	previousDto.setSensorValue7(toDouble(value));
                	  if (equipmentId != null) {
                    	 previousDto.setEquipmentId7(equipmentId);
                    	 previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                     }
                	  logger.debug("PLCDataMapper-[{}] setPlcAnalog3: {}, setSensorValue7: {}", logKey, toDouble(value), toDouble(value));
                break;
                    
                case SENSOR_8:
                	previousDto.setfCurrentSensor1(toDouble(value));
                	previousDto.setSensorValue8(toDouble(value));
                	if (equipmentId != null) {
                   	 	previousDto.setEquipmentId8(equipmentId);
                   	 	previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                    }
                	logger.debug("PLCDataMapper-[{}] setfCurrentSensor1: {}, setSensorValue8: {}", logKey, toDouble(value), toDouble(value));
                break;
                	
                case SENSOR_9:
                	previousDto.setfCurrentSensor2(toDouble(value));
                	previousDto.setSensorValue9(toDouble(value));
                	if (equipmentId != null) {
               	 		previousDto.setEquipmentId9(equipmentId);
               	 		previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                	}
                	logger.debug("PLCDataMapper-[{}] setfCurrentSensor2: {}, setSensorValue9: {}", logKey, toDouble(value), toDouble(value));
                break;
                    
                case SENSOR_10:
                	previousDto.setCurrent1(toDouble(value));
                	previousDto.setSensorValue10(toDouble(value));
                	if (equipmentId != null) {
                   	 previousDto.setEquipmentId10(equipmentId);
                   	 previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                    }
                	logger.debug("PLCDataMapper-[{}] setCurrent1: {}, setSensorValue10: {}", logKey, toDouble(value), toDouble(value));
                break;
                    
                case SENSOR_11:
                	previousDto.setSensorValue11(toDouble(value));
                	if (equipmentId != null) {
                   	 previousDto.setEquipmentId11(equipmentId);
                   	 previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                    }
                	logger.debug("PLCDataMapper-[{}] setSensorValue11: {}", logKey, toDouble(value));
                break;
                    
                case SENSOR_12:
                	previousDto.setSensorValue12(toDouble(value));
                	if (equipmentId != null) {
                   	 previousDto.setEquipmentId12(equipmentId);
                   	 previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                    }
                	logger.debug("PLCDataMapper-[{}] setSensorValue12: {}", logKey, toDouble(value));
                break;
                        
                case SENSOR_13:
                	previousDto.setSensorValue13(toDouble(value));
                	if (equipmentId != null) {
                   	 previousDto.setEquipmentId13(equipmentId);
                   	 previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                    }
                	logger.debug("PLCDataMapper-[{}] setSensorValue13: {}", logKey, toDouble(value));
                break;
                    
                case SENSOR_14:
                	previousDto.setSensorValue14(toDouble(value));
                	if (equipmentId != null) {
                   	 previousDto.setEquipmentId14(equipmentId);
                   	 previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                    }
                	logger.debug("PLCDataMapper-[{}] setSensorValue14: {}", logKey, toDouble(value));
                break;
                    
                case SENSOR_15:
                	previousDto.setSensorValue15(toDouble(value));
                	if (equipmentId != null) {
                   	 previousDto.setEquipmentId15(equipmentId);
                   	 previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                    }
                	logger.debug("PLCDataMapper-[{}] setSensorValue15: {}", logKey, toDouble(value));
                break;
                   
                case SENSOR_16:
                	previousDto.setSensorValue16(toDouble(value));
                	if (equipmentId != null) {
                   	 previousDto.setEquipmentId16(equipmentId);
                   	 previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                    }
                	logger.debug("PLCDataMapper-[{}] setSensorValue16: {}", logKey, toDouble(value));
                break;
                   
                case SENSOR_17:
                	previousDto.setSensorValue17(toDouble(value));
                	if (equipmentId != null) {
                   	 previousDto.setEquipmentId17(equipmentId);
                   	 previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                    }
                	logger.debug("PLCDataMapper-[{}] setSensorValue17: {}", logKey, toDouble(value));
                break;
                    
                case SENSOR_18:
                	previousDto.setSensorValue18(toDouble(value));
                	if (equipmentId != null) {
                   	 previousDto.setEquipmentId18(equipmentId);
                   	 previousDto.setEquipmentSensorValue(equipmentId,toDouble(value));
                    }
                	logger.debug("PLCDataMapper-[{}] setSensorValue18: {}", logKey, toDouble(value));
                break;
                    
                // Direct counter readings replace fHSCn and, unlike the produced-quantity cases,
                // leave the pin flags unchanged.
                case HSC1:
                	previousDto.setfHSC1(toInteger(value));
                    logger.debug("PLCDataMapper-[{}] setfHSC1: {}", logKey, toInteger(value));
                    break;
                    
                case HSC2:
                	previousDto.setfHSC2(toInteger(value));
                    logger.debug("PLCDataMapper-[{}] setfHSC2: {}", logKey, toInteger(value));
                    break;
                    
                case HSC3:
                	previousDto.setfHSC3(toInteger(value));
                    logger.debug("PLCDataMapper-[{}] setfHSC3: {}", logKey, toInteger(value));
                    break;
                   
                case HSC4:
                	previousDto.setfHSC4(toInteger(value));
                    logger.debug("PLCDataMapper-[{}] setfHSC4: {}", logKey, toInteger(value));
                    break;
                   
                case HSC5:
                	previousDto.setfHSC5(toInteger(value));
                    logger.debug("PLCDataMapper-[{}] setfHSC5: {}", logKey, toInteger(value));
                    break;
                   
                case HSC6:
                	previousDto.setfHSC6(toInteger(value));
                    logger.debug("PLCDataMapper-[{}] setfHSC6: {}", logKey, toInteger(value));
                    break;
                   
                case HSC7:
                	previousDto.setfHSC7(toInteger(value));
                    logger.debug("PLCDataMapper-[{}] setfHSC7: {}", logKey, toInteger(value));
                    break;
                   
                case HSC8:
                	previousDto.setfHSC8(toInteger(value));
                    logger.debug("PLCDataMapper-[{}] setfHSC8: {}", logKey, toInteger(value));
                    break;
                   
                // Raw digital inputs are copied without the clearing done by the named stop types,
                // so IO1 true leaves inputs 0, 2, 4 and 6 unchanged.
                case IO0:
                	previousDto.setfDigitalInput0(toBoolean(value));
                    logger.debug("PLCDataMapper-[{}] setfDigitalInput0: {}", logKey, toBoolean(value));
                break;
                    
                case IO1:
                	previousDto.setfDigitalInput1(toBoolean(value));
                    logger.debug("PLCDataMapper-[{}] setfDigitalInput1: {}", logKey, toBoolean(value));
                    break;
                    
                case IO2:
                	previousDto.setfDigitalInput2(toBoolean(value));
                    logger.debug("PLCDataMapper-[{}] setfDigitalInput2: {}", logKey, toBoolean(value));
                break;
                   
                case IO3:
                	previousDto.setfDigitalInput3(toBoolean(value));
                    logger.debug("PLCDataMapper-[{}] setfDigitalInput3: {}", logKey, toBoolean(value));
                break;
                    
                case IO4:
                	previousDto.setfDigitalInput4(toBoolean(value));
                    logger.debug("PLCDataMapper-[{}] setfDigitalInput4: {}", logKey, toBoolean(value));
                break;
                    
                case IO5:
                	previousDto.setfDigitalInput5(toBoolean(value));
                    logger.debug("PLCDataMapper-[{}] setfDigitalInput5: {}", logKey, toBoolean(value));
                break;
                   
                case IO6:
                	previousDto.setfDigitalInput6(toBoolean(value));
                    logger.debug("PLCDataMapper-[{}] setfDigitalInput6: {}", logKey, toBoolean(value));
                break;
                
                case IO7:
                	previousDto.setfDigitalInput7(toBoolean(value));
                    logger.debug("PLCDataMapper-[{}] setfDigitalInput7: {}", logKey, toBoolean(value));
                break;
                
                // All five energy types take the same path. referenceCode, not the type number,
                // decides which EnergyDto field gets the value, so ENERGY_1 and ENERGY_5 with the
                // same code write the same field.
                case ENERGY_1:
                case ENERGY_2:
                case ENERGY_3:
                case ENERGY_4:
                case ENERGY_5:
             	    mapEnergyWithParam(previousDto, equipmentId, referenceCode, value, param);
			    break;
                
                // The cast already ran once in the setter, so by this point the value is known to
                // be an MqttEndJobDto or null.
                case END_JOB_COMMAND:
                	previousDto.setMqttEndJobDto((MqttEndJobDto) value);
                 	logger.debug("PLCDataMapper-[{}] setEndJobCommand-END_JOB_COMMAND: {}", logKey, value);
                break;
                
                case LOAD_JOB_COMMAND:
                	previousDto.setMqttLoadJobDto((MqttLoadJobDto) value);
                	logger.debug("PLCDataMapper-[{}] setMqttLoadJobDto-LOAD_JOB_COMMAND: {}", logKey, value);
                break;
                
                case OPERATOR_LOGIN: 
                	previousDto.setMqttLoginDto((MqttLoginDto)value);
                	logger.debug("PLCDataMapper-[{}] MqttLoginDto-OPERATOR_LOGIN: {}", logKey, value);
                break;
                
                case OPERATOR_LOGOUT:
                	previousDto.setMqttLoginDto((MqttLoginDto)value);
                	logger.debug("PLCDataMapper-[{}] setMqttLoginDto-OPERATOR_LOGOUT: {}", logKey, value);
                break;
                
                case ADD_MANUEL_NEW_STOP:
                	previousDto.setMqttStopCauseDto((MqttStopCauseDto) value);
                	logger.debug("PLCDataMapper-[{}] MqttStopCauseDto-ADD_MANUEL_NEW_STOP: {}", logKey, value);
                break;
                
                case END_MANUEL_NEW_STOP:
                	previousDto.setMqttStopCauseDto((MqttStopCauseDto) value);
					logger.debug("PLCDataMapper-[{}] setMqttLoadJobDto-END_MANUEL_NEW_STOP: {}", logKey, value);
                break;
                   
                // Confirm and cancel both store into mqttStockTransferConfirmationDto; the switch
                // only repeats the setter and logs.
                case CONFIRM_STOCK_TRANSFER: 
                	previousDto.setMqttStockTransferConfirmationDto((MqttStockTransferConfirmationDto)value);
					logger.debug("PLCDataMapper-[{}] MqttStopCauseDto-CONFIRM_STOCK_TRANSFER: {}", logKey, value);
                	break;
                case CANCEL_STOCK_TRANSFER: 
                	previousDto.setMqttStockTransferConfirmationDto((MqttStockTransferConfirmationDto)value);
					logger.debug("PLCDataMapper-[{}] setMqttLoadJobDto-CANCEL_STOCK_TRANSFER: {}", logKey, value);
                break;
                
                case PRINT_PALLET: 
                	previousDto.setMqttPrintDto((MqttPrintDto)value);
					logger.debug("PLCDataMapper-[{}] MqttPrintDto-PRINT_PALLET: {}", logKey, value);
                break;
                   
                case NEW_PALLET:
                	previousDto.setMqttPalletDto((MqttPalletDto)value);
					logger.debug("PLCDataMapper-[{}] MqttPalletDto-NEW_PALLET: {}", logKey, value);
                break;
                	
                // Repeats the bulk assignments from the setters with a debug log for each.
                case BULK_BATCH_DATA:
                    previousDto.setBatchFromBulk(toText(value));
                    logger.debug("PLCDataMapper-[{}] setBulkBatchData: {}", logKey, toText(value));
                break;
                
                case BULK_MATERIAL_NO_DATA:
                    previousDto.setMaterialNoFromBulk(toText(value));
                    logger.debug("PLCDataMapper-[{}] setBulkMaterialNoData: {}", logKey, toText(value));
                break;
               
                // This is the only write for ERP_REFERENCE_NO, since its setter is empty; null
                // becomes an empty string.
                case ERP_REFERENCE_NO:
              	  previousDto.setErpReferenceNo(toText(value));
              	  logger.debug("PLCDataMapper-[{}] setErpReferenceNo: {}", logKey, toText(value));
                break;
              
                // Reached by types that have a setters entry but no case here; their setter has
                // already run before this warning.
                default:
                  logger.warn("PLCDataMapper-[{}] No action defined for this type.", logKey);
                break;
            }
            
            // Also logged after the default branch, so it shows that no exception escaped, not
            // that a case matched.
            logger.debug("PLCDataMapper-[{}] Mapping finished successfully.", logKey);
        } else {
            // The DTO is left untouched in this branch.
            logger.warn("PLCDataMapper-[{}] PLCDataMapper - Unmapped PLCDataTypeEnum!", logKey);
        }
    }

	// İki ondalık basamağa yuvarlanmış double değer
	private static Double toDouble(Object val) {
		// Null becomes 0.0 rather than null, so setters taking a primitive double are never handed
		// a null from here; empty strings, Booleans and any other type also give 0.0.
		if (val == null)
			return 0.0;
		try {
			// Numbers are rounded through their decimal string, not their binary value, so a
			// Double 1.005 becomes 1.01 with HALF_UP, whereas new BigDecimal(1.005) would see
			// 1.00499... and give 1.0. An Integer 7 becomes 7.0.
			if (val instanceof Number)
				return new BigDecimal(val.toString()).setScale(2, RoundingMode.HALF_UP).doubleValue();
			// Strings are parsed as they stand: BigDecimal rejects surrounding spaces, so " 3.5"
			// fails and falls back to 0.0, while "3.456" gives 3.46.
			if (val instanceof String && !((String) val).isEmpty())
				return new BigDecimal((String) val).setScale(2, RoundingMode.HALF_UP).doubleValue();
		} catch (NumberFormatException e) {
			// Also reached for a Double NaN or infinity, whose strings BigDecimal cannot parse.
			// The warning carries the exception, and the method then returns 0.0.
			logger.warn("PLCDataMapper - Could not convert value to double: {} e: {}", val, e.getMessage(), e);
		}
		return 0.0;
	}

	/**
	 * Only Number instances convert: a numeric string such as "42" gives 0, unlike convertToLong
	 * on the energy path, which parses strings.
	 */
	private static Long toLong(Object val) {
		return val instanceof Number ? ((Number) val).longValue() : 0L;
	}

	/**
	 * Narrows with intValue: 3.9 becomes 3, -3.9 becomes -3, and longs outside int range wrap.
	 * Null and strings give 0.
	 */
	private static Integer toInteger(Object val) {
		return val instanceof Number ? ((Number) val).intValue() : 0;
	}

	/**
	 * Null maps to an empty string, so the text setters that use this helper never receive null;
	 * other objects use their own toString.
	 */
	private static String toText(Object val) {
		return val != null ? val.toString() : "";
	}

	/**
	 * Checks in order for null, Boolean, Number and String, then anything else. Every failure path
	 * ends in false rather than throwing.
	 */
	private static Boolean toBoolean(Object val) {
		if (val == null) {
			logger.debug("PLCDataMapper | toBoolean | Level - 1. Null value received");
			// A missing reading counts as false, which for the stop-cause codes means the code is
			// added.
			return false;
		}

		// Zaten Boolean ise direkt döndür
		if (val instanceof Boolean) {
			return (Boolean) val;
		}

		// Number tipindeki değerler (Integer, Double, Float, Long, vs.)
		if (val instanceof Number) {
			// intValue truncates before the test, so 0.9 counts as false and -1 as true.
			boolean result = ((Number) val).intValue() != 0;
			logger.debug("PLCDataMapper | toBoolean | Level - 2. Number conversion: {} -> {}", val, result);
			return result;
		}

		// String tipindeki değerler
		if (val instanceof String) {
			// Surrounding whitespace is removed first, so " true " and "1 " are accepted.
			String strVal = ((String) val).trim();

			// A blank string gives false without a warning.
			if (strVal.isEmpty()) {
				return false;
			}

			// "true", "false" gibi string değerler
			if (strVal.equalsIgnoreCase("true")) {
				return true;
			}
			if (strVal.equalsIgnoreCase("false")) {
				return false;
			}

			// Tam sayı string değerler ("0", "1", vs.)
			try {
				// Only whole numbers in int range are accepted: "2" is true and "0" is false,
				// while "1.0" or "99999999999" fail to parse.
				boolean result = Integer.parseInt(strVal) != 0;
				logger.debug("PLCDataMapper | toBoolean | Level - 3. String numeric conversion: {} -> {}", strVal, result);
				return result;
			} catch (NumberFormatException e) {
				// After this warning the method falls through to the unsupported-type warning
				// below, so an unparseable string such as "on" logs two warnings and returns
				// false.
				logger.warn("PLCDataMapper | toBoolean | Level - 4. Unparseable string: {}", strVal);
			}
		}

		// Diğer tipler için uyarı ver
		logger.warn("PLCDataMapper | toBoolean | Level - 5. Unsupported type: {}", val.getClass().getSimpleName());
		// Types such as Character or a DTO give false after a warning that names their simple
		// class name.
		return false;
	}

	/**
	 * One try block covers both classes, so an exception while caching EnergyDto, such as a
	 * refusal from setAccessible, also skips DatagramDto and can leave both caches partly or
	 * wholly empty. Energy fields missing from the cache are later reported as not found rather
	 * than failing.
	 */
	private static void initFieldCaches() {
		try {
			// EnergyDto sınıfının field'larını cache'le
			cacheDeclaredFields(EnergyDto.class, energyFieldCache);

			// DatagramDto field'ları da cache'le
			cacheDeclaredFields(DatagramDto.class, dtoFieldCache);
		} catch (Exception e1) {
			// Logged with the stack trace and swallowed, so class initialization carries on to
			// build the setters table.
			logger.error("PLCDataMapper | initializeFieldCaches | Level - 1", e1);
		}
	}

	/**
	 * Caches every field declared directly on clazz, private and static ones included, and makes
	 * each accessible here once, so later reflective writes do not repeat that step. Inherited
	 * fields are not included.
	 */
	private static void cacheDeclaredFields(Class<?> clazz, Map<String, Field> cache) {
		for (Field field : clazz.getDeclaredFields()) {
			field.setAccessible(true);
			// Field names are unique within one class, so put never replaces an entry from the
			// same class.
			cache.put(field.getName(), field);
		}
	}

	/**
	 * Entry point for the energy types. It returns quietly when the DTO or param is null; param is
	 * not used beyond that check, and the field to write is chosen from referenceCode.
	 */
	private static void mapEnergyWithParam(DatagramDto dto, Integer equipmentId, String referenceCode, Object value,
			PLCDataTypeEnum param) {

		if (dto == null || param == null) {
			return;
		}

		mapEnergyValue(dto, referenceCode, value, equipmentId);
	}

	/**
	 * Maps referenceCode to an EnergyParameter, makes sure the DatagramDto has an EnergyDto, tags
	 * it with the equipment and the datagram's device id, then writes the value into the field
	 * named by the parameter's message. An exception in these steps is logged and does not
	 * propagate to mapValue.
	 */
	private static void mapEnergyValue(DatagramDto dto, String referenceCode, Object value, Integer equipmentId) {
		// A null or blank code returns before anything is created, so the datagram is left
		// unchanged.
		if (referenceCode == null || referenceCode.trim().isEmpty()) {
			return;
		}

		try {
			// 1. Parameter tespiti
			EnergyParameter energyParam = findEnergyParameter(referenceCode);
			// An unknown code returns before getOrCreateEnergyDto runs, so no empty EnergyDto is
			// attached to the datagram.
			if (energyParam == null) {
				logger.warn("PLCDataMapper | mapEnergyValue | Level - 1, referenceCode={} not found", referenceCode);
				return;
			}

			// 2. EnergyDto al veya oluştur
			EnergyDto energyDto = getOrCreateEnergyDto(dto);

			// 3. Equipment ID ve workstation ID ata
			energyDto.setEquipmentId(equipmentId);
			// These tags are written for each reading before the field lookup, so the shared
			// EnergyDto carries the equipmentId of the latest energy reading, even when that
			// reading's field is then not found, and a null equipmentId overwrites an earlier one.
			energyDto.setWorkstationId(dto.getDeviceId());

			// 4. Değer ata - cache'lenmiş field'ı kullan
			setEnergyFieldValue(energyDto, energyParam.getMessage(), value);

			logger.debug("PLCDataMapper | mapEnergyValue | Level - 1, referenceCode={}, value={}", referenceCode, value);

		} catch (Exception e1) {
			logger.error("PLCDataMapper | mapEnergyValue | Level - 1, referenceCode={}", referenceCode, e1);
		}
	}

	/**
	 * Linear, case-insensitive scan over all EnergyParameter constants, comparing with
	 * getMessage(). The first match wins and null means no match. Both sides are uppercased with
	 * the same default locale, so the comparison stays consistent.
	 */
	private static EnergyParameter findEnergyParameter(String referenceCode) {
		String upperCode = referenceCode.toUpperCase();

		for (EnergyParameter param : EnergyParameter.values()) {
			if (upperCode.equals(param.getMessage().toUpperCase())) {
				return param;
			}
		}

		return null;
	}

	/**
	 * Attaches one EnergyDto to the datagram on first use and reuses it afterwards, so several
	 * energy readings on the same DatagramDto build up one object instead of replacing each other.
	 */
	private static EnergyDto getOrCreateEnergyDto(DatagramDto dto) {
		EnergyDto energyDto = dto.getEnergyDto();
		if (energyDto == null) {
			energyDto = new EnergyDto();
			dto.setEnergyDto(energyDto);
		}
		return energyDto;
	}

	/**
	 * Looks the field up by the exact message string, not by the referenceCode the caller sent. A
	 * code that matched case-insensitively therefore still needs the message to equal a declared
	 * EnergyDto field name exactly: a code "abc" matching message "Abc" writes only if EnergyDto
	 * declares a field named Abc.
	 */
	private static void setEnergyFieldValue(EnergyDto energyDto, String fieldName, Object value) {
		if (fieldName == null || fieldName.trim().isEmpty()) {
			return;
		}

		try {
			// Cache'lenmiş field'ı al
			Field field = energyFieldCache.get(fieldName);
			// Null when EnergyDto declares no field with this exact name, or when the cache was
			// not filled at class load.
			if (field == null) {
				logger.warn("PLCDataMapper | setEnergyFieldValue | Level - 1, fieldName={} not found", fieldName);
				return;
			}

			// Değeri field type'ına göre dönüştür
			Object convertedValue = convertValue(value, field.getType());
			// A null result, from a null value or a failed parse, leaves the field's previous
			// value in place instead of clearing it.
			if (convertedValue != null) {
				// Field.set unboxes wrapper values for primitive fields. A type it cannot assign,
				// such as a String for a boolean field, throws IllegalArgumentException, which the
				// catch below logs.
				field.set(energyDto, convertedValue);
			}

		} catch (Exception e) {
			logger.error("PLCDataMapper | setEnergyFieldValue | Level - 1, fieldName={}", fieldName, e);
		}
	}

	private static Object convertValue(Object value, Class<?> targetType) {
		if (value == null) {
			return null;
		}

		try {
			// Primitive and wrapper forms are grouped so fields declared either way get the same
			// conversion.
			if (targetType == double.class || targetType == Double.class) {
				return convertToDouble(value);
			} else if (targetType == int.class || targetType == Integer.class) {
				return convertToInteger(value);
			} else if (targetType == long.class || targetType == Long.class) {
				return convertToLong(value);
			} else if (targetType == String.class) {
				return value.toString();
			}
		} catch (Exception e) {
			logger.error("PLCDataMapper | convertValue | Level - 1, targetType={}", targetType.getSimpleName(), e);
			return null;
		}

		// Booleans, BigDecimal and other field types receive the raw value, so Field.set accepts
		// it only when its type already fits.
		return value;
	}

	/**
	 * Numbers are widened with doubleValue; other values are parsed from their string form, where
	 * Double.parseDouble ignores leading and trailing whitespace, so " 2.5 " gives 2.5 and "abc"
	 * gives null.
	 */
	private static Double convertToDouble(Object value) {
		if (value == null)
			return null;

		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}

		try {
			return Double.parseDouble(value.toString());
		} catch (NumberFormatException e) {
			logger.warn("PLCDataMapper | convertToDouble | Level - 1, value={}", value);
			return null;
		}
	}

	/**
	 * Numbers are truncated with intValue. Strings must be plain integers in int range, so "12"
	 * gives 12 but "12.5", " 12" or "3000000000" give null.
	 */
	private static Integer convertToInteger(Object value) {
		if (value == null)
			return null;

		if (value instanceof Number) {
			return ((Number) value).intValue();
		}

		try {
			return Integer.parseInt(value.toString());
		} catch (NumberFormatException e) {
			logger.warn("PLCDataMapper | convertToInteger | Level - 1, value={}", value);
			return null;
		}
	}

	/**
	 * Same rules as convertToInteger but with the long range: "3000000000" now parses, decimals
	 * and padded strings still give null, and a Double 2.9 becomes 2.
	 */
	private static Long convertToLong(Object value) {
		if (value == null)
			return null;

		if (value instanceof Number) {
			return ((Number) value).longValue();
		}

		try {
			return Long.parseLong(value.toString());
		} catch (NumberFormatException e) {
			logger.warn("PLCDataMapper | convertToLong | Level - 1, value={}", value);
			return null;
		}
	}

}
