package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad SDK the game shows banners with; no ad service is reached. Once started it
 * has a top and a bottom ad, draws each band as a flat box in the colour and at the place the game
 * gave, and prints which ad a tap opened.
 */
public final class GameEngine {

    private static final int BAND_HEIGHT = 20;

    public static boolean topPressed, bottomPressed;

    private static boolean started;
    private static int width = 240, top, bottom = 320;
    private static int color;

    public GameEngine(MIDlet owner) {
    }

    public static void configure(int screenWidth, int screenHeight, int topY, int refreshSeconds) {
        setLayout(screenWidth, screenHeight, topY, screenHeight);
    }

    public static void start() {
        started = true;
    }

    public static void requestAds() {
        System.out.println("GameEngine: ads requested");
    }

    public static void setLayout(int screenWidth, int screenHeight, int topY, int bottomY) {
        width = screenWidth;
        top = topY;
        bottom = bottomY;
    }

    public static void setBackground(int rgb) {
        color = rgb;
    }

    public static void drawTop(Graphics g) {
        drawBand(g, top);
    }

    public static void drawBottom(Graphics g) {
        drawBand(g, bottom - BAND_HEIGHT);
    }

    private static void drawBand(Graphics g, int y) {
        if (started) {
            g.setColor(color);
            g.fillRect(0, y, width, BAND_HEIGHT);
        }
    }

    public static int getTopHeight() {
        return started ? BAND_HEIGHT : 0;
    }

    public static int getBottomHeight() {
        return getTopHeight();
    }

    public static boolean hasTopAd() {
        return started;
    }

    public static boolean hasBottomAd() {
        return started;
    }

    public static void setTopPressed(boolean pressed) {
        topPressed = pressed;
    }

    public static void setBottomPressed(boolean pressed) {
        bottomPressed = pressed;
    }

    public static void openTopAd() {
        System.out.println("GameEngine: top ad opened");
    }

    public static void openBottomAd() {
        System.out.println("GameEngine: bottom ad opened");
    }
}
