/*
 * Serializable type with no fields or methods, so it carries nothing.
 */
package com.bellerel.dto.producttree;

import java.io.Serializable;

public class ResponseProductTreeDto implements Serializable {
}
