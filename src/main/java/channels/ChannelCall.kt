package channels

/**
 * A call on a named channel, published to its receiver.
 */
class ChannelCall(val name: String, val receiver: Any)
