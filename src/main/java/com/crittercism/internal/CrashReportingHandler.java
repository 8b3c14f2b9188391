/*
 * Uncaught-exception handler that lets a subclass record the throwable through handleException,
 * then passes it on to the wrapped handler whenever one was given.
 */
package com.crittercism.internal;

public abstract class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
  private Thread.UncaughtExceptionHandler defaultHandler;

  public CrashReportingHandler(Thread.UncaughtExceptionHandler defaultHandler) {
    this.defaultHandler = defaultHandler;
  }

  @Override
  public final void uncaughtException(Thread t, Throwable e) {
    try {
      handleException(e);
    } catch (ThreadDeath td) {
      throw td;
    } catch (Throwable throwable) {
      Logger.error("Unable to send crash", throwable);
    } finally {
      if (defaultHandler != null) {
        defaultHandler.uncaughtException(t, e);
      }
    }
  }

  public abstract void handleException(Throwable e);
}
