/*
 * Declares an empty Serializable class; it has no fields or methods of its own.
 */
package com.bellerel.dto.joborder.operation.pallet;

import java.io.Serializable;

public class JobOrderOperationPalletDto implements Serializable {
}
