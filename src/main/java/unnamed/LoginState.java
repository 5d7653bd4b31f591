package unnamed;

/**
 * connectionStatus (0 to 3) picks the status line of LoginPainter's login screen, and its drawList moves
 * scrollOffset.
 */
public final class LoginState
{

    public static int connectionStatus;
    public static int scrollOffset;
}
