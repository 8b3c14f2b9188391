/*
 * Stand-in for Firebase JobDispatcher (not on Maven Central): hands each job on to the platform
 * JobScheduler, with the job's tag as its id.
 */
package com.firebase.jobdispatcher;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

public final class FirebaseJobDispatcher {
    private final Context context;

    public FirebaseJobDispatcher(Context context) {
        this.context = context.getApplicationContext();
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /**
     * Schedules the job, replacing a pending one with the same tag; throws when refused.
     */
    public void mustSchedule(Job job) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        int id = job.tag.hashCode();
        if (!job.replaceCurrent && scheduler.getPendingJob(id) != null) {
            return;
        }
        JobInfo.Builder info = new JobInfo.Builder(id, new ComponentName(context, job.service))
                .setPersisted(job.lifetime == Lifetime.FOREVER)
                .setBackoffCriteria(JobInfo.DEFAULT_INITIAL_BACKOFF_MILLIS, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
                .setExtras(toPersistable(job.extras));
        if (job.recurring) {
            info.setPeriodic(Math.max(JobInfo.getMinPeriodMillis(), job.trigger.windowEnd * 1000L));
        } else {
            info.setMinimumLatency(job.trigger.windowStart * 1000L).setOverrideDeadline(job.trigger.windowEnd * 1000L);
        }
        if (scheduler.schedule(info.build()) != JobScheduler.RESULT_SUCCESS) {
            // A refusal throws IllegalStateException here, unlike the library, which throws its
            // ScheduleFailedException.
            throw new IllegalStateException("job " + job.tag + " not scheduled");
        }
    }

    private static PersistableBundle toPersistable(Bundle extras) {
        PersistableBundle bundle = new PersistableBundle();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof String) {
                    bundle.putString(key, (String) value);
                }
            }
        }
        return bundle;
    }
}
