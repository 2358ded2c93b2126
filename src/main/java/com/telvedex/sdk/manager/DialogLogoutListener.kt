/*
 * Dialog button listener that runs the supplied logout callback whichever button was clicked.
 */
package com.telvedex.sdk.manager

import android.content.DialogInterface

class DialogLogoutListener(
    private val logoutFunction: () -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        logoutFunction()
    }
}
