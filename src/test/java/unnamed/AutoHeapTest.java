/*
 * Drives the Auto Heap app through the shared emulator: a test picks it from the host list,
 * presses its commands by label and reads its form, with the period field at item 0 and three
 * memory lines at items 1 to 3. The tests pass state along in their set order, because the period
 * stored by one exit is what the next start shows. Each test ends by minimising the app, exiting
 * it or pressing the host's command, and open waits for the list again.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The Auto Heap jobs, each begun from the host's app list. The store is the emulator's, kept for
 * the whole run, so the first start comes first.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AutoHeapTest
{

    /**
     * Waits for the app list, selects Auto Heap and waits for a Form; a resume hands back the same
     * Form object, which is how the tests tell a resume from a fresh start.
     */
    private static Form open() throws InterruptedException
    {
        Emulator.choose("Auto Heap");
        return Emulator.await(Form.class);
    }

    private static TextField period(Form form)
    {
        return (TextField)form.get(0);
    }

    /**
     * Requires items 1 to 3 to begin with the three labels in order; given the items seen before a
     * command, each must also be a new object, so text rewritten in place would fail.
     */
    private static void assertMemoryLines(Form form, Item... before)
    {
        String[] labels = {"Всего: ", "Свободно: ", "Выделено: "};
        for (int i = 1; i <= 3; i++)
        {
            assertTrue(((StringItem)form.get(i)).getText().startsWith(labels[i - 1]));
            if (before.length > 0)
                assertNotSame(before[i - 1], form.get(i));
        }
    }

    @Test
    @Order(1)
    void startShowsStoredPeriodAndMemory() throws InterruptedException
    {
        Form form = open();
        // Expects 10 on this first start, before any test has stored a period.
        assertEquals("10", period(form).getString());
        assertMemoryLines(form);
        Emulator.press("Свернуть");
        Emulator.await(List.class);
    }

    @Test
    @Order(2)
    void clearAndAllocateRewriteTheMemoryLines() throws InterruptedException
    {
        Form form = open();
        for (String command : new String[] {"Очистка", "Выделить"})
        {
            // Captures the lines before each command so the check proves that the command replaced
            // them.
            Item[] before = {form.get(1), form.get(2), form.get(3)};
            Emulator.press(command);
            assertMemoryLines(form, before);
        }
        Emulator.press("Свернуть");
        Emulator.await(List.class);
    }

    @Test
    @Order(3)
    void minimisedAppResumesWithItsForm() throws InterruptedException
    {
        Form form = open();
        Emulator.press("Свернуть");
        Emulator.await(List.class);
        // Minimising kept the app running, so choosing it again gives back the very same form.
        assertSame(form, open());
        Emulator.press("Свернуть");
    }

    @Test
    @Order(4)
    void hostCommandShowsListAndAppKeepsRunning() throws InterruptedException
    {
        Form form = open();
        Emulator.press("MultiME");
        Emulator.await(List.class);
        // The host's own command also leaves the app running rather than ending it.
        assertSame(form, open());
        Emulator.press("MultiME");
    }

    @Test
    @Order(5)
    void exitStoresPeriodButNotZero() throws InterruptedException
    {
        Form first = open();
        period(first).setString("25");
        Emulator.press("Выход");
        Emulator.await(List.class);
        Form second = open();
        // Exit ended the app, so this is a new Form, and its 25 can only have come from the store.
        assertNotSame(first, second);
        assertEquals("25", period(second).getString());
        // A period of 0 is not stored: after exit and reopen the field still reads 25.
        period(second).setString("0");
        Emulator.press("Выход");
        Emulator.await(List.class);
        assertEquals("25", period(open()).getString());
        Emulator.press("Свернуть");
    }

    @Test
    @Order(6)
    void emptyPeriodWaitsASecondAndIsNotStored() throws InterruptedException
    {
        // Stores 1 first, so the final check can tell an unstored empty period from the earlier
        // 25.
        period(open()).setString("1");
        Emulator.press("Выход");
        Emulator.await(List.class);
        Form form = open();
        period(form).setString("");
        // After a 1.1 s pause, item 1 is polled every millisecond for one second, and each new
        // object counts as a refresh; at most 2 are allowed, so refreshing much faster than once a
        // second fails.
        Thread.sleep(1100);
        int refreshes = 0;
        Item shown = form.get(1);
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(1))
            if (form.get(1) != shown)
            {
                shown = form.get(1);
                refreshes++;
            }
        assertTrue(refreshes <= 2, refreshes + " refreshes in a second");
        Emulator.press("Выход");
        Emulator.await(List.class);
        // Exit with the empty period left the stored 1 in place.
        assertEquals("1", period(open()).getString());
        Emulator.press("Свернуть");
    }
}
