package com.calldorado.android;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import app.image.ConfigManager;
import app.image.AppLog;

import com.calldorado.android.actionreceiver.CalldoradoCdoidReceiver;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;

/**
 * Job service that keeps the CDOID action receiver registered while it runs.
 */
public class CalldoradoJobSchedulerService extends JobService {

	/**
	 * The tag is the class's simple name, so renaming the class changes the log tag.
	 */
	public static final String TAG = CalldoradoJobSchedulerService.class.getSimpleName();


	/**
	 * The same receiver instance is kept so that onDestroy unregisters exactly the object that
	 * onCreate registered.
	 */
	private CalldoradoCdoidReceiver cdoidReceiver = new CalldoradoCdoidReceiver();

	/**
	 * Overrides {@link JobService#onCreate()}
	 * onCreate registers the action receiver.
	 */
	@Override public void onCreate() {
		super.onCreate();
		AppLog.logDebug(TAG, "OnCreate called");
		//here we'll call the function in order to register
		// the action receiver into the service context.
		registerReceiver(cdoidReceiver, new IntentFilter(
				"com.calldorado.android.intent.CDOID"));

		AppLog.logDebug(TAG, "Action Receiver registered");


	}

	@Override public boolean onStartJob(JobParameters jobParameters) {
		AppLog.logDebug(TAG, "OnStartJob called");

		// Returning true tells the dispatcher that work is still going on, so the job stays active
		// until it is finished or stopped.
		return true;
	}

	@Override public boolean onStopJob(JobParameters jobParameters) {
		AppLog.logDebug(TAG, "OnStopJob called");

		// Answers whether the job should be rescheduled.
		return false;
	}

	/**
	 * onDestroy unregisters the action receiver.
	 */
	@Override public void onDestroy() {
		AppLog.logDebug(TAG, "OnDestroy called");
		AppLog.logDebug(TAG, "Action Receiver unregistered");

		//here we'll unregister the action receiver
		// from the service context
		unregisterReceiver(cdoidReceiver);
	}

	/**
	 * Schedules this service as a recurring job through a
	 * {@link FirebaseJobDispatcher} on API 26 and above.
	 *
	 * @param context The {@link Context} of the current service.
	 * @param source the source stored in the job extras.
	 */

	public static void scheduleJob(Context context, int source) {

		// Below API 26 nothing is scheduled and the call has no effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			AppLog.logDebug(TAG, "Starting JobScheduler");

			FirebaseJobDispatcher
					dispatcher = ConfigManager.getInstance(context)
					.getJobDispatcher();

			Bundle myExtrasBundle = new Bundle();
			// The source passed in travels with the job in its extras under this key.
			myExtrasBundle.putInt("job_scheduler_source", source);

			// Because the tag is fixed and setReplaceCurrent is true, repeated calls replace one
			// job instead of stacking copies.
			Job myJob = dispatcher.newJobBuilder()
					// the JobService that will be called
					.setService(CalldoradoJobSchedulerService.class)
					// uniquely identifies the job
					.setTag("calldorado_tag")
					// recurring job
					.setRecurring(true)
					// persist data between app updates and device reboots
					.setLifetime(Lifetime.FOREVER)

					// start immediately
					.setTrigger(Trigger.executionWindow(0, 0))
					// replace the current job if any
					.setReplaceCurrent(true)
					// retry with exponential backoff
					.setRetryStrategy(
							RetryStrategy.DEFAULT_EXPONENTIAL)
					.setExtras(myExtrasBundle).build();

			// Schedule the job
			dispatcher.mustSchedule(myJob);
		}
	}
}
