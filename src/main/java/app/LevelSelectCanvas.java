/*
 * Paged level picker that shows 60 levels in a 4 by 3 grid per page. An unlocked cell shows its
 * number and a locked cell shows a lock image, based on RecordSettings.settings. paint computes
 * the grid origin and fills levelInfo with the level number in each cell of the current page.
 * pointerReleased hit-tests against those same values, so taps rely on an earlier paint. Arrow
 * images change currentScreen, and the back button returns to the main menu. Tapping an unlocked
 * level sets LevelManager.level and shows the LevelManager.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LevelSelectCanvas extends Canvas {

    MainMenuCanvas navigator;
    private int rows, columns;
    private int cellSpacing, gridX, gridY;
    /**
     * number of level pages*
     */
    private int totalScreen;
    /**
     * total levels*
     */
    private int totalLevels;
    /**
     * current page*
     */
    private int currentScreen = 1;
    private int cellWidth, cellHeight;
    /**
     * level number shown in each cell*
     */
    private int[][] levelInfo;
    /**
     * level loader*
     */
    public LevelManager levelLoader;

    /**
     * Creates a new instance of LevelSelectCanvas
     */
    public LevelSelectCanvas(MainMenuCanvas navigator) {
        setFullScreenMode(true);
        this.navigator = navigator;
        levelLoader = new LevelManager(this);

        rows = 4;
        columns = 3;
        cellSpacing = 10;
        totalLevels = 60;
        // The page count is rounded up. 60 levels over 12 cells gives exactly 5 pages, while 61
        // levels would give 5.08 as a float and so 6 pages.
        totalScreen = totalLevels / (rows * columns);
        float totalScreenEnhance = (float) totalLevels / (rows * columns);
        System.out.println("SSSSSSS " + totalScreenEnhance);
        if (totalScreenEnhance > totalScreen) {
            totalScreen = (int) (totalScreenEnhance + 1);
        } else {
            totalScreen = totalLevels / (rows * columns);

        }
        // Every cell, locked ones included, uses the unlocked image's size for layout and
        // hit-testing.
        cellWidth = GameImages.unlockImage.getWidth();
        cellHeight = GameImages.unlockImage.getHeight();
        levelInfo = new int[rows][columns];

    }

    private void drawPageDots(Graphics g, int totalScreens, int currentScreen) {
        // Dots are 8-pixel circles 18 pixels apart, centred on the screen. With a 240-pixel width
        // and 5 pages, the first dot starts at 120 - 45 = 75. They sit 15 pixels above the grid,
        // so paint must set gridY before calling this.
        int startX = getWidth() / 2 - (totalScreens * 18) / 2;
        int startY = gridY - 15;
        for (int i = 1; i <= totalScreens; i++) {
            if (i != currentScreen) {
                g.setColor(255, 255, 255);
            } else {
                g.setColor(4, 180, 4);
            }
            g.fillRoundRect(startX, startY, 8, 8, 8, 8);
            startX += 18;

        }
    }

    protected final void paint(Graphics g) {

        g.setColor(0x00ffffff);
        g.setClip(0, 0, getWidth(), getHeight());
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(GameImages.background, getWidth() / 2, getHeight() / 2,
                Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(GameImages.transparentImage, getWidth() / 2, getHeight()
                / 2, Graphics.VCENTER | Graphics.HCENTER);
        if (totalScreen > 1) {
            if (currentScreen > 1) {
                g.drawImage(GameImages.prevImage, 0, getHeight() / 2
                        - (GameImages.prevImage.getHeight()) / 2, Graphics.TOP
                        | Graphics.LEFT);

            }
            if (currentScreen < totalScreen) {
                g.drawImage(GameImages.nextImage, getWidth()
                        - (GameImages.nextImage.getWidth()), getHeight() / 2
                        - (GameImages.prevImage.getHeight()) / 2, Graphics.TOP
                        | Graphics.LEFT);

            }
        }
        // This is the first level index of the page. Page 2 starts at 12 * 1 = 12, which is shown
        // as level 13.
        int index = rows * columns * (currentScreen - 1);
        // Centres the grid, with each cell plus spacing taking cellWidth + 10 and half a spacing
        // added back. For example, 60-pixel cells on a 240-pixel screen give gridX = (240 - 210) /
        // 2 + 5 = 20.
        gridX = (getWidth() - (cellWidth + cellSpacing) * columns) / 2
                + cellSpacing / 2;
        gridY = (getHeight() - (cellHeight + cellSpacing) * rows) / 2
                + cellSpacing / 2;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                g.setColor(0xffffff);
                g.setFont(AppResources.fontLarge);
                // Cells past the last level keep index at totalLevels, so they store totalLevels +
                // 1 and stay empty. The tap check rejects them by that value.
                levelInfo[i][j] = index + 1;
                if (index < totalLevels) {
                    // settings holds one unlock flag per level, indexed from 0.
                    if (RecordSettings.settings[index]) {
                        int textWidth = g.getFont().stringWidth(
                                (index + 1) + "");
                        g.drawImage(GameImages.unlockImage, gridX
                                + (cellWidth + cellSpacing) * j, gridY
                                + (cellHeight + cellSpacing) * i, Graphics.TOP
                                | Graphics.LEFT);
                        g.drawString(
                                (index + 1) + "",
                                gridX + (cellWidth + cellSpacing) * j
                                + cellWidth / 2 - textWidth / 2,
                                gridY + (cellHeight + cellSpacing) * i
                                + cellHeight / 2 - g.getFont().getHeight() / 2, Graphics.TOP
                                | Graphics.LEFT);
                    } else {
                        g.drawImage(GameImages.lockImage, gridX
                                + (cellWidth + cellSpacing) * j, gridY
                                + (cellHeight + cellSpacing) * i, Graphics.TOP
                                | Graphics.LEFT);
                        // This font switch only affects later drawing, because the next cell
                        // resets the font to large.
                        g.setFont(AppResources.fontBold);
                    }
                    index++;
                }
            }
        }
        drawPageDots(g, totalScreen, currentScreen);

        // back button in the bottom-right corner
        Image backButton = GameImages.backButton;
        if (backButton != null) {
            g.drawImage(backButton, getWidth(), getHeight(),
                    Graphics.BOTTOM | Graphics.RIGHT);
            g.setFont(AppResources.fontRegular);
        }

    }

    protected final void pointerPressed(int x, int y) {
    }

    protected final void pointerReleased(int x, int y) {
        if (totalScreen > 1) {
            // The left arrow zone is the prev image's width at the left edge and its height around
            // mid-screen. The right zone below uses the same prev image dimensions against the
            // right edge.
            if (x > 0
                    && x < GameImages.prevImage.getWidth()
                    && y > getHeight() / 2
                    - GameImages.prevImage.getHeight() / 2
                    && y < getHeight() / 2 + GameImages.prevImage.getHeight()
                    / 2) {

                if (currentScreen > 1) {
                    currentScreen--;
                }

            } else if (x < getWidth()
                    && x > getWidth() - GameImages.prevImage.getWidth()
                    && y > getHeight() / 2
                    - GameImages.prevImage.getHeight() / 2
                    && y < getHeight() / 2 + GameImages.prevImage.getHeight()
                    / 2) {
                if (currentScreen < totalScreen) {
                    currentScreen++;
                }
            }

        }
        // The back button zone is widened 10 pixels to the left. Leaving resets the page to 1 for
        // the next visit.
        if (x > getWidth() - (GameImages.backButton.getWidth() + 10)
                && x < getWidth()
                && y > getHeight() - GameImages.backButton.getHeight()
                && y < getHeight()) {

            currentScreen = 1;
            navigator.showMainMenu();

        } else {
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    if (x > gridX + (cellWidth + cellSpacing) * j
                            && x < gridX + (cellWidth + cellSpacing) * j
                            + cellWidth
                            && y > gridY + (cellHeight + cellSpacing) * i
                            && y < gridY + (cellHeight + cellSpacing) * i
                            + cellHeight) {
                        // A cell starts a level only if it holds a real level and that level is
                        // unlocked. The stored number is 1-based, so the flag is read at number
                        // minus 1.
                        if (levelInfo[i][j] <= totalLevels
                                && RecordSettings.settings[levelInfo[i][j] - 1]) {
                            int curentIndex = levelInfo[i][j];
                            if (curentIndex != -1) {
                                currentScreen = 1;
                                // level is stored 1-based, before startLevel reads it.
                                LevelManager.level = curentIndex;
                                // The menu's timer is stopped before the level is loaded and its
                                // screen shown.
                                navigator.stopTimer();
                                levelLoader.startLevel();
                                navigator.splash.midlet.showScreen(levelLoader);
                            }
                        }

                        System.out.println("TotalScreen " + totalScreen);
                        System.out.println("currentScreen " + currentScreen);
                        System.out.println("CurentIndex " + levelInfo[i][j]);
                        System.out.println("---------------------");
                    }
                }
            }
        }
        repaint();
    }
}
