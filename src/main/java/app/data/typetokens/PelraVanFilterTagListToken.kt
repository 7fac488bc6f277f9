/*
 * Gson type token keeping List<PelraVanFilterTagDB>'s element type for deserialization at runtime.
 */
package app.data.typetokens

import com.google.gson.reflect.TypeToken
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB

internal class PelraVanFilterTagListToken :
    TypeToken<List<PelraVanFilterTagDB>>()
