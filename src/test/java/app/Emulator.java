package app;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Boots the real StartMidlet on MicroEmulator's headless 240x320 device and sends pointer events
 * to the current screen through the emulator's event thread.
 */
final class Emulator {

    static StartMidlet midlet;

    /** The URLs the MIDlet asked the platform to open, as the headless host reports them. */
    static final List<String> platformRequests = new Vector<String>();

    static {
        // Every host message is recorded, not only platform requests, so tests match the URL by
        // its ending.
        Message.addListener((level, title, text, error) -> platformRequests.add(text));
    }

    /** A fresh emulator with empty in-memory record stores; returns once the main menu shows. */
    static void boot() throws Exception {
        // A new phone starts a new VM: nothing unlocked and no launch counted in memory either.
        Arrays.fill(RecordSettings.settings, false);
        // This is unnamed.RecordSettings, a different class from the app.RecordSettings cleared
        // above. It is reached by reflection from this package, and its count is reset so the
        // first launch counts as 1.
        Field launches = unnamed.RecordSettings.class.getDeclaredField("openCount");
        launches.setAccessible(true);
        launches.set(null, 0);
        // All tap coordinates in the tests assume this 240x320 screen.
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "app.StartMidlet"});
        awaitMenu();
    }

    /** Starts the MIDlet again on the same emulator, so its record stores are kept. */
    static void relaunch() throws Exception {
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        awaitMenu();
    }

    private static void awaitMenu() throws Exception {
        midlet = (StartMidlet) MIDletBridge.getCurrentMIDlet();
        waitFor(() -> current() instanceof MainMenuCanvas);
        sync();
    }

    static Displayable current() {
        return midlet.display.getCurrent();
    }

    /** Waits until every event queued so far, and the paints they asked for, have run. */
    static void sync() throws InterruptedException {
        // Two rounds are needed, because a repaint asked for while the first callback runs is
        // queued after it. A round that is not done within 5 seconds is not reported; the wait
        // just goes on.
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            midlet.display.callSerially(done::countDown);
            done.await(5, TimeUnit.SECONDS);
        }
    }

    private static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    static void press(int x, int y) throws InterruptedException {
        access().pointerPressed(x, y);
        sync();
    }

    static void drag(int x, int y) throws InterruptedException {
        access().pointerDragged(x, y);
        sync();
    }

    static void release(int x, int y) throws InterruptedException {
        access().pointerReleased(x, y);
        sync();
    }

    static void tap(int x, int y) throws InterruptedException {
        press(x, y);
        release(x, y);
    }

    /** Taps row i of the centred TouchMenu list (menu bar rows of 30 pixels, 5 apart). */
    static void tapMenuItem(int i, int count) throws InterruptedException {
        // With 5 items, top is 160 - 70 - 35 = 55 and row 0 is tapped at y 70. With 4 items, top
        // is 90 and row 0 is tapped at y 105.
        int top = 160 - (count / 2) * 35 - (count % 2 != 0 ? 35 : 0);
        tap(120, top + 35 * i + 15);
    }

    /** Play, then the cell of level n, paging with the next arrow; returns the game screen. */
    static LevelManager openLevel(int n) throws Exception {
        tapMenuItem(0, 5);
        // There are 12 levels per page. Level 13 takes one tap on the next arrow, and level 60
        // takes four.
        for (int page = (n - 1) / 12; page > 0; page--) {
            tap(225, 160);
        }
        int cell = (n - 1) % 12;
        // The grid has 3 columns 60 pixels apart from x 60, and rows 60 apart from y 70. Level 60
        // (cell 11) is tapped at (180, 250).
        tap(60 + 60 * (cell % 3), 70 + 60 * (cell / 3));
        waitFor(() -> current() instanceof LevelManager);
        return (LevelManager) current();
    }

    /** A swipe from the centre of the board, then waits for the move to come to rest. */
    static void swipe(int dx, int dy) throws Exception {
        press(120, 160);
        release(120 + dx, 160 + dy);
        settle();
    }

    /** Waits until the board has stayed the same for four game ticks. */
    static void settle() throws Exception {
        String last = "";
        // Four unchanged 100 ms samples in a row are needed, and any change restarts the count.
        // The first sample never matches the empty start value.
        for (int still = 0; still < 4; ) {
            Thread.sleep(100);
            String now = Arrays.deepToString(LevelManager.board);
            still = now.equals(last) ? still + 1 : 0;
            last = now;
        }
    }

    /** Waits for the level-complete panel, which shows five paints after the fly is eaten. */
    static void awaitLevelComplete(LevelManager game) throws Exception {
        waitFor(() -> (Boolean) field(game, "levelDone") && (Integer) field(game, "stepCounter") == 5);
    }

    /** Level 1 won at once: the fly put above the frog, then one swipe up (10000 points). */
    static LevelManager completeLevelOneInOneMove() throws Exception {
        LevelManager game = openLevel(1);
        // Only the live board is changed, just after the level opens and before any move.
        LevelManager.board[5][5] = 12;
        swipe(0, -60);
        awaitLevelComplete(game);
        return game;
    }

    /** A pixel of what the device's screen shows now, as 0xRRGGBB. */
    static int pixel(int x, int y) {
        // The display image is row-major with a row width of 240, and the alpha byte is masked
        // off.
        return ((J2SEMutableImage) DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage())
                .getData()[y * 240 + x] & 0xffffff;
    }

    /** Reads a private field of a screen, for checks of state it only paints. */
    static Object field(Object screen, String name) throws Exception {
        Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is polled every 20 ms for up to 10 seconds, then the test fails with the
        // current screen's name.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; screen is " + current());
            }
            Thread.sleep(20);
        }
    }
}
