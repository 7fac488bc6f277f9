/*
 * Walks each category and each filter in it, writing one preference entry per filter that is keyed
 * by category id and filter item id and holds the filter's checked flag. The answer is true once
 * the loop ends.
 */
package com.quaderel.domain.agenda;

import agendafilters.AgendaFilterCategoryDomainModel;
import agendafilters.AgendaFilterDomainModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Keeps each filter's checked state in the agenda preferences. */
public final class SaveAgendaFiltersUseCase$execute$1 implements Function1<List<AgendaFilterCategoryDomainModel>, Boolean> {
    public final SaveAgendaFiltersUseCase useCase;

    public SaveAgendaFiltersUseCase$execute$1(SaveAgendaFiltersUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public Boolean invoke(List<AgendaFilterCategoryDomainModel> categories) {
        // An empty category list, or a category without filters, writes nothing and still answers
        // true.
        for (AgendaFilterCategoryDomainModel category : categories) {
            for (AgendaFilterDomainModel filter : category.filters) {
                useCase.agendaSharedPreferencesRepository.saveAgendaFilterState(category.categoryId, filter.itemId, filter.checked);
            }
        }
        return Boolean.TRUE;
    }
}
