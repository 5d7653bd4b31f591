// Stand-in for the MultiME runtime, which no registry serves: the one real MIDlet of the bundle,
// which lists the bundled apps (app properties MultiME-1, MultiME-2, ..., each "Name, class") and
// runs them, and the static helpers that the apps call.
package multime;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class MultiME extends MIDlet implements CommandListener
{

    public static final PrintStream out = System.out;

    static final Command appsCommand = new Command("MultiME", Command.SCREEN, 99);
    static MultiME host;

    private final List appList = new List("MultiME", List.IMPLICIT);
    private final Vector<String> appClasses = new Vector<String>();
    private final Hashtable<String, FakeMIDlet> running = new Hashtable<String, FakeMIDlet>();

    public MultiME()
    {
        host = this;
        appList.setCommandListener(this);
    }

    /**
     * The stand-in keeps every class loaded for the whole run, so there is nothing to record.
     */
    public static void classLoaded(String tag)
    {
    }

    public static Image createImage(String path, String tag) throws IOException
    {
        return Image.createImage(path);
    }

    /**
     * The tag keeps the stores of the bundled apps apart.
     */
    public static RecordStore openRecordStore(String name, boolean create, String tag) throws RecordStoreException
    {
        return RecordStore.openRecordStore(tag + name, create);
    }

    /**
     * Consumes the host's own command, which brings back the app list.
     */
    public static boolean previewCommandAction(FakeMIDlet app, Command command, Displayable displayable)
    {
        if (command != appsCommand)
            return false;
        showAppList();
        return true;
    }

    static void show(Displayable displayable)
    {
        Display.getDisplay(host).setCurrent(displayable);
    }

    static void showAppList()
    {
        show(host.appList);
    }

    static void appDestroyed(FakeMIDlet app)
    {
        host.running.remove(app.getClass().getName());
        showAppList();
    }

    protected void startApp()
    {
        if (appList.size() > 0)
            return;
        for (String entry; (entry = getAppProperty("MultiME-" + (appClasses.size() + 1))) != null; )
        {
            int comma = entry.indexOf(',');
            appList.append(entry.substring(0, comma).trim(), null);
            appClasses.addElement(entry.substring(comma + 1).trim());
        }
        showAppList();
    }

    protected void pauseApp()
    {
        for (FakeMIDlet app : running.values())
            app.pauseApp();
    }

    protected void destroyApp(boolean unconditional)
    {
        for (FakeMIDlet app : new Vector<FakeMIDlet>(running.values()))
            app.destroyApp(unconditional);
    }

    public void commandAction(Command command, Displayable displayable)
    {
        if (displayable == appList)
            startOrResume(appClasses.elementAt(appList.getSelectedIndex()));
        else
            previewCommandAction(null, command, displayable);
    }

    private void startOrResume(String className)
    {
        FakeMIDlet app = running.get(className);
        try
        {
            if (app == null)
            {
                app = (FakeMIDlet)Class.forName(className).newInstance();
                running.put(className, app);
            }
            else if (FakeDisplay.getDisplay(app).current != null)
                show(FakeDisplay.getDisplay(app).current);
            app.startApp();
        }
        catch (Exception e)
        {
            out.println(e);
        }
    }
}
