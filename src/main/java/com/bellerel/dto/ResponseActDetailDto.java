/*
 * Empty public class, with no fields, constructors or methods.
 */
package com.bellerel.dto;

public class ResponseActDetailDto {
}
