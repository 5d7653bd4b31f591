/*
 * Draws a MIDP login screen and a room-entry screen with plain Graphics calls, keeping the form's
 * text, focus and font in public static fields. paintLogin and paintRoom pick the
 * system/plain/small font, clear the screen to white and draw the soft-key bar. They then stack
 * labelled text fields and buttons downward, each helper returning the next y. selectedIndex
 * decides which field, button or list row gets the highlight ring, and drawList also moves
 * AppState2.listScroll when the highlighted row nears a screen edge. The two static routines at
 * the end restore or null this state.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class LoginScreen2 {

	static {
		// Reports the class to MultiME under the tag "bw" at class initialisation;
		// staticClinitSuperClone repeats the same call.
		MultiME.classLoaded("bw");
	}

	public static String statusMessage = "";

	public static String[] labels;

	/**
	 * Focus index for every draw helper. On the login screen 1 is Nick, 2 Password, 3 Login and 4
	 * Setup; on the room screen 1 is the room field and 2 the Masuk button.
	 */
	public static int selectedIndex;

	public static String nick = "";

	public static String password = "";

	public static String roomInput = "UET";

	public static Image logoImage;

	public static int screenMode = 0;

	/**
	 * Only index 0 of each font array is read.
	 */
	public static int[] fontStyles = new int[] { Font.STYLE_PLAIN, Font.STYLE_BOLD, Font.STYLE_ITALIC };

	public static int[] fontSizes = new int[] { Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE };

	public static int[] fontFaces = new int[] { Font.FACE_SYSTEM, Font.FACE_MONOSPACE, Font.FACE_PROPORTIONAL };

	/**
	 * Assigned by paintLogin, paintRoom and drawButton; drawSoftKeys, drawListItem and drawList
	 * only read it. In paintLogin, drawSoftKeys runs before this is set, so the bar uses whatever
	 * font the previous paint left here.
	 */
	public static Font font;

	public static void paintLogin(Graphics g, int w, int h) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, w, h);
		drawSoftKeys(g, w, h, "Keluar Mig", "Pilih");

		try {
			// Reloaded on each paint; if loading throws, "error" is printed and logoImage keeps
			// its earlier value.
			logoImage = MultiME.createImage("/mig33.png", "bw");
		} catch (Exception e) {
			MultiME.out.println("error");
		}

		font = Font.getFont(fontFaces[0], fontStyles[0], fontSizes[0]);
		g.setFont(font);
		// Anchor 3 is HCENTER|VCENTER, so the logo's centre sits 30 px below the middle of the
		// screen.
		g.drawImage(logoImage, w / 2, h / 2 + 30, 3);
		// Each text field advances y by 36 and each button by 28. Nick is drawn at 20 and Password
		// at 56; after the extra 5, Login is at 97 and Setup at 125.
		int y = 20;
		y = drawTextField(g, nick, "Nick", 10, y, w, 1);
		// Builds one asterisk per password character, so only the length shows.
		String masked = "";
		for (int i = 0; i < password.length(); i++) {
			masked = masked + "*";
		}
		y = drawTextField(g, masked, "Password :", 10, y, w, 2);
		y += 5;
		y = drawButton(g, 10, y, "Login", 3);
		drawButton(g, 10, y, "Setup", 4);
		g.setColor(255, 0, 0);
		// The status line sits at fixed y=150; a connectionStatus outside 0 to 3 draws no message.
		if (AppState2.connectionStatus == 0) {
			g.drawString("Harap Tunggu..", 10, 150, 20);
		} else if (AppState2.connectionStatus == 1) {
			g.drawString("Sudah siap...!!", 10, 150, 20);
		} else if (AppState2.connectionStatus == 2) {
			g.drawString("Software currently disabled!", 10, 150, 20);
		} else if (AppState2.connectionStatus == 3) {
			g.drawString("connection error!", 10, 150, 20);
		}
	}

	public static void paintRoom(Graphics g, int w, int h) {
		font = Font.getFont(fontFaces[0], fontStyles[0], fontSizes[0]);
		g.setFont(font);
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, w, h);
		drawSoftKeys(g, w, h, "Kembali", "Ok");
		g.setColor(0, 0, 0);
		g.drawString(roomInput, 13, 90, 20);
		g.setColor(255, 0, 0);
		g.drawString("Nar..05", 10, 10, 20);
		// statusMessage is written inside the 40 px box drawn at y=30.
		g.drawString(statusMessage, 14, 32, 20);
		g.setColor(0, 0, 0);
		g.drawRect(10, 30, w - 20, 40);
		drawTextField(g, roomInput, "Tulis Nama Room", 10, 73, w, 1);
		drawButton(g, 10, 115, "Masuk", 2);
	}

	/**
	 * Fills a box 12 px wider and 6 px taller than the label and outlines it. When selectedIndex
	 * equals index, it adds a ring 2 px outside the box. It returns y+28 whatever the font height.
	 */
	private static int drawButton(Graphics g, int x, int y, String label,
			int index) {
		font = Font.getFont(fontFaces[0], fontStyles[0], fontSizes[0]);
		g.setFont(font);
		g.setColor(127, 232, 129);
		g.fillRect(x, y, font.stringWidth(label) + 12, font.getHeight() + 6);
		g.setColor(246, 179, 54);
		g.drawRect(x, y, font.stringWidth(label) + 12, font.getHeight() + 6);
		if (selectedIndex == index) {
			g.setColor(237, 130, 110);
			g.drawRect(x - 2, y - 2, font.stringWidth(label) + 16, font
					.getHeight()
					+ 10);
		}
		g.setColor(0, 0, 0);
		g.drawString(label, x + 6, y + 3, 20);
		y += 28;
		return y;
	}

	/**
	 * Draws the label at y and a 15 px box at y+17 that spans w-2x, with the text at x+3. The
	 * focus ring starts at x=8, which is 2 px left of the box when x is 10. It returns y+36.
	 */
	private static int drawTextField(Graphics g, String text, String label,
			int x, int y, int w, int index) {
		g.setColor(0, 0, 0);
		g.drawString(label, x, y, 20);
		g.setColor(246, 179, 54);
		g.drawRect(x, y + 17, w - 2 * x, 15);
		g.setColor(0, 0, 0);
		g.drawString(text, x + 3, y + 17, 20);
		if (selectedIndex == index) {
			g.setColor(237, 130, 110);
			g.drawRect(8, y + 15, w - 2 * x + 4, 19);
		}
		y += 36;
		return y;
	}

	/**
	 * Fills a 15 px bar along the bottom and draws a two-pixel frame. The left label is anchored
	 * TOP|LEFT (20) at x=5, and the right label TOP|RIGHT (24) so it ends at w-5.
	 */
	public static void drawSoftKeys(Graphics g, int w, int h, String left,
			String right) {
		g.setFont(font);
		g.setColor(246, 179, 54);
		g.fillRect(0, h - 15, w, 15);
		g.drawRect(0, 0, w - 1, h);
		g.drawRect(1, 1, w - 3, h - 1);
		g.setColor(255, 255, 255);
		g.drawString(left, 5, h - 15, 20);
		g.drawString(right, w - 5, h - 15, 24);
	}

	/**
	 * Draws one row w/3+24 wide and font height+5 tall; the selected row is shifted 1 px right and
	 * drawn 1 px wider. It returns y-height-6, so repeated calls stack rows upward with a 1 px
	 * gap.
	 */
	public static int drawListItem(Graphics g, String text, int x, int y, int w,
			int index) {
		g.setFont(font);
		if (selectedIndex == index) {
			g.setColor(246, 179, 54);
			g.fillRect(x + 1, y, w / 3 + 25, font.getHeight() + 5);
		} else {
			g.setColor(127, 232, 129);
			g.fillRect(x, y, w / 3 + 24, font.getHeight() + 5);
		}
		g.setColor(0, 0, 0);
		g.drawString(text, x + 5, y + 2, 20);
		return y - font.getHeight() - 6;
	}

	/**
	 * Draws len rows downward, one font height+3 apart. items is read forward but keys backward,
	 * so row i is highlighted when keys[len-1-i] equals selectedIndex; both arrays need at least
	 * len entries.
	 */
	public static void drawList(Graphics g, String[] items, int x, int y,
			int w, int len, int[] keys) {
		for (int i = 0; i < len; i++) {
			g.setFont(font);
			if (selectedIndex == keys[len - i - 1]) {
				g.setColor(246, 179, 54);
				g.fillRect(x, y, w - 2 * x, font.getHeight() + 2);
				// With a 14 px font the step is 17. If the highlighted row's bottom passes 20 px
				// above the screen bottom and rows remain, listScroll drops by 17; if its top is
				// above y=20 and it is not the first row, it rises by 17.
				if (y + font.getHeight() + 2 > MainCanvas2.getScreenHeight() - 20 && i != len - 1) {
						AppState2.listScroll -= font.getHeight() + 3;
				}
				if (y < 20 && i != 0) {
					AppState2.listScroll += font.getHeight() + 3;
				}
			} else {
				g.setColor(127, 232, 129);
				g.fillRect(x, y, w - 2 * x, font.getHeight() + 2);
			}
			g.setColor(0, 0, 0);
			g.drawString(items[i], x + 5, y + 2, 20);
			y += font.getHeight() + 3;
		}
	}

	// Runs the static initialisation again.
	public static void staticClinitSuperClone() {
		// Resets the strings, screenMode and font arrays, but leaves labels, selectedIndex,
		// logoImage and font unchanged.
		MultiME.classLoaded("bw");
		statusMessage = "";
		nick = "";
		password = "";
		roomInput = "UET";
		screenMode = 0;
		fontStyles = new int[] { Font.STYLE_PLAIN, Font.STYLE_BOLD, Font.STYLE_ITALIC };
		fontSizes = new int[] { Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE };
		fontFaces = new int[] { Font.FACE_SYSTEM, Font.FACE_MONOSPACE, Font.FACE_PROPORTIONAL };
	}

	// Releases the static state.
	public static void staticSuperCleaningRoutine() {
		// The strings become null, not empty, so paintLogin and paintRoom need
		// staticClinitSuperClone to run before they paint again. The font arrays are left in
		// place.
		statusMessage = null;
		labels = null;
		selectedIndex = 0;
		nick = null;
		password = null;
		roomInput = null;
		logoImage = null;
		screenMode = 0;
		font = null;
	}
}
