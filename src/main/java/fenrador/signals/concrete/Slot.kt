package fenrador.signals.concrete

/**
 * Handle of a registration made with then.
 */
class Slot
