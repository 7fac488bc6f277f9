/*
 * Gson type token for a String-to-String map, value written as a wildcard.
 */
package app.data.typetokens

import com.google.gson.reflect.TypeToken

internal class StringMapToken : TypeToken<Map<String, @JvmWildcard String>>()
