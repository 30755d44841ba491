/*
 * Chains a continuation onto a finished task: onComplete passes the task and this dispatcher to
 * the executor, and the continuation's outcome returns through onSuccess, onFailure or onCancel,
 * each settling the shared source.
 */
package app.tasks.continuation;

import java.util.concurrent.Executor;

/**
 * Runs a continuation on the given executor when a task completes and forwards
 * the continuation's success, failure or cancellation to the target task.
 */
final class TaskCompletionDispatcher<TResult, TContinuationResult>
  implements CancelListener, FailureListener, SuccessListener<TContinuationResult>, CompleteListener<TResult>
{
  final Continuation<TResult, TContinuationResult> continuation;
  private final TaskCompletionSource<TContinuationResult> source;
  private final Executor executor;
  
  public TaskCompletionDispatcher(Executor executor, Continuation<TResult, TContinuationResult> continuation, TaskCompletionSource<TContinuationResult> source)
  {
    this.executor = executor;
    this.continuation = continuation;
    this.source = source;
  }
  
  @Override
  public final void onSuccess(TContinuationResult result)
  {
    this.source.trySetResult(result);
  }
  
  @Override
  public final void onFailure(Exception exception)
  {
    this.source.trySetException(exception);
  }
  
  @Override
  public final void onComplete(Task<TResult> task)
  {
    // Only schedules the work, so this returns before the continuation runs unless the executor
    // runs tasks inline on the calling thread.
    this.executor.execute(new CompleteRunnable(this, task));
  }
  
  @Override
  public final void onCancel()
  {
    this.source.trySetCanceled();
  }
}
