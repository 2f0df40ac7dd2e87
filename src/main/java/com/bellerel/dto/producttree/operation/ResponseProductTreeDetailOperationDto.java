package com.bellerel.dto.producttree.operation;

import com.bellerel.dto.OperationDto;
import com.bellerel.dto.StockDto;
import com.bellerel.dto.producttree.component.ResponseProductTreeDetailComponentDto;
import com.bellerel.dto.producttree.detail.ResponseProductTreeDetailDto;
import com.bellerel.dto.producttree.operation.variables.ProductTreeOperationInputVariableDto;
import com.bellerel.dto.producttree.workstation.program.ResponseProductTreeDetailWorkstationProgramDto;
import com.bellerel.dto.workstation.WorkStationDto;
import com.bellerel.enums.JobOrderOperationFeedDirectionEnum;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Lombok skips generating any getter written by hand below. Those getters replace a null field
 * with a default and store it, so reading one can change the object.
 */
@Getter
@Setter
public class ResponseProductTreeDetailOperationDto implements Serializable {

    private Integer productTreeDetailOperationId;
    private Double quantity = 0.0;
    private String description;
    private boolean active;
    private JobOrderOperationFeedDirectionEnum feedDirection;
    private Date createDate;
    private String operationTaskCode; /// işlem gruplarını ayırmak için. örneğin 10 grubu, 20 grubu vb.
    private Date updateDate;
    private Integer neededPerson = 1;
    private Integer operationOrder;
    private Double variableCost = 0.0; // birim değişken maliyet
    private Double setupVariableCost = 0.0; // birim makine hazırlık değişken maliyeti
    private Double fixedCost = 0.0; // İşin yapılması için makinenin hazırlık sürecinde sabit maliyetin toplamı
    private Double laborCost = 0.0; // Ana operasyonun işlenmesi boyunca sabit maliyetin toplamı
    private String currency; // para birimi
    private Long moveTime; // operasyonlar arasındaki taşıma süreleri
    private Long waitTime; // operasyonlar arasındaki bekleme süreleri
    private Long waitDurationAfter;
    private ResponseProductTreeDetailDto productTreeDetail;
    private List<ResponseProductTreeDetailWorkstationProgramDto> productTreeDetailWorkstationProgramList;
    private List<ResponseProductTreeDetailComponentDto> productTreeDetailComponentList;
    private OperationDto operation;
    private WorkStationDto workStation;
    private StockDto defaultStock;
    /**
     * A new instance reads -1.0 here, but a field explicitly set to null reads back as 0.0 through
     * the getter.
     */
    private Double processControlFrequency = -1.0; /// her kaç parçada bir kontrol yapılacağı bilgisini tutar.
    private Double plannedCycleQuantity = 0.0; /// Takıma bağlı olarak kaç takta bir çıktı alınacağı bilgisini tutar.
    private Boolean parent; /// İşlemlerin varyation işlemlerin üst başlığı
    private Long singleDuration = 0L; /// Ürünlerin aktif içerisinde geçirdiği hazırlık süresi haricindeki ürün başına süreler
    private Long singleSetupDuration = 0L; /// Ürünlerin aktif içerisinde geçirdiği hazırlık süresindeki ürün başına süreleri bil alanı tutar.
    private Long singleTotalDuration = 0L; /// Ürünlerin aktif içerisinde geçirdiği hazırlık süresi dahil toplam ürün başına süreler
    private Long maxSingleStandbyDuration = 0L; /// Hazırlık, üretim ve kontrol için beklenmesi gereken en uzun süreyi tutar
    private Double operationRepeat = 1.0; /// Üretim operasyonunun siparişlere göre kaç kez tekrar etmesi gerekmektedir bilgisini tutar.
    /**
     * This is a primitive, so unlike quantity it can never be null and defaults to 0.0.
     */
    private double expectedQuantity;
    private boolean fixedWorkstation;
    private Integer delayQuantity;
    private Long toolSetupDuration;
    private Long cleaningDuration;
    private List<ProductTreeOperationInputVariableDto> inputVariableList;
    private String productTreeDetailStepNo; /// İşlemlerin veya alt işlemlerin hangi seviyede olduğunu tutmaktadır. Örn:20.1.2 - 20.1.1, 20.1.0
    private Integer productTreeId;

    /**
     * A null field becomes 0.0 and not the -1.0 initializer value.
     */
    public Double getProcessControlFrequency() {
        if (processControlFrequency == null)
            processControlFrequency = 0.0;
        return processControlFrequency;
    }

    public Double getPlannedCycleQuantity() {
        if (plannedCycleQuantity == null)
            plannedCycleQuantity = 0.0;
        return plannedCycleQuantity;
    }

    public Long getSingleDuration() {
        if (singleDuration == null)
            singleDuration = 0L;
        return singleDuration;
    }

    public Long getSingleSetupDuration() {
        if (singleSetupDuration == null)
            singleSetupDuration = 0L;
        return singleSetupDuration;
    }

    public Long getSingleTotalDuration() {
        if (singleTotalDuration == null)
            singleTotalDuration = 0L;
        return singleTotalDuration;
    }

    public Long getMaxSingleStandbyDuration() {
        if (maxSingleStandbyDuration == null)
            maxSingleStandbyDuration = 0L;
        return maxSingleStandbyDuration;
    }

    /**
     * A null field becomes 0.0, while a new instance starts at 1.0. A null repeat therefore reads
     * as zero repeats.
     */
    public Double getOperationRepeat() {
        if (operationRepeat == null)
            operationRepeat = 0.0;
        return operationRepeat;
    }

    /**
     * The null fallback of 1 matches the initializer, so at least one person is always reported.
     */
    public Integer getNeededPerson() {
        if (neededPerson == null)
            neededPerson = 1;
        return neededPerson;
    }

    /**
     * A null task code becomes "10", the first group in the 10, 20 grouping scheme.
     */
    public String getOperationTaskCode() {
        if (operationTaskCode == null)
            operationTaskCode = "10";
        return operationTaskCode;
    }
}
