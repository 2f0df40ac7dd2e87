/*
 * Declares an empty Serializable class; it has no fields or methods of its own.
 */
package com.bellerel.dto.employee.title;

import java.io.Serializable;

public class ResponseEmployeeTitleDto implements Serializable {
}
