/*
 * Tracks the outcome of one load. It subscribes to the given signal on construction and records
 * either the content or the error, clearing isLoading in both cases.
 */
package fenrador.loader

import fenrador.signals.api.CustomEitherFuture
import fenrador.signals.concrete.Slot

class LoaderInfo<Content, Error>(val file: String, val signal: CustomEitherFuture<(Content) -> Unit, (Error) -> Unit, Slot>) {
    var content: Content? = null
        private set
    var error: Error? = null
        private set
    /**
     * Starts true and becomes false only when the signal reports success or failure. Content and
     * error stay null until then.
     */
    var isLoading = true
        private set

    init {
        signal.then({
            isLoading = false
            content = it
        }, {
            isLoading = false
            error = it
        })
    }
}
