package bradeza;

import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import l9.r_2;

import o9.c_2;

final class BradeZa extends r_2 {
  private final Handler handler;

  BradeZa(Handler handler) {
    this.handler = handler;
  }

  @Override
  public r_2.b_2 a() {
    return new HandlerWorker(handler);
  }

  @Override
  public o9.b_2 c(Runnable run, long delay, TimeUnit unit) {
    Objects.requireNonNull(run, "run == null");
    Objects.requireNonNull(unit, "unit == null");

    run = ga.a_2.s(run);

    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

    // Posted without a token, so only k() on the returned object can remove it; no worker disposal
    // reaches it.
    handler.postDelayed(scheduled, unit.toMillis(delay));

    return scheduled;
  }

  private static final class ScheduledRunnable
      implements Runnable, o9.b_2 {
    private final Handler handler;
    private final Runnable runnable;

    private volatile boolean cancelled; // Tracked solely for j().

    ScheduledRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override public boolean j() {
      return cancelled;
    }

    @Override public void k() {
      cancelled = true;
      // Removes only posts that have not run yet; a run already in progress still finishes.
      handler.removeCallbacks(this);
    }

    @Override public void run() {
      try {
        runnable.run();
      } catch (Throwable t) {
        ga.a_2.q(t);
      }
    }
  }

  private static final class HandlerWorker extends r_2.b_2 {
    private final Handler handler;

    private volatile boolean disposed;

    HandlerWorker(Handler handler) {
      this.handler = handler;
    }

    @Override
    public o9.b_2 c(Runnable run, long delay, TimeUnit unit) {
      Objects.requireNonNull(run, "run == null");
      Objects.requireNonNull(unit, "unit == null");

      if (disposed) {
        return c_2.a();
      }

      run = ga.a_2.s(run);

      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

      // Setting the callback makes the Handler run scheduled directly, bypassing handleMessage.
      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to k().
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return c_2.a();
      }

      return scheduled;
    }

    @Override
    public boolean j() {
      return disposed;
    }

    @Override
    public void k() {
      disposed = true;
      // Removes every pending message whose obj is this worker, which covers all runnables it
      // scheduled.
      handler.removeCallbacksAndMessages(this);
    }
  }
}
