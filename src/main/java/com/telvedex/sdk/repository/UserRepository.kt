/*
 * Wraps three GraphQL user calls (sign-in, fetching one user, and listing users at a location) as
 * suspend functions that run on the IO dispatcher. Each method builds a QueryContainerBuilder of
 * variables, calls Record360GraphQLApi and maps HTTP failures, null bodies and GraphQL error lists
 * to UserRepoError with an HTTP-like code. Callers tell the failure kinds apart by errorCode: 401
 * for bad credentials, 403 for an inactive account, and 500 or 503 for other failures.
 */
package com.telvedex.sdk.repository

import com.google.gson.Gson
import com.telvedex.sdk.model.User
import com.telvedex.sdk.network.Record360GraphQLApi
import com.telvedex.sdk.network.UserResponseV2Object
import com.telvedex.sdk.utils.GraphQLNode
import timber.log.Timber
import io.github.wax911.library.model.request.QueryContainerBuilder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state; the Gson instance is only passed to the response objects' getUser calls
 * to build the User model.
 */
class UserRepository(private val gson: Gson, private val record360GraphQLApi: Record360GraphQLApi) {


    /**
     * Returns null when the response has no data or authObject, or when the coroutine is
     * cancelled; every other failure is thrown as UserRepoError.
     */
    suspend fun authenticate(username: String?, password: String?): User? {
        return withContext(Dispatchers.IO) {
            try {
                val query = QueryContainerBuilder()
                    .putVariable("username", username)
                    .putVariable("password", password)

                val response = record360GraphQLApi.userAuthenticate(query)

                if (response.isSuccessful) {
                    // A successful HTTP status with an empty body is still treated as a server
                    // failure (500).
                    val body = response.body() ?: throw UserRepoError(500, null)

                    if (!body.errors.isNullOrEmpty()) {
                        // Errors are checked in order and the first recognised message wins; any
                        // other error falls through to the generic 500.
                        for (error in body.errors!!) {
                            Timber.i(error.message)
                            if (error.message == "Invalid credentials") {
                                throw UserRepoError(401,Throwable("Invalid credentials"))
                            } else if (error.message == "User or Company is not active" || error.message == "User, Company, or Location is not active") {
                                throw UserRepoError(403,Throwable("User or Company is not active"))
                            }
                        }
                        throw UserRepoError(500, null)
                    }

                    // A missing data or authObject yields null rather than an error.
                    return@withContext body.data?.authObject?.getUser(gson)
                } else {
                    throw UserRepoError(500, null)
                }
            } catch (t: Throwable) {
                // This is the same class that coroutine cancellation throws on the JVM, so a
                // cancelled sign-in returns null instead of throwing. Errors raised above are
                // rethrown unchanged, and anything else is wrapped as 500 with the original
                // throwable.
                if (t is CancellationException) null
                else if (t is UserRepoError) {
                    throw t
                } else throw UserRepoError(500, t)
            }
        }
    }

    /**
     * Unlike authenticate, this method has no cancellation branch, so any throwable that is not a
     * UserRepoError is wrapped as 500.
     */
    suspend fun getUser(userId: String?, userToken: String): User? {
        return withContext(Dispatchers.IO) {
            try {
                val query = QueryContainerBuilder()
                    .putVariable("id", userId)

                val response = record360GraphQLApi.getUser(userToken, query)

                // handle response
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        if (!body.errors.isNullOrEmpty()) {
                            // only the first error is reported
                            for (error in body.errors!!) {
                                Timber.i(error.message)
                                // The loop throws on its first pass, so the error's message is
                                // kept but never mapped to 401 or 403.
                                throw UserRepoError(500,Throwable(error.message))
                            }
                        } else {
                            // A null data object or a null isActive result counts as active; only
                            // an explicit false produces 403.
                            if(body.data?.isActive() != false) {
                                return@withContext body.data?.getUser(gson)
                            }else {
                                throw UserRepoError(403,Throwable("User or Company is not active"))
                            }
                        }
                    }
                }
                // Reached when the call failed or the body was null.
                throw UserRepoError(500,Throwable("Error Retrieving User"))
            } catch (t: Throwable) {
                if (t is UserRepoError) {
                    throw t
                } else throw UserRepoError(500, t)
            }
        }
    }

    /**
     * Fetches a single page of at most 50 users, starting from the beginning (after is null),
     * filtered by name and by a one-element location array.
     */
    suspend fun getUserListForLocation(locationId: Int, name: String?, userToken: String): ArrayList<GraphQLNode<UserResponseV2Object>>? {
        return withContext(Dispatchers.IO) {
            try {
                var query = QueryContainerBuilder()
                    .putVariable("first", 50)
                    .putVariable("after", null)
                    .putVariable("fullName", name)
                    .putVariable("location",arrayOf(locationId))

                val response = record360GraphQLApi.getAssignableUsers(userToken, query)

                // handle response
                if (response.isSuccessful) {
                    val body = response.body() ?: throw UserRepoError(500, null)

                    if (!body.errors.isNullOrEmpty()) {
                        // Matching works as in authenticate; for example, errors ["Timeout",
                        // "Invalid credentials"] log both messages and then throw 401 on the
                        // second.
                        for (error in body.errors!!) {
                            Timber.i(error.message)
                            if (error.message == "Invalid credentials") {
                                throw UserRepoError(401,Throwable("Invalid credentials"))
                            } else if (error.message == "User or Company is not active" || error.message == "User, Company, or Location is not active") {
                                throw UserRepoError(403,Throwable("User or Company is not active"))
                            }
                        }
                        throw UserRepoError(500, null)
                    }

                    // A missing edge or list returns null, so callers must handle null as well as
                    // an empty list.
                    return@withContext body.data?.edge?.list
                } else {
                    throw UserRepoError(500, null)
                }
            } catch (t: Throwable) {
                // Unexpected throwables are mapped to 503 here, where the other two methods use
                // 500.
                if (t is CancellationException) null
                else if (t is UserRepoError) throw t
                else throw UserRepoError(503, t)
            }
        }
    }

    /**
     * Extends Throwable directly; error is only stored as a field, not passed to the superclass as
     * the cause, so it does not appear in this exception's stack trace.
     */
    class UserRepoError(val errorCode: Int, val error: Throwable?) : Throwable()
}
