package consent

import app.domain.body2.AcceptedConsentDomainBody

/** The consents a user answered on a consent form, sent on registration or as their own submission. */
data class ConsentFormDomainModel(@JvmField val consents: List<AcceptedConsentDomainBody>)
