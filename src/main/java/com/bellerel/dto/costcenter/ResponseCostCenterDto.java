/*
 * Declares an empty public class with no members.
 */
package com.bellerel.dto.costcenter;

public class ResponseCostCenterDto {
}
