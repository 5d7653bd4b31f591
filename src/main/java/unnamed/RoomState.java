package unnamed;

/**
 * connectionStatus (0 to 3) picks the status line of RoomPainter's login screen, and its drawList moves
 * scrollOffset.
 */
public final class RoomState
{

    public static int connectionStatus;
    public static int scrollOffset;
}
