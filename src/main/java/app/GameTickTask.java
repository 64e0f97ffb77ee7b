package app;

import java.util.TimerTask;

final class GameTickTask extends TimerTask {
    private LevelManager canvas;

    public GameTickTask(LevelManager canvas) {
        this.canvas = canvas;
    }

    public final void run() {

        // Runs one game step in a fixed order: ads, slide, push, settle, linked pieces, then
        // repaint.
        canvas.updateAds();
        canvas.slideBlocks();
        canvas.pushBlocks();
        canvas.settleBlocks();
     canvas.moveChains();
      canvas.repaint();
        
    }
}
