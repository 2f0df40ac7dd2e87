/*
 * Carries one power schedule setting between layers and over JSON: a period unit with a weekday or
 * day of month, a start time, a reset flag and the owning plant id, plus create and update
 * timestamps. The class only stores values, and nothing here checks that weekday or dayOfMonth
 * matches the chosen periodUnit, so callers must keep them consistent. The request and response
 * subclasses reuse these fields unchanged.
 */
package com.bellerel.dto.powerScheduleSetting;

import com.bellerel.enums.TimeIntervalEnum;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

public class PowerScheduleSettingDto  implements Serializable {

    private Integer powerScheduleSettingId;
    private TimeIntervalEnum periodUnit;
    private String weekday;
    private Integer dayOfMonth;
    /**
     * Jackson writes startTime as an "HH:mm" string, so a Date at 08:30:45 on any day goes out as
     * "08:30". The date part and seconds are lost, and on input only hour and minute come from the
     * JSON.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "HH:mm")
    private Date startTime;
    /**
     * Boxed Boolean, so null stays distinct from false when the field is absent from a request.
     */
    private Boolean resetWhenNoJobActive;
    private Integer plantId;
    private Date createDate;
    private Date updateDate;

    public Integer getPowerScheduleSettingId() {
        return powerScheduleSettingId;
    }

    public void setPowerScheduleSettingId(Integer powerScheduleSettingId) {
        this.powerScheduleSettingId = powerScheduleSettingId;
    }

    public TimeIntervalEnum getPeriodUnit() {
        return periodUnit;
    }

    public void setPeriodUnit(TimeIntervalEnum periodUnit) {
        this.periodUnit = periodUnit;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public Integer getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(Integer dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Boolean getResetWhenNoJobActive() {
        return resetWhenNoJobActive;
    }

    public void setResetWhenNoJobActive(Boolean resetWhenNoJobActive) {
        this.resetWhenNoJobActive = resetWhenNoJobActive;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // Prints startTime through Date.toString, not the HH:mm pattern, so log output shows a
        // full date and time.
        return "PowerScheduleSettingDto{" +
                "powerScheduleSettingId=" + powerScheduleSettingId +
                ", periodUnit=" + periodUnit +
                ", weekday='" + weekday + '\'' +
                ", dayOfMonth=" + dayOfMonth +
                ", startTime=" + startTime +
                ", resetWhenNoJobActive=" + resetWhenNoJobActive +
                ", plantId=" + plantId +
                ", createDate=" + createDate +
                ", updateDate=" + updateDate +
                '}';
    }
}
