/*
 * Unchecked business exception that services throw to wrap parse, directory and scheduler
 * failures, sometimes with a null cause.
 */
package com.lantavio.common.exception;

/**
 * 业务异常
 */
public class ApplicationException extends RuntimeException {

	public ApplicationException(String message, Throwable cause) {
		super(message, cause);
	}

}
