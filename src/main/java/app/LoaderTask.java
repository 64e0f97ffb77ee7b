package app;

/**
 * Runs the score response handling for the given text on whichever thread executes it.
 */
final class LoaderTask implements Runnable {

    private ScoreCanvas canvas;
    private final String text;

    LoaderTask(ScoreCanvas canvas, String text) {
        this.canvas = canvas;
        this.text = text;
    }

    public final void run() {
        ScoreCanvas.handleScoreResponse(canvas, text);
    }
}
