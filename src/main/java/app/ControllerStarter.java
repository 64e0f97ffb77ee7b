/*
 * Runnable that creates Localizer from the splash's language screen, then AppResources, which
 * reads texts from it.
 */
package app;

import unnamed.Localizer;

final class ControllerStarter implements Runnable {

    private SplashCanvas splash;

    ControllerStarter(SplashCanvas splash) {
        this.splash = splash;
    }

    public final void run() {
        new Localizer(splash.languageScreen);
        new AppResources();
    }
}
