package com.quaderel.data.storage.quiz

import com.quaderel.data.mapper.DataModelMapper

/**
 * Passes the list to DataModelMapper to build quiz list items.
 */
internal object ToQuizListItemsFunction : (List<*>) -> List<*> {

    override fun invoke(list: List<*>): List<*> {
        return DataModelMapper.toQuizListItems(list)
    }

}
