/*
 * Loads the static spec for one printer model as JSON during construction and answers numeric
 * lookups from it; xdpi and ydpi re-read the parsed JSON through getDoubleValue on each access.
 */
package com.obvovan.sdk.lmprinter

import com.obvovan.ptouch.sdk.PrinterModelSpecImpl
import org.json.JSONException
import org.json.JSONObject

/**
 * Printer Model Spec
 */
class PrinterModelSpec @Throws(JSONException::class) constructor(printerModel: PrinterModel) {
    val printerModel: PrinterModel
    val xdpi: Double
        get() = getDoubleValue("ModelSpecLegacyXdpi")
    val ydpi: Double
        get() = getDoubleValue("ModelSpecLegacyYdpi")

    private val _specJson:JSONObject
    init {
        this.printerModel = printerModel
        // Text that is not valid JSON makes the JSONObject constructor throw JSONException out of
        // this constructor, as declared.
        val specString = PrinterModelSpecImpl.getPrintSpecStaticSpec(this.printerModel.convertPrinterModel())
        _specJson = JSONObject(specString)
    }

    // Returns 0.0 when the key is missing or not a number.
    fun getDoubleValue(key: String):Double{
        var value = 0.0
        try {
            value = this._specJson.getDouble(key)
        } catch (ignored: JSONException) {
        }
        return value
    }

}
