// Stand-in for the cloud library's sign-in error (cloud services are not rebuilt).
package com.amplifyframework.auth

/**
 * Extends plain Exception with only a message, unlike Amplify's, which extends AmplifyException.
 */
class AuthException(message: String) : Exception(message)
