/*
 * Implements Serializable but declares no fields, so a serialized instance holds no state of its
 * own.
 */
package com.bellerel.dto.scrapcause;

import java.io.Serializable;

public class RequestScrapCauseFilterDto implements Serializable {
}
