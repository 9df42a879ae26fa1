/*
 * Encodes an event as compact JSON text with keys eventType (the enum constant's name, e.g.
 * SESSION_START), sessionId and timestampUs; the companion holds one shared instance.
 */
package sessions

import org.json.JSONObject

/**
 * Writes a session event as JSON text: its fields by name, the event type by its name.
 */
class SessionEventEncoder {
    fun encode(data: SessionEventData): String = JSONObject()
        .put("eventType", data.eventType.name)
        .put("sessionId", data.sessionId)
        .put("timestampUs", data.timestampUs)
        .toString()

    companion object {
        val encoder = SessionEventEncoder()
    }
}
