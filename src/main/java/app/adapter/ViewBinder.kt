/*
 * Contract for views that render one item of type T.
 */
package app.adapter

interface ViewBinder<T : Any> {
	fun bind(item: T)
}
