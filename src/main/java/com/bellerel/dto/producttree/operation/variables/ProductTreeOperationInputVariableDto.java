package com.bellerel.dto.producttree.operation.variables;

import com.bellerel.enums.CommunicationProtocolEnum;
import com.bellerel.enums.DataQualityEnum;
import com.bellerel.enums.DataSourceTypeEnum;
import com.bellerel.enums.DataTypeEnum;
import com.bellerel.enums.FaultToleranceEnum;
import com.bellerel.enums.InputVariableStatusEnum;
import com.bellerel.enums.SignalTypeEnum;
import com.bellerel.enums.VariableCategoryEnum;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * This base class is not Serializable. When a Serializable subclass is serialized, the fields
 * declared here are not written. On deserialization they are reset through the no-arg constructor.
 */
@Getter
@Setter
public class ProductTreeOperationInputVariableDto {

    private Integer variableId;                    // Veri kaydı için ID
    private Integer productTreeDetailOperationId;                 // İlgili operasyon ID
    private String tagName;                        // Değişken etiketi
    private String variableName;                   // Değişken adı
    private VariableCategoryEnum variableCategory;
    private DataSourceTypeEnum dataSourceType;
    private String calculationMethod;              // Hesaplama yöntemi
    private String description;                    // Değişken tanımı
    private DataTypeEnum dataType;                 // Veri türü (örn: Float, Integer)
    private String unit;                           // Birim
    private String unitType;
    private Integer unitPrecision;
    private Float minValue;                        // Minimum değer
    private Float maxValue;
    /**
     * Lombok accessors are turned off so the hand-written pair exposes the bean property as
     * "critical". Lombok would name it "isCritical" for a Boolean wrapper.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Boolean isCritical;
    private String source;                         // Kaynak bilgisi
    private SignalTypeEnum signalType;             // Sinyal türü (örn: Analog/Digital)
    private String updateFrequency;                // Güncelleme sıklığı
    private String acquisitionMethod;              // Veri toplama yöntemi
    private String equipmentId;                    // İlgili ekipman ID
    private Date calibrationDate;                  // Kalibrasyon tarihi
    private Float alarmLevelLow;                   // Düşük alarm değeri
    private Float safetyValue;                     // Güvenlik değeri
    private Float alarmLevelHigh;                  // Yüksek alarm değeri
    private Boolean dataLogging;
    private Boolean operatorControl;
    private InputVariableStatusEnum status;        // Durum (örn: aktif/pasif)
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
    private String nodeId;                         // Node ID
    private Integer namespaceIndex;                // Namespace index
    private String browsePath;                     // Browse path bilgisi
    private String accessRights;                   // Erişim hakları
    private String dataEncoding;
    private String subscriptionMode;
    private Date measurementTimestamp;             // Ölçüm zamanı
    private String remarks;                        // Ek açıklamalar
    private Date lastUpdated;                      // Son güncelleme tarihi
    /**
     * This is a primitive, so it defaults to false, and Lombok names its getter isActive.
     */
    private boolean active;                        // Aktif durumu
    private Float defaultValue;                    // Varsayılan değer


    /**
     * Deserializing a Serializable subclass needs this accessible no-arg constructor. Removing it
     * breaks that step.
     */
    public ProductTreeOperationInputVariableDto() {
    }

    public Boolean getCritical() {
        return isCritical;
    }

    public void setCritical(Boolean critical) {
        isCritical = critical;
    }
}
