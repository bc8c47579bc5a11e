/*
 * Appends the stack trace of every uncaught exception to crash.log in the app's files folder, then
 * passes the exception to the default handler that was set when this handler was built.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception into crash.log in the app's files folder, then hands it on to the
 * handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final File crashLog;
    /**
     * Read at construction, so it holds whichever default handler is installed at that moment.
     */
    public final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public CrashHandler(Context context) {
        crashLog = new File(context.getFilesDir(), "crash.log");
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // true appends, so crash.log gathers every crash instead of keeping only the latest. A
        // write failure is ignored, and the exception is still passed on.
        try (PrintWriter out = new PrintWriter(new FileWriter(crashLog, true))) {
            error.printStackTrace(out);
        } catch (IOException ignored) {
        }
        // With no earlier handler, the exception stops here once it is logged.
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
