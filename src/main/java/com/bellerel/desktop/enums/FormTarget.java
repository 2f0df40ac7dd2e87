package com.bellerel.desktop.enums;

/**
 * The screen a navigation event asks the top frame to show.
 */
public enum FormTarget {
    BACK,
    JOB_ORDER_DETAIL,
    LOAD_JOB_FORM,
    MAINTENANCE,
    ANALOG_SETTING,
    BACK_TO_DCD_SETTING,
    BACK_TO_PAT_SETTING,
    PANEL_CHART,
    PANEL_SAVE_EDIT_CHART_PARAM
}
