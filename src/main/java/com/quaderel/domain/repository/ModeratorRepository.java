/*
 * Declares the moderator data operations: a one-shot load and a continuous stream of an event's
 * moderator accesses, and a Single that sets an exhibitor's sold-out status.
 */
package com.quaderel.domain.repository;

import app.event.domain.EventIdDomainBody;
import app.exhibitor.SetExhibitorSoldOutStatusBody;
import com.quaderel.domain.moderator.ModeratorAccessesDomainModel;
import io.reactivex.Observable;
import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by ModeratorStorage. */
public interface ModeratorRepository {

    Single<?> loadModeratorAccesses(EventIdDomainBody body);

    Observable<ModeratorAccessesDomainModel> observeModeratorAccesses(EventIdDomainBody body);

    Single<?> setExhibitorSoldOutStatus(SetExhibitorSoldOutStatusBody body);
}
