/*
 * Identity and content checks that ItemDiffCallback uses to diff lists.
 */
package app.adapter

interface ListItem {
	fun areItemsTheSame(item: ListItem): Boolean
	fun areContentsTheSame(item: ListItem): Boolean
}
