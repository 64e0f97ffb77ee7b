/*
 * Timer task that calls refresh() on its SplashCanvas each time its Timer fires.
 */
package app;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {
	private SplashCanvas target;

	public RefreshTask(SplashCanvas target) {
		this.target = target;
	}

	public final void run() {
		target.refresh();
	}
}
