package app.tasks.continuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/** Job 14: TaskCompletionDispatcher runs continuations on their executor and forwards the outcome. */
public class TaskCompletionDispatcherTest {
    private final Queue<Runnable> queued = new ArrayDeque<>();
    /**
     * This executor only queues. Tests run the queued work by hand, so they can check state before
     * and after the continuation runs.
     */
    private final Executor executor = queued::add;

    /** Job 14: the continuation runs on the given executor, once the task completes, and its success reaches the target. */
    @Test
    public void runsContinuationOnExecutorAndForwardsSuccess() {
        TaskCompletionSource<String> first = new TaskCompletionSource<>();
        Task<Integer> target = first.getTask().continueWithTask(executor, task -> finished(task.getResult().length()));
        assertTrue(queued.isEmpty());
        first.trySetResult("abc");
        // The first task is done, but its continuation is only queued, so the target is still
        // pending.
        assertFalse(target.isComplete());
        assertEquals(1, queued.size());
        queued.poll().run();
        assertTrue(target.isSuccessful());
        assertEquals(Integer.valueOf(3), target.getResult());
    }

    /** A failed or canceled continuation task, a null one, or a throwing continuation fails or cancels the target. */
    @Test
    public void forwardsFailureCancellationNullAndThrow() {
        Exception boom = new Exception("boom");
        TaskCompletionSource<Object> failing = new TaskCompletionSource<>();
        failing.trySetException(boom);
        // Each run() gives the continuation an already finished task and runs the queued work
        // once.
        assertSame(boom, run(task -> failing.getTask()).getException());
        TaskCompletionSource<Object> canceled = new TaskCompletionSource<>();
        canceled.trySetCanceled();
        Task<Object> target = run(task -> canceled.getTask());
        assertTrue(target.isCanceled());
        assertFalse(target.isSuccessful());
        // A continuation that returns no task fails the target with NullPointerException instead
        // of leaving it pending.
        assertTrue(run(task -> null).getException() instanceof NullPointerException);
        assertSame(boom, run(task -> {
            throw boom;
        }).getException());
    }

    /** A late second outcome leaves the target's first outcome in place. */
    @Test
    public void keepsFirstOutcome() {
        TaskCompletionSource<Object> target = new TaskCompletionSource<>();
        // The dispatcher is driven directly; its continuation never runs here.
        TaskCompletionDispatcher<Object, Object> dispatcher = new TaskCompletionDispatcher<>(executor, task -> null, target);
        dispatcher.onSuccess("first");
        dispatcher.onFailure(new Exception("late"));
        dispatcher.onCancel();
        assertTrue(target.getTask().isSuccessful());
        assertEquals("first", target.getTask().getResult());
    }

    private static <T> Task<T> finished(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.trySetResult(result);
        return source.getTask();
    }

    private Task<Object> run(Continuation<Object, Object> continuation) {
        // finished(null) is already complete, so the continuation is queued at once and poll()
        // returns exactly that work.
        Task<Object> target = finished(null).continueWithTask(executor, continuation);
        queued.poll().run();
        assertTrue(target.isComplete());
        return target;
    }
}
