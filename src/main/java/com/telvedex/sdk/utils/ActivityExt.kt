/*
 * Extension helpers on AppCompatActivity for the settings menu: opening the support-log screen,
 * hiding the soft keyboard, and showing the dropdown popup menu at an anchor view.
 * handleSettingMenuClick hides the keyboard before it starts UploadLogActivity.
 */
package com.telvedex.sdk.utils

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import com.telvedex.sdk.MenuResources
import com.telvedex.sdk.StyleResources
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.ui.UploadLogActivity
import timber.log.Timber

/**
 * Returns true only for the support_log item, so the caller knows the click was consumed; a null
 * item gives a null id and returns false.
 */
fun AppCompatActivity.handleSettingMenuClick(item: MenuItem?): Boolean {
    return when (item?.itemId) {
        ViewIdResources.support_log -> {
            val intent = Intent(this, UploadLogActivity::class.java)
            // SINGLE_TOP reuses an UploadLogActivity already at the top of the stack instead of
            // stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            hideKeyboard()
            startActivity(intent)
            true
        }
        else -> false
    }
}

/**
 * Helper extension method to hide the keyboard from any activity.
 */
fun AppCompatActivity.hideKeyboard() {
    // With nothing focused, a new View stands in so that there is still a view to take a window
    // token from and to clear.
    val view = currentFocus ?: View(this)
    try {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    } catch (error: Exception) {
        Timber.e(error, "Could not hide keyboard")
    }
}

fun AppCompatActivity.showPopupMenu(
    onMenuItemClickListener: PopupMenu.OnMenuItemClickListener,
    anchor: View
) {
    // On API 22 and above the popup takes the custom popup style; below that it uses the default
    // style, anchored to the end edge in both cases.
    val menu = if (Build.VERSION.SDK_INT >= 22) {
        PopupMenu(this, anchor, Gravity.END, 0, StyleResources.Record360_PopupMenu)
    } else {
        PopupMenu(this, anchor, Gravity.END)
    }
    menu.setOnMenuItemClickListener(onMenuItemClickListener)
    menu.menuInflater.inflate(MenuResources.dropdown_menu, menu.menu)
    menu.show()
}
