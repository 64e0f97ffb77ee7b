/*
 * Main menu screen: the constructor builds the help, score, level-select, settings and exit
 * screens once, each given this canvas. paint draws a background, a title bar, the touch menu and
 * the top and bottom ad strips. Touch releases are turned into navigation. The popupVisible flag
 * switches between two lists: the main list, whose indices 0 to 4 open level select, scores, an
 * external page, the options popup or exit, and the options popup. While the canvas is shown, a
 * one-second MenuTickTask timer paces ad refreshes and repaints. An ad is armed by a press in its
 * strip and opened by a later release in that strip.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainMenuCanvas extends Canvas {

    /**
     * Owner screen; its midlet is used for every screen switch, and its languageScreen is used by
     * popup option 0.
     */
    public SplashCanvas splash;
    public TouchMenu menuScreen;
     private HelpCanvas aboutBox;
    private unnamed.ExitScreen exitScreen;
  private LevelSelectCanvas levelSelect;
    public RecordSettings recordSettings;
    public ScoreStore scoreStore;
    private ScoreCanvas scoreCanvas;

     /**
      * True while the options popup list replaces the main list; only then is the back button
      * drawn and hit-tested.
      */
     private boolean popupVisible;
   /**
    * Set when the language option is chosen, and cleared by showMainMenu.
    */
   public static boolean languageShown=false;

    /**
     * Null whenever the tick timer is stopped, so startTimer creates a new one only when none is
     * running.
     */
    private Timer adTimer;
    /**
     * Ticks counted since construction; it keeps counting across timer restarts and paces
     * refreshAds.
     */
    private int adTicks;


    /**
     * No menu items are set here; menuScreen gets its first list when showMainMenu or another
     * setItems call runs.
     */
    public MainMenuCanvas(SplashCanvas splash) {

           adTicks=0;

        this.splash = splash;
        setFullScreenMode(true);
        menuScreen = new TouchMenu();
        aboutBox =  new HelpCanvas(this);
      recordSettings = new RecordSettings(this);
          scoreStore = new ScoreStore(this);
        scoreCanvas = new ScoreCanvas(this);
        levelSelect = new LevelSelectCanvas(this);
        exitScreen = new unnamed.ExitScreen(this);

    }

    /**
     * Returns to the main list: it loads the main items over the full screen, restarts the tick
     * timer if it was stopped, closes the popup, clears languageShown, stops the level loader's
     * timer, disarms both ads and makes this canvas current.
     */
    public final void showMainMenu() {



        menuScreen.setItems(AppResources.mainMenuItems, GameImages.menuBarTop, GameImages.menuBar,
                0, getWidth(), 0, getHeight());

       this.startTimer();

        popupVisible = false;
        languageShown=false;

        // Leaving to the menu stops the level loader's timer and clears any pending ad press.
        levelSelect.levelLoader.stopTimer();
        unnamed.GameEngine.setTopPressed(false);
        unnamed.GameEngine.setBottomPressed(false);

        splash.midlet.showScreen(this);



    }

    protected final void paint(Graphics g) {
            
        g.setColor(0x00ffffff);
        g.fillRect(0, 0, getWidth(), getHeight());

        g.drawImage(GameImages.background, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);


            Image backButton=GameImages.backButton;
        // The back button is drawn only in popup mode, anchored to the bottom-right corner.
        if (popupVisible) {



             if (backButton != null) {
              g.drawImage(GameImages.backButton, getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
             }
        }

         // The title is a fixed literal, so this block runs on every paint and draws a bar one
         // bold-font height plus 2 pixels tall.
         String titleText = "Frog Fly";
        if (titleText.length() > 0) {

            g.setFont(AppResources.fontBold);

            g.setColor(0x006f4db2);
            g.fillRect(0, 0, getWidth(), (AppResources.fontBold.getHeight() + 2));
            g.setColor(0x00ffffff);
            g.setFont(AppResources.fontBold);

            g.setColor(0x00ffffff);
            g.drawString(titleText, getWidth() / 2 - (AppResources.fontBold.stringWidth(titleText) / 2), 0, Graphics.TOP | Graphics.LEFT);

            g.setFont(AppResources.fontRegular);

        }



        // drawMenu sets its own clip to the list area, so the full-screen clip is restored before
        // the ad strips are drawn.
        menuScreen.drawMenu(g);
        
       g.setClip(0, 0, getWidth(), getHeight());
       // The last two arguments are 2 and the height less 2 and the back button height; the touch
       // handlers test their ad bands with the same offsets.
       unnamed.GameEngine.setLayout(getWidth(), getHeight(), 2, (getHeight()- 2)-GameImages.backButton.getHeight());
       unnamed.GameEngine.setBackground(0x006f3eb2);
       unnamed.GameEngine.drawTop(g) ;
       unnamed.GameEngine.drawBottom(g) ;
       g.setClip(0, 0, getWidth(), getHeight());
    }

    /**
     * Stores the touch point for highlighting and arms at most one ad. In the top band, only the
     * top ad is armed, and only if it exists. In the bottom band, which ends at the back button's
     * top edge, the bottom ad is armed if it exists, otherwise both are cleared. For example, with
     * height 320, bottom height 40 and a 30-pixel button, that band is 250 < y < 290. Presses
     * elsewhere leave both flags as they were.
     */
    protected final void pointerPressed(int x, int y) {

       menuScreen.setTouch(x, y);

       if(y >0 && y < unnamed.GameEngine.getTopHeight()) {

              if(unnamed.GameEngine.hasTopAd()) {

                 unnamed.GameEngine.setTopPressed(true);
                 unnamed.GameEngine.setBottomPressed(false);


              }


       }else if(y>(getHeight()- unnamed.GameEngine.getBottomHeight()-GameImages.backButton.getHeight()) &&
               y<(getHeight()-GameImages.backButton.getHeight())) {

             if(unnamed.GameEngine.hasBottomAd()) {
                 unnamed.GameEngine.setBottomPressed(true);
                 unnamed.GameEngine.setTopPressed(false) ;


              } else {
                   unnamed.GameEngine.setBottomPressed(false);
                   unnamed.GameEngine.setTopPressed(false) ;
                }


        }

        repaint();
    }

    protected final void pointerDragged(int px, int py) {
    }

    /**
     * Steps run in this order: the back button, then moving the touch point, then opening an armed
     * ad under the release, then acting on the selection, then disarming both ads. selectedIndex
     * is the value computed by the most recent drawMenu, normally the repaint after the press, so
     * the selection reflects the press point rather than the release point.
     */
    protected final void pointerReleased(int x, int y) {

          if (x > getWidth()-GameImages.backButton.getWidth()
                    && x < getWidth() && y > getHeight()-GameImages.backButton.getHeight()
                    && y < getHeight() && popupVisible) {
                // showMainMenu resets selectedIndex to -1 through setItems, so the selection step
                // below takes no action for this release.
                popupVisible = false;
                showMainMenu();
            }


         menuScreen.moveTouch(x, y);


        if(y >2 && y < 2+unnamed.GameEngine.getTopHeight()) {

              if(unnamed.GameEngine.topPressed) {

                   unnamed.GameEngine.openTopAd() ;
                   unnamed.GameEngine.setTopPressed(false) ;


                    }


        }else if(y>getHeight()- unnamed.GameEngine.getBottomHeight()-GameImages.backButton.getHeight() &&
                 y<getHeight()-GameImages.backButton.getHeight()) {

                    if(unnamed.GameEngine.bottomPressed) {

                        unnamed.GameEngine.openBottomAd() ;
                        unnamed.GameEngine.setBottomPressed(false) ;


                     }


        }



        // This is -1 when the last paint found no row under the touch point, and then no branch
        // runs.
        int selection = menuScreen.selectedIndex;
        // Popup indices: 0 opens the language screen, 1 shows the about text, 2 shows help.
        if (popupVisible) {

            if (selection == 0) {

                   languageShown=true;
                       menuScreen.setItems(AppResources.languageNames, GameImages.menuBarTop, GameImages.menuBar,
                        0, getWidth(), 0, getHeight());
                        splash.midlet.showScreen(splash.languageScreen);

            } else if (selection == 1) {

            // Resets the shared static scroll state so the text opens at its top.
            TextScroller.scrollThumb=0;
          TextScroller.scrollOffset=0;
          aboutBox.setHelpText(" >     Frog Fly >     Licence Version 2.0.0 >     Powered by Acme Studio >      >     Email: info@studio.example >     Support: support@studio.example >     Sales: sales@studio.example >      >     All Rights Reserved >     www.studio.example >      >        "
                        );
            splash.midlet.showScreen(aboutBox);



            } else if (selection == 2) {


            TextScroller.scrollThumb=0;
          TextScroller.scrollOffset=0;
          aboutBox.setHelpText(AppResources.helpHintText);
            splash.midlet.showScreen(aboutBox);

            }


        } else {

            // Loads the stored flags and then forces flag 0 on, whatever was stored, before
            // showing level select.
            if (selection == 0) {
            recordSettings.loadSettings();
            RecordSettings.settings[0] = true;

               this.stopTimer();



                splash.midlet.showScreen(levelSelect );
              
            } else if (selection == 1) {

               // Prepares the score screen: it loads stored scores, starts its clock, clears the
               // shared fetching flag and sets mode 0.
               scoreStore.loadScores();
                scoreCanvas.startClock();
                ScoreCanvas.fetching = false;
                scoreCanvas.mode=0;
                splash.midlet.showScreen(scoreCanvas);


            } else if (selection == 2) {

             // A failed platform request is only printed, and the menu stays current.
             try {

 
                        splash.midlet.platformRequest("http://www.studio.example/wap/index.aspx?Appid=APP_ID&Cid=CHANNEL_ID");

               } catch (Exception e) {
                   e.printStackTrace();


                }

            } else if (selection == 3) {

                // Option 3 stays on this canvas and swaps in the option items, so the next release
                // is read as a popup index.
                this.popupVisible = true;
                  menuScreen.setItems(AppResources.optionMenuItems, GameImages.menuBarTop, GameImages.menuBar,
                        0, getWidth(), 0, getHeight());
                splash.midlet.showScreen(this);

            } else if (selection == 4) {
                // Shows the exit prompt when its static flag is set; otherwise it ends the
                // application at once.
                if (unnamed.ExitScreen.showPrompt) {
                    splash.midlet.showScreen(exitScreen);
                } else {
                    splash.midlet.destroyApp(true);
                     
                }

            }



        }

        unnamed.GameEngine.setBottomPressed(false) ;
        unnamed.GameEngine.setTopPressed(false) ;
        repaint();
    }

     /**
      * The first tick comes after 500 ms, then one each 1000 ms.
      */
     private void startTimer() {

        if (adTimer == null) {
            adTimer = new Timer();
            adTimer.schedule(new MenuTickTask(this), 500L, 1000L);
        }
    }

    /**
     * Hiding the canvas stops the ticks so that no refreshes or repaints run off-screen.
     */
    protected final void hideNotify() {

         this.stopTimer();
        super.hideNotify();

    }

    protected final void showNotify() {

         this.startTimer();
        super.showNotify();

    }

    /**
     * A cancelled java.util.Timer cannot be rescheduled, so the field is set to null and
     * startTimer creates a fresh one.
     */
    public final void stopTimer() {

 
        if (adTimer != null) {
            adTimer.cancel();
            adTimer = null;
        }


    }

    public final void requestRepaint() {
        repaint();
    }
    
  
    /**
     * adTicks is incremented before the test, so with one tick per second the first request is at
     * tick 30, then at 60, 90 and so on; ticks 26 to 29 fail the modulo test.
     */
    public final void refreshAds() {
        
        adTicks++;
        if (adTicks > 25 && adTicks % 30 == 0) {

           System.out.println("---In Mainmenu Requesting for updated Ads----");

            unnamed.GameEngine.requestAds() ;

        }


    }

}
