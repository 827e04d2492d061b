package fenrador.signals.concrete

import fenrador.signals.api.CustomEitherFuture

/**
 * Handlers registered before the signal is settled are called when it is; once settled, a new
 * handler is called at once with the same outcome.
 */
class EitherSignal<Value, Error> : CustomEitherFuture<(Value) -> Unit, (Error) -> Unit, Slot> {
	private var outcome: (((Value) -> Unit, (Error) -> Unit) -> Unit)? = null
	private val handlers = mutableListOf<Pair<(Value) -> Unit, (Error) -> Unit>>()

	fun accept(value: Value) = settle { accept, _ -> accept(value) }

	fun reject(error: Error) = settle { _, reject -> reject(error) }

	private fun settle(outcome: ((Value) -> Unit, (Error) -> Unit) -> Unit) {
		// The outcome is stored before waiting handlers run, so a then called from inside one of
		// them runs at once.
		this.outcome = outcome
		handlers.forEach { (accept, reject) -> outcome(accept, reject) }
		// A later accept or reject replaces the outcome but reaches only handlers added since.
		handlers.clear()
	}

	override fun then(accept: (Value) -> Unit, reject: (Error) -> Unit): Slot {
		val settled = outcome
		if (settled == null) {
			handlers += Pair(accept, reject)
		} else {
			settled(accept, reject)
		}
		return Slot()
	}
}
