// Plain stand-in for the PDF SDK: an action of a link or widget.
package com.pspdfkit.annotations.actions;

public class Action {
}
