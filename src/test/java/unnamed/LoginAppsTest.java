/*
 * Tests the four painter copies the same way by reflection, because each copy has its own classes
 * and two of them name the scroll field differently. keepInitialValues snapshots every public
 * static field of the painter and string classes, and the reset tests compare against that
 * snapshot. paint draws a fresh canvas into an off-screen image and returns its pixels. The pixel
 * helpers look for the frame colour in column 8 or for red in rows 150 to 164. The fields are
 * static and shared, so each test puts back the screenMode or connectionStatus it changed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * The four login apps: their starts from the host's list, and each painter drawn as its canvas
 * joins it, read back from the pixels.
 */
class LoginAppsTest
{

    private static final int HIGHLIGHT = 0xed826e;
    private static final int RED = 0xff0000;
    /**
     * Each public static field mapped to its value before any test in this class runs, the
     * baseline for the reset checks.
     */
    private static final Map<Field, Object> initial = new HashMap<Field, Object>();
    /**
     * Width of the canvas painted last; it is set by paint, so paint must run before the pixel
     * helpers or the list test.
     */
    private static int width;

    /**
     * A painter with its canvas, its state class and the names that differ between the copies.
     */
    static final class Painter
    {
        final String app;
        final Class<?> canvas;
        final Class<?> painter;
        final Class<?> state;
        /**
         * scrollOffset for the Login and Room state classes, listScroll for the two numbered ones.
         */
        final String scrollField;

        Painter(String app, Class<?> canvas, Class<?> painter, Class<?> state, String scrollField)
        {
            this.app = app;
            this.canvas = canvas;
            this.painter = painter;
            this.state = state;
            this.scrollField = scrollField;
        }

        public String toString()
        {
            return painter.getSimpleName();
        }

        void set(Class<?> owner, String field, int value) throws Exception
        {
            owner.getField(field).setInt(null, value);
        }

        int scroll() throws Exception
        {
            return state.getField(scrollField).getInt(null);
        }

        Font font() throws Exception
        {
            return (Font)painter.getField("font").get(null);
        }

        /**
         * Paints a new canvas into an image of its size and gives back its pixels, row by row.
         */
        int[] paint(int screenMode, int selectedIndex) throws Exception
        {
            set(painter, "screenMode", screenMode);
            set(painter, "selectedIndex", selectedIndex);
            // A new canvas each time, since its constructor sets the painter's font and the static
            // screen height.
            Canvas screen = (Canvas)canvas.newInstance();
            width = screen.getWidth();
            Image image = Image.createImage(width, screen.getHeight());
            canvas.getDeclaredMethod("paint", Graphics.class).invoke(screen, image.getGraphics());
            int[] pixels = new int[width * screen.getHeight()];
            image.getRGB(pixels, 0, width, 0, 0, width, screen.getHeight());
            // Drops the alpha byte so pixels compare with plain 0xRRGGBB constants.
            for (int i = 0; i < pixels.length; i++)
                pixels[i] &= 0xffffff;
            return pixels;
        }
    }

    static Stream<Painter> painters()
    {
        return Stream.of(
            new Painter("Tom..07", LoginCanvas.class, LoginPainter.class, LoginState.class, "scrollOffset"),
            new Painter("Tom..08", RoomCanvas.class, RoomPainter.class, RoomState.class, "scrollOffset"),
            new Painter("Nar..05", MainCanvas2.class, LoginScreen2.class, AppState2.class, "listScroll"),
            new Painter("Nar..06", MainCanvas22.class, LoginScreen22.class, AppState22.class, "listScroll"));
    }

    @BeforeAll
    static void keepInitialValues() throws Exception
    {
        // Loading Emulator runs its static block, so the emulator is up before any canvas, font or
        // image is made.
        Emulator.display();
        for (Class<?> owner : new Class<?>[] {LoginPainter.class, RoomPainter.class, LoginScreen2.class, LoginScreen22.class, Messages.class, MessageStrings2.class, MessageStrings22.class})
            for (Field field : owner.getFields())
                initial.put(field, field.get(null));
    }

    /**
     * The top of the highlight frame, whose left edge is at x 8, or -1 where there is none.
     */
    private static int highlightTop(int[] pixels)
    {
        // Only column 8 is scanned, so the first row found there holding the frame colour is the
        // frame's top.
        for (int y = 0; y < pixels.length / width; y++)
            if (pixels[y * width + 8] == HIGHLIGHT)
                return y;
        return -1;
    }

    private static boolean statusLineDrawn(int[] pixels)
    {
        // Any pure red pixel across rows 150 to 164 counts as a drawn status line.
        for (int i = 150 * width; i < 165 * width; i++)
            if (pixels[i] == RED)
                return true;
        return false;
    }

