// Plain stand-in for the PDF SDK: a tool that creates or edits annotations.
package com.pspdfkit.tools;

public class AnnotationTool {
}
