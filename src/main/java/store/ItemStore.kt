/*
 * A mutable item list plus its listeners. publish calls each listener in the order it was added,
 * passing the live list rather than a copy.
 */
package store

/**
 * Holds [items]; publish() hands them to each listener.
 */
class ItemStore {
    var items: MutableList<Any?> = ArrayList()
    val listeners = ArrayList<(List<Any?>) -> Unit>()

    companion object {
        @JvmStatic
        fun publish(store: ItemStore) {
            for (listener in store.listeners) {
                listener(store.items)
            }
        }
    }
}
