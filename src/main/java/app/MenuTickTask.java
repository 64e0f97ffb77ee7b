/*
 * Timer task that, on each tick, lets the main menu pace its ad refreshes and then asks it to
 * repaint.
 */
package app;

import java.util.TimerTask;

final class MenuTickTask extends TimerTask {
    private MainMenuCanvas target;

    public MenuTickTask(MainMenuCanvas target) {
        this.target = target;
    }

    public final void run() {

        target.refreshAds();
        target.requestRepaint();
    }
}
