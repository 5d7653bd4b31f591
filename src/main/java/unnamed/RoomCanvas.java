package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Shows RoomPainter's login screen while screenMode is 0 and its room screen otherwise.
 */
public final class RoomCanvas extends Canvas
{

    private static int screenHeight;

    public RoomCanvas()
    {
        screenHeight = getHeight();
        // MicroEmulator's Graphics.setFont(null) throws, where MIDP takes null as the default font.
        RoomPainter.font = Font.getDefaultFont();
    }

    public static int getScreenHeight()
    {
        return screenHeight;
    }

    protected void paint(Graphics g)
    {
        if (RoomPainter.screenMode == 0)
            RoomPainter.drawLoginScreen(g, getWidth(), getHeight());
        else
            RoomPainter.drawRoomScreen(g, getWidth(), getHeight());
    }
}
