package app;

import java.util.TimerTask;

final class ActionTimerTask extends TimerTask {

    private ScoreCanvas handler;

    /**
     * The first argument is not used; only handler gets ticks.
     */
    public ActionTimerTask(ScoreCanvas obj, ScoreCanvas handler) {
        this.handler = handler;
    }

    public final void run() {
        handler.tick();
    }
}
