// Stands in for io.github.wax911 retrofit-graphql's GraphContainer: a GraphQL reply, {"data":..., "errors":[...]}.
package io.github.wax911.library.model.body

import io.github.wax911.library.model.attribute.GraphError

class GraphContainer<T> {
    var data: T? = null
    var errors: List<GraphError>? = null
}
