// Stand-in for the MultiME runtime, which no registry serves: a bundled app's share of the host's
// Display.
package multime;

import javax.microedition.lcdui.Displayable;

public final class FakeDisplay
{

    Displayable current;

    public static FakeDisplay getDisplay(FakeMIDlet app)
    {
        if (app.display == null)
            app.display = new FakeDisplay();
        return app.display;
    }

    /**
     * Shows the app's screen with the host's own command on it, or the host's app list for null,
     * which sends the app to the background and keeps its screen for a resume.
     */
    public void setCurrent(Displayable displayable)
    {
        if (displayable == null)
        {
            MultiME.showAppList();
            return;
        }
        current = displayable;
        displayable.addCommand(MultiME.appsCommand);
        displayable.setCommandListener(MultiME.host);
        MultiME.show(displayable);
    }
}
