/*
 * Declares an empty class; it has no declared fields or methods.
 */
package com.bellerel.dto.delivery.deliveryItem;

public class DeliveryItemDto {
}
