/*
 * Stand-in for Firebase JobDispatcher's retry strategies (see FirebaseJobDispatcher).
 */
package com.firebase.jobdispatcher;

public final class RetryStrategy {
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy();
}
