// Stand-in for the app maker's servers (a test helper, not part of the app): the property graph's schema.
package standin

import com.veldavan.dal.network.services.graphQL.QLEndDate
import com.veldavan.dal.network.services.graphQL.QLIncludeActive
import com.veldavan.dal.network.services.graphQL.QLLimit
import com.veldavan.dal.network.services.graphQL.QLMinimumScore
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLOrder
import com.veldavan.dal.network.services.graphQL.QLPhotosOrderBy
import com.veldavan.dal.network.services.graphQL.QLProperty
import com.veldavan.dal.network.services.graphQL.QLStartDate
import com.veldavan.dal.network.services.graphQL.QLVariablePlaceholder
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.primaryConstructor

/**
 * Writes the object types of the property graph's schema (SDL) from the app's GraphQL model classes, the way the
 * app's QueryBuilder reads them: each `@QLProperty` constructor parameter is a field, its QL annotations are the
 * field's arguments, a model interface is a union of its nested classes, and `... on X` parameters make their
 * class a union of those types. Classes that sit at the same field of a type (e.g. the home-owner and the full
 * property models, both under `propertyLookup`) share one type, which has the fields of both.
 */
class ModelSchema {

    private class Type(val name: String) {
        val fields = LinkedHashMap<String, Field>()
        val unionMembers = LinkedHashSet<String>()
        val seen = HashSet<KClass<*>>()
    }

    private class Field(var type: String, val args: LinkedHashMap<String, String>)

    private val types = LinkedHashMap<String, Type>()
    private val enums = LinkedHashMap<String, LinkedHashSet<String>>()

    /** Adds [klass] (and all it selects) to the type named [name]. */
    fun add(name: String, klass: KClass<*>): ModelSchema {
        val type = types.getOrPut(name) { Type(name) }
        if (!type.seen.add(klass)) return this
        if (klass.java.isInterface) {
            klass.nestedClasses.filter { it.isSubclassOf(klass) }.forEach {
                type.unionMembers += it.simpleName!!
                add(it.simpleName!!, it)
            }
            return this
        }
        for (parameter in klass.primaryConstructor?.parameters ?: emptyList()) {
            val ql = parameter.annotations.filterIsInstance<QLProperty>().firstOrNull() ?: continue
            val key = ql.name.ifEmpty { parameter.name!! }
            if (key == "__typename") continue
            if (key.startsWith("... on ")) {
                val member = key.removePrefix("... on ").trim()
                type.unionMembers += member
                add(member, parameter.type.classifier as KClass<*>)
                continue
            }
            val existing = type.fields[key]
            val fieldType = typeOf(parameter.type, existing?.type)
            if (existing == null) {
                type.fields[key] = Field(fieldType, arguments(parameter.annotations))
            } else {
                existing.args.putAll(arguments(parameter.annotations))
                if (existing.type != fieldType) existing.type = "JSON"
            }
        }
        return this
    }

    /** The enum types the schema holds, by name, for the server's input types as well. */
    fun enum(klass: KClass<*>): String {
        val values = enums.getOrPut(klass.simpleName!!) { LinkedHashSet() }
        klass.java.enumConstants.forEach { constant ->
            val field = klass.java.getField((constant as Enum<*>).name)
            values += field.getAnnotation(JsonProperty::class.java)?.value?.ifEmpty { null } ?: constant.name
        }
        return klass.simpleName!!
    }

    private fun arguments(annotations: List<Annotation>) = LinkedHashMap<String, String>().apply {
        for (annotation in annotations) when (annotation) {
            is QLMinimumScore -> put("score", "Int")
            is QLStartDate -> put("start", "String")
            is QLEndDate -> put("end", "String")
            is QLLimit -> put("limit", "Int")
            is QLIncludeActive -> put("includeActive", "Boolean")
            is QLOrder -> put("order", "String")
            is QLPhotosOrderBy -> put("orderBy", "String")
            is QLVariablePlaceholder -> put(annotation.attribute, annotation.type.removeSuffix("!"))
        }
    }

    private fun typeOf(kType: KType, existing: String?): String {
        val klass = kType.classifier as? KClass<*> ?: return "JSON"
        return when {
            klass == String::class -> "String"
            klass == Int::class || klass == Short::class -> "Int"
            klass == Long::class -> "Long"
            klass == Float::class || klass == Double::class -> "Float"
            klass == Boolean::class -> "Boolean"
            klass == Date::class -> "Date"
            klass.java.isEnum -> enum(klass)
            klass.isSubclassOf(List::class) -> {
                val item = kType.arguments.firstOrNull()?.type ?: return "JSON"
                "[" + typeOf(item, existing?.removePrefix("[")?.removeSuffix("]")) + "]"
            }
            klass.isSubclassOf(QLModel::class) -> {
                val name = existing?.takeUnless { it == "JSON" } ?: klass.simpleName!!
                add(name, klass)
                name
            }
            else -> "JSON"
        }
    }

    /**
     * Fields of the same name in members of one union must share a type (GraphQL's rule for the fragments the app
     * selects side by side, e.g. `thisProperty`, a Boolean for a pool and an Int for bedrooms): those that differ become JSON.
     */
    private fun unifyUnionMembers() {
        for (union in types.values.filter { it.unionMembers.isNotEmpty() }) {
            val members = union.unionMembers.mapNotNull { types[it] }
            members.flatMap { it.fields.keys }.toSet().forEach { name ->
                val fields = members.mapNotNull { it.fields[name] }
                if (fields.map { it.type }.toSet().size > 1) fields.forEach { it.type = "JSON" }
            }
        }
    }

    /** The object, union and enum types in SDL. */
    fun sdl(): String = buildString {
        unifyUnionMembers()
        for (type in types.values) {
            if (type.unionMembers.isNotEmpty()) {
                append("union ${type.name} = ${type.unionMembers.joinToString(" | ")}\n")
                continue
            }
            append("type ${type.name} {\n")
            if (type.fields.isEmpty()) append("  _empty: Boolean\n")
            for ((name, field) in type.fields) {
                val args = if (field.args.isEmpty()) "" else field.args.entries.joinToString(", ", "(", ")") { "${it.key}: ${it.value}" }
                append("  $name$args: ${field.type}\n")
            }
            append("}\n")
        }
        for ((name, values) in enums) append("enum $name { ${values.joinToString(" ")} }\n")
    }

    fun unions(): List<String> = types.values.filter { it.unionMembers.isNotEmpty() }.map { it.name }
}
