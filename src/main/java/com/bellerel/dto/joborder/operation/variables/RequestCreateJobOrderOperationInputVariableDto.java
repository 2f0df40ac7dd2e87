/*
 * Holds the same fields as JobOrderOperationInputVariableDto plus jobOrderOperationId and
 * actualDate, with Lombok-generated accessors and no validation. The two classes are not related
 * by inheritance, so a field added to one must be added to the other by hand to keep their shapes
 * matching.
 */
package com.bellerel.dto.joborder.operation.variables;

import com.bellerel.enums.CommunicationProtocolEnum;
import com.bellerel.enums.DataQualityEnum;
import com.bellerel.enums.DataSourceTypeEnum;
import com.bellerel.enums.DataTypeEnum;
import com.bellerel.enums.FaultToleranceEnum;
import com.bellerel.enums.InputVariableStatusEnum;
import com.bellerel.enums.SignalTypeEnum;
import com.bellerel.enums.VariableCategoryEnum;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/**
 * Request that saves the value read for one input variable of a job order operation, stamped with
 * actualDate.
 */
@Getter
@Setter
public class RequestCreateJobOrderOperationInputVariableDto implements Serializable {

	/**
	 * One of the two fields absent from JobOrderOperationInputVariableDto; nothing here checks
	 * that it is set.
	 */
	private Integer jobOrderOperationId;
	private Integer variableId;
	private Integer productTreeDetailOperationId;
	private Integer operatorId;
	private String tagName;
	private String variableName;
	private VariableCategoryEnum variableCategory;
	private DataSourceTypeEnum dataSourceType;
	private String calculationMethod;
	private String description;
	private DataTypeEnum dataType;
	private String unit;
	private String unitType;
	private Integer unitPrecision;
	private Float minValue;
	private Float maxValue;
	private Boolean critical;
	private String source;
	private SignalTypeEnum signalType;
	private String updateFrequency;
	private String acquisitionMethod;
	private String equipmentId;
	private Date calibrationDate;
	private Float alarmLevelLow;
	/**
	 * alarmLevelHigh and safetyValue are declared in the opposite order from the other class;
	 * declaration order does not change the generated accessors.
	 */
	private Float alarmLevelHigh;
	private Float safetyValue;
	private Boolean dataLogging;
	private Boolean operatorControl;
	private InputVariableStatusEnum status;
	private FaultToleranceEnum faultTolerance;
	private DataQualityEnum dataQuality;
	private String backupSensor;
	private String processName;
	private String subsystem;
	private String scadaScreen;
	private CommunicationProtocolEnum communicationProtocol;
	private String opcNodeIdentifier;
	private String opcNodeNameSpaceIndex;
	private String opcNodeAttributeId;
	private String nodeId;
	private Integer namespaceIndex;
	private String browsePath;
	private String accessRights;
	private String dataEncoding;
	private String subscriptionMode;
	private Date measurementTimestamp;
	private String remarks;
	private Float actualValue;
	/**
	 * actualDate and measurementTimestamp are separate Date fields; neither is filled from the
	 * other here.
	 */
	private Date actualDate;
	private Double activeEnergyImport;
	private String genericReadValue;
}
