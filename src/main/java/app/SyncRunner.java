/*
 * Runnable that submits the held form's score through ScoreSubmitForm.submitScore, synchronized on
 * the runner itself.
 */
package app;

final class SyncRunner implements Runnable {

    private ScoreSubmitForm form;

    SyncRunner(ScoreSubmitForm form) {
        this.form = form;
    }

    public final void run() {
        synchronized (this) {
            ScoreSubmitForm.submitScore(form);
        }
    }
}
