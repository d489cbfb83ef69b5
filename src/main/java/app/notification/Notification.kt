/*
 * Immutable notification payload whose toString lists every field in declaration order, in the
 * Name(field=value, ...) form. A null clickAction prints as null.
 */
package app.notification

data class Notification(
        val messageId: Int,
        val channelIdAsset: Int,
        val title: String,
        val body: String,
        val clickAction: String?,
        val data: Map<String, String>
) {

    /**
     * The empty companion lets functions be declared as extensions on Notification.Companion and
     * called as Notification.name().
     */
    companion object;

    override fun toString(): String {
        return buildString {
            append("Notification(messageId=")
            append(messageId)
            append(", channelIdAsset=")
            append(channelIdAsset)
            append(", title=")
            append(title)
            append(", body=")
            append(body)
            append(", clickAction=")
            append(clickAction)
            append(", data=")
            append(data)
            append(")")
        }
    }
}
