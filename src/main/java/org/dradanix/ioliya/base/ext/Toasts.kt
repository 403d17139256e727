/*
 * Shows toasts with custom views: each call inflates a fresh layout binding, puts the message into
 * its text view and shows a new Toast whose view is that layout's root.
 */
package org.dradanix.ioliya.base.ext

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import org.dradanix.ioliya.base.databinding.LayoutCustomToastItemBinding
import org.dradanix.ioliya.base.databinding.LayoutRewardToastItemBinding

/** A short toast in the app's own toast layout. */
fun showToast(context: Context, msg: String) {
    val binding = LayoutCustomToastItemBinding.inflate(LayoutInflater.from(context))
    binding.tvToastContent.text = msg
    Toast(context).apply {
        duration = Toast.LENGTH_SHORT
        // Setting a toast's custom view is a deprecated platform API; the suppression only
        // silences that warning.
        @Suppress("DEPRECATION")
        view = binding.root
    }.show()
}

fun toast(context: Context, msg: String): Unit = showToast(context, msg)

/** A long toast in the reward layout. */
fun showTipToast(context: Context, msg: String) {
    val binding = LayoutRewardToastItemBinding.inflate(LayoutInflater.from(context))
    binding.tvToastContent.text = msg
    Toast(context).apply {
        duration = Toast.LENGTH_LONG
        @Suppress("DEPRECATION")
        view = binding.root
    }.show()
}
