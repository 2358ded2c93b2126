// Plain stand-in for the PDF SDK: what an inspector view is bound to while the property inspector shows it.
package com.pspdfkit.ui.inspector;

public interface InspectorController {
}
