/*
 * Starts an in-process score server on a free loopback port before each test and points the
 * emulator's HTTP proxy settings at it, so the game's score URLs reach it unchanged. @After stops
 * it. The tests check the local top-ten table in ScoreStore, the online lists the ScoreCanvas
 * fetches, and how a failed or slow fetch is handled.
 */
package app;

import static app.Emulator.current;
import static app.Emulator.field;
import static app.Emulator.tap;
import static app.Emulator.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Scanner;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import com.sun.net.httpserver.HttpServer;

import scoreboard.ScoreServer;

public class ScoresTest {

    private HttpServer server;

    @Before
    public void boot() throws Exception {
        // Port 0 lets the system choose a free port, which the proxy settings then read back.
        server = ScoreServer.start(0);
        // Set before boot so that the emulator's connections use the proxy from the first request.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        Emulator.boot();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Level 1 won in one move (10000), quit, then the submit button of the score screen. */
    private static ScoreSubmitForm submitFormWithName(String name) throws Exception {
        // 10000 points, then the quit button of the level-complete panel (the total is above 2000)
        // and the submit button of the score screen.
        Emulator.completeLevelOneInOneMove();
        tap(195, 235);
        tap(45, 220);
        ScoreSubmitForm form = (ScoreSubmitForm) current();
        ((TextField) form.get(0)).setString(name);
        // Fires the form's submit command the way a soft key would, through the display access,
        // then waits for the events it queues.
        MIDletBridge.getMIDletAccess(Emulator.midlet).getDisplayAccess()
                .commandAction((Command) field(form, "submitCommand"), form);
        Emulator.sync();
        return form;
    }

    /** Score, then the option key's menu and the list at index mode; waits for the fetch. */
    private static ScoreCanvas scoreList(int mode) throws Exception {
        // Row 1 of the main menu is Score, and (25, 305) is the option key that opens a four-row
        // list of views.
        Emulator.tapMenuItem(1, 5);
        ScoreCanvas canvas = (ScoreCanvas) current();
        tap(25, 305);
        Emulator.tapMenuItem(mode, 4);
        // The fetch runs off the event thread, so the test polls the flag until it clears.
        waitFor(() -> !ScoreCanvas.fetching);
        return canvas;
    }

    private String today() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1. Month and day are not zero-padded, which
        // Integer.parseInt on the server accepts.
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    private boolean serverLists(String name) throws Exception {
        // Asks for today's top 10 for this Pid straight from the server.
        URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort()
                + "/misc/getscore.aspx?date=" + today() + "&Pid=YOUR_PID&sort=day&totalRec=10");
        // NO_PROXY sends the request to the server's own port, not through the proxy properties
        // set for the emulator.
        try (InputStream in = url.openConnection(java.net.Proxy.NO_PROXY).getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains(name);
        }
    }

    @Test
    public void aOneLetterNameGivesTheErrorAlertAndSavesNothing() throws Exception {
        // A name with a single letter between spaces is refused with an Error alert.
        ScoreSubmitForm form = submitFormWithName(" A ");
        assertTrue(current() instanceof Alert);
        assertEquals("Error", ((Alert) current()).getTitle());
        // Cancels through the form's own handler, since the alert is still the current screen.
        form.commandAction((Command) field(form, "cancelCommand"), form);
        Emulator.tapMenuItem(1, 5);
        // The first slot of the local table stays 0, so nothing was saved.
        assertEquals(0, ScoreStore.scores[0]);
    }

    @Test
    public void aGoodNameIsKeptInTheLocalTopTenAndListedOnline() throws Exception {
        submitFormWithName("Alice");
        assertTrue(current() instanceof MainMenuCanvas);
        waitFor(() -> serverLists("Alice"));

        // List 1 is expected to show only the one entry the server holds.
        ScoreCanvas canvas = scoreList(1);
        assertEquals(1, canvas.mode);
        assertEquals(Arrays.asList("Alice"), StatusParser.names);
        assertEquals(Arrays.asList("10000"), StatusParser.scores);

        // The local table keeps 10 slots, and the ones not used stay at 0.
        assertEquals(10, ScoreStore.scores.length);
        assertEquals("Alice", ScoreStore.names[0]);
        int[] rest = Arrays.copyOfRange(ScoreStore.scores, 1, 10);
        assertArrayEquals(new int[9], rest);
    }

    @Test
    public void aScoreBelowAFullTableOfBetterOnesIsNotKept() throws Exception {
        // Ten local scores of 20000 fill the table, each above the 10000 about to be submitted.
        ScoreStore store = ((MainMenuCanvas) current()).scoreStore;
        for (int i = 0; i < 10; i++) {
            store.saveScore("Best" + i, 20000);
        }
        submitFormWithName("Low");
        Emulator.tapMenuItem(1, 5);
        assertFalse(Arrays.asList(ScoreStore.names).contains("Low"));
    }

    @Test
    public void aTapWhileAListIsLoadingStartsNoSecondFetch() throws Exception {
        // The socket accepts the connection but never replies, so the fetch stays in progress. The
        // 10-second timeout bounds accept if no request arrives.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            silent.setSoTimeout(10000);
            // Only this test's proxy port changes; the next @Before sets it again.
            System.setProperty("http.proxyPort", "" + silent.getLocalPort());
            Emulator.tapMenuItem(1, 5);
            ScoreCanvas canvas = (ScoreCanvas) current();
            tap(25, 305);
            Emulator.tapMenuItem(1, 4);
            // Once a request has arrived, the fetch is known to be running.
            try (Socket request = silent.accept()) {
                // A tap on list 2 during that fetch must leave the canvas on mode 1.
                Emulator.tapMenuItem(2, 4);
                assertEquals(1, canvas.mode);
            }
        }
        // Closing the socket ends the hanging fetch; waiting here keeps it from running into the
        // next test.
        waitFor(() -> !ScoreCanvas.fetching);
    }

    @Test
    public void aFailedFetchShowsNoRecordFoundAndTheLocalTable() throws Exception {
        // With the server stopped, the fetch fails.
        server.stop(0);
        ScoreCanvas canvas = scoreList(2);
        waitFor(() -> current() instanceof Alert);
        assertTrue(((Alert) current()).getString().startsWith("No record found"));
        // After the failure the canvas falls back to mode 0, the local table.
        assertEquals(0, canvas.mode);
    }
}
