/*
 * Counts app launches in a persistent record and decides whether to show a rating prompt, then
 * draws that prompt with two image buttons. The constructor loads the stored count through
 * RecordSettings, adds one, saves it while it is under 28, and sets the static showPrompt flag
 * only on launches 2, 5, 10, 15 and 25. Taps on the two bottom halves are turned into the key
 * codes keyPressed handles, so touch and keys take the same path back to the main menu. Key code
 * -6 also asks the platform to open a rating page.
 */
package unnamed;

import app.AppResources;
import app.GameImages;
import app.MainMenuCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class ExitScreen extends Canvas {
    private RecordSettings settings;
    private int openCounter = 0;
    public static boolean showPrompt=false;
    private MainMenuCanvas menu;

    public ExitScreen(MainMenuCanvas menu){
        this.menu = menu;
        this.setFullScreenMode(true);
        settings = new RecordSettings(this);
        settings.loadSetting();
        // openCount is static and only filled by loadSetting, so loadSetting must run first; if
        // the load fails the old value stays (0 on a fresh start). For example, a stored 4 gives
        // openCounter 5.
        openCounter=RecordSettings.openCount + 1;
        System.out.println("openCounter: " + openCounter);
        // From 28 on nothing is saved, so the stored value stops at 27 and every later launch
        // computes 28, which never matches a prompt launch again.
        if (openCounter < 28){
            settings.saveSetting(openCounter);
        }        
        showPrompt = false;
	    //show prompt on the 2nd, 5th, 10th, 15th and 25th launch
        if ((openCounter == 2) || (openCounter == 5) || (openCounter == 10) || (openCounter == 15) || (openCounter == 25)){
            showPrompt = true;
        }else{           
            showPrompt = false;
            return;
        }

    }

    protected final void paint(Graphics g){        
        g.setClip(0, 0, this.getWidth(), this.getHeight());
        g.setColor(0x000000);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        g.drawImage(GameImages.background, this.getWidth() / 2, this.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
        String rateItMessage1 = AppResources.rateItMessageLine1+" ";
        String rateItMessage2 = AppResources.rateItMessageLine2+".";
        int dialogWidth = this.getWidth() - 0;
        // The dialog is five bold lines tall and centred vertically; the two message lines sit one
        // and two bold line heights below its top.
        int dialogHeight = AppResources.fontBold.getHeight() * 5;
        int dy = (this.getHeight() / 2) - (dialogHeight / 2);
        
      /* Title background */
      g.setFont(AppResources.fontBold);
      g.setColor(0x6F4DB2);                  
      g.fillRect(0, 0, this.getWidth(), AppResources.fontBold.getHeight());
      g.setColor(0xFFFFFF);
      g.drawString("Frog Fly", this.getWidth()/2 , 0, Graphics.TOP|Graphics.HCENTER);      
        
      // dialog background
      g.setColor(0x6F4DB2);      
      g.fillRoundRect(0, dy, dialogWidth, dialogHeight, 20, 20);
      g.setColor(0x993399);
      g.drawRoundRect(0, dy, dialogWidth, dialogHeight, 20, 20);
      
      // dialog text
      g.setColor(0xFFFFFF);
      g.setFont(AppResources.fontRegular);
      g.drawString(rateItMessage1, this.getWidth() / 2, dy + AppResources.fontBold.getHeight(), Graphics.HCENTER | Graphics.TOP);
      g.drawString(rateItMessage2, this.getWidth() / 2, dy + (AppResources.fontBold.getHeight() << 1), Graphics.HCENTER | Graphics.TOP);

      // YES - NO Buttons
      g.drawImage(GameImages.yesImage, 0, (this.getHeight()), Graphics.BOTTOM | Graphics.LEFT);
      g.drawImage(GameImages.noImage, (this.getWidth()), (this.getHeight()), Graphics.BOTTOM | Graphics.RIGHT);
    }

    protected final void keyPressed(int keyCode){
        switch (keyCode) {
            case -6: {
                showPrompt = false;
                this.menu.showMainMenu();                
                try {
                    // The menu is already shown before this request, and any exception from the
                    // request is ignored.
                    menu.splash.midlet.platformRequest(
                        "http://rate.example/ovi/rateit.aspx?Cid=CLIENT_ID&Appid=APP_ID"
                    );
                } catch(Exception exception) {}
                break;
            }
            case -7: {
                showPrompt = false;
                this.menu.showMainMenu();
                break;
            }
        }
    }


    // Touch events handled here
    protected final void pointerReleased(int xParam, int yParam) {
        // The bottom 35-pixel strip is split at half the width. For example, on a width of 240 a
        // tap at x=100 sends -6 and x=200 sends -7, while x=0 or x=120 matches neither.
        if (xParam > 0 && xParam < this.getWidth() / 2 &&
            yParam > this.getHeight() - 35 &&
            yParam < this.getHeight()) {
			this.keyPressed(-6);
			return;
        }
        if (xParam > this.getWidth() / 2 && xParam < this.getWidth() &&
            yParam > this.getHeight() - 35 &&
            yParam < this.getHeight()) {
			this.keyPressed(-7);
			return;
        }
    }
}
