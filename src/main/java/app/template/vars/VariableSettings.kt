/*
 * Contract for settings that provide a variable delimiter and default variable names.
 */
package app.template.vars

interface VariableSettings {
    val variableDelimiter: String
    val defaultVariables: MutableList<String>
}
