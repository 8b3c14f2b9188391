/*
 * Stand-in for Firebase JobDispatcher's job parameters, made from the platform job's (see
 * FirebaseJobDispatcher); the app reads nothing from them.
 */
package com.firebase.jobdispatcher;

/**
 * This stub keeps nothing of the platform job, unlike the library's JobParameters, which gives the
 * tag and extras.
 */
public final class JobParameters {
    JobParameters(android.app.job.JobParameters params) {
    }
}
