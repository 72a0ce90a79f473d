/* Stand-in for the app's native library libqueueplayer: built for this machine so that
 * System.loadLibrary("queueplayer") (QueuePlayerPackage) succeeds on a JVM. It answers no native
 * method yet. */
int queueplayer_stand_in;
