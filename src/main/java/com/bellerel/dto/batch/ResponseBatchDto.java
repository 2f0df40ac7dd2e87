/*
 * Empty class with no fields or methods.
 */
package com.bellerel.dto.batch;

public class ResponseBatchDto {
}
