/*
 * Wraps the one emulator started by the static block, reading the current screen and firing
 * commands through its DisplayAccess as a user would. await polls for a screen type, choose
 * selects an app in the host list, and press fires a command by its label; each fails the test
 * when its target is missing.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.fail;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * One headless MicroEmulator for the test JVM, running the bundle from its JAD, and the user's
 * actions on it.
 */
final class Emulator
{

    static
    {
        // Runs once, on the class's first use; the jad system property must name the bundle's JAD.
        Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", System.getProperty("jad"), "multime.MultiME"});
    }

    static DisplayAccess display()
    {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /**
     * Waits for the event thread to show a screen of the given type.
     */
    static <T extends Displayable> T await(Class<T> type) throws InterruptedException
    {
        // 500 polls 10 ms apart give about five seconds before the test fails.
        for (int i = 0; i < 500; i++)
        {
            Displayable current = display().getCurrent();
            if (type.isInstance(current))
                return type.cast(current);
            Thread.sleep(10);
        }
        return fail("no " + type.getSimpleName() + " on screen");
    }

    static void choose(String appName) throws InterruptedException
    {
        List list = await(List.class);
        for (int i = 0; i < list.size(); i++)
            if (list.getString(i).equals(appName))
            {
                // An IMPLICIT list reports a choice through SELECT_COMMAND, and the host reads the
                // selected index.
                list.setSelectedIndex(i, true);
                display().commandAction(List.SELECT_COMMAND, list);
                return;
            }
        fail(appName + " is not listed");
    }

    static void press(String label)
    {
        Vector commands = display().getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++)
        {
            Command command = ((CommandUI)commands.elementAt(i)).getCommand();
            if (command.getLabel().equals(label))
            {
                display().commandAction(command, display().getCurrent());
                return;
            }
        }
        fail("no command " + label);
    }
}
