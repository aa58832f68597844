/*
 * Adapts an Android Handler to the RxJava Scheduler API, so scheduled work runs on the handler's
 * thread after the requested delay. Each task first passes through RxJavaPlugins.onSchedule and is
 * then wrapped in a ScheduledRunnable, which removes itself from the handler when disposed and
 * sends any Throwable to RxJavaPlugins.onError. scheduleDirect posts tasks on their own. Workers
 * from createWorker tag each message with themselves, so disposing a worker drops all of its
 * pending tasks at once.
 */
package bradeza;

import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

final class BradeZa extends Scheduler {
  private final Handler handler;

  BradeZa(Handler handler) {
    this.handler = handler;
  }

  @Override
  public Scheduler.Worker createWorker() {
    return new HandlerWorker(handler);
  }

  @Override
  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    Objects.requireNonNull(run, "run == null");
    Objects.requireNonNull(unit, "unit == null");

    // Plugin hooks may wrap or replace the task here; the returned runnable is the one that runs.
    run = RxJavaPlugins.onSchedule(run);

    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

    // Posted without a token, so only dispose() on the returned object can remove it; no worker
    // disposal reaches it.
    handler.postDelayed(scheduled, unit.toMillis(delay));

    return scheduled;
  }

  /**
   * Catches every Throwable from the task, so a failing task reaches the RxJava error handler and
   * is not thrown on the handler's thread.
   */
  private static final class ScheduledRunnable
      implements Runnable, Disposable {
    private final Handler handler;
    private final Runnable runnable;

    private volatile boolean cancelled; // Tracked solely for isDisposed().

    ScheduledRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override public boolean isDisposed() {
      return cancelled;
    }

    @Override public void dispose() {
      cancelled = true;
      // Removes any pending post of this instance, whether it came from postDelayed or sits as a
      // Message callback; after the task has run, only the flag changes.
      handler.removeCallbacks(this);
    }

    @Override public void run() {
      try {
        runnable.run();
      } catch (Throwable t) {
        RxJavaPlugins.onError(t);
      }
    }
  }

  private static final class HandlerWorker extends Scheduler.Worker {
    private final Handler handler;

    /**
     * Volatile, so a dispose() on another thread is seen by schedule() on this one.
     */
    private volatile boolean disposed;

    HandlerWorker(Handler handler) {
      this.handler = handler;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      Objects.requireNonNull(run, "run == null");
      Objects.requireNonNull(unit, "unit == null");

      if (disposed) {
        return Disposables.disposed();
      }

      run = RxJavaPlugins.onSchedule(run);

      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

      // The Message callback is the wrapper, so the handler runs it directly and handleMessage is
      // never called.
      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      // toMillis truncates, so a delay of 500 microseconds becomes 0 ms and runs on the next loop
      // pass.
      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return Disposables.disposed();
      }

      return scheduled;
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    @Override
    public void dispose() {
      disposed = true;
      // Matches on the obj token set in schedule(), so pending messages from other workers on the
      // same handler are kept.
      handler.removeCallbacksAndMessages(this);
    }
  }
}
