package app.vpn.client.core.ads

/**
 * Holds the banner event name, which subscribers match with equals.
 */
class AdsHelper {

    companion object {
        /**
         * Posted on the app's event stream when the banner may be shown again.
         */
        const val bannerEvent = "bannerEvent"
    }
}
