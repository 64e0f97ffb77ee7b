/*
 * Full-screen help page that draws scrolling text over black, with a back button in the
 * bottom-right corner. setHelpText must run before the canvas is painted or gets input, because
 * paint, keyPressed and pointerDragged all use the TextScroller it builds. Drags and keys scroll
 * the text. A tap on the back button, or key code -7, returns to the main menu.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HelpCanvas extends Canvas {

    /**
     * Menu navigator *
     */
    private MainMenuCanvas navigator;
    private TextScroller helpRenderer;
    private int lastPointerY = 0;

    /**
     * Creates a new instance of HelpCanvas
     */
    public HelpCanvas(MainMenuCanvas navigator) {
        this.navigator = navigator;
        setFullScreenMode(true);
    }

    /**
     * Text of one character or less is replaced by a fallback message. The scroller's height
     * leaves out the back button's height, so the text ends above it.
     */
    public final void setHelpText(String helpmessage) {
        if (helpmessage.length() > 1) {
            helpRenderer = new TextScroller(helpmessage, getWidth(),
                    getHeight() - GameImages.backButton.getHeight());
        } else {
            helpRenderer = new TextScroller("No Help file found",
                    getWidth(), getHeight() - GameImages.backButton.getHeight());
        }
    }

    @Override
    public final void paint(Graphics g) {
        g.setFont(AppResources.fontRegular);
        g.setColor(0x00000000);
        g.fillRect(0, 0, getWidth(), getHeight());

        helpRenderer.drawText(g);
        g.setColor(0xffffff);

        g.setFont(AppResources.fontBold);
        g.setClip(0, 0, getWidth(), getHeight());

        // back button in the bottom-right corner
        Image backButton = GameImages.backButton;
        if (backButton != null) {
            g.drawImage(backButton, getWidth(), getHeight(),
                    Graphics.BOTTOM | Graphics.RIGHT);
            g.setFont(AppResources.fontRegular);
        }
    }

    @Override
    protected final void pointerPressed(int x, int y) {
        lastPointerY = y;
        repaint();
    }

    @Override
    protected final void pointerReleased(int x, int y) {
        // The hit box is the back button's area widened 10 pixels to the left. A hit goes through
        // keyPressed(-7), so a tap and the soft key share one path.
        if (x > getWidth() - (GameImages.backButton.getWidth() + 10)
                && x < getWidth()
                && y > getHeight() - GameImages.backButton.getHeight()
                && y < getHeight()) {
            keyPressed(-7);
        }
        repaint();
    }

    @Override
    protected final void pointerDragged(int x, int y) {

        // Direction is measured from the press point, not the previous drag event: a drag below it
        // sends -2 to the scroller, and a drag above it sends -1.
        if (y > lastPointerY) {
            helpRenderer.handleKey(-2);
        } else if (y < lastPointerY) {
            helpRenderer.handleKey(-1);
        }
        repaint();
    }

    @Override
    public final void keyPressed(int keyCode) {
        // Every key goes to the scroller first, and -7 then also leaves for the main menu.
        helpRenderer.handleKey(keyCode);
        if (keyCode == -7) {
            navigator.showMainMenu();
        }
        repaint();
    }
}
