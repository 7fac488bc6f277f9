package com.quaderel.domain.repository;

import app.event.domain.EventIdDomainBody;
import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by InteractiveMapStorage. */
public interface InteractiveMapRepository {

    c_2 getInteractiveMapAttachmentsFromEvent(EventIdDomainBody eventIdDomainBody);
}
