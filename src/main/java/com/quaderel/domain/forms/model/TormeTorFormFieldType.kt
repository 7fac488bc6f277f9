package com.quaderel.domain.forms.model

/** Kind of a lead-scan form field; stored by name. */
enum class TormeTorFormFieldType {
    TEXT,
    CHECKBOX,
    STARS,
    INFORMATION
}
