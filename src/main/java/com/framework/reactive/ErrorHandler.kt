/*
 * Last-resort error sink that DefaultSingleSubscriber calls when a caller's error callback
 * declines the error.
 */
package com.framework.reactive

/** Handles an error no caller took care of; answers true when it did. */
interface ErrorHandler {
    fun error(throwable: Throwable): Boolean
}
