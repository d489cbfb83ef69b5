/*
 * Runs a `JavascriptFunction`'s script in a new Duktape engine and returns its string result
 * through a one-method Java contract interface. The three methods follow the same steps and differ
 * only in the contract and the arguments passed. Each checks the contract, strips one trailing
 * semicolon, and may wrap the script. It then binds the script as the contract's method on a JS
 * object named `value`, fetches a Java proxy for that object and calls it. `use` closes the engine
 * after each call, so no JS state carries over between calls.
 */
package app.javascript

import com.veldavan.dal.javascript.MinMaxContract
import com.veldavan.dal.javascript.ValueContract
import com.veldavan.dal.javascript.ValuesContract
import com.veldavan.dal.network.services.bootstrap.models.JavascriptFunction
import com.squareup.duktape.Duktape

object JavascriptEvaluator {

    /**
     * Throws if the contract declares more than one public method, because the JS object exposes
     * only the one bound function.
     */
    fun evaluateValue(javaScript: JavascriptFunction, input: String?): String {
        val interfaceClass = ValueContract::class.java
        if (interfaceClass.methods.size > 1) {
            throw Exception("Interface must only have 1 method")
        }

        val result: String
        Duktape.create().use { duktape ->
            val method = interfaceClass.methods[0]
            val interfaceMethodName = method.name
            // Only one trailing semicolon is removed, so that the script can stand as a property
            // value. For example, `function(a){return a;};` becomes `function(a){return a;}`.
            var jsString = javaScript.javaScript.removeSuffix(";")
            // Only the second output kind has its result wrapped in JSON.stringify
            when (javaScript.output.ordinal) {
                0 -> {
                }
                1 -> {
                    // The wrapper forwards exactly two arguments and returns JSON text. For
                    // example, a script returning the array `[1,2]` yields the string `"[1,2]"`.
                    jsString = "function(p0, p1) { var existing = $jsString; return JSON.stringify(existing(p0, p1)); }"
                }
                2 -> {
                }
            }
            // The interface method's name becomes the property key, which lets Duktape route the
            // proxy's call to this function.
            duktape.evaluate("var value = { $interfaceMethodName: $jsString };")
            // The call runs the JS function with `input` as its argument, and its return value
            // becomes `result`.
            result = duktape.get("value", interfaceClass).getValue(input)
        }
        return result
    }

    fun evaluateMinMax(javaScript: JavascriptFunction, minValue: String?, maxValue: String?): String {
        val interfaceClass = MinMaxContract::class.java
        if (interfaceClass.methods.size > 1) {
            throw Exception("Interface must only have 1 method")
        }

        val result: String
        Duktape.create().use { duktape ->
            val method = interfaceClass.methods[0]
            val interfaceMethodName = method.name
            var jsString = javaScript.javaScript.removeSuffix(";")
            // Only the second output kind has its result wrapped in JSON.stringify
            when (javaScript.output.ordinal) {
                0 -> {
                }
                1 -> {
                    jsString = "function(p0, p1) { var existing = $jsString; return JSON.stringify(existing(p0, p1)); }"
                }
                2 -> {
                }
            }
            duktape.evaluate("var value = { $interfaceMethodName: $jsString };")
            // The min and max strings become the function's first and second arguments.
            result = duktape.get("value", interfaceClass).getValue(minValue, maxValue)
        }
        return result
    }

    fun evaluateValues(javaScript: JavascriptFunction, inputs: Array<String?>): String {
        val interfaceClass = ValuesContract::class.java
        if (interfaceClass.methods.size > 1) {
            throw Exception("Interface must only have 1 method")
        }

        val result: String
        Duktape.create().use { duktape ->
            val method = interfaceClass.methods[0]
            val interfaceMethodName = method.name
            var jsString = javaScript.javaScript.removeSuffix(";")
            // Only the second output kind has its result wrapped in JSON.stringify
            when (javaScript.output.ordinal) {
                0 -> {
                }
                1 -> {
                    jsString = "function(p0, p1) { var existing = $jsString; return JSON.stringify(existing(p0, p1)); }"
                }
                2 -> {
                }
            }
            duktape.evaluate("var value = { $interfaceMethodName: $jsString };")
            // The whole array is passed as the single argument of `getValue`.
            result = duktape.get("value", interfaceClass).getValue(inputs)
        }
        return result
    }
}
