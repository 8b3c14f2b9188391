/*
 * Declares the string error codes for a manual search; each value is spelled exactly like its
 * field name, so a code held as text matches the constant of the same name.
 */
package com.calldorado.manual_search;

public class ErrorCodes {
    public static final String ERROR_NEED_PERMISSION = "ERROR_NEED_PERMISSION";
    public static final String ERROR_NEED_PERMISSION_CANT_ASK_AGAIN = "ERROR_NEED_PERMISSION_CANT_ASK_AGAIN";
    public static final String ERROR_OPT_IN_NOT_ACCTEPTED = "ERROR_OPT_IN_NOT_ACCTEPTED";
    public static final String ERROR_NETWORK = "ERROR_NETWORK";
    public static final String ERROR_SERVER_COMM_FAILED = "ERROR_SERVER_COMM_FAILED";
    /**
     * Three separate phone-number codes let a caller tell a null number apart from one of the
     * wrong length and one with illegal characters.
     */
    public static final String ERROR_PHONENUMBER_INCORRECT_LENGTH = "ERROR_PHONENUMBER_INCORRECT_LENGTH";
    public static final String ERROR_PHONENUMBER_CONTAINS_ILLEGAL_CHARS = "ERROR_PHONENUMBER_CONTAINS_ILLEGAL_CHARS";
    public static final String ERROR_PHONENUMBER_NULL = "ERROR_PHONENUMBER_NULL";
    public static final String ERROR_SERVER_FAILED_TO_PROCESS_RESPONSE = "ERROR_SERVER_FAILED_TO_PROCESS_RESPONSE";
    public static final String ERROR_SERVER_NO_RESULT = "ERROR_SERVER_NO_RESULT";
    public static final String ERROR_SEARCH_LIMIT_PER_MINUTE_REACHED = "ERROR_SEARCH_LIMIT_PER_MINUTE_REACHED";
}
