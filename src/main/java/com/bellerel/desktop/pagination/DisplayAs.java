/*
 * Runtime-retained method annotation that carries a display value, a column name and an integer
 * column index.
 */
package com.bellerel.desktop.pagination;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DisplayAs {
	String value();
	
	
	String columnName();
	int index();
}
