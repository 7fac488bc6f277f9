/*
 * The adapter shows each place tag's value in the platform spinner layouts. The Spinner extensions
 * colour the spinner, set its prompt, refill its list and turn a selection into a callback
 * carrying the chosen place. setPlaces casts the spinner's adapter to an ArrayAdapter of place
 * tags, so an adapter such as PlaceArrayAdapter must be set first.
 */
package places

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.StringRes
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel

/** Lists the places of a meeting time slot by their names. */
class PlaceArrayAdapter(context: Context) :
    ArrayAdapter<PelraVanPlaceTagDomainModel>(context, android.R.layout.simple_spinner_item) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    /**
     * super builds or reuses the TextView of simple_spinner_item; its text is then replaced by the
     * tag's value, and a null value shows empty text.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).also { it.text = getItem(position)?.value }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getDropDownView(position, convertView, parent) as TextView).also { it.text = getItem(position)?.value }
}

fun Spinner.setEventColors(eventColors: EventColorsDomainModel) {
    // Color.parseColor throws IllegalArgumentException when primaryColor is not a colour string it
    // can parse.
    backgroundTintList = ColorStateList.valueOf(Color.parseColor(eventColors.primaryColor))
}

fun Spinner.setTitle(@StringRes title: Int) {
    // The prompt is the title text of the dialog-style drop-down.
    prompt = context.getString(title)
}

@Suppress("UNCHECKED_CAST")
fun Spinner.setPlaces(places: List<PelraVanPlaceTagDomainModel>) {
    (adapter as ArrayAdapter<PelraVanPlaceTagDomainModel>).apply {
        // clear and addAll each notify the adapter, so the spinner ends up showing exactly the new
        // list; an empty list leaves it empty.
        clear()
        addAll(places)
    }
}

fun Spinner.setOnItemSelectedListener(listener: (PelraVanPlaceTagDomainModel) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Android spinners also report the initial selection once items are present, so
            // listener can be called without a tap.
            listener(getItemAtPosition(position) as PelraVanPlaceTagDomainModel)
        }

        // A cleared selection is ignored; listener only hears about chosen places.
        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }
}
