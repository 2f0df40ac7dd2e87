/*
 * Subclass of CheckListTypeDto that adds no state, only an explicit no-argument constructor.
 */
package com.bellerel.dto.checklist.type;

public class ResponseCheckListTypeDto extends CheckListTypeDto {
    public ResponseCheckListTypeDto() {
    }
}
