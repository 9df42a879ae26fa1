/*
 * One shared logger for App Check, holding only its tag.
 */
package appcheck

/**
 * Shared settings of the App Check storage: the logger whose tag its messages use.
 */
object AppCheckDefaults {
    class Logger(val tag: String)

    val logger = Logger("AppCheck")
}
