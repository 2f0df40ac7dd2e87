/*
 * Unchecked exception holding an error message, plus an identifier and status code set after
 * construction. The message lives in its own field and is never handed to RuntimeException, so
 * getMessage() returns null and callers read getErrorMessage(). statusCode stays 0 until it is
 * set.
 */
package com.bellerel.exception;

public class B2APIException extends RuntimeException {
    
	private String errorMessage;
	private String identifier;
	private int statusCode;

	public B2APIException(String errorMessage) {
		setErrorMessage(errorMessage);
	}
	
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	public int getStatusCode() {
		return statusCode;
	}
	
	public String getIdentifier() {
		return identifier;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}
}
