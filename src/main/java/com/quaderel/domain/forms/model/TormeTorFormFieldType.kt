package com.quaderel.domain.forms.model

/** Kind of a lead-scan form field; value is its name in a form's JSON configuration. */
enum class TormeTorFormFieldType(val value: String) {
    TEXT("text"),
    CHECKBOX("checkbox"),
    STARS("stars"),
    INFORMATION("information")
}
