/*
 * Declares an empty public class with no state.
 */
package com.bellerel.dto;

public class ResponseWareHouseDetailDto {
}
