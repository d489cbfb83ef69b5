/*
 * Alert list whose first element is what peek returns, or null when empty.
 */
package app.map.alert

class MapMessageQueue {
   val messages: ArrayList<MapMessageModel> = ArrayList()
   fun peek(): MapMessageModel? = if (messages.size > 0) messages[0] else null
}
