@file:JvmName("JsonHelpers")

package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

// The string content of a primitive under key (numbers and booleans as text); null when missing, JSON null or not
// a primitive.
fun jsonString(obj: JsonObject, key: String): String? = (obj[key] as? JsonPrimitive)?.contentOrNull

// The objects of the array under key; empty when the key is missing or not an array.
fun JsonObject.objectList(key: String): List<JsonObject> =
    (this[key] as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()

fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { (key, value) ->
    key to when (value) {
        null -> JsonNull
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }
})
