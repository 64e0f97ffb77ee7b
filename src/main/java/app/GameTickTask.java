package app;

import java.util.TimerTask;

final class GameTickTask extends TimerTask {
    private LevelManager canvas;

    /**
     * The first argument is ignored; all calls go to target.
     */
    public GameTickTask(LevelManager canvas, LevelManager target) {
        this.canvas = target;
    }

    public final void run() {

        // Runs one game step in a fixed order: clock, movement, collisions, animation, then
        // repaint.
        canvas.updateClock();
        canvas.moveFlies();
        canvas.moveFrog();
        canvas.checkCollisions();
     canvas.updateAnimation();
      canvas.repaint();
        
    }
}
