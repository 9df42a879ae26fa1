/*
 * Each entry matches one of AppCheckToken's two parse methods.
 */
package appcheck

/**
 * The stored form of a token: the JSON of a parsed token, or the raw token text.
 */
enum class TokenType {
    DEFAULT_APP_CHECK_TOKEN,
    UNKNOWN_APP_CHECK_TOKEN
}
