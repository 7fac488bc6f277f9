/*
 * Holds a spinner's text options, starting empty, drawn with the platform's stock spinner layouts.
 */
package dropdown

import android.content.Context
import android.widget.ArrayAdapter

/** A spinner's plain text options. */
class DropdownAdapter(context: Context) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
