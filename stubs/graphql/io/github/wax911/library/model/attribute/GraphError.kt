// Stands in for io.github.wax911 retrofit-graphql's GraphError: one entry of a GraphQL reply's "errors".
package io.github.wax911.library.model.attribute

class GraphError {
    var message: String? = null
}
