package utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The background executor for database work, which Room keeps off the main thread. */
public class AppExecutors {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
