/*
 * Fetches one page of a company's locations through the GraphQL API on the IO dispatcher and
 * returns the node list from the response. An HTTP error, an empty body, GraphQL errors or any
 * other exception all end in a LocationRepoError with code 500. A CancellationException is the one
 * case not turned into that error; it is swallowed as a null result.
 */
package com.telvedex.sdk.repository

import com.telvedex.sdk.network.LocationListResponse
import com.telvedex.sdk.network.LocationV2Response
import com.telvedex.sdk.network.Record360GraphQLApi
import com.telvedex.sdk.utils.GraphQLNode

import timber.log.Timber

import io.github.wax911.library.model.request.QueryContainerBuilder

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationRepository(val record360GraphQLApi: Record360GraphQLApi) {

    @Throws(LocationRepoError::class)
    suspend fun getLocationListForCompany(companyId: Int, locationName: String?, userToken: String): ArrayList<GraphQLNode<LocationV2Response>>?  = withContext(Dispatchers.IO) {
        try {
            //1. Build body params
            val bodyParams = QueryContainerBuilder().apply {
                // Together with after set to null, this asks for only the first 50 matching
                // locations; this method never requests a later page.
                putVariable(
                    "first",
                    50
                )
                putVariable(
                    "after",
                    null
                )
                // A null name is sent as an empty-string filter.
                putVariable(
                    "name",
                    locationName ?: ""
                )
                // The single company id is sent as a one-element array.
                putVariable(
                    "company",
                    arrayOf(companyId)
                )
            }
            //2. Make network request
            val response =
                record360GraphQLApi.getLocations(userToken, bodyParams)
            //3. Return the location list from the response, or fail with the first GraphQL error
            if (response.isSuccessful) {
                val body = response.body()

                if (body != null) {
                    if (body.errors.isNullOrEmpty()) {
                        // A successful response with no data or no edge returns null, not an empty
                        // list.
                        return@withContext body.data?.edge?.list

                    } else {
                        // The throw ends the loop on the first error, so only that error is logged
                        // and wrapped.
                        body.errors!!.forEach {
                            Timber.e(it.message)
                            throw LocationRepoError(500, Throwable(it.message))
                        }
                        throw LocationRepoError(500, null)

                    }
                } else {
                    throw LocationRepoError(500, null)
                }
            } else {
                throw LocationRepoError(500, null)
            }
        }catch (e: Throwable) {
            // Cancellation becomes a null block result instead of a LocationRepoError.
            if (e is CancellationException) {
                null
            } else {
                // A LocationRepoError thrown inside the try passes through unchanged. Any other
                // exception, such as a network failure, is replaced by a 500 error with no cause,
                // which drops its details.
                throw if (e is LocationRepoError) {
                    e
                } else {
                    LocationRepoError(500, null)
                }
            }

        }
    }

    /**
     * The message is taken from the cause, so an error built with a null cause has a null message.
     */
    class LocationRepoError(val code: Int, cause: Throwable?) : Throwable(cause?.message, cause)
}
