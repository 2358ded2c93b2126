/*
 * Holds the process-wide AppComponent in a static field, which initComponent builds around an
 * AppModule for the given context.
 */
package com.telvedex.sdk.dagger;

import android.content.Context;

public class AppComponentHolder {
    private static AppComponent component;

    public static AppComponent getComponent() {
        // Null until initComponent has run.
        return component;
    }

    public static void initComponent(Context appContext) {
        Record360Component.ComponentBuilder builder = Record360Component.builder();
        builder.setModule(new AppModule (appContext));
        component = builder.build();
    }

}
