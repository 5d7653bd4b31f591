/*
 * Paints a MIDP login form and a room-name form through static helpers that share the focus index,
 * the current font and the form strings held in public static fields. Each paint method clears to
 * white, draws the bottom soft-key bar, then lays out fields and buttons top to bottom by
 * threading the returned y through the helpers. drawList paints a vertical list and shifts
 * AppState22.listScroll to follow the highlighted row. The closing routines restore the starting
 * values or set the fields to null.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class LoginScreen22 {

	static {
		// Registers the class with MultiME under the tag "cg" when the class initialises; the
		// reset routine calls it again.
		MultiME.classLoaded("cg");
	}

	public static String statusMessage = "";

	public static String[] labels;

	/**
	 * Matched against the index passed to each helper. Login: 1 Nick, 2 Password, 3 Login, 4
	 * Setup. Room: 1 the room field, 2 the Masuk button.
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
	 * Only paintLogin, paintRoom and drawButton store a font here; the list helpers and
	 * drawSoftKeys use it as found. paintLogin's soft-key bar is drawn before it is stored, so
	 * that bar uses the previous paint's font.
	 */
	public static Font font;

	public static void paintLogin(Graphics g, int w, int h) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, w, h);
		drawSoftKeys(g, w, h, "Keluar Mig", "Pilih");

		try {
			// Loaded anew on every paint; if loading throws, "error" is printed and the earlier
			// image stays in logoImage.
			logoImage = MultiME.createImage("/mig33.png", "cg");
		} catch (Exception e) {
			MultiME.out.println("error");
		}

		font = Font.getFont(fontFaces[0], fontStyles[0], fontSizes[0]);
		g.setFont(font);
		// Anchor 3 (HCENTER|VCENTER) centres the logo horizontally, 30 px below half the height.
		g.drawImage(logoImage, w / 2, h / 2 + 30, 3);
		// Traced layout: Nick at 20, Password at 56 (+36), then 92+5 puts Login at 97, and Setup
		// lands at 125 (+28).
		int y = 20;
		y = drawTextField(g, nick, "Nick", 10, y, w, 1);
		// Shows the password as asterisks, one per character.
		String masked = "";
		for (int i = 0; i < password.length(); i++) {
			masked = masked + "*";
		}
		y = drawTextField(g, masked, "Password :", 10, y, w, 2);
		y += 5;
		y = drawButton(g, 10, y, "Login", 3);
		drawButton(g, 10, y, "Setup", 4);
		g.setColor(255, 0, 0);
		// Status text is drawn at y=150; values other than 0 to 3 leave the line blank.
		if (AppState22.connectionStatus == 0) {
			g.drawString("Harap Tunggu..", 10, 150, 20);
		} else if (AppState22.connectionStatus == 1) {
			g.drawString("Sudah siap...!!", 10, 150, 20);
		} else if (AppState22.connectionStatus == 2) {
			g.drawString("Software currently disabled!", 10, 150, 20);
		} else if (AppState22.connectionStatus == 3) {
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
		g.drawString("Nar..06", 10, 10, 20);
		// Placed inside the outline box drawn at y=30, 40 px tall.
		g.drawString(statusMessage, 14, 32, 20);
		g.setColor(0, 0, 0);
		g.drawRect(10, 30, w - 20, 40);
		// Field at y=73 puts its box at 90 to 105, below the status box.
		drawTextField(g, roomInput, "Tulis Nama Room", 10, 73, w, 1);
		drawButton(g, 10, 115, "Masuk", 2);
	}

	/**
	 * Button width is label width+12 and height font height+6. The selected button gets an extra
	 * ring 2 px outside. The returned y is the input+28 regardless of font size.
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
	 * Label at y, a 15 px-high box at y+17 of width w-2x, and text inset 3 px. The focus ring is
	 * anchored at x=8 and 4 px wider than the box. It returns y+36.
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
	 * A 15 px bar at the bottom with a double frame round the screen. The left text uses anchor 20
	 * (TOP|LEFT) at x=5, and the right text anchor 24 (TOP|RIGHT) at w-5.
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
	 * Row width is w/3+24 (the selected row is 1 px further right and 1 px wider), height font
	 * height+5. The return value is y-height-6, placing the next row above with a 1 px gap.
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
	 * Each row is font height+2 tall and advances by height+3. Text comes from items[i], but
	 * highlight is tested on keys[len-1-i], so both arrays must hold at least len entries.
	 */
	public static void drawList(Graphics g, String[] items, int x, int y,
			int w, int len, int[] keys) {
		for (int i = 0; i < len; i++) {
			g.setFont(font);
			if (selectedIndex == keys[len - i - 1]) {
				g.setColor(246, 179, 54);
				g.fillRect(x, y, w - 2 * x, font.getHeight() + 2);
				// Example with a 14 px font: the step is 17. A highlighted row ending within 20 px
				// of the bottom, and not the last row, lowers listScroll by 17. One starting above
				// y=20, and not the first row, raises it by 17.
				if (y + font.getHeight() + 2 > MainCanvas22.getScreenHeight() - 20 && i != len - 1) {
						AppState22.listScroll -= font.getHeight() + 3;
				}
				if (y < 20 && i != 0) {
					AppState22.listScroll += font.getHeight() + 3;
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
		// Restores the initial strings, screenMode and font arrays; labels, selectedIndex,
		// logoImage and font keep their current values.
		MultiME.classLoaded("cg");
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
		// Sets the strings and font to null, so staticClinitSuperClone must run before either
		// paint method is used again. The font arrays stay as they are.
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
