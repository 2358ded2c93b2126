// Plain stand-in for the PDF SDK.
package com.pspdfkit.annotations.appearance;

public class Appearance {
}
