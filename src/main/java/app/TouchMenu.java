/*
 * Vertical list of image-backed buttons driven by touch. setItems loads the strings and two images
 * and centres the list in the given height. Callers store a point with setTouch or moveTouch, and
 * drawMenu both paints and hit-tests. The row whose image rectangle contains the stored point is
 * drawn with the selected image and becomes selectedIndex. selectedIndex is therefore only current
 * after a paint, and it is -1 when no row is under the point.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TouchMenu {

    private int listTop = 0;
    private int listBottom = 0;    
    private int listLeft;
    private int listRight;
    private int touchX;
    private int touchY;
   
    private Image selectedImage;
    private Image normalImage;
    /**
     * Written only by setItems and drawMenu; it holds the row under the touch point as of the last
     * paint, or -1.
     */
    public int selectedIndex;
    private String[] items;
    private int itemHeight = 0;
    private boolean pressed;


    public TouchMenu() {
        pressed = false;
    }

    /**
     * The row pitch is the normal image height plus 5. The touch point is parked at -50,-50 so
     * that no row is hit until the next touch.
     */
    public final void setItems(String[] items, Image selectedImage, Image normalImage,
             int left, int right, int top, int bottom) {
        this.items = items;
        this.selectedImage = selectedImage;
        this.normalImage = normalImage;
        this.listTop = 0;
        this.listBottom = bottom;
        this.listLeft = 0;
        this.itemHeight = this.normalImage.getHeight() + 5;
        // Center the list vertically
        int centY = (listBottom - listTop) / 2 - (items.length / 2) * itemHeight;
        if (centY >= listTop) {
            listTop = centY;
        }
        if (items.length % 2 != 0) {
            listTop -= itemHeight;
        }
        this.listRight = right;
        selectedIndex = -1;
        touchX = -50;
        touchY = -50;
    }

    public final void drawMenu(Graphics g) {

        try {


             String titleText="Frog Fly" ;
             if (titleText.length() > 0) {

            g.setFont(AppResources.fontBold);

            g.setColor(0x006f4db2);
            g.fillRect(0, 0, listRight, (AppResources.fontBold.getHeight() + 2));
            g.setColor(0x00ffffff);
            g.setFont(AppResources.fontBold);

            g.setColor(0x00ffffff);
            g.drawString(titleText, listRight  / 2 - (AppResources.fontBold.stringWidth(titleText) / 2), 0, Graphics.TOP | Graphics.LEFT);

            g.setFont(AppResources.fontRegular);

        }
            // The clip runs from listTop to the bottom, so the title bar drawn above is not
            // affected by it.
            g.setClip(listLeft, listTop, listRight, (listBottom - listTop));
            selectedIndex = -1;

           for (int i = 0; i < items.length; i++) {
                // The hit box is the selected image's width, centred, by its height from the row
                // top; the 5-pixel gap below each image and the box edges do not count.
                if (touchX > (((listLeft + listRight) / 2) - selectedImage.getWidth() / 2) &&
                     touchX < (((listLeft + listRight) / 2) - selectedImage.getWidth() / 2 + selectedImage.getWidth()) &&
                        touchY > (listTop + itemHeight*i) && touchY < (listTop + itemHeight*i + selectedImage.getHeight())) {
                    selectedIndex = i;
                    g.drawImage(selectedImage, ((listLeft + listRight) / 2) - (selectedImage.getWidth() / 2),
                            listTop + itemHeight*i,Graphics.TOP | Graphics.LEFT );

                     g.setColor(0x00ffffff);
                     g.setFont(AppResources.fontBold);

                     g.drawString(items[i], ((listLeft + listRight) / 2) - (AppResources.fontBold.stringWidth(items[i]) / 2),
                     (listTop + itemHeight*i) + ((selectedImage.getHeight() / 2) - (AppResources.fontBold.getHeight() / 2)),
                     Graphics.TOP | Graphics.LEFT );

                } else {
                    g.drawImage(normalImage, ((listLeft + listRight) / 2) - (normalImage.getWidth() / 2),
                             (listTop + (itemHeight)*i), Graphics.TOP | Graphics.LEFT);

                 g.setFont(AppResources.fontBold);
                    g.setColor(0x00ffffff);

                 // Normal rows are drawn and centred in the bold font, as the selected row is.
                 g.drawString(items[i], ((listLeft + listRight) / 2) - (AppResources.fontBold.stringWidth(items[i]) / 2),
                     (listTop + (itemHeight)*i) + ((normalImage.getHeight() / 2) - (AppResources.fontBold.getHeight() / 2)),
                     Graphics.TOP | Graphics.LEFT );
                }
            }
        } catch (Exception e) {
            System.out.println("Error in CustomTouchCanvas paint()........");
            e.printStackTrace();
        }
    }

    /**
     * Both touch setters only store the point; the highlight and selectedIndex change at the next
     * drawMenu.
     */
    public final void setTouch(int x, int y) {
        touchX = x;
        touchY = y;
       System.out.println("--------imagelist is "+false);
    }

     public final void moveTouch(int x, int y) {
        touchX = x;
        touchY = y;
    }

}
