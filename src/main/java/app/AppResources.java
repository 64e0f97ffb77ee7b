/*
 * Holds the app's shared fonts and localized UI strings as static fields. The three fonts are
 * created when the class loads. Every string field stays null, and the two rate-it lines stay
 * empty, until the constructor runs. The constructor fetches each text from Localizer by key and
 * stores it for the canvases to read. Constructing an instance is therefore what loads or reloads
 * the texts, so Localizer must be set up before it.
 */
package app;

import javax.microedition.lcdui.Font;

import unnamed.Localizer;

public final class AppResources {

    /**
     * Small plain, small bold and large bold monospace fonts, fixed at class load and shared by
     * every canvas that draws text.
     */
    public static final Font fontRegular = Font.getFont(Font.FACE_MONOSPACE,
            Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static final Font fontBold = Font.getFont(Font.FACE_MONOSPACE,
            Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static final Font fontLarge = Font.getFont(Font.FACE_MONOSPACE,
            Font.STYLE_BOLD, Font.SIZE_LARGE);

    static {
        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    /**
     * These two start as empty strings, so they are non-null before the constructor has loaded the
     * localized text.
     */
    public static String rateItMessageLine1 = "";
    public static String rateItMessageLine2 = "";
    public static String languageNames[];
    public static String mainMenuItems[];
    public static String optionMenuItems[];
    public static String headingMenuItems[];
    public static String headingScoreLabel;
    public static String headingNameLabel;
    public static String headingCountryLabel;
    public static String levelLabel;
    public static String movesLabel;
    public static String levelCompleteText;
    public static String gameCompleteText;
    public static String shareOnlineText;
    public static String levelFailedText;
    public static String playAgainText;
    public static String noMoreMovesText;
    public static String tryAgainText;
    public static String totalScoreText;
    public static String helpHintText;

    public AppResources() {
        rateItMessageLine1 = Localizer.getText("Alert.rateItMsg1");
        rateItMessageLine2 = Localizer.getText("Alert.rateItMsg2");
        System.out.println("Langage  111");

        // Entries follow a fixed order, from index 0 English through index 5 Spanish.
        languageNames = new String[6];
        languageNames[0] = Localizer.getText("Language.English");
        languageNames[1] = Localizer.getText("Language.French");
        languageNames[2] = Localizer.getText("Language.German");
        languageNames[3] = Localizer.getText("Language.Portuguese");
        languageNames[4] = Localizer.getText("Language.Russian");
        languageNames[5] = Localizer.getText("Language.Spanish");
        System.out.println("Langage  222");

        // Five main menu labels in display order: Play, Score, More Apps, Option, Exit.
        mainMenuItems = new String[5];
        mainMenuItems[0] = Localizer.getText("Main Menu.Play");
        mainMenuItems[1] = Localizer.getText("Main Menu.Score");
        mainMenuItems[2] = Localizer.getText("Main Menu.More_Apps");
        mainMenuItems[3] = Localizer.getText("Main Menu.Option");
        mainMenuItems[4] = Localizer.getText("Main Menu.Exit");
        System.out.println("Langage  222");

        optionMenuItems = new String[3];
        optionMenuItems[0] = Localizer.getText("Option Menu.Language");
        optionMenuItems[1] = Localizer.getText("Option Menu.About");
        optionMenuItems[2] = Localizer.getText("Option Menu.Help");

        levelLabel = Localizer.getText("Game Menu.Level");
        movesLabel = Localizer.getText("Game Menu.Moves");

        Localizer.getText("Game Msg.Paused");

        levelFailedText = Localizer.getText("Game Msg.LevelFailed");
        // A trailing " !" is appended here, and totalScoreText below gets a trailing colon, so
        // callers can draw both without adding punctuation.
        noMoreMovesText = Localizer.getText("Game Msg.NoMoreMove") + " !";
        tryAgainText = Localizer.getText("Game Msg.TryAgain");

        shareOnlineText = Localizer.getText("Game Msg.ShareOnline");

        playAgainText = Localizer.getText("Game Msg.PlayAgain");

        totalScoreText = Localizer.getText("Game Msg.TotalScore") + ":";

        Localizer.getText("Game Msg.SubmitScore");

        levelCompleteText = Localizer.getText("Game Msg.LevelCmpltString");
        gameCompleteText = Localizer.getText("Game Msg.GameCmpltString");

        // Score table headings: local scores first, then today's, this month's and this year's top
        // scores.
        headingMenuItems = new String[4];
        headingMenuItems[0] = Localizer.getText("Heading Menu.Local_Scores");
        headingMenuItems[1] = Localizer.getText("Heading Menu.Today_Top_Scores");
        headingMenuItems[2] = Localizer.getText("Heading Menu.Month_Top_Scores");
        headingMenuItems[3] = Localizer.getText("Heading Menu.Year_Top_Scores");

        headingNameLabel = Localizer.getText("Heading Menu.Name");
        headingCountryLabel = Localizer.getText("Heading Menu.Country");
        headingScoreLabel = Localizer.getText("Heading Menu.Score");

        // Help hint is the localized Help string placed among fixed " >" separators padded with
        // spaces.
        helpHintText = " >      >     "
                + Localizer.getText("Help")
                + " >     "
                + " >     "
                + " >     ";
    }
}
