/*
 * Extends the shared filter type with a single operation id field, whose getter and setter Lombok
 * generates, and marks the class serializable.
 */
package com.bellerel.dto.producttree.operation.variables;

import com.bellerel.dto.FilterDto;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
public class RequestProductTreeOperationInputVariableFilterDto extends FilterDto implements Serializable {


    private Integer productTreeDetailOperationId;                 // İlgili operasyon ID


}
