/*
 * Gson type token keeping List<InteractiveMapVector2D>'s element type for deserialization at
 * runtime.
 */
package app.data.typetokens

import com.google.gson.reflect.TypeToken
import interactivemap2.InteractiveMapVector2D

internal class InteractiveMapVectorListToken : TypeToken<List<InteractiveMapVector2D>>()
