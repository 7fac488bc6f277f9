package cn

/**
 * A point to look up the address of; key is the Maps API key the geocoder is asked with (the build
 * holds none, so it is empty unless one is given).
 */
class LatLonRequest(@JvmField val latitude: Double, @JvmField val longitude: Double, @JvmField val key: String = "")
