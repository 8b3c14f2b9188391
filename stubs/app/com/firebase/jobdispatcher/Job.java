/*
 * Stand-in for Firebase JobDispatcher's job description (see FirebaseJobDispatcher).
 */
package com.firebase.jobdispatcher;

import android.os.Bundle;

public final class Job {
    final Class<?> service;
    final String tag;
    final boolean recurring;
    final int lifetime;
    final Trigger trigger;
    final boolean replaceCurrent;
    final Bundle extras;

    private Job(Builder b) {
        service = b.service;
        tag = b.tag;
        recurring = b.recurring;
        lifetime = b.lifetime;
        trigger = b.trigger;
        replaceCurrent = b.replaceCurrent;
        extras = b.extras;
    }

    public static final class Builder {
        private Class<?> service;
        private String tag;
        private boolean recurring;
        private int lifetime = Lifetime.UNTIL_NEXT_BOOT;
        /**
         * A job with no trigger runs within 0 to 30 s here; the library's default trigger is
         * Trigger.NOW.
         */
        private Trigger trigger = Trigger.executionWindow(0, 30);
        private boolean replaceCurrent;
        private Bundle extras;

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        /**
         * Exponential back-off is the only strategy the app uses, and the one the platform job gets.
         */
        public Builder setRetryStrategy(RetryStrategy strategy) {
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Job build() {
            return new Job(this);
        }
    }
}
