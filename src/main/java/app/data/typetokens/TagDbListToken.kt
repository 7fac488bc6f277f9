/*
 * Gson type token keeping List<TagDb>'s element type for deserialization at runtime.
 */
package app.data.typetokens

import app.db.TagDb
import com.google.gson.reflect.TypeToken

internal class TagDbListToken : TypeToken<List<TagDb>>()
