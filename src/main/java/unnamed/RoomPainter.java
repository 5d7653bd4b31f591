/*
 * Static painting routines for a login screen, a room-name screen, a soft-key bar and item lists,
 * matching LoginPainter but reading RoomState for status and scroll and RoomCanvas for screen
 * height. All input comes from public static fields that other code sets. A widget whose index
 * equals selectedIndex gets an outline or a highlight fill, and the layout helpers return the next
 * y so calls can be chained. The last two methods reset the fields or null them.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class RoomPainter
{

    public static String statusMessage;
    public static String[] listItems;
    /**
     * Login screen indices: 1 nick, 2 password, 3 Login, 4 Setup. Room screen indices: 1 field, 2
     * Masuk. Lists match it against their itemsIndices.
     */
    public static int selectedIndex;
    public static String nick;
    /**
     * Only its length is shown, one star per character.
     */
    public static String password;
    public static String defaultRoom;
    /**
     * Loaded again on each login paint.
     */
    public static Image logoImage;
    public static int screenMode;
    public static int[] fontStyles;
    public static int[] fontSizes;
    public static int[] fontFaces;
    /**
     * The two screen routines and drawButton rebuild this from the tables. The other helpers use
     * whatever it holds at the time they run.
     */
    public static Font font;
    
    
    static {
        // The tag "da" is passed again to createImage for the logo.
        multime.MultiME.classLoaded("da");
        statusMessage = "";
        nick = "";
        password = "";
        defaultRoom = "UET";
        screenMode = 0;
        // Only index 0 of each font table is read.
        fontStyles = (new int[] {
            Font.STYLE_PLAIN, Font.STYLE_BOLD, Font.STYLE_ITALIC
        });
        fontSizes = (new int[] {
            Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE
        });
        fontFaces = (new int[] {
            Font.FACE_SYSTEM, Font.FACE_MONOSPACE, Font.FACE_PROPORTIONAL
        });
    }

    public static void drawLoginScreen(Graphics g, int width, int height)
    {
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        // font may still be the default font that RoomCanvas set.
        drawSoftKeys(g, width, height, "Keluar Mig", "Pilih");
        try
        {
            // On failure, logoImage keeps whatever image an earlier paint loaded.
            logoImage = multime.MultiME.createImage("/mig33.png", "da");
        }
        catch (Exception ex)
        {
            multime.MultiME.out.println("error");
        }
        font = Font.getFont(fontFaces[0], fontStyles[0], fontSizes[0]);
        g.setFont(font);
        // Anchor 3 combines HCENTER and VCENTER, so the logo's center lands at (width/2,
        // height/2+30).
        g.drawImage(logoImage, width / 2, (height / 2) + 30, 3);
        // Example chain: nick from 20 returns 56, password from 56 returns 92, plus 5 gives 97,
        // Login returns 125, and Setup is drawn at 125.
        int startY = drawTextField(g, nick, "Nick", 10, 20, width, 1);
        String stars = "";
        for (int i = 0; i < password.length(); i++)
        {
            stars = stars + "*";
        }

        startY = drawTextField(g, stars, "Password :", 10, startY, width, 2) + 5;
        startY = drawButton(g, 10, startY, "Login", 3);
        startY = drawButton(g, 10, startY, "Setup", 4);
        g.setColor(0xff0000);
        // Only statuses 0 to 3 produce text, always at y 150.
        if (RoomState.connectionStatus == 0)
        {
            g.drawString("Harap Tunggu..", 10, 150, 20);
        }
        else if (RoomState.connectionStatus == 1)
        {
            g.drawString("Sudah siap...!!", 10, 150, 20);
        }
        else if (RoomState.connectionStatus == 2)
        {
            g.drawString("Software currently disabled!", 10, 150, 20);
        }
        else if (RoomState.connectionStatus == 3)
        {
            g.drawString("connection error!", 10, 150, 20);
        }
    }

    public static void drawRoomScreen(Graphics g, int width, int height)
    {
        // Set before drawSoftKeys, so the bar here uses the table font.
        font = Font.getFont(fontFaces[0], fontStyles[0], fontSizes[0]);
        g.setFont(font);
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        drawSoftKeys(g, width, height, "Kembali", "Ok");
        g.setColor(0);
        g.drawString(defaultRoom, 13, 90, 20);
        g.setColor(0xff0000);
        g.drawString("Tom..08", 10, 10, 20);
        g.drawString(statusMessage, 14, 32, 20);
        g.setColor(0);
        // Frames the status message drawn at (14,32), 40 pixels tall.
        g.drawRect(10, 30, width - 20, 40);
        // The label is at y 73 and the box at y 90, where defaultRoom is drawn at (13,90) a second
        // time.
        drawTextField(g, defaultRoom, "Tulis Nama Room", 10, 73, width, 1);
        drawButton(g, 10, 115, "Masuk", 2);
    }

    /**
     * Fill and border are the text width plus 12 wide and the font height plus 6 tall. When
     * selected, a third outline extends 2 pixels past every side. The result is always startY +
     * 28.
     */
    private static int drawButton(Graphics g, int x, int startY, String str, int btnIndex)
    {
        font = Font.getFont(fontFaces[0], fontStyles[0], fontSizes[0]);
        g.setFont(font);
        g.setColor(0x7fe881);
        g.fillRect(x, startY, font.stringWidth(str) + 12, font.getHeight() + 6);
        g.setColor(0xf6b336);
        g.drawRect(x, startY, font.stringWidth(str) + 12, font.getHeight() + 6);
        if (selectedIndex == btnIndex)
        {
            g.setColor(0xed826e);
            g.drawRect(x - 2, startY - 2, font.stringWidth(str) + 16, font.getHeight() + 10);
        }
        g.setColor(0);
        g.drawString(str, x + 6, startY + 3, 20);
        startY += 28;
        return startY;
    }

    /**
     * The header sits at startY and the box 17 pixels lower, 15 tall and width - 2x wide. The next
     * y is startY + 36, so 73 becomes 109.
     */
    private static int drawTextField(Graphics g, String txt, String head, int x, int startY, int width, int index)
    {
        g.setColor(0);
        g.drawString(head, x, startY, 20);
        g.setColor(0xf6b336);
        g.drawRect(x, startY + 17, width - (2 * x), 15);
        g.setColor(0);
        g.drawString(txt, x + 3, startY + 17, 20);
        if (selectedIndex == index)
        {
            g.setColor(0xed826e);
            // The outline starts at x 8 whatever x is, which equals x - 2 only for the x of 10
            // used by every call here.
            g.drawRect(8, startY + 15, width - (2 * x) + 4, 19);
        }
        startY += 36;
        return startY;
    }

    /**
     * The bar is the bottom 15 pixels. Anchors 20 (TOP|LEFT) and 24 (TOP|RIGHT) pin the two labels
     * 5 pixels from the left and right edges.
     */
    public static void drawSoftKeys(Graphics g, int width, int height, String leftText, String rightText)
    {
        g.setFont(font);
        g.setColor(0xf6b336);
        g.fillRect(0, height - 15, width, 15);
        g.drawRect(0, 0, width - 1, height);
        g.drawRect(1, 1, width - 3, height - 1);
        g.setColor(0xffffff);
        g.drawString(leftText, 5, height - 15, 20);
        g.drawString(rightText, width - 5, height - 15, 24);
    }

    /**
     * The y moves up by the font height plus 6 per item. The selected fill starts 1 pixel further
     * right and is 1 pixel wider, and the fill width is width/3 plus 24 or 25.
     */
    public static int drawListItem(Graphics g, String label, int x, int startY, int width, int curIndex)
    {
        g.setFont(font);
        if (selectedIndex == curIndex)
        {
            g.setColor(0xf6b336);
            g.fillRect(x + 1, startY, (width / 3) + 25, font.getHeight() + 5);
        }
        else
        {
            g.setColor(0x7fe881);
            g.fillRect(x, startY, (width / 3) + 24, font.getHeight() + 5);
        }
        g.setColor(0);
        g.drawString(label, x + 5, startY + 2, 20);
        startY -= font.getHeight() + 6;
        return startY;
    }

    /**
     * Row i takes its label from items[i] and its highlight test from
     * itemsIndices[visibleItems-1-i]. Rows advance by the font height plus 3, and both arrays must
     * hold visibleItems entries.
     */
    public static void drawList(Graphics g, String items[], int x, int startY, int width, int visibleItems, int itemsIndices[])
    {
        for (int i = 0; i < visibleItems; i++)
        {
            g.setFont(font);
            if (selectedIndex == itemsIndices[(visibleItems - i) - 1])
            {
                g.setColor(0xf6b336);
                g.fillRect(x, startY, width - (2 * x), font.getHeight() + 2);
                // scroll so the selected item stays on screen
                if (((startY + font.getHeight()) + 2 > RoomCanvas.getScreenHeight() - 20) && i != visibleItems - 1)
                {
                    // Moves the offset by one row pitch. It does not move rows in this call, and
                    // it is skipped for the last row going down and the first row going up.
                    RoomState.scrollOffset -= font.getHeight() + 3;
                }
                if (startY < 20 && i != 0)
                {
                    RoomState.scrollOffset += font.getHeight() + 3;
                }
            }
            else
            {
                g.setColor(0x7fe881);
                g.fillRect(x, startY, width - (2 * x), font.getHeight() + 2);
            }
            g.setColor(0);
            g.drawString(items[i], x + 5, startY + 2, 20);
            startY += font.getHeight() + 3;
        }

    }

    /**
     * Restores the same starting values as the static block.
     */
    public static void staticClinitSuperClone() {
        multime.MultiME.classLoaded("da");
        statusMessage = "";
        nick = "";
        password = "";
        defaultRoom = "UET";
        screenMode = 0;
        fontStyles = (new int[] {
            Font.STYLE_PLAIN, Font.STYLE_BOLD, Font.STYLE_ITALIC
        });
        fontSizes = (new int[] {
            Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE
        });
        fontFaces = (new int[] {
            Font.FACE_SYSTEM, Font.FACE_MONOSPACE, Font.FACE_PROPORTIONAL
        });
    }

    /**
     * Nulls references and zeroes the numbers, but leaves the font tables in place.
     */
    public static void staticSuperCleaningRoutine() {
        statusMessage = null;
        listItems = null;
        selectedIndex = 0;
        nick = null;
        password = null;
        defaultRoom = null;
        logoImage = null;
        screenMode = 0;
        font = null;
    }
}
