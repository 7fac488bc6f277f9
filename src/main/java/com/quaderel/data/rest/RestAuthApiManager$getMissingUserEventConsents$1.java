/*
 * Implements Function1 so that a received List of ConsentResponse becomes domain models in one
 * mapping step.
 */
package com.quaderel.data.rest;

import com.quaderel.data.mapper.RestModelMapper;
import com.quaderel.data.rest.model.consent.ConsentResponse;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Body of RestAuthApiManager.getMissingUserEventConsents's mapping step: the consents as domain models. */
public final class RestAuthApiManager$getMissingUserEventConsents$1 implements Function1<List<ConsentResponse>, List<?>> {
    @Override
    public List<?> invoke(List<ConsentResponse> responses) {
        // The whole list goes to the shared mapper at once, and invoke adds no filtering or
        // ordering.
        return RestModelMapper.INSTANCE.toConsentDomainModels(responses);
    }
}
