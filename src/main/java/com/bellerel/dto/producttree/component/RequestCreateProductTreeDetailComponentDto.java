/*
 * A serializable request type with no fields or methods.
 */
package com.bellerel.dto.producttree.component;

import java.io.Serializable;

public class RequestCreateProductTreeDetailComponentDto implements Serializable {
}
