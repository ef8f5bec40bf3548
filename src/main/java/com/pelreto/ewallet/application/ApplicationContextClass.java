/*
 * Starts Fresco once when the process starts, before any activity or view can ask it for images.
 */
package com.pelreto.ewallet.application;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

public class ApplicationContextClass extends Application {




    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(getApplicationContext());
    }


}
