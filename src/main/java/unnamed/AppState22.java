package unnamed;

/**
 * connectionStatus (0 to 3) picks the status line of LoginScreen22's login screen, and its drawList
 * moves listScroll.
 */
public final class AppState22 {

	public static int connectionStatus;

	public static int listScroll;
}
