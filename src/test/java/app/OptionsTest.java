package app;

import static app.Emulator.current;
import static app.Emulator.field;
import static app.Emulator.tap;
import static app.Emulator.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Font;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.ExitScreen;

public class OptionsTest {

    /**
     * Matches by suffix, so any text the host puts before the URL in its message does not matter.
     */
    private static boolean requested(String url) {
        return Emulator.platformRequests.stream().anyMatch(text -> text.endsWith(url));
    }

    @Test
    public void helpShowsItsTextInLinesThatADragScrollsToTheEnd() throws Exception {
        Emulator.boot();
        // Row 3 of the five-row main menu is Option; its rows sit 35 pixels apart from y = 160 -
        // 2*35 - 35 = 55.
        Emulator.tapMenuItem(3, 5);
        // Option opens a three-row list, whose third row leads to the help screen.
        Emulator.tapMenuItem(2, 3);
        HelpCanvas help = (HelpCanvas) current();
        Object scroller = field(help, "helpRenderer");
        String[] lines = (String[]) field(scroller, "lines");
        assertEquals("How to play", lines[2]);
        assertEquals("Help the frog reach the fly.", lines[3]);
        // Each wrapped line must fit in 235 of the device's 240 pixels in the small monospace
        // font.
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        for (String line : lines) {
            assertTrue(line, font.stringWidth(line) <= 235);
        }

        // end is the largest scroll offset, the content height less the visible height, and must
        // be positive for the drag checks to mean anything.
        int end = (Integer) field(scroller, "contentHeight") - (Integer) field(scroller, "viewPixelHeight");
        assertTrue(end > 0);
        // A 50-pixel downward drag from the press is expected to scroll by 25, or only as far as
        // end when the text is shorter.
        Emulator.press(120, 100);
        Emulator.drag(120, 150);
        assertEquals(Math.min(25, end), TextScroller.scrollOffset);
        // Forty more drag events at the same point are expected to keep scrolling until the offset
        // stops at end, never past it.
        for (int i = 0; i < 40; i++) {
            Emulator.drag(120, 150);
        }
        assertEquals(end, TextScroller.scrollOffset);
        Emulator.release(120, 150);

        // The bottom-right corner leaves help for the main menu.
        tap(215, 305);
        assertTrue(current() instanceof MainMenuCanvas);
    }

    /**
     * Launches are counted in the record store, so relaunch, not boot, is used between steps.
     */
    @Test
    public void exitEndsTheFirstLaunchAndPromptsForARatingOnTheSecondAndFifth() throws Exception {
        Emulator.boot();
        Emulator.tapMenuItem(4, 5);
        // On the first launch Exit ends the MIDlet at once, with no prompt.
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof StartMidlet);

        Emulator.relaunch();
        Emulator.tapMenuItem(4, 5);
        assertTrue(current() instanceof ExitScreen);
        // This tap dismisses the second launch's prompt and returns to the menu; a second Exit
        // then ends the MIDlet.
        tap(180, 305);
        assertTrue(current() instanceof MainMenuCanvas);
        Emulator.tapMenuItem(4, 5);
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof StartMidlet);

        // Launches three and four must not prompt, and launch five must.
        for (int launch = 3; launch <= 5; launch++) {
            Emulator.relaunch();
            assertEquals(launch == 5, ExitScreen.showPrompt);
        }
        Emulator.tapMenuItem(4, 5);
        // The other button of the prompt hands the rating link to the platform and also returns to
        // the menu.
        tap(60, 305);
        assertTrue(current() instanceof MainMenuCanvas);
        waitFor(() -> requested("http://rate.example/ovi/rateit.aspx?Cid=CLIENT_ID&Appid=APP_ID"));
    }

    @Test
    public void moreAppsHandsTheStudioPageToThePlatform() throws Exception {
        Emulator.boot();
        Emulator.tapMenuItem(2, 5);
        // More Apps only hands a URL to the platform, so the main menu stays shown.
        waitFor(() -> requested("http://www.studio.example/wap/index.aspx?Appid=APP_ID&Cid=CHANNEL_ID"));
        assertTrue(current() instanceof MainMenuCanvas);
    }

    @Test
    public void aPressAndReleaseOnTheTopAdBandOpensTheTopAdAndADragOffOpensNone() throws Exception {
        Emulator.boot();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            // y = 10 lies inside the top band, which is 20 pixels high once ads are started.
            tap(120, 10);
            assertTrue(printed.toString().contains("GameEngine: top ad opened"));

            printed.reset();
            // The press lands in the band, but the release happens at the board centre, off the
            // band.
            Emulator.press(120, 10);
            Emulator.release(120, 160);
            // A second release back in the band, with no new press, must not open the ad either.
            Emulator.release(120, 10);
            assertFalse(printed.toString().contains("ad opened"));
        } finally {
            // Restored even when an assertion fails, so later tests print normally.
            System.setOut(out);
        }
    }
}
