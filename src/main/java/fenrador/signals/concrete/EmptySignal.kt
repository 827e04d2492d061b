package fenrador.signals.concrete

/**
 * A signal with no value: each callback waits for the next set, and is called once.
 */
class EmptySignal {
	private val callbacks = mutableListOf<() -> Unit>()

	fun then(callback: () -> Unit) {
		callbacks += callback
	}

	fun set() {
		// Copying first means callbacks registered while these run wait for the next set.
		val waiting = callbacks.toList()
		callbacks.clear()
		waiting.forEach { it() }
	}
}
