/*
 * View click listener that dismisses the dialog first and then runs the logout callback.
 */
package com.telvedex.sdk.manager

import android.view.View
import androidx.appcompat.app.AlertDialog

class LogoutClickListener(
    private val dialog: AlertDialog,
    private val logoutFunction: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        logoutFunction()
    }
}
