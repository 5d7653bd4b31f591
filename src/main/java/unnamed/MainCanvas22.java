package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Shows LoginScreen22's login screen while screenMode is 0 and its room screen otherwise.
 */
public final class MainCanvas22 extends Canvas {

	private static int screenHeight;

	public MainCanvas22() {
		screenHeight = getHeight();
		// MicroEmulator's Graphics.setFont(null) throws, where MIDP takes null as the default font.
		LoginScreen22.font = Font.getDefaultFont();
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	protected void paint(Graphics g) {
		if (LoginScreen22.screenMode == 0) {
			LoginScreen22.paintLogin(g, getWidth(), getHeight());
		} else {
			LoginScreen22.paintRoom(g, getWidth(), getHeight());
		}
	}
}
