/*
 * Runs RoomCanvas as a bundled app: startApp builds the canvas once and shows it on every call,
 * and destroyApp reports the end to the host.
 */
package unnamed;

import multime.FakeDisplay;
import multime.FakeMIDlet;

public final class RoomMidlet extends FakeMIDlet
{

    private RoomCanvas canvas;

    protected void startApp()
    {
        if (canvas == null)
            canvas = new RoomCanvas();
        FakeDisplay.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
        notifyDestroyed();
    }
}
