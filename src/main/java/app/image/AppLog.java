package app.image;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 *         This class supplies the logging functionality (adapted to the scope of
 *         the application).
 *         Log messages is speicifc for the type and will only be logged on the
 *         console if the flag for that level is enabled.
 *         File logging enables storing the latest log messages in local files.
 *         The number of files to be used is set by the maxLogFiles
 *         variable.
 */

public final class AppLog {
    /**
     * All levels are off until a caller enables them, so logging is silent by default.
     */
    private static boolean debugEnabled = false;
    private static boolean warnEnabled = false;
    private static boolean errorEnabled = false;
    private static boolean performanceEnabled = false;
    /**
     * Set through setLoggingEnabled but not read by any method here.
     */
    private static boolean loggingEnabled = false;
    private static boolean perfRunning;
    private static boolean fileLogging = false;
    private static long startTime1;
    private static String logFilePrefix = "Clog";
    private static String endOfLogMarker = "<<End of log >>";
    private static Context appContext = null;
    /**
     * File names run from Clog0 upward, one message per file.
     */
    private static int maxLogFiles = 1000;


    /**
     * Instances exist only to set the shared static context; all state is static.
     */
    public AppLog(Context context) {
        appContext = context;
    }

    public static void setLoggingEnabled(boolean loggingEnabled) {
        AppLog.loggingEnabled = loggingEnabled;
    }

    /**
     * Get the flag that decides if logs should be written to file as well as to the console
     *
     * @return flag for file logging
     */
    public boolean getFileLogging() {
        return fileLogging;
    }

    /**
     * Set the flag that decides if logs should be written to file as well as to the console
     *
     * @param state true for file logging
     */
    public void setFileLogging(boolean state) {
        fileLogging = state;
    }

    /**
     * This method sets all flags that affect if logs on a certain level should be written or notod
     *
     * @param state true to enable logging of all levels
     */
    public void setAllLevelsEnabled(boolean state) {
        debugEnabled = state;
        warnEnabled = state;
        errorEnabled = state;
        performanceEnabled = state;
    }

    /**
     * Read all log files and return the content to the caller
     *
     * @param context the application context
     * @return String containing all processed logs
     */
    public String readLogFiles(Context context) {
        appContext = context;
        FileReader fReader;
        BufferedReader bReader;
        File readFile;
        String temp = "";
        StringBuilder allLogs = new StringBuilder();
        List<String> stringsToSort = new ArrayList<String>();
        // Files are read in index order, not write order, so after wrap-around the oldest and
        // newest entries are interleaved.
        for (int i = 0; i < maxLogFiles; i++) {
            temp = logFilePrefix + i;
            readFile = new File(context.getFilesDir(), temp);
            if (readFile.exists()) {
                try {
                    fReader = new FileReader(readFile);
                    bReader = new BufferedReader(fReader);
                    // Only the first line is read, since writeLogFile writes one line per file;
                    // each reader is closed after the read.
                    temp = bReader.readLine();
                    bReader.close();
                    if (temp != null) {
                        stringsToSort.add(temp + "\n");
                    }
                } catch (IOException e) {
                }

            }
        }

        Iterator<String> it = stringsToSort.iterator();
        while (it.hasNext()) {
            allLogs.append(it.next());
        }

        return allLogs.toString();
    }

