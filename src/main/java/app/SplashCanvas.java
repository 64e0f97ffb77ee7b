/*
 * Startup screen: the constructor builds the image set, loads the logo, and creates the language
 * and main menu screens. It then starts a one-second refresh timer and a background
 * ControllerStarter thread. Each paint counts one progress step. While progress is below
 * logoFrames the logo is shown; the first paint after that cancels the timer and moves on, to the
 * main menu or to the language screen depending on loaded.
 */
package app;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashCanvas extends Canvas {

    public StartMidlet midlet;
    public MainMenuCanvas menu;
    private Image logo;
    public unnamed.GameCanvas languageScreen;
    private Timer timer;
    private int progress;
    /**
     * Static switch read when the logo phase ends: false opens the main menu, true opens the
     * language screen with language items loaded.
     */
    public static boolean loaded = false;
    private int logoFrames;

    public SplashCanvas(StartMidlet midlet) {

        progress=0;

        // Number of paint steps the logo stays up; it also divides the progress bar into equal
        // blocks.
        logoFrames=4;
        this.midlet = midlet;
        setFullScreenMode(true);
        new GameImages();

        try {
            logo = Image.createImage("/logo.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }


        languageScreen = new unnamed.GameCanvas(this);
        menu = new MainMenuCanvas(this);


        if (timer == null) {
            timer = new Timer();
            // The first repaint comes after 100 ms, then one each second, so the logo phase lasts
            // about four ticks unless other repaints happen.
            timer.schedule(new RefreshTask(this), 100L, 1000L);
        }


        try {
            new Thread(new ControllerStarter(this)).start();
        } catch (Exception e) {
            System.out.println("tInitLangData: Exception Found = " + e);
        }


    }

    public final void paint(Graphics g) {

        g.setColor(0x00ffffff);
        g.fillRect(0, 0, getWidth(), getHeight());

        if (progress >= 0 && progress < logoFrames) {

            g.drawImage(logo, getWidth() / 2, getHeight() / 2,
                    Graphics.HCENTER | Graphics.VCENTER);

        } else {

            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            // loaded selects between the main menu and going straight to the language screen.
            if (!loaded) {
                menu.showMainMenu();
            } else {
                menu.menuScreen.setItems(AppResources.languageNames, GameImages.menuBarTop, GameImages.menuBar,
                        0, getWidth(), 0, getHeight());
                midlet.display.setCurrent(languageScreen);

            }

        }

        //the progress bar
        int x = 20;
        // Bar geometry example: with width 240 the bar starts at x 20 and is 200 wide, the block
        // is 50, and the fill is 50 times progress.
        int y = getHeight() - 20;
        int width = getWidth() - 2 * x;
        int height = 15;
        int block = width / logoFrames;
        int fill = block * progress;


        g.setColor(0x003090c7);
        g.drawRect(x, y, width, height);
        g.setColor(0x00cc9900);
        g.fillRect(x + 1, y + 1, fill, height - 1);

        // Incremented after drawing, so the first paint shows an empty bar and the step that
        // reaches 4 triggers the hand-off on the next paint.
        progress++;


    }

    public final void keyPressed(int keyCode) {
    }

    public final void refresh() {
        repaint();
    }
}
