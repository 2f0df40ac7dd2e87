/*
 * Empty public class; instances hold no state.
 */
package com.bellerel.dto.checklist.type;

public class CheckListTypeDto {
}
