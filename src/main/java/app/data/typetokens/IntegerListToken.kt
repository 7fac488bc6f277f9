/*
 * Gson type token for a List of Int, element written as a wildcard.
 */
package app.data.typetokens

import com.google.gson.reflect.TypeToken

internal class IntegerListToken :
    TypeToken<List<@JvmWildcard Int>>()
