/*
 * Lists four run states: Running, Stopped, Test_Run and Test_Stop.
 */
package com.bellerel.desktop.chart;

public enum RunState {
	Running, Stopped, Test_Run, Test_Stop;
}// RunState Enum
