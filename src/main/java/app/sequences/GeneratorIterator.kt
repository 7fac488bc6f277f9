/*
 * Iterates items lazily, computing each only when hasNext or next needs it: the first comes from
 * invoking generator.c, each later one from generator.b on the previous item, and null ends
 * iteration.
 */
package app.sequences

import app.sequences.j_2

class GeneratorIterator<T : Any>(val generator: j_2<T>) : Iterator<T> {
	var nextItem: T? = null

	// -2: not started, -1: next item must be computed, 0: finished, 1: item ready
	var nextState: Int = -2

	fun computeNext() {
		val next = if (nextState == -2) (generator.c as () -> T?).invoke() else generator.b(nextItem!!)
		nextItem = next
		nextState = if (next == null) 0 else 1
	}

	override fun hasNext(): Boolean {
		if (nextState < 0) computeNext()
		return nextState == 1
	}

	override fun next(): T {
		if (nextState < 0) computeNext()
		if (nextState == 0) throw NoSuchElementException()
		val result = nextItem as T
		// Marks the item consumed, so the next call computes its successor from nextItem.
		nextState = -1
		return result
	}
}
