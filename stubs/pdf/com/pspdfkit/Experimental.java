// Plain stand-in for the PDF SDK: marks an API as experimental.
package com.pspdfkit;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Experimental {
}
