/*
 * MIDlet entry point. The constructor shows the splash canvas, and startApp creates, configures
 * and starts GameEngine. showScreen is the method the app's screens use to swap the current
 * Displayable.
 */
package app;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.GameEngine;

public class StartMidlet extends MIDlet {

    public Display display;
    private SplashCanvas splash;

    public StartMidlet() {
        System.gc();
        splash = new SplashCanvas(this);
        System.out.println("Welcome pageeeeeeeee=" + splash);
        display = Display.getDisplay(this);
        showScreen(splash);
    }

    public void startApp() {
        try {
            System.gc();
            new GameEngine(this);
            // Any exception from these three steps is only printed, and startApp then returns
            // normally.
            GameEngine.configure(240, 320, 2, 300);
            GameEngine.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pauseApp() {
    }

    /**
     * Ignores the unconditional flag and always ends the MIDlet with notifyDestroyed.
     */
    public void destroyApp(boolean unconditional) {
        try {
            System.gc();
            notifyDestroyed();
        } catch (Exception ex) {
        }
    }

    public final void showScreen(Displayable displayable) {
        display.setCurrent(displayable);
    }
}