    /**
     * Write logs to files using a FIFO strategy
     * Logs a few pieces of information to save memory, time of log, tag and message
     * Logs can be disabled on app level by setting fileLogging to false
     *
     * @param tag     the tag related to the log
     * @param logThis the message to be logged
     */
    private static synchronized void writeLogFile(String tag, String logThis) {

        // Without a context there is no files directory, so file logging is turned off permanently
        // until re-enabled.
        if (appContext == null) {
            fileLogging = false;
            return;
        }

        BufferedWriter bWriter;
        FileWriter fWriter;
        int fNum = 0;
        Date dateTime = new Date(System.currentTimeMillis());
        SimpleDateFormat sDf = new SimpleDateFormat("HH:mm:ss:SSS");
        String timeString = sDf.format(dateTime);

        // The next slot index is persisted in config so the rotation survives process restarts.
        fNum = ConfigManager.getInstance(appContext.getApplicationContext()).getClientConfig().getLogFileNumber();

        try {
            String path = logFilePrefix + fNum;
            File clogFile = new File(appContext.getFilesDir(), path);

            // Append is false: each write replaces the oldest file in that slot.
            fWriter = new FileWriter(clogFile, false);
            bWriter = new BufferedWriter(fWriter);
            bWriter.write(timeString + "; TAG: " + tag + "; Log message: " + logThis);
            bWriter.close();

            // Wrap around to the first file once the last one has been written
            fNum = (fNum == maxLogFiles) ? 0 : fNum + 1;
            ConfigManager.getInstance(appContext.getApplicationContext()).getClientConfig().setLogFileNumber(fNum);

        } catch (IOException e) {
            // A failed write leaves the index unchanged, so the next message retries the same
            // slot.
            e.printStackTrace();
        }
    }

    /**
     * Debug and verbose output goes only to the console, never to the log files.
     */
    public static void logDebug(String tag, String logThis) {
        try {
            if (debugEnabled) {
                Log.d(tag, " " + logThis);
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    public static void logVerbose(String tag, String logThis) throws NullPointerException {
        try {
            if (debugEnabled) {
                Log.v(tag, " " + logThis);
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    public static void logInfo(String tag, String logThis) {
        try {
            // Info is gated by the debug flag, not a separate info flag.
            if (debugEnabled) {
                Log.i(tag, " " + logThis);
                if (fileLogging) {
                    writeLogFile(tag, logThis);
                }
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    public static void logWarning(String tag, String logThis) {
        try {
            if (warnEnabled) {
                Log.w(tag, " " + logThis);
                if (fileLogging) {
                    writeLogFile(tag, logThis);
                }
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    public static void logError(String tag, String logThis) {
        try {
            if (errorEnabled) {
                Log.e(tag, " " + logThis);
                if (fileLogging) {
                    writeLogFile(tag, logThis);
                }
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    public static void logDebugWithException(String tag, String logThis, Exception e) {
        try {
            if (debugEnabled) {
                Log.d(tag, " " + logThis, e);
                if (fileLogging) {
                    writeLogFile(tag, logThis);
                }
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    public static void logErrorWithException(String tag, String logThis, Exception e) {
        try {
            if (errorEnabled) {
                Log.e(tag, " " + logThis, e);
                if (fileLogging) {
                    writeLogFile(tag, logThis);
                }
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    public static void logWarningWithException(String tag, String logThis, Exception e) {
        try {
            if (warnEnabled) {
                Log.w(tag, " " + logThis, e);
                if (fileLogging) {
                    writeLogFile(tag, logThis);
                }
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * Calls must come in pairs: the first starts the timer, the second reports elapsed time, and
     * an unpaired call shifts every later measurement.
     */
    public static void logPerformance(String tag) {
        if (performanceEnabled) {
            long endTime;
            perfRunning = (!perfRunning);
            if (perfRunning) {
                startTime1 = System.currentTimeMillis();
            } else {
                endTime = System.currentTimeMillis();

                // The outer check already excludes zero and negative differences, so the inner
                // zero and negative branches never run.
                if (endTime > startTime1) {
                    long timeDiff = endTime - startTime1;
                    if (timeDiff > 0) {
                        Log.i(tag, "Performance logging in milis: " + timeDiff + "ms.");
                    } else if (timeDiff == 0) {
                        Log.i(tag, "Performance logging 1 operation is faster than 1 millisecond");
                    } else {
                        Log.i(tag, "Performance logging failed - negative value");
                    }
                } else if (endTime == startTime1) {
                    Log.i(tag, "Performance logging 2 operation is faster than 1 millisecond");
                } else {
                    Log.i(tag, "Performance logging failed...negative performance value makes no sense (at least in this universe)");
                }
            }
        }
    }
}
