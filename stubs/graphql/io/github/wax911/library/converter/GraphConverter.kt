// Stands in for io.github.wax911 retrofit-graphql's GraphConverter: writes a QueryContainerBuilder body as {"query","variables"} with the text of assets/graphql/<@GraphQuery>.graphql, and reads replies with Gson.
package io.github.wax911.library.converter

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.github.wax911.library.annotation.GraphQuery
import io.github.wax911.library.model.request.QueryContainerBuilder
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.FileNotFoundException
import java.io.InputStream
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

class GraphConverter(private val context: Context?, private val gson: Gson) : Converter.Factory() {

    // Variables set to null are sent as null (an update clears a field that way).
    private val requestGson: Gson = GsonBuilder().serializeNulls().create()
    private val queries = ConcurrentHashMap<String, String>()

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        if (type != QueryContainerBuilder::class.java) return null
        val name = methodAnnotations.filterIsInstance<GraphQuery>().firstOrNull()?.value ?: return null
        return Converter<QueryContainerBuilder, RequestBody> { builder ->
            builder.setQuery(queryText(name))
            RequestBody.create(JSON, requestGson.toJson(builder.build()))
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
        body.use { gson.fromJson<Any?>(it.charStream(), type) }
    }

    private fun queryText(name: String): String = queries.getOrPut(name) {
        val path = "graphql/$name.graphql"
        val stream: InputStream = context?.assets?.open(path)
            ?: GraphConverter::class.java.classLoader?.getResourceAsStream("assets/$path")
            ?: throw FileNotFoundException(path)
        stream.bufferedReader().use { it.readText() }
    }

    companion object {
        private val JSON = MediaType.parse("application/json; charset=utf-8")

        @JvmStatic
        fun create(context: Context?): GraphConverter = GraphConverter(context, Gson())
    }
}
