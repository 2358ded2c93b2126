/*
 * Runs a CaptureManager barcode scan under the app toolbar. The activity first injects its
 * analytics tracker and sets up the toolbar. It then gives the scanner view to a CaptureManager,
 * configures it from the launching intent and saved state, and starts decoding. The pause, resume,
 * save and destroy callbacks are passed on to the manager. The torch button is hidden on devices
 * without a camera flash; otherwise each tap is logged and switches the torch, and the button's
 * selected state records whether the torch is on.
 */
package com.telvedex.sdk.ui

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.telvedex.sdk.StringResources
import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.dagger.AppComponentHolder
import com.telvedex.sdk.manager.AnalyticsTracker
import javax.inject.Inject

internal class ToolbarBarcodeScannerActivity : AppCompatActivity() {
    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    private var captureManager: CaptureManager? = null

    private fun deviceSupportsFlash(): Boolean {
        return applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    /**
     * The button's selected flag is the only record of the torch state. It starts unselected, so
     * the first tap turns the torch on and the flag is then inverted to match.
     */
    private fun toggleTorch() {

        val buttonTorch: ImageButton = findViewById(ViewIdResources.button_torch)

        if (buttonTorch.isSelected) {
            findViewById<DecoratedBarcodeView>(ViewIdResources.barcode_scanner_view).setTorchOff()
        } else {
            findViewById<DecoratedBarcodeView>(ViewIdResources.barcode_scanner_view).setTorchOn()
        }
        buttonTorch.isSelected = !buttonTorch.isSelected

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because the toolbar initialize call below reads analyticsManager.
        AppComponentHolder.getComponent().injectToolbarBarcodeScannerActivity(this)

        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_toolbar_barcode_scanner)
        findViewById<Record360Toolbar>(ViewIdResources.record360_toolbar).initialize(
            this, analyticsManager,
            getString(StringResources.barcode_scan_toolbar_title),
            Record360Toolbar.SettingsStyle.NONE
        )

        captureManager = CaptureManager(this, findViewById<DecoratedBarcodeView>(ViewIdResources.barcode_scanner_view))

        // Scan options come from the launching intent, and earlier scanner state comes from
        // savedInstanceState; decode then starts scanning.
        captureManager?.initializeFromIntent(intent, savedInstanceState)
        captureManager?.decode()


        // Checks the system feature list rather than the camera itself to decide whether to offer
        // the torch.
        if (!deviceSupportsFlash()) {
            findViewById<ImageButton>(ViewIdResources.button_torch).visibility = View.GONE
        } else {
            findViewById<ImageButton>(ViewIdResources.button_torch).setOnClickListener {
                analyticsManager.trackButtonPress("Flash", null)
                toggleTorch()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }
}
