package com.ixretia.modules;

import android.hardware.input.InputManagerGlobal;
import android.os.Handler;
import android.os.Looper;
import android.view.InputEvent;

import java.util.concurrent.FutureTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputManagerGlobal;
import org.robolectric.shadows.ShadowUiAutomation;

/**
 * Test-side stand-in for the system's input dispatcher, which Robolectric lacks: an injected event
 * is handed to the window on the main looper, and the caller waits until the window has handled it.
 */
@Implements(value = InputManagerGlobal.class, isInAndroidSdk = false)
public class ShadowInputDispatcher extends ShadowInputManagerGlobal {

  @Implementation
  protected boolean injectInputEvent(InputEvent event, int mode, int targetUid) throws Exception {
    FutureTask<Boolean> dispatch = new FutureTask<>(() -> ShadowUiAutomation.injectInputEvent(event));
    new Handler(Looper.getMainLooper()).post(dispatch);
    return dispatch.get();
  }
}
