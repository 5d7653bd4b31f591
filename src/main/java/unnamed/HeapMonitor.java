/*
 * A MIDlet run by the multime host that shows heap figures on a form and collects garbage on a
 * timer. The first startApp calls initApp, which reads the collection period from record 1 of a
 * record store, builds the form and starts run on a new thread. That thread loops forever:
 * collect, refresh the figures through refreshData, then sleep for the period. commandAction
 * collects on demand, hides the form, fills the heap or exits, and destroyApp writes the period
 * back and closes the store. The form's item positions are fixed by initApp, and period,
 * refreshData and destroyApp all depend on them.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import multime.FakeDisplay;
import multime.FakeMIDlet;
import multime.MultiME;

public final class HeapMonitor extends FakeMIDlet
    implements CommandListener, Runnable
{

    /**
     * Null until initApp runs, so startApp uses it to tell the first start from a later resume.
     */
    private FakeDisplay display;
    /**
     * Total heap size taken at the first start. The "allocated" figure is the current total minus
     * this, so it shows how far the heap has grown since then, not how much is in use.
     */
    private int firstmem;
    /**
     * Holds "10", then the stored record, then whatever the field held at exit, which destroyApp
     * writes back.
     */
    private String periodText;
    private final Command cmdClear = new Command("Очистка", Command.OK, 1);
    private final Command cmdMore = new Command("Выделить", Command.SCREEN, 2);
    private final Command cmdMini = new Command("Свернуть", Command.SCREEN, 3);
    private final Command cmdExit = new Command("Выход", Command.EXIT, 4);
    private RecordStore recordStore;
    /**
     * Item 0 is the period TextField that period() and destroyApp cast to; items 1 to 3 are the
     * figures that refreshData replaces.
     */
    Form frm;

    static {
        MultiME.classLoaded("db");
    }

    public void run()
    {
        // The outer loop catches any Exception from the body, such as an interrupted sleep, and
        // starts the cycle again, so this thread never returns.
        while(true)
        {
            try
            {
                while(true)
                {
                    System.gc();
                    Runtime.getRuntime().gc();
                    refreshData();
                    Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                    // The period is in seconds, so "10" sleeps 10000 ms. A field without a positive
                    // number waits 1 second.
                    Thread.sleep(1000 * Math.max(1, period()));
                }
            }
            catch(Exception e) { }
        }
    }

    protected void destroyApp(boolean unconditional)
    {
        // The field is read before the check, so periodText holds exactly the text that will be
        // stored.
        periodText = ((TextField)frm.get(0)).getString();
        // A zero or empty period is never written back, so the stored value stays as it was.
        if(period() != 0)
            try
            {
                // The byte count is the character count, which matches because the numeric field
                // holds only digits and a minus sign.
                recordStore.setRecord(1, periodText.getBytes(), 0, periodText.length());
            }
            catch(Exception e)
            {
                MultiME.out.println(e);
            }
        // The close has its own try, so a failed write does not skip it.
        try
        {
            recordStore.closeRecordStore();
        }
        catch(Exception e)
        {
            MultiME.out.println(e);
        }
        notifyDestroyed();
    }

    // The period field's number, or 0 when it holds none.
    private int period()
    {
        try
        {
            // A minus sign is allowed in the field, so "-5" gives -5. That is not zero, so
            // destroyApp stores it, and run's Math.max turns it into a 1-second sleep.
            return Integer.parseInt(((TextField)frm.get(0)).getString());
        }
        catch(NumberFormatException e)
        {
            return 0;
        }
    }

    protected void pauseApp()
    {
    }

    protected void startApp()
    {
        if(display == null)
            initApp();
        else
            refreshData();
    }

    private void initApp()
    {
        // This is cast to int, so a heap above Integer.MAX_VALUE bytes would wrap.
        firstmem = (int)Runtime.getRuntime().totalMemory();
        try
        {
            // If opening fails, recordStore stays null. getNumRecords below then throws, so the
            // period stays "10" and no record is read.
            recordStore = MultiME.openRecordStore("[AutoHeap]", true, "db");
        }
        catch(Exception e)
        {
            MultiME.out.println(e);
        }
        periodText = "10";
        try
        {
            // An empty store gets "10" as its first record, and the first record ID in a record
            // store is 1, so getRecord(1) has a record to read.
            if(recordStore.getNumRecords() == 0)
                recordStore.addRecord(periodText.getBytes(), 0, periodText.length());
            periodText = new String(recordStore.getRecord(1));
        }
        catch(Exception e)
        {
            MultiME.out.println(e);
        }
        display = FakeDisplay.getDisplay(this);
        display.setCurrent(frm);
        frm.setCommandListener(this);
        frm.addCommand(cmdClear);
        frm.addCommand(cmdMore);
        frm.addCommand(cmdMini);
        frm.addCommand(cmdExit);
        // At most 4 characters, so the period is at most 9999 seconds.
        frm.append(new TextField("Период очистки (сек):", periodText, 4, TextField.NUMERIC));
        // The append order fixes the positions that refreshData uses. This item has no trailing
        // newline, but refreshData's replacement adds one.
        frm.append("Всего: " + Runtime.getRuntime().totalMemory() + "\n");
        frm.append("Свободно: " + Runtime.getRuntime().freeMemory());
        frm.append("Выделено: " + (Runtime.getRuntime().totalMemory() - firstmem) + "\n");
        // refreshData needs items 1 to 3 to exist, so it follows the appends. The thread starts
        // last, so run never sees a half-built form.
        refreshData();
        (new Thread(this)).start();
    }

    private void refreshData()
    {
        frm.set(1, new StringItem(null, "Всего: " + Runtime.getRuntime().totalMemory() + "\n"));
        frm.set(2, new StringItem(null, "Свободно: " + Runtime.getRuntime().freeMemory() + "\n"));
        frm.set(3, new StringItem(null, "Выделено: " + (Runtime.getRuntime().totalMemory() - firstmem) + "\n"));
    }

    // allocates ever larger arrays until the heap runs out
    private void fillHeap()
    {
        // Each pass asks for 10240 more ints: 10240, then 20480, then 30720. Each array is dropped
        // at the end of its pass, and the loop stops at the first OutOfMemoryError.
        int mem = 0;
        boolean ended;
        do
        {
            ended = false;
            mem += 10240;
            try
            {
                int arr[] = new int[mem];
                ended = true;
            }
            catch(OutOfMemoryError e) { }
        } while(ended);
    }

    public void commandAction(Command command, Displayable displayable)
    {
        // When the host reports the command as handled, it goes no further.
        if(MultiME.previewCommandAction(this, command, displayable))
            return;
        // Any command other than cmdClear, cmdMini and cmdMore falls to the final branch and
        // exits, cmdExit included.
        if(command == cmdClear)
        {
            System.gc();
            Runtime.getRuntime().gc();
            refreshData();
        } else
        if(command == cmdMini)
            display.setCurrent(null);
        else
        if(command == cmdMore)
        {
            // After fillHeap the heap has been driven to its limit, so the refresh after
            // collecting shows how much the total grew.
            fillHeap();
            System.gc();
            Runtime.getRuntime().gc();
            refreshData();
        } else
        {
            destroyApp(true);
        }
    }

    public HeapMonitor()
    {
        // The form is created here, before startApp, because initApp and period read it.
        frm = new Form("Auto Heap");
    }

    /**
     * Repeats the static initializer's only work as a method that can be called again.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("db");
    }

    /**
     * Has nothing to clear, because the class keeps no static fields.
     */
    public static void staticSuperCleaningRoutine() {
    }
}
