package app;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Boots the real StartMidlet on MicroEmulator's headless 240x320 device and sends pointer events
 * to the current screen through the emulator's event thread.
 */
final class Emulator {

    static StartMidlet midlet;

    /** A fresh emulator with empty in-memory record stores; returns once the main menu shows. */
    static StartMidlet boot() throws Exception {
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "app.StartMidlet"});
        return awaitMenu();
    }

    /** Starts the MIDlet again on the same emulator, so its record stores are kept. */
    static StartMidlet relaunch() throws Exception {
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        return awaitMenu();
    }

    private static StartMidlet awaitMenu() throws Exception {
        midlet = (StartMidlet) MIDletBridge.getCurrentMIDlet();
        waitFor(() -> current() instanceof MainMenuCanvas);
        sync();
        return midlet;
    }

    static Displayable current() {
        return midlet.display.getCurrent();
    }

    /** Waits until every event queued so far, and the paints they asked for, have run. */
    static void sync() throws InterruptedException {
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
        int top = 160 - (count / 2) * 35 - (count % 2 != 0 ? 35 : 0);
        tap(120, top + 35 * i + 15);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; screen is " + current());
            }
            Thread.sleep(20);
        }
    }
}
