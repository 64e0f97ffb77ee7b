package app;

/**
 * Runs the score response handling for the given URL on whichever thread executes it.
 */
final class LoaderTask implements Runnable {

    private ScoreCanvas canvas;
    private final String url;

    LoaderTask(ScoreCanvas canvas, String url) {
        this.canvas = canvas;
        this.url = url;
    }

    public final void run() {
        ScoreCanvas.handleScoreResponse(canvas, url);
    }
}
