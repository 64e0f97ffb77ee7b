package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad SDK the game shows banners with; no ad service is reached. Once started it
 * has a top and a bottom ad, draws each band as a flat box in the colour and at the place the game
 * gave, and prints which ad a tap opened. The game calls the same things under two sets of names
 * (menu and game), so both are here.
 */
public final class GameEngine {

    private static final int BAND_HEIGHT = 20;

    public static boolean topPressed, bottomPressed;
    public static boolean topAdTapped, bottomAdTapped;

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

    // The names the game screen calls.

    public static void setAdBounds(int screenWidth, int screenHeight, int topY, int bottomY) {
        setLayout(screenWidth, screenHeight, topY, bottomY);
    }

    public static void setAdColor(int rgb) {
        setBackground(rgb);
    }

    public static void drawTopAd(Graphics g) {
        drawTop(g);
    }

    public static void drawBottomAd(Graphics g) {
        drawBottom(g);
    }

    public static int topAdHeight() {
        return getTopHeight();
    }

    public static int bottomAdHeight() {
        return getBottomHeight();
    }

    public static boolean canPressTopAd() {
        return hasTopAd();
    }

    public static boolean canPressBottomAd() {
        return hasBottomAd();
    }

    public static void setTopAdPressed(boolean pressed) {
        topAdTapped = pressed;
    }

    public static void setBottomAdPressed(boolean pressed) {
        bottomAdTapped = pressed;
    }

    public static void handleTopAdTap() {
        openTopAd();
    }

    public static void handleBottomAdTap() {
        openBottomAd();
    }
}
