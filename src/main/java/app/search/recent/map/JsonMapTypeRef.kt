package app.search.recent.map

import com.fasterxml.jackson.core.type.TypeReference
import java.util.HashMap

/**
 * The subclass keeps the generic map type past erasure, so Jackson can read a JSON object into
 * HashMap<String, Any?>.
 */
class JsonMapTypeRef : TypeReference<HashMap<String, Any?>>()
