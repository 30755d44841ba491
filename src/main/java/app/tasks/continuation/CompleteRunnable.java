package app.tasks.continuation;

import java.util.concurrent.Executor;

/**
 * Runs the dispatcher's continuation on the completed task and reports the success, failure or
 * cancellation of the task it returns back through the dispatcher.
 */
final class CompleteRunnable<TResult, TContinuationResult> implements Runnable
{
  /**
   * The dispatcher only forwards to the target source, so it can run on the completing thread.
   */
  private static final Executor DIRECT = Runnable::run;
  
  private final TaskCompletionDispatcher<TResult, TContinuationResult> dispatcher;
  private final Task<TResult> task;
  
  CompleteRunnable(TaskCompletionDispatcher<TResult, TContinuationResult> dispatcher, Task<TResult> task)
  {
    this.dispatcher = dispatcher;
    this.task = task;
  }
  
  @Override
  public final void run()
  {
    Task<TContinuationResult> next;
    try
    {
      // An exception thrown by the continuation fails the target task instead of escaping onto the
      // executor.
      next = this.dispatcher.continuation.then(this.task);
    }
    catch (Exception e)
    {
      this.dispatcher.onFailure(e);
      return;
    }
    // A null task has no outcome to follow, so the target fails rather than never completing.
    if (next == null)
    {
      this.dispatcher.onFailure(new NullPointerException("Continuation returned null"));
      return;
    }
    // The dispatcher receives whichever outcome the returned task reaches; only one arrives, since
    // a task completes once.
    next.addOnSuccessListener(DIRECT, this.dispatcher);
    next.addOnFailureListener(DIRECT, this.dispatcher);
    next.addOnCanceledListener(DIRECT, this.dispatcher);
  }
}
