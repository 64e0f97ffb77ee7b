/*
 * Plays levels in the emulator with swipes and taps and checks the shared board array, the level
 * number and the game screen's private fields. Several tests overwrite cells of LevelManager.board
 * before a swipe to set up a position. The @Before boot gives every test a fresh emulator with no
 * level unlocked past the first.
 */
package app;

import static app.Emulator.current;
import static app.Emulator.field;
import static app.Emulator.swipe;
import static app.Emulator.tap;
import static app.Emulator.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class PlayTest {

    /**
     * Swipes are 60 pixels long. UP and LEFT share -60 and DOWN and RIGHT share 60; the meaning
     * comes from whether the value is passed as dx or as dy.
     */
    static final int UP = -60, DOWN = 60, LEFT = -60, RIGHT = 60;

    @Before
    public void boot() throws Exception {
        Emulator.boot();
    }

    private static boolean flag(Object game, String name) throws Exception {
        return (Boolean) field(game, name);
    }

    @Test
    public void levelSelectStartsOnlyUnlockedLevelsAndTurnsPages() throws Exception {
        Emulator.tapMenuItem(0, 5);
        LevelSelectCanvas select = (LevelSelectCanvas) current();
        // (120, 70) is cell 1 of the first page, level 2, which is still locked, so the select
        // screen stays.
        tap(120, 70);
        assertSame(select, current());
        tap(215, 305);
        assertTrue(current() instanceof MainMenuCanvas);

        // settings[n - 1] unlocks level n. Level 13 is on the second page: openLevel taps the next
        // arrow (13 - 1) / 12 = 1 time, then taps cell 0.
        RecordSettings.settings[12] = true;
        Emulator.openLevel(13);
        assertEquals(13, LevelManager.level);
    }

    @Test
    public void levelOnePlayedBySwipesEndsInLevelCompleteWithItsScore() throws Exception {
        LevelManager game = Emulator.openLevel(1);
        // Eight swipes that solve level 1.
        for (int[] move : new int[][] {{0, UP}, {LEFT, 0}, {LEFT, 0}, {0, UP}, {0, UP}, {LEFT, 0}, {LEFT, 0}, {0, UP}}) {
            swipe(move[0], move[1]);
        }
        Emulator.awaitLevelComplete(game);
        assertEquals(8, field(game, "moveCount"));
        // The scores shown fit 10000 divided by the move count: 10000 for one move, 1250 for
        // eight.
        assertEquals(1250, field(game, "lastScore"));

        // The left button of the level-complete panel starts the next level with the move count
        // reset.
        tap(45, 235);
        assertEquals(2, LevelManager.level);
        assertFalse(flag(game, "levelDone"));
        assertEquals(0, field(game, "moveCount"));
    }

    @Test
    public void levelCompleteSavesProgressThatARestartReadsBack() throws Exception {
        LevelManager game = Emulator.completeLevelOneInOneMove();
        assertEquals(10000, field(game, "lastScore"));
        tap(45, 235);

        // The in-memory flags are cleared so that only the record store can bring the unlock back
        // after the relaunch.
        java.util.Arrays.fill(RecordSettings.settings, false);
        Emulator.relaunch();
        Emulator.tapMenuItem(0, 5);
        assertTrue(RecordSettings.settings[1]);
        assertFalse(RecordSettings.settings[2]);
        // Cell 1, level 2, now opens the game instead of being ignored.
        tap(120, 70);
        assertTrue(current() instanceof LevelManager);
        assertEquals(2, LevelManager.level);
    }

    @Test
    public void leftStoneSlidesAwayUntilBlockedAndATrappedFrogGetsTheRetryAlert() throws Exception {
        LevelManager game = Emulator.openLevel(1);
        swipe(0, UP);
        assertEquals(1, LevelManager.board[6][5]);
        // After this swipe, column 5 is expected to be clear from row 5 up to row 2, with the tile
        // stopped at row 1.
        swipe(0, DOWN);
        for (int row = 2; row <= 5; row++) {
            assertEquals(-1, LevelManager.board[row][5]);
        }
        assertEquals(1, LevelManager.board[1][5]);

        // The retry alert is waited for until its counter reaches 5, so the tap lands on a fully
        // shown alert.
        waitFor(() -> flag(game, "trapped") && (Integer) field(game, "trapCounter") >= 5);
        // Retry restores the level's starting board and sets the move count back to zero.
        tap(120, 250);
        assertFalse(flag(game, "trapped"));
        assertEquals(1, LevelManager.board[5][5]);
        assertEquals(0, field(game, "moveCount"));
    }

    @Test
    public void pushCarriesTheFrogAcrossGreyStonesWhichThenSettleBack() throws Exception {
        LevelManager game = Emulator.openLevel(1);
        // Row 6 is replaced with a hand-made line; its outer 7s are kept at both ends.
        LevelManager.board[6] = new int[] {7, -1, 1, 2, 2, 1, -1, 7};
        swipe(LEFT, 0);
        assertArrayEquals(new int[] {7, -1, 1, -1, 2, 2, 1, 7}, LevelManager.board[6]);
        assertEquals(1, field(game, "moveCount"));
        assertEquals(90, field(game, "playerX"));
    }

    @Test
    public void aPushOntoTheFlyAsTheFirstMoveCountsThatMoveInTheScore() throws Exception {
        LevelManager game = Emulator.openLevel(1);
        // The same row as the test above, with the fly value in place of the first stone, so the
        // very first swipe ends the level.
        LevelManager.board[6] = new int[] {7, -1, 12, 2, 2, 1, -1, 7};
        swipe(LEFT, 0);
        Emulator.awaitLevelComplete(game);
        assertEquals(1, field(game, "moveCount"));
        // 10000 is the one-move score, which shows the winning push was counted as a move.
        assertEquals(10000, field(game, "lastScore"));
    }

    @Test
    public void linkedPairMovesAsOne() throws Exception {
        Emulator.openLevel(1);
        // After the swipe, the two 13s must stay adjacent and move by the same three cells.
        LevelManager.board[6] = new int[] {7, -1, -1, -1, 13, 13, 1, 7};
        swipe(RIGHT, 0);
        assertArrayEquals(new int[] {7, 13, 13, -1, -1, -1, 1, 7}, LevelManager.board[6]);
    }

    @Test
    public void bombStoneExplodesIntoTheLevelFailedScreen() throws Exception {
        LevelManager game = Emulator.openLevel(1);
        // The value 15 is put where the fly goes in the one-move win, so the same swipe triggers
        // the explosion instead.
        LevelManager.board[5][5] = 15;
        swipe(0, UP);
        waitFor(() -> flag(game, "failedScreen"));
        // Failing reloads the level, so the cell holds its starting value again.
        assertEquals(1, LevelManager.board[5][5]);

        // The left button of the failed screen retries with zero moves.
        tap(45, 220);
        assertFalse(flag(game, "failedScreen"));
        assertEquals(0, field(game, "moveCount"));
    }

    @Test
    public void pauseMenuResumesRestartsAndQuits() throws Exception {
        LevelManager game = Emulator.openLevel(1);
        // The bottom-right corner opens the pause menu; its three buttons sit at x = 60, 120 and
        // 180 on the middle row.
        tap(225, 305);
        assertTrue(flag(game, "menuOpen"));
        // The left button resumes the game.
        tap(60, 160);
        assertFalse(flag(game, "menuOpen"));

        swipe(0, UP);
        tap(225, 305);
        // The middle button restarts, so the move made just before is dropped.
        tap(120, 160);
        assertEquals(0, field(game, "moveCount"));

        tap(225, 305);
        // The right button quits to the main menu.
        tap(180, 160);
        assertTrue(current() instanceof MainMenuCanvas);
    }

    @Test
    public void quittingWithATotalAbove2000OpensTheScoreSubmitScreen() throws Exception {
        LevelManager game = Emulator.completeLevelOneInOneMove();
        // The right button of the level-complete panel quits. Since the 10000 total is above 2000,
        // the score screen opens on the same canvas.
        tap(195, 235);
        assertTrue(flag(game, "scoreScreen"));
        assertSame(game, current());
        // Gives the score screen time to be painted before the pixel is read.
        Thread.sleep(300);
        assertEquals("the score screen's background shows", 0x2A6FB0, Emulator.pixel(5, 305));

        // The left button of the score screen opens the name form.
        tap(45, 220);
        assertTrue(current() instanceof ScoreSubmitForm);
    }

    @Test
    public void levelSixtyEndsInTheGameCompletePanel() throws Exception {
        // Unlocks level 60. openLevel taps the next arrow 59 / 12 = 4 times, then taps cell 59 %
        // 12 = 11 at (180, 250).
        RecordSettings.settings[59] = true;
        LevelManager game = Emulator.openLevel(60);
        assertEquals(60, LevelManager.level);
        LevelManager.board[2][4] = 12;
        swipe(0, UP);
        // On the last level, the game-complete panel shows instead of level complete.
        waitFor(() -> flag(game, "gameComplete") && (Integer) field(game, "stepCounter") == 5);
        assertFalse(flag(game, "levelDone"));

        // Its left button starts over at level 1.
        tap(45, 200);
        assertEquals(1, LevelManager.level);
        assertFalse(flag(game, "gameComplete"));
    }
}
