// Stand-in for the cloud library's storage error (cloud services are not rebuilt).
package com.amplifyframework.storage

/**
 * Extends plain Exception with only a message, unlike Amplify's, which extends AmplifyException.
 */
class StorageException(message: String) : Exception(message)
