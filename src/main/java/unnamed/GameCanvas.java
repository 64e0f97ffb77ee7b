package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import app.AppResources;
import app.GameImages;
import app.SplashCanvas;

/**
 * The language screen: the main menu's list filled with the language names. A pick loads every
 * string in that language and returns to the main menu.
 */
public final class GameCanvas extends Canvas {

    private SplashCanvas splash;
    /** Index into AppResources.languageNames; English until one is picked. */
    public int language = 0;

    public GameCanvas(SplashCanvas splash) {
        this.splash = splash;
        setFullScreenMode(true);
    }

    protected final void paint(Graphics g) {
        g.setColor(0x00ffffff);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(GameImages.background, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        splash.menu.menuScreen.drawMenu(g);
    }

    protected final void pointerPressed(int x, int y) {
        // A press only records the touch. The item is resolved on release.
        splash.menu.menuScreen.setTouch(x, y);
        repaint();
    }

    protected final void pointerReleased(int x, int y) {
        splash.menu.menuScreen.moveTouch(x, y);
        int selection = splash.menu.menuScreen.selectedIndex;
        // A negative index means the release hit no item, so only a repaint follows.
        if (selection >= 0) {
            language = selection;
            // The order matters: the new Localizer swaps in the picked language's table before
            // AppResources is built again.
            new Localizer(this);
            new AppResources();
            splash.menu.showMainMenu();
        }
        repaint();
    }
}
