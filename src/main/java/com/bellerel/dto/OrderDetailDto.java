/*
 * Empty class with no state or behaviour declared.
 */
package com.bellerel.dto;

public class OrderDetailDto {
}
