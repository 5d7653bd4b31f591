/*
 * Holds the user-facing status texts and two connection addresses as public static strings,
 * registered with MultiME under the tag "by". staticClinitSuperClone writes back the initial
 * values, and staticSuperCleaningRoutine sets all thirteen to null.
 */
package unnamed;

import multime.MultiME;

public final class MessageStrings2 {

	static {
		MultiME.classLoaded("by");
	}

	public static String msgDisabled = "Software disabled!";

	public static String msgConnecting = "Disambungkan ...";

	public static String gatewayUrl = "socket://gateway.mig33.com:9119";

	public static String msgJoining = "Mau masuk ...";

	public static String msgUnsure = "Masuk ngga ea ...";

	public static String msgEntering = "Asyik masuk ...";

	public static String failedText = "failed";

	public static String msgLoginFailed = "Login Failed!";

	public static String msgLoginOk = "Sukses Euy!!";

	/**
	 * Ends with a space, so text appended to it stays separated.
	 */
	public static String msgVoteKick = "A vote to kick ";

	public static String msgAvoidKick = "Trying to leave to avoid kick";

	public static String systemName = "SYSTEM";

	/**
	 * An HTTP address for a plain text resource.
	 */
	public static String migBasicUrl = "http://host.example/mig/migbasic.txt";

	// Runs the static initialisation again.
	public static void staticClinitSuperClone() {
		// Reassigns every field to the same literal as its declaration.
		MultiME.classLoaded("by");
		msgDisabled = "Software disabled!";
		msgConnecting = "Disambungkan ...";
		gatewayUrl = "socket://gateway.mig33.com:9119";
		msgJoining = "Mau masuk ...";
		msgUnsure = "Masuk ngga ea ...";
		msgEntering = "Asyik masuk ...";
		failedText = "failed";
		msgLoginFailed = "Login Failed!";
		msgLoginOk = "Sukses Euy!!";
		msgVoteKick = "A vote to kick ";
		msgAvoidKick = "Trying to leave to avoid kick";
		systemName = "SYSTEM";
		migBasicUrl = "http://host.example/mig/migbasic.txt";
	}

	// Releases the static state.
	public static void staticSuperCleaningRoutine() {
		// Readers get null for each text until staticClinitSuperClone restores them.
		msgDisabled = null;
		msgConnecting = null;
		gatewayUrl = null;
		msgJoining = null;
		msgUnsure = null;
		msgEntering = null;
		failedText = null;
		msgLoginFailed = null;
		msgLoginOk = null;
		msgVoteKick = null;
		msgAvoidKick = null;
		systemName = null;
		migBasicUrl = null;
	}
}
