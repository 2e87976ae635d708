/*
 * Defines a contract for watching the device's network connection: implementations let listeners
 * register, return the current state and call `onStateChanged` with updates. A state is either
 * disconnected or connected. A connected state carries a `validated` flag taken from the platform
 * object it wraps. The companion factory picks one of two implementations based on the OS API
 * level, so callers only depend on this interface.
 */
package app.listener

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import lib.network.monitor.android.connectivity.ConnectivityNetworkMonitor
import lib.network.monitor.android.connectivity.LegacyNetworkMonitor

interface NetworkMonitor {

    fun addListener(listener: NetworkStateListener)

    fun removeListener(listener: NetworkStateListener)

    fun getState(): NetworkState
    sealed class NetworkState {
        object DisconnectedState : NetworkState()



        /**
         * `validated` is fixed at construction by each subclass, so it reflects the wrapped
         * platform object at that moment.
         */
        sealed class ConnectedState(val validated: Boolean) : NetworkState() {

            /**
             * `validated` is true only when the capabilities include `NET_CAPABILITY_INTERNET`.
             * Equality and hash use only `capabilities`, so two instances wrapping equal
             * capabilities compare equal.
             */
            class ConnectedWithCapabilities(val capabilities: NetworkCapabilities) :
                ConnectedState(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {


                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    return other is ConnectedWithCapabilities && capabilities == other.capabilities
                }

                override fun hashCode(): Int {
                    return capabilities.hashCode()
                }

                override fun toString(): String {
                    return "Connected(capabilities=$capabilities)"
                }
            }



            /**
             * `validated` mirrors `isConnectedOrConnecting`, so a network that is still connecting
             * already counts as validated. Equality delegates to `NetworkInfo` equality.
             */
            class ConnectedLegacy(val networkInfo: NetworkInfo) :
                ConnectedState(networkInfo.isConnectedOrConnecting) {

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    return other is ConnectedLegacy &&
                            networkInfo == other.networkInfo
                }

                override fun hashCode(): Int {
                    return networkInfo.hashCode()
                }

                override fun toString(): String {
                    return "ConnectedLegacy(networkInfo=$networkInfo)"
                }
            }


        }

    }
    /**
     * @see ConnectivityNetworkMonitor
     */
    companion object NetworkMonitorFactory {
        /**
         * The `as` cast throws if the system service is missing. For example, `SDK_INT` 24 (N)
         * gets `ConnectivityNetworkMonitor`, while 23 gets `LegacyNetworkMonitor`, which also
         * receives the context.
         */
        fun create(context: Context): NetworkMonitor {
            val manager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ConnectivityNetworkMonitor(manager)
            } else {
                LegacyNetworkMonitor(context, manager)
            }
        }
    }



    /**
     * A listener that can be used to be informed of network status updates.
     */
    interface NetworkStateListener {
        fun onStateChanged(state: NetworkState)
    }


}
