/*
 * String constants for status lines, the gateway and configuration addresses, and chat text the
 * program compares against. The static initializer sets them, staticClinitSuperClone sets them
 * again to the same values, and staticSuperCleaningRoutine nulls them all. Until
 * staticClinitSuperClone runs after a cleanup, every field is null.
 */
package unnamed;

public final class Messages
{

    public static String disabledMessage;
    public static String connectedMessage;
    /**
     * A Generic Connection Framework socket URL, with host and port in a single string.
     */
    public static String gatewayUrl;
    public static String connectingMessage;
    public static String loggingInMessage;
    public static String enteringMessage;
    public static String failedResponse;
    public static String loginFailedMessage;
    public static String successMessage;
    /**
     * Ends with a space, so any text joined after it starts one space later.
     */
    public static String voteKickPrefix;
    public static String avoidKickMessage;
    public static String systemUser;
    /**
     * An http URL, unlike the socket scheme of gatewayUrl.
     */
    public static String configUrl;

    static {
        // Registers the class with the host under the tag "cs".
        multime.MultiME.classLoaded("cs");
        disabledMessage = "Software disabled!";
        connectedMessage = "Disambungkan ...";
        gatewayUrl = "socket://gateway.mig33.com:9119";
        connectingMessage = "Mau masuk ...";
        loggingInMessage = "Masuk ngga ea ...";
        enteringMessage = "Asyk masuk ...";
        failedResponse = "failed";
        loginFailedMessage = "Login Failed!";
        successMessage = "Sukses Euy!!";
        voteKickPrefix = "A vote to kick ";
        avoidKickMessage = "Trying to leave to avoid kick";
        systemUser = "SYSTEM";
        configUrl = "http://files.example/mig/migbasic.txt";
    }

    /**
     * Repeats the static initializer line for line, so a change to one must also be made in the
     * other.
     */
    public static void staticClinitSuperClone() {
        multime.MultiME.classLoaded("cs");
        disabledMessage = "Software disabled!";
        connectedMessage = "Disambungkan ...";
        gatewayUrl = "socket://gateway.mig33.com:9119";
        connectingMessage = "Mau masuk ...";
        loggingInMessage = "Masuk ngga ea ...";
        enteringMessage = "Asyk masuk ...";
        failedResponse = "failed";
        loginFailedMessage = "Login Failed!";
        successMessage = "Sukses Euy!!";
        voteKickPrefix = "A vote to kick ";
        avoidKickMessage = "Trying to leave to avoid kick";
        systemUser = "SYSTEM";
        configUrl = "http://files.example/mig/migbasic.txt";
    }

    /**
     * After this runs, any use of these strings before staticClinitSuperClone meets null.
     */
    public static void staticSuperCleaningRoutine() {
        disabledMessage = null;
        connectedMessage = null;
        gatewayUrl = null;
        connectingMessage = null;
        loggingInMessage = null;
        enteringMessage = null;
        failedResponse = null;
        loginFailedMessage = null;
        successMessage = null;
        voteKickPrefix = null;
        avoidKickMessage = null;
        systemUser = null;
        configUrl = null;
    }
}
