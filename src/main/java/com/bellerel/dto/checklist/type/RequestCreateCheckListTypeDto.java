/*
 * Subclass of CheckListTypeDto that adds no state, only an explicit no-argument constructor.
 */
package com.bellerel.dto.checklist.type;

public class RequestCreateCheckListTypeDto extends CheckListTypeDto{
    public RequestCreateCheckListTypeDto() {
    }
}
