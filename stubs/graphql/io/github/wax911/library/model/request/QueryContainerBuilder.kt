// Stands in for io.github.wax911 retrofit-graphql's QueryContainerBuilder: the variables of a GraphQL request, and its query text once GraphConverter has read it.
package io.github.wax911.library.model.request

class QueryContainerBuilder {
    private var query: String? = null
    private val variables = LinkedHashMap<String, Any?>()

    fun putVariable(key: String, value: Any?): QueryContainerBuilder {
        variables[key] = value
        return this
    }

    fun setQuery(query: String?): QueryContainerBuilder {
        this.query = query
        return this
    }

    /** The request body: {"query": ..., "variables": {...}}. */
    fun build(): Map<String, Any?> = linkedMapOf("query" to query, "variables" to variables)
}
