/*
 * A serializable request type with no fields or methods of its own.
 */
package com.bellerel.dto.producttree.detail;

import java.io.Serializable;

public class RequestCreateProductTreeDetailDto implements Serializable {
}
