/*
 * Mutable bean for one named parameter row that carries a patDataId like PatData's own, along with
 * a criteria type, two numeric values and an active flag.
 */
package com.bellerel.desktop.dto;

import com.bellerel.desktop.converter.CriteriaTypeConverter;

/**
 * There is no toString override, so an instance prints as its class name and hash code, and that
 * is how it shows inside PatData's toString.
 */
public class PatDataParameter {

    private int patDataId;
    private String parameterName;
    private CriteriaTypeConverter criteriaType;
    /**
     * value1 and value2 start at 0.0 and are stored as given; nothing here orders them.
     */
    private double value1;
    private double value2;
    private boolean active;

    public int getPatDataId() {
        return patDataId;
    }

    public void setPatDataId(int patDataId) {
        this.patDataId = patDataId;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public CriteriaTypeConverter getCriteriaType() {
        return criteriaType;
    }

    public void setCriteriaType(CriteriaTypeConverter operationType) {
        this.criteriaType = operationType;
    }

    public double getValue1() {
        return value1;
    }

    public void setValue1(double value1) {
        this.value1 = value1;
    }

    public double getValue2() {
        return value2;
    }

    public void setValue2(double value2) {
        this.value2 = value2;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean isActive) {
        this.active = isActive;
    }
}
