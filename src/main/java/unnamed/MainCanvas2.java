package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Shows LoginScreen2's login screen while screenMode is 0 and its room screen otherwise.
 */
public final class MainCanvas2 extends Canvas {

	private static int screenHeight;

	public MainCanvas2() {
		screenHeight = getHeight();
		// MicroEmulator's Graphics.setFont(null) throws, where MIDP takes null as the default font.
		LoginScreen2.font = Font.getDefaultFont();
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	protected void paint(Graphics g) {
		if (LoginScreen2.screenMode == 0) {
			LoginScreen2.paintLogin(g, getWidth(), getHeight());
		} else {
			LoginScreen2.paintRoom(g, getWidth(), getHeight());
		}
	}
}
