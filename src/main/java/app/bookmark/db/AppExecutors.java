/*
 * Supplies shared executors for disk work, network work and main-thread work. getInstance builds
 * one instance lazily under LOCK, using one background thread for disk tasks, three pooled threads
 * for network tasks and a MainThreadExecutor that posts to the main Looper. The public constructor
 * takes other executors instead.
 */
package app.bookmark.db;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors {

    public static final Object LOCK = new Object();
    public static AppExecutors sInstance;

    /**
     * getInstance backs this with a single thread, so disk tasks run one at a time in the order
     * they were submitted.
     */
    public final Executor diskIO;
    public final Executor mainThread;
    public final Executor networkIO;

    public AppExecutors(

            ExecutorService diskIOExecutor,
            ExecutorService networkIOExecutor,
            MainThreadExecutor mainThreadExecutor) {
        this.diskIO = diskIOExecutor;
        this.networkIO = networkIOExecutor;
        this.mainThread = mainThreadExecutor;
    }

    public static AppExecutors getInstance() {
        // The null check is repeated inside the lock, so two threads racing here build one
        // instance between them.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null)
                    sInstance = new AppExecutors(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3),
                            new MainThreadExecutor());
            }
        }
        return sInstance;
    }

    public static final class MainThreadExecutor implements Executor {

        public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post only queues the command, so it runs on a later turn of the main loop even when
            // execute is called from the main thread.
            mainThreadHandler.post(command);
        }
    }


}
