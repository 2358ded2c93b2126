// Stands in for io.github.wax911 retrofit-graphql's @GraphQuery: names the query file graphql/<value>.graphql in the app's assets.
package io.github.wax911.library.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class GraphQuery(val value: String)
