package com.dorvofen.xytx.film.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import com.dorvofen.xytx.film.databinding.DialogLoadingBinding

/** A spinner over the page while a request runs; the layout has no text, so the message is only kept. */
class LoadingDialog(activity: Activity, private var message: String) : Dialog(activity) {

    fun setMessage(message: String) {
        this.message = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(DialogLoadingBinding.inflate(layoutInflater).root)
    }
}
