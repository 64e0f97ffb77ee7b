/*
 * Timer task whose every scheduled run calls tick on the ScoreCanvas it holds.
 */
package app;

import java.util.TimerTask;

final class ActionTimerTask extends TimerTask {

    private ScoreCanvas handler;

    public ActionTimerTask(ScoreCanvas handler) {
        this.handler = handler;
    }

    public final void run() {
        handler.tick();
    }
}
