/*
 * Supplies a session rating response model through one getter, getResponse.
 */
package response;

import app.agenda.rating.AgendaSessionRatingResponseDomainModel;

public interface ResponseProvider {
    AgendaSessionRatingResponseDomainModel getResponse();
}
