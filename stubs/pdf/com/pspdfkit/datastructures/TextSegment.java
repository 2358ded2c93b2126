// Plain stand-in for the PDF SDK.
package com.pspdfkit.datastructures;

public class TextSegment {
}
