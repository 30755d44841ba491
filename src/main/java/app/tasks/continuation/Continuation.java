package app.tasks.continuation;

/**
 * Turns a completed task into the next task; an exception thrown here fails the target task.
 */
public interface Continuation<TResult, TContinuationResult>
{
  /**
   * Also called for a failed or canceled task, so it must check the outcome itself.
   */
  Task<TContinuationResult> then(Task<TResult> task) throws Exception;
}
