/*
 * Builds a GraphQL selection string by reflecting over a QLModel class. Each primary-constructor
 * parameter annotated with QLProperty becomes a field name. Any variables that AnnotationRegistry
 * finds in its other annotations follow the name as an argument list. Nested model types and lists
 * of them are wrapped in braces and parsed recursively. Interfaces expand into inline fragments
 * for their nested subclasses. Call parse() before reading query, toValues or variablesToQuery,
 * because the text and variables are built only once and then kept.
 */
package com.veldavan.dal.network.services.graphQL

import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.primaryConstructor

class QueryBuilder<T>(private val root: KClass<T>) where T : QLModel {

    private val builder = StringBuilder()

    private val variables = mutableListOf<QLVariable>()

    private var didParse = false

    val query get() = builder.toString()

    val toValues get() = variables.toValues()

    val variablesToQuery get() = variables.map { it.toQuery }

    fun parse(): QueryBuilder<T> {
        // Stops the whole selection, and its variables, from being appended a second time.
        if (didParse) return this

        parse(root)
        didParse = true

        return this
    }

    private fun parse(klass: KClass<*>) {
        if (klass.isInterface) {
            // Fragments use nested classes
            // Iterate the nested classes looking for child of interface
            klass.nestedClasses.filter {
                it.isSubclassOf(klass)
            }.forEach {
                parseFragment(it)
            }
            return
        }

        // Classes without a primary constructor add no fields.
        val constructor = klass.primaryConstructor ?: return

        constructor.parameters.forEach parameters@{ parameter ->
            val parameterName = parameter.name ?: return@parameters
            var key: String? = null
            val qlVariables = mutableListOf<QLVariable>()

            // The last QLProperty seen sets the key, and an empty name falls back to the parameter
            // name. A parameter without QLProperty is skipped, even if it has variable
            // annotations.
            parameter.annotations.forEach { annotation ->
                if (annotation is QLProperty) key = annotation.name.ifEmpty { parameter.name }
                else AnnotationRegistry.findVariable(annotation, parameterName)?.let { qlVariables.add(it) }
            }

            key?.let {
                // Fields are separated by a space, so a model with fields a and b yields " a b".
                builder.append(String.NBSP).append(it)

                if (qlVariables.size > 0) {
                    builder.append(String.NBSP).append(qlVariables.toParameters())
                }

                variables.addAll(qlVariables)

                // Handle any children
                val childClass = parameter.type.classifier as? KClass<*> ?: return@let

                parseChildren(childClass, parameter)
            }
        }
    }

    private fun parseChildren(
        childClass: KClass<*>,
        parameter: KParameter
    ) {
        when {
            childClass.isSubclassOf(QLModel::class) -> {
                // If it is a subclass, treat it like a data class, call the root parsing
                parseChild(childClass)
            }
            // For a List<Item>, the element type comes from the first type argument, and lists of
            // non-models add nothing.
            childClass.isSubclassOf(List::class) -> {
                // Get the list type and then parse
                val childClass = parameter.type.arguments.first().type?.classifier as? KClass<*>

                if ((childClass != null) && childClass.isSubclassOf(QLModel::class)) parseChild(childClass)
            }
            else -> {
                // Do nothing, is a primitive of some sort
            }
        }
    }

    /**
     * For example, a field owner whose type is a model Person with a field name yields " owner{
     * name}".
     */
    private fun parseChild(klass: KClass<*>) {
        builder.append("{")
        parse(klass)
        builder.append("}")
    }

    private fun parseFragment(
        klass: KClass<*>
    ) {
        // Directives need to be added after the fragment
        // Query doesn't currently support this
        builder.append("... on ${klass.simpleName} {")
        parse(klass)
        builder.append("}")
    }
}
