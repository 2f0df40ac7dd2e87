/*
 * Adds no fields to PaymentDto; it gives payment-creation requests a type of their own.
 */
package com.bellerel.dto.payment;

public class RequestCreatePaymentDto extends PaymentDto {

}
