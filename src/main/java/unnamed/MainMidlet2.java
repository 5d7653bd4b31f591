/*
 * Runs MainCanvas2 as a bundled app: startApp builds the canvas once and shows it on every call;
 * destroyApp reports to the host.
 */
package unnamed;

import multime.FakeDisplay;
import multime.FakeMIDlet;

public final class MainMidlet2 extends FakeMIDlet {

	private MainCanvas2 canvas;

	protected void startApp() {
		if (canvas == null) {
			canvas = new MainCanvas2();
		}
		FakeDisplay.getDisplay(this).setCurrent(canvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}
}
