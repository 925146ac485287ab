/*
 * Executor that hands each runnable to a media3 HandlerWrapper instead of running it on the
 * calling thread.
 */
package unnamed;

import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
  
  public final HandlerWrapper handler;
  public final int flags;

  public HandlerExecutor(HandlerWrapper handler, int flags) {
	this.flags = flags;
    this.handler = handler;
  }

  @Override
  public final void execute(final Runnable runnable) {
	// flags has no case of its own; every value posts the runnable to the handler.
	switch (flags) {
	  default:
		handler.post(runnable);
	}
  }
}
