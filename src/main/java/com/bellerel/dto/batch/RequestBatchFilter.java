/*
 * Public class whose body declares nothing.
 */
package com.bellerel.dto.batch;

public class RequestBatchFilter {
}
