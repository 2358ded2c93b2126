/*
 * Holds the authorization outcome: success and ozone flags plus the processing mode.
 */
package app.norrilin.config

import app.capture.mode.ProcessingMode
import java.io.Serializable

class AuthResult : Serializable {
    var success = false
    var ozone = false
    var mode : ProcessingMode = ProcessingMode.Default
}
