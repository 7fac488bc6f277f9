/*
 * Gson type token keeping List<UserTagDB>'s element type for deserialization at runtime.
 */
package app.data.typetokens

import com.google.gson.reflect.TypeToken
import com.quaderel.data.database.model.user.UserTagDB

internal class UserTagListToken : TypeToken<List<UserTagDB>>()
