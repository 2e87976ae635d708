/*
 * Drives a progress bar on each animator frame: it scales the bar's width by the animated
 * percentage, shows that percentage in the status text and reveals the bar if it is hidden.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import app.syvotra.vpn.R

class ProgressAnimationListener(
    private val host : AnimationHost,
    duration: Long,
    private val targetWidth : Int,
    private val layoutParams : FrameLayout.LayoutParams) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {

        val percentage = animator.animatedValue as Float
        // The animated value is read as a percent. For example, `targetWidth` 400 at value 25f
        // gives 100f.
        val width: Float = targetWidth * percentage / 100

        layoutParams.width = width.toInt()

        // Views are looked up again on every frame through the host instead of being cached.
        val tvState = host.findViewById(R.id.tvState) as TextView
        // 2131820716: progress status text resource, formatted with the percentage
        tvState.text = host.getString(2131820716, percentage.toInt().toString() + "%")

        val viewProgress = host.findViewById(R.id.viewProgress)
        // Reassigning the shared params object makes the view pick up the new width.
        viewProgress.layoutParams = layoutParams
        // Only `INVISIBLE` is switched to `VISIBLE`, so a `GONE` bar stays hidden.
        if (host.findViewById(R.id.viewProgress).visibility == View.INVISIBLE) {

            host.findViewById(R.id.viewProgress).visibility = View.VISIBLE


        }
    }


}
