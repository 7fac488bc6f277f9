/*
 * Immutable value naming one agenda session question by its event, component, session and question
 * ids, with equality, hashing and string form over all four. Its equals, hashCode and toString are
 * declared final, and the field declaration order matches the constructor order.
 */
package app.session.requests;

public final class DeleteAgendaSessionQuestionDomainBody {
    
    public final int eventId;
    public final int agendaComponentId;
    public final int agendaSessionId;
    public final int agendaSessionQuestionId;
    
    public DeleteAgendaSessionQuestionDomainBody(int eventId, int agendaComponentId, int agendaSessionId, int agendaSessionQuestionId) {
        this.eventId = eventId;
        this.agendaComponentId = agendaComponentId;
        this.agendaSessionId = agendaSessionId;
        this.agendaSessionQuestionId = agendaSessionQuestionId;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof DeleteAgendaSessionQuestionDomainBody) {
                DeleteAgendaSessionQuestionDomainBody deleteAgendaSessionQuestionDomainBody = (DeleteAgendaSessionQuestionDomainBody) object;
                // Ids are checked from eventId inward; any single differing id makes the bodies
                // unequal regardless of the rest.
                if (eventId != deleteAgendaSessionQuestionDomainBody.eventId) {
                    return false;
                } else {
                    if (agendaComponentId != deleteAgendaSessionQuestionDomainBody.agendaComponentId) {
                        return false;
                    } else {
                        if (agendaSessionId != deleteAgendaSessionQuestionDomainBody.agendaSessionId) {
                            return false;
                        } else {
                            if (agendaSessionQuestionId != deleteAgendaSessionQuestionDomainBody.agendaSessionQuestionId) {
                                return false;
                            } else {
                                return true;
                            }
                        }
                    }
                }
            } else {
                return false;
            }
        }
    }

    public final int hashCode() {
        // For ids 10, 20, 30, 40 this gives ((10*31+20)*31+30)*31+40 = 318100; the same values in
        // another order yield a different hash.
        return (((eventId * 31 + agendaComponentId) * 31 + agendaSessionId) * 31 + agendaSessionQuestionId);
    }

    /**
     * Output names every id, e.g. DeleteAgendaSessionQuestionDomainBody(eventId=10,
     * agendaComponentId=20, ...).
     */
    public final String toString() {
        return "DeleteAgendaSessionQuestionDomainBody(eventId=" + eventId + ", agendaComponentId=" + agendaComponentId + ", agendaSessionId=" + agendaSessionId + ", agendaSessionQuestionId=" + agendaSessionQuestionId + ")";
    }
}
