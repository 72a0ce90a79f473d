/*
 * Calls dispatchPostFling with delayMs first when forward and second otherwise, with zero filling
 * the other slot.
 */
package viewinterop

suspend fun animateSuspendCoroutine(
	forward: Boolean,
	owner: SplashView,
	delayMs: Long
)
{
	if(!forward) owner.dispatcher.dispatchPostFling(0L, delayMs)
	else owner.dispatcher.dispatchPostFling(delayMs, 0L)
}
