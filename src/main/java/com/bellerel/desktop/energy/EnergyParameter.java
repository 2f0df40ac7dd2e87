/*
 * Names the energy readings a PLC setting can map; each constant carries a fixed text that
 * getMessage hands out.
 */
package com.bellerel.desktop.energy;

/**
 * Energy readings a PLC setting can carry, named by its reference code; each message is the
 * EnergyDto field the reading is stored in.
 */
public enum EnergyParameter {

    /**
     * VTRF and ATRF keep their letters, only lowercased; every other message is the constant name
     * in camelCase, for example VOLTAGE_PHASE_12 to voltagePhase12.
     */
    VTRF("vtrf"),
    ATRF("atrf"),
    DEVICE_WORKING_INFO("deviceWorkingInfo"),
    VOLTAGE_PHASE_1("voltagePhase1"),
    VOLTAGE_PHASE_2("voltagePhase2"),
    VOLTAGE_PHASE_3("voltagePhase3"),
    CURRENT_PHASE_1("currentPhase1"),
    CURRENT_PHASE_2("currentPhase2"),
    CURRENT_PHASE_3("currentPhase3"),
    COSPHI("cosphi"),
    ACTIVE_POWER("activePower"),
    INDUCTIVE_POWER("inductivePower"),
    CAPACITIVE_POWER("capacitivePower"),
    RESULTANT_REACTIVE_POWER("resultantReactivePower"),
    RESULTANT_APPARENT_POWER("resultantApparentPower"),
    FREQUENCY("frequency"),
    CONNECTION_INFO("connectionInfo"),
    VOLTAGE_PHASE_12("voltagePhase12"),
    VOLTAGE_PHASE_13("voltagePhase13"),
    VOLTAGE_PHASE_23("voltagePhase23"),
    CURRENT_NEUTRAL("currentNeutral"),
    ACTIVE_ENERGY_IMPORT("activeEnergyImport"),
    INDUCTIVE_REACTIVE_ENERGY_IMPORT("inductiveReactiveEnergyImport"),
    CAPACITIVE_REACTIVE_ENERGY_IMPORT("capacitiveReactiveEnergyImport"),
    ACTIVE_ENERGY_EXPORT("activeEnergyExport"),
    INDUCTIVE_REACTIVE_ENERGY_EXPORT("inductiveReactiveEnergyExport"),
    CAPACITIVE_REACTIVE_ENERGY_EXPORT("capacitiveReactiveEnergyExport"),
    APPARENT_ENERGY("apparentEnergy");

    /**
     * Set once by the constructor, so a constant's message never changes at run time; every
     * constant has its own distinct message.
     */
    private final String message;

    EnergyParameter(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
