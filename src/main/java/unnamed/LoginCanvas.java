package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Shows LoginPainter's login screen while screenMode is 0 and its room screen otherwise.
 */
public final class LoginCanvas extends Canvas
{

    private static int screenHeight;

    public LoginCanvas()
    {
        screenHeight = getHeight();
        // MicroEmulator's Graphics.setFont(null) throws, where MIDP takes null as the default font.
        LoginPainter.font = Font.getDefaultFont();
    }

    public static int getScreenHeight()
    {
        return screenHeight;
    }

    protected void paint(Graphics g)
    {
        if (LoginPainter.screenMode == 0)
            LoginPainter.drawLoginScreen(g, getWidth(), getHeight());
        else
            LoginPainter.drawRoomScreen(g, getWidth(), getHeight());
    }
}
