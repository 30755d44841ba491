// Stand-in for the background-task helper's runner (package f): runs a task's b() on a background thread, then its c()
// with the result on the main thread.
package f;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private final Executor executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "task");
            thread.setDaemon(true);
            return thread;
        }
    });

    private d_2() {
    }

    /**
     * The shared runner.
     */
    public static d_2 a() {
        return INSTANCE;
    }

    public <Result> void execute(final e_2<Result, ?> task) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = task.b();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.c(result);
                    }
                });
            }
        });
    }
}
