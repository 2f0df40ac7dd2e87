/*
 * Marker annotation with no elements, kept at runtime so reflection can detect whether a field
 * carries it.
 */
package com.bellerel.dto.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ExcelDuration {
}
