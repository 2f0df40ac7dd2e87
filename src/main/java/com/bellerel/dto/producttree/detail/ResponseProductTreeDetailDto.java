/*
 * Serializable type with no fields or methods; instances carry no data.
 */
package com.bellerel.dto.producttree.detail;

import java.io.Serializable;

public class ResponseProductTreeDetailDto implements Serializable {
}
