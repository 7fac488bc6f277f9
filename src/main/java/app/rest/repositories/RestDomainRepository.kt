package app.rest.repositories

/** The REST calls as the use cases receive them (com.quaderel.data.rest.RestApiManager). */
interface RestDomainRepository
