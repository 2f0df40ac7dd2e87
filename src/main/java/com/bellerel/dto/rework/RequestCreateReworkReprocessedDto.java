/*
 * Adds nothing to ReworkReprocessedDto; it only gives create requests their own type.
 */
package com.bellerel.dto.rework;

public class RequestCreateReworkReprocessedDto extends ReworkReprocessedDto{

}
