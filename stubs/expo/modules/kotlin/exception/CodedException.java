// Stand-in for Expo modules core's CodedException: callers only pass it along, so it has no members.
package expo.modules.kotlin.exception;

public class CodedException extends Exception {
}
