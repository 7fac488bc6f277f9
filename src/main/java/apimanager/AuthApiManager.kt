package apimanager

/** The account and consent calls of the auth API, as the use cases receive them (RestAuthApiManager). */
interface AuthApiManager
