/*
 * Builds an ads settings record from a loosely typed map, such as one read from Firebase.
 */
package app.syvotra.vpn.domain.model

data class AdsConfig(val appId: String?, val banner: String?, val show: String?) {

    companion object {
        fun fromFirebase(google: Map<*, *>): AdsConfig {
            // A missing key or non-String value gives null rather than throwing.
            val appId = google["appId"] as? String
            val banner = google["banner"] as? String
            val show = google["show"] as? String

            return AdsConfig(appId, banner, show)
        }
    }
}
