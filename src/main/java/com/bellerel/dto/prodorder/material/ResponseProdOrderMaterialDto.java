/*
 * A serializable type with no fields or methods of its own.
 */
package com.bellerel.dto.prodorder.material;

import java.io.Serializable;

public class ResponseProdOrderMaterialDto implements Serializable {
}
