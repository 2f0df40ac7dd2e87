/*
 * Empty class: its instances hold no state and define no behaviour.
 */
package com.bellerel.dto;

public class DepartmentDto {
}
