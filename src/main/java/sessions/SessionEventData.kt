/*
 * An immutable session event with a type, a session id and a timestamp; equality compares all
 * three.
 */
package sessions

/**
 * One session event.
 */
data class SessionEventData(val eventType: EventType, val sessionId: String, val timestampUs: Long) {
    enum class EventType {
        EVENT_TYPE_UNKNOWN,
        SESSION_START
    }
}
