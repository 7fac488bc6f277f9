package com.quaderel.data.rest

/** The REST calls as the storages receive them (RestApiManager). */
interface RestDataRepository