    @Test
    void eachAppOpensItsCanvasFromTheList() throws Exception
    {
        for (Painter p : (Iterable<Painter>)painters()::iterator)
        {
            Emulator.choose(p.app);
            Emulator.await(p.canvas.asSubclass(Canvas.class));
            // The host's command returns to the list and leaves the app running, so the next
            // choose works.
            Emulator.press("MultiME");
        }
    }

    @ParameterizedTest
    @MethodSource("painters")
    void loginScreenHighlightsTheSelectedRowAndShowsTheStatus(Painter p) throws Exception
    {
        // Expected frame tops for selectedIndex 0 to 4; -1 means no frame reaches column 8 for
        // index 0.
        int[] tops = {-1, 35, 71, 95, 123};
        for (int index = 0; index < tops.length; index++)
            assertEquals(tops[index], highlightTop(p.paint(0, index)), "selectedIndex " + index);
        for (int status = 0; status <= 4; status++)
        {
            p.set(p.state, "connectionStatus", status);
            // Statuses 0 to 3 must draw red in the status band and 4 must draw none.
            assertEquals(status <= 3, statusLineDrawn(p.paint(0, 0)), "connectionStatus " + status);
        }
        p.set(p.state, "connectionStatus", 0);
    }

    @ParameterizedTest
    @MethodSource("painters")
    void roomScreenHighlightsTheFieldAndMasuk(Painter p) throws Exception
    {
        assertEquals(88, highlightTop(p.paint(1, 1)));
        assertEquals(113, highlightTop(p.paint(1, 2)));
        p.set(p.painter, "screenMode", 0);
    }

    @ParameterizedTest
    @MethodSource("painters")
    void listScrollsTheSelectedRowBackOnScreen(Painter p) throws Exception
    {
        // Paints once so that width and the canvas's static screen height are set before they are
        // used below.
        p.paint(0, 0);
        Graphics g = Image.createImage(width, width).getGraphics();
        // One row step, font height plus 3, is the only non-zero scroll the cases expect.
        int step = p.font().getHeight() + 3;
        // A start y 25 pixels above the bottom of the screen.
        int bottom = (Integer)p.canvas.getMethod("getScreenHeight").invoke(null) - 25;
        // Rows are tested against the indices back to front: index 3 is row 0 and index 1 the last.
        int[][] cases = {{bottom, 3, -step}, {bottom, 1, 0}, {-50, 1, step}, {-50, 3, 0}};
        for (int[] c : cases)
        {
            // Scroll starts at 0 in each case, so the expected value is the change made by one
            // drawList call.
            p.set(p.state, p.scrollField, 0);
            p.set(p.painter, "selectedIndex", c[1]);
            p.painter.getMethod("drawList", Graphics.class, String[].class, int.class, int.class, int.class, int.class, int[].class)
                .invoke(null, g, new String[] {"a", "b", "c"}, 0, c[0], width, 3, new int[] {1, 2, 3});
            assertEquals(c[2], p.scroll(), "row y " + c[0] + ", index " + c[1]);
        }
        // drawListItem returns the y of the next row: for y 100 that is 100 minus the font height
        // minus 6.
        Object next = p.painter.getMethod("drawListItem", Graphics.class, String.class, int.class, int.class, int.class, int.class)
            .invoke(null, g, "a", 0, 100, width, 1);
        assertEquals(100 - p.font().getHeight() - 6, next);
    }

    @ParameterizedTest
    @MethodSource("painters")
    void cleaningThenCloningRestoresInitialValuesAndDrawsAgain(Painter p) throws Exception
    {
        // Restores the fields first, then paints both screens to show that the restored values are
        // enough to draw with.
        assertResetRestoresInitialValues(p.painter);
        p.paint(0, 0);
        p.paint(1, 0);
        p.set(p.painter, "screenMode", 0);
    }

    @Test
    void cleaningThenCloningRestoresInitialStrings() throws Exception
    {
        for (Class<?> strings : new Class<?>[] {Messages.class, MessageStrings2.class, MessageStrings22.class})
            assertResetRestoresInitialValues(strings);
    }

    /**
     * Runs the cleaning routine and then the clone routine, in that order; every public static
     * field must then deep-equal its snapshot, so arrays are compared by their contents.
     */
    private static void assertResetRestoresInitialValues(Class<?> owner) throws Exception
    {
        owner.getMethod("staticSuperCleaningRoutine").invoke(null);
        owner.getMethod("staticClinitSuperClone").invoke(null);
        for (Field field : owner.getFields())
            assertTrue(Objects.deepEquals(initial.get(field), field.get(null)), field.toString());
    }
}
