/*
 * Serializable type declaring no fields or methods; instances hold no data.
 */
package com.bellerel.dto.producttree.component.feature;

import java.io.Serializable;

public class ResponseProductTreeDetailComponentFeatureDto implements Serializable {
}
