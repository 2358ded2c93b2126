/*
 * Wraps an operation's state as Success, Error or Loading, each with a code, optional data and
 * message.
 */
package com.telvedex.sdk.utils

sealed class Resource<out T>(val code: Int, val data: T?, val message: String?) {

    class Success<T>(code: Int, data: T) : Resource<T>(code, data, null)

    class Error<T>(code: Int, message: String, data: T? = null) :
        Resource<T>(code, data, message)

    /**
     * Loading has no real code, so -1 is used.
     */
    class Loading<T>(data: T?) : Resource<T>(-1, data, null)

}
