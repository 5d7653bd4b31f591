/*
 * Static routines that paint a login screen, a room-name screen, a soft-key bar and item lists
 * with the MIDP Graphics API. They draw from public static fields that other code sets, mainly the
 * text values and selectedIndex. Each field or button on a screen has its own index, and the one
 * equal to selectedIndex gets an extra outline or a highlight fill. The layout helpers return the
 * y position for the next widget, so callers chain them down the screen. drawList also moves
 * LoginState.scrollOffset to follow the selection, and the last two methods reset the fields to
 * their initial values or to null.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LoginPainter
{

    public static String statusMessage;
    public static String[] listItems;
    /**
     * On the login screen, 1 is nick, 2 is password, 3 is Login and 4 is Setup. On the room
     * screen, 1 is the room field and 2 is Masuk. Lists compare it with their itemsIndices.
     */
    public static int selectedIndex;
    public static String nick;
    /**
     * Only its length is drawn, as stars.
     */
    public static String password;
    public static String defaultRoom;
    /**
     * Reloaded on every login paint.
     */
    public static Image logoImage;
    public static int screenMode;
    public static int[] fontStyles;
    public static int[] fontSizes;
    public static int[] fontFaces;
    /**
     * Reset from the font tables by the two screen routines and drawButton. drawSoftKeys,
     * drawListItem and drawList only apply it, so they draw in whatever font it last held.
     */
    public static Font font;
    
    
    static {
        // The tag "cq" passed here is also passed to createImage for the logo.
        multime.MultiME.classLoaded("cq");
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
        // On the first paint font is still the default font that LoginCanvas set, so the soft keys
        // are drawn in that font.
        drawSoftKeys(g, width, height, "Keluar Mig", "Pilih");
        try
        {
            // If loading fails, logoImage keeps the image from an earlier paint.
            logoImage = multime.MultiME.createImage("/mig33.png", "cq");
        }
        catch (Exception ex)
        {
            multime.MultiME.out.println("error");
        }
        font = Font.getFont(fontFaces[0], fontStyles[0], fontSizes[0]);
        g.setFont(font);
        // Anchor 3 is HCENTER|VCENTER, so the logo is centered on (width/2, height/2+30).
        g.drawImage(logoImage, width / 2, (height / 2) + 30, 3);
        // The y positions chain: nick at 20 returns 56, password at 56 returns 92, plus 5 makes
        // 97, Login at 97 returns 125, and Setup starts at 125.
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
        // Status values outside 0 to 3 draw no status line. The line always sits at the fixed y of
        // 150.
        if (LoginState.connectionStatus == 0)
        {
            g.drawString("Harap Tunggu..", 10, 150, 20);
        }
        else if (LoginState.connectionStatus == 1)
        {
            g.drawString("Sudah siap...!!", 10, 150, 20);
        }
        else if (LoginState.connectionStatus == 2)
        {
            g.drawString("Software currently disabled!", 10, 150, 20);
        }
        else if (LoginState.connectionStatus == 3)
        {
            g.drawString("connection error!", 10, 150, 20);
        }
    }

    public static void drawRoomScreen(Graphics g, int width, int height)
    {
        // The font is set before the soft keys here, unlike on the login screen, so the bar always
        // uses the table font.
        font = Font.getFont(fontFaces[0], fontStyles[0], fontSizes[0]);
        g.setFont(font);
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        drawSoftKeys(g, width, height, "Kembali", "Ok");
        g.setColor(0);
        g.drawString(defaultRoom, 13, 90, 20);
        g.setColor(0xff0000);
        g.drawString("Tom..07", 10, 10, 20);
        g.drawString(statusMessage, 14, 32, 20);
        g.setColor(0);
        // A 40-pixel box that frames the status message drawn at (14,32).
        g.drawRect(10, 30, width - 20, 40);
        // The label goes at y 73 and the field box at y 90. The room name is drawn at (13,90), as
        // it is just above.
        drawTextField(g, defaultRoom, "Tulis Nama Room", 10, 73, width, 1);
        drawButton(g, 10, 115, "Masuk", 2);
    }

    /**
     * The box is the text width plus 12 by the font height plus 6. The selection outline is 2
     * pixels larger on each side. The next y is always startY + 28, whatever the font height.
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
     * The label is drawn at startY, and a 15-pixel box starts 17 below it and spans width - 2x.
     * The return value is startY + 36, so a call at 20 returns 56.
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
            // The outline starts at the fixed x of 8, which is x - 2 for the x of 10 that every
            // call here passes.
            g.drawRect(8, startY + 15, width - (2 * x) + 4, 19);
        }
        startY += 36;
        return startY;
    }

    /**
     * Anchor 20 is TOP|LEFT and 24 is TOP|RIGHT, so the labels sit in the bottom bar, 5 pixels in
     * from each edge.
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
     * Steps upward, returning startY - (font height + 6). A selected item is shifted 1 pixel right
     * and drawn 1 pixel wider; a 176-pixel width gives fills of 83 and 82 pixels.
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
     * Rows run downward, one font height plus 3 apart. Row i shows items[i], but its highlight is
     * tested against itemsIndices counted from the end. Both arrays need at least visibleItems
     * entries.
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
                if (((startY + font.getHeight()) + 2 > LoginCanvas.getScreenHeight() - 20) && i != visibleItems - 1)
                {
                    // Only the offset changes, and rows already drawn in this call stay where they
                    // are. The last row is never moved up and the first row never moved down.
                    LoginState.scrollOffset -= font.getHeight() + 3;
                }
                if (startY < 20 && i != 0)
                {
                    LoginState.scrollOffset += font.getHeight() + 3;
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
     * Sets the same values as the static initializer, so the class can be reset to its start
     * state.
     */
    public static void staticClinitSuperClone() {
        multime.MultiME.classLoaded("cq");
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
     * Clears references and zeroes the counters. The font tables are kept, so
     * staticClinitSuperClone can rebuild the rest.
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
