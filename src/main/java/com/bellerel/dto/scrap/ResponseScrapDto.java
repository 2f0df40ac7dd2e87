/*
 * Adds no fields or methods; every member comes from ScrapDto, which it extends.
 */
package com.bellerel.dto.scrap;

public class ResponseScrapDto extends ScrapDto {
}
