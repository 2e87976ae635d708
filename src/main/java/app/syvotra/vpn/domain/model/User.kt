/*
 * Holds a user's credentials and optional purchase details, built from a snapshot or restored from
 * Gson JSON saved under the "User" key. The draft getter returns the saved user only when isLogin
 * passes, so the stub user and blank emails never come back as a draft.
 */
package app.syvotra.vpn.domain.model

import b.d.d.w.g_2
import com.google.gson.Gson
import com.google.firebase.Timestamp
import app.syvotra.vpn.common.utils.AppUtils

data class User(val email: String, val password: String) {

    var productId: String? = null
    var purchaseTime: Timestamp? = null
    var isTrialActivated: Boolean? = null
    var purchasePeriod: Int? = null

    /**
     * Placeholder emails count as logged out; for example, stub has the email "stub" and so fails
     * this check.
     */
    fun isLogin(): Boolean = email.isNotBlank() && email != "stub" && email != "sub"

    fun saveDraft() {
        val json = Gson().toJson(this)
        AppUtils.saveString("User", json)
    }

    companion object {
        fun fromFirebase(snapshot: g_2): User {
            val email = snapshot.d("email") ?: ""
            val password = snapshot.d("password") ?: ""
            val user = User(email, password)
            @Suppress("UNCHECKED_CAST")
            (snapshot.b(b.d.d.w.j_2.a("purchase"), g_2.a.g) as? Map<String, Any>)?.let {
                user.productId = it["type"] as? String
                user.purchaseTime = it["start"] as? Timestamp
                // Firestore returns whole numbers as Long.
                user.purchasePeriod = (it["period"] as? Number)?.toInt()
                user.isTrialActivated = it["trialActivated"] as? Boolean
            }
            return user
        }

        val stub = User("stub", "stub")

        val draft
            get() = AppUtils.readString(this, "User")
                ?.let { Gson().fromJson(it, User::class.java) }?.takeIf { it.isLogin() }
    }

}
