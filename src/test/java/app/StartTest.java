/*
 * Boots the emulator, checks the main menu's five English items, then picks French through Option
 * and the language screen and checks the items are reloaded in French.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    @Test
    public void startShowsTheMainMenuWithItsFiveItems() throws Exception {
        Emulator.boot();
        assertTrue(Emulator.current() instanceof MainMenuCanvas);
        assertArrayEquals(new String[] {"Play", "Score", "More Apps", "Option", "Exit"},
                AppResources.mainMenuItems);
    }

    @Test
    public void pickingFrenchOnTheLanguageScreenPutsFrenchItemsOnTheMenu() throws Exception {
        Emulator.boot();
        Emulator.tapMenuItem(3, 5);
        // The first row of the three-row Option list opens the language screen.
        Emulator.tapMenuItem(0, 3);
        assertTrue(Emulator.current() instanceof unnamed.GameCanvas);
        // Row 1 of the six language rows is French, matching "fr" at index 1 of the Localizer's
        // file codes.
        Emulator.tapMenuItem(1, 6);
        assertTrue(Emulator.current() instanceof MainMenuCanvas);
        assertArrayEquals(new String[] {"Jouer", "Scores", "Plus d'applis", "Options", "Quitter"},
                AppResources.mainMenuItems);
    }
}
