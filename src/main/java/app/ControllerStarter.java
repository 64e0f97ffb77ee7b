package app;

import unnamed.Localizer;

final class ControllerStarter implements Runnable {

    private SplashCanvas controller;

    ControllerStarter(SplashCanvas con) {
        controller = con;
    }

    /**
     * The Localizer must exist before AppResources reads the strings from it.
     */
    public final void run() {
        new Localizer(controller.gameCanvas);
        new AppResources();
    }
}
