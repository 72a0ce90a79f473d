/*
 * A do-nothing function object: invoke ignores kind, and the companion shares instances for kinds
 * 0, 1 and 2.
 */
package viewinterop

class NoOpAction(val kind : Int) : () -> Unit
{
	companion object
	{
		@JvmField val zeroAction = NoOpAction(0)
		@JvmField val oneAction = NoOpAction(1)
		@JvmField val twoAction = NoOpAction(2)
	}

	override fun invoke() : Unit
	{
		when(kind)
		{
			0 -> Unit
			1 -> Unit
			else -> Unit
		}
	}
}
