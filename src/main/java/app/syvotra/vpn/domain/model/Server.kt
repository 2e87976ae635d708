package app.syvotra.vpn.domain.model

import b.d.d.w.g_2

/**
 * As a data class, two servers are equal when id and name both match.
 */
data class Server(val id: String, val name: String) {

    companion object {
        /**
         * The document id is the server's id; a missing name is empty.
         */
        fun fromFirebase(snapshot: g_2): Server = Server(snapshot.id, snapshot.d("name") ?: "")
    }
}
