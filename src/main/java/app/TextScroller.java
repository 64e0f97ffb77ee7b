/*
 * Word-wraps text for a small monospace font and draws a vertically scrolling view of it with a
 * proportional scrollbar thumb. scrollOffset and scrollThumb are static, so all instances share
 * them, and callers reset them before showing new text. handleKey moves the view 25 pixels per key
 * code -1 or -2. scrollBy clamps the offset and recomputes the thumb, and drawText paints the
 * lines shifted up by the offset inside a clip.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

final class TextScroller {

    private int scrollbarWidth = 4;
    private int scrollbarLength = 0;
    public static int scrollThumb = 0;
    private int padding = 1;
    private Font font;
    private int textMargin = 1;
    private int lineSpacing = 2;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private int textWidth = 0;
    /**
     * Visible text height, in pixels: the view height less two font heights.
     */
    private int viewPixelHeight = 0;
    public static int scrollOffset = 0;
    /**
     * Total pixel height of the wrapped lines, each taking the font height plus lineSpacing.
     */
    private int contentHeight = 0;
    private int scrollPad = 0;
    private String[] lines = null;

    public TextScroller(String text, int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        padding = 0;
        scrollPad = 0;
        textWidth = width - 5;
        viewPixelHeight = height - (font.getHeight() << 1);
        try {
            lines = wrapText(text, font, textWidth);
            contentHeight = lines.length * (lineSpacing + font.getHeight());
            // The thumb is as long as the square of the view height divided by the content height,
            // capped at the view height: view 176 with content 352 gives 88. Empty text makes
            // contentHeight 0, the division throws, and the catch leaves the length at 0.
            scrollbarLength = Math.min(viewPixelHeight,
                    viewPixelHeight * viewPixelHeight / contentHeight);
            scrollThumb = 0;
            scrollOffset = 0;
        } catch (Exception e) {
            System.out.println("Exception in SetText = " + e);
        }
    }

    /**
     * Clamps the offset to the range 0 to contentHeight minus viewPixelHeight; when the content is
     * shorter than the view, the upper bound becomes 0.
     */
    private void scrollBy(int scrollDistance) {
        scrollOffset += scrollDistance;
        if (scrollOffset < 0) {
            scrollOffset = 0;
        } else if (scrollOffset > contentHeight - viewPixelHeight) {
            scrollOffset = Math.max(0, contentHeight - viewPixelHeight);
        }
        // Thumb position maps the offset into the track: offset 100 of 400 with view 200 gives 50.
        // Empty text has no track to map into.
        if (contentHeight > 0) {
            scrollThumb = viewPixelHeight * scrollOffset / contentHeight;
        }
    }

    // A lone ">" token starts a new line.
    private static String[] wrapText(String text, Font f, int maxWidth) {
        // Greedy wrap: a word joins the current line while the line width, counting one space per
        // joined word, stays within maxWidth; otherwise the line is stored and the word starts a
        // new one. For example, with maxWidth 50, 20-pixel words and a 5-pixel space, two words
        // make 45, and a third would make 70, so it wraps.
        Vector lineVector = new Vector();
        StringBuffer currentLine = new StringBuffer();
        int spaceIndex = 0;
        int previousEnd = 0;
        int wordEnd;
        int currentWidth = 0;
        int spaceWidth = f.stringWidth(" ");
        // Text without any space is treated as a single word.
        if ((wordEnd = text.indexOf(' ')) == -1) {
            wordEnd = text.length();
        }
        while (wordEnd != -1) {
            String s1 = text.substring(previousEnd, wordEnd);
            int wordWidth = f.stringWidth(s1);
            if (s1.equals(">")) {
                s1 = text.substring(previousEnd + 1, wordEnd);
                wordEnd = wordEnd + 3;
                lineVector.addElement(currentLine.toString());
                currentLine.delete(0, currentLine.length());
                currentLine.setLength(0);
                currentWidth = 0;
            }
            currentWidth += wordWidth;
            if (currentLine.length() > 0) {
                currentWidth += spaceWidth;
            }
            // A word wider than maxWidth on an empty line is kept whole, so such a line can exceed
            // the width.
            if (currentLine.length() > 0 && currentWidth > maxWidth) {
                lineVector.addElement(currentLine.toString());
                currentLine.setLength(0);
                currentLine.append(s1);
                currentWidth = wordWidth;
            } else {
                if (currentLine.length() > 0) {
                    currentLine.append(' ');
                }
                currentLine.append(s1);
            }
            // Stops after the word that ends at the end of the text; the partial line is flushed
            // after the loop.
            if (wordEnd >= text.length()) {
                break;
            }
            spaceIndex = wordEnd + 1;
            previousEnd = spaceIndex;
            if ((wordEnd = text.indexOf(' ', spaceIndex)) == -1) {
                wordEnd = text.length();
            }
        }
        if (currentLine.length() > 0) {
            lineVector.addElement(currentLine.toString());
        }
        String[] wrappedText = new String[lineVector.size()];
        lineVector.copyInto(wrappedText);
        return wrappedText;
    }

    /**
     * Draws the frame, then translates by padding plus margin and clips to the text area so that
     * lines scrolled out of it are cut. Line i is drawn at i times (font height + 2) minus
     * scrollOffset. The thumb is drawn at scrollThumb in the column right of the text. The final
     * translate undoes the first, leaving the caller's origin unchanged.
     */
    public final void drawText(Graphics g) {


        g.setColor(0xcc9900);
        g.fillRect(0, 0, viewWidth, viewHeight);
        g.setColor(0x000000);
        g.fillRect(padding, padding, viewWidth - (padding << 1), viewHeight - (padding << 1));
        g.setColor(0xffffff);
        g.setFont(font);
        g.translate(padding + textMargin, padding + textMargin);
        g.setClip(0, 0, textWidth + 5, viewPixelHeight);
        if (lines != null) {
            for (int i = 0; i < lines.length; i++) {
                g.drawString(lines[i], 0, (i * (font.getHeight() + lineSpacing)) - scrollOffset, Graphics.LEFT | Graphics.TOP);
            }
        }
        g.setClip(0, 0, viewWidth, viewHeight);
        g.setColor(0x003090c7);
        g.fillRect(textWidth + 5, scrollThumb, scrollbarWidth, scrollbarLength);
        g.translate(-(padding + textMargin), -(padding + textMargin));
    }

    /**
     * Key code -2 scrolls down and -1 scrolls up; any other code is ignored.
     */
    protected final void handleKey(int keyEvent) {
        switch (keyEvent) {
            case -2: {
                scrollBy(25);
                break;
            }
            case -1: {
                scrollBy(-25);
                break;
            }
        }
    }
}
