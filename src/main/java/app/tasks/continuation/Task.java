package app.tasks.continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The outcome of an asynchronous operation: a result, an exception or cancellation, set once by
 * its TaskCompletionSource. Listeners added before completion run when it completes; a listener
 * added afterwards runs at once. Each runs on the executor it was added with.
 */
public class Task<T>
{
  /**
   * Every field is guarded by this task's lock; complete turns true once and never back.
   */
  private boolean complete;
  private boolean canceled;
  private T result;
  private Exception exception;
  /**
   * Waiting listeners, each already bound to its executor; emptied on completion.
   */
  private final List<Runnable> pending = new ArrayList<>();
  
  public synchronized boolean isComplete()
  {
    return this.complete;
  }
  
  public synchronized boolean isSuccessful()
  {
    // Completion alone is not success: cancellation or an exception rules it out.
    return this.complete && !this.canceled && this.exception == null;
  }
  
  public synchronized boolean isCanceled()
  {
    return this.canceled;
  }
  
  /**
   * Null unless the task completed successfully.
   */
  public synchronized T getResult()
  {
    return this.result;
  }
  
  /**
   * Null unless the task failed.
   */
  public synchronized Exception getException()
  {
    return this.exception;
  }
  
  public Task<T> addOnSuccessListener(Executor executor, SuccessListener<? super T> listener)
  {
    return whenComplete(() -> {
      // Checked once the task completes, so a success listener on a task that fails or is canceled
      // never runs.
      if (isSuccessful()) {
        executor.execute(() -> listener.onSuccess(getResult()));
      }
    });
  }
  
  public Task<T> addOnFailureListener(Executor executor, FailureListener listener)
  {
    return whenComplete(() -> {
      if (getException() != null) {
        executor.execute(() -> listener.onFailure(getException()));
      }
    });
  }
  
  public Task<T> addOnCanceledListener(Executor executor, CancelListener listener)
  {
    return whenComplete(() -> {
      if (isCanceled()) {
        executor.execute(listener::onCancel);
      }
    });
  }
  
  public Task<T> addOnCompleteListener(Executor executor, CompleteListener<T> listener)
  {
    return whenComplete(() -> executor.execute(() -> listener.onComplete(this)));
  }
  
  /**
   * Returns a task that completes as the task returned by the continuation completes. The
   * continuation runs on the executor once this task completes, and receives this task.
   */
  public <R> Task<R> continueWithTask(Executor executor, Continuation<T, R> continuation)
  {
    TaskCompletionSource<R> source = new TaskCompletionSource<>();
    // The dispatcher moves onto the executor itself, so it is called directly here.
    addOnCompleteListener(Runnable::run, new TaskCompletionDispatcher<>(executor, continuation, source));
    return source.getTask();
  }
  
  /**
   * Sets the outcome once; returns false when the task is already complete.
   */
  boolean complete(T result, Exception exception, boolean canceled)
  {
    List<Runnable> listeners;
    synchronized (this)
    {
      // Only the first outcome counts; a later call changes nothing and returns false.
      if (this.complete) {
        return false;
      }
      this.complete = true;
      this.result = result;
      this.exception = exception;
      this.canceled = canceled;
      // Copied and cleared under the lock; once complete is set, whenComplete stops queuing, so no
      // listener is lost or run twice.
      listeners = new ArrayList<>(this.pending);
      this.pending.clear();
    }
    // Run outside the lock, so a listener may read this task or add further listeners.
    for (Runnable listener : listeners) {
      listener.run();
    }
    return true;
  }
  
  private Task<T> whenComplete(Runnable listener)
  {
    synchronized (this)
    {
      // The check and the add share the lock with complete(), so a listener is either queued
      // before completion or run below.
      if (!this.complete) {
        this.pending.add(listener);
        return this;
      }
    }
    // Runs on the caller's thread; each listener hands itself on to its own executor.
    listener.run();
    return this;
  }
}
