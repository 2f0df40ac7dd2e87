/*
 * Class with an empty body and no members.
 */
package com.bellerel.dto;

public class ResponseWareHouseFilterListDto {
}
