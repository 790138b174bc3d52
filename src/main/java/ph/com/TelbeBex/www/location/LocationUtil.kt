/*
 * Exposes one shared LocationUtil, and the private constructor blocks any other instances.
 */
package ph.com.TelbeBex.www.location

class LocationUtil private constructor() {

    companion object {
        val instance = Inner.instance
    }

    private object Inner {
        val instance = LocationUtil()
    }

}
