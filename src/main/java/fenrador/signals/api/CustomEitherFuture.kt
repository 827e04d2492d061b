package fenrador.signals.api

/**
 * A result that comes once, as an accepted value or a rejection; then registers a handler for each.
 */
interface CustomEitherFuture<Accept, Reject, Handle> {
	/**
	 * EitherSignal fills in callbacks for Accept and Reject, and Slot for Handle.
	 */
	fun then(accept: Accept, reject: Reject): Handle
}
