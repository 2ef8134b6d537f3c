package com.ixretia.modules;

import android.app.Instrumentation;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

public class TouchAction extends ReactContextBaseJavaModule {

  public TouchAction(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "TouchAction";
  }

  private final Instrumentation instrumentation = new Instrumentation();

  private static final String ACTION_UP = "ACTION_UP";
  private static final String ACTION_DOWN = "ACTION_DOWN";

  @Override
  public Map<String, Object> getConstants() {
    Map<String, Object> constants = new HashMap<>();
    // Exposes the raw MotionEvent action codes to JavaScript under these names.
    constants.put(ACTION_UP, MotionEvent.ACTION_UP);
    constants.put(ACTION_DOWN, MotionEvent.ACTION_DOWN);
    return constants;
  }

  /**
   * Callers pass the same downTime for every event of a gesture, so the DOWN, MOVE and UP events
   * form one touch sequence.
   */
  private static void doAction(Instrumentation instrumentation, int action, long downTime, float x, float y) {
    long eventTime = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
    instrumentation.sendPointerSync(event);
  }

  @ReactMethod
  public void singleTouch(final float x, final float y) {
    // sendPointerSync blocks until the event is handled and must not run on the main thread, so
    // each gesture gets its own thread.
    new Thread(new Runnable() {
      public void run() {
        long downTime = SystemClock.uptimeMillis();

        doAction(instrumentation, MotionEvent.ACTION_DOWN, downTime, x, y);
        doAction(instrumentation, MotionEvent.ACTION_UP, downTime, x, y);
      }
    }).start();
  }

  @ReactMethod
  public void doubleTouch(final float x, final float y, final double delay) {
    new Thread(new Runnable() {
      public void run() {
        long downTime = SystemClock.uptimeMillis();

        doAction(instrumentation, MotionEvent.ACTION_DOWN, downTime, x, y);
        // delay is in milliseconds; any fractional part is truncated.
        SystemClock.sleep((long) delay);
        doAction(instrumentation, MotionEvent.ACTION_UP, downTime, x, y);
      }
    }).start();
  }

  @ReactMethod
  public void longTouch(final float x, final float y) {
    new Thread(new Runnable() {
      public void run() {
        long downTime = SystemClock.uptimeMillis();

        doAction(instrumentation, MotionEvent.ACTION_DOWN, downTime, x, y);
        // Holding 1.5 times the long-press timeout makes the long press register before release.
        SystemClock.sleep((long) (ViewConfiguration.getLongPressTimeout() * 1.5));
        doAction(instrumentation, MotionEvent.ACTION_UP, downTime, x, y);
      }
    }).start();
  }

  @ReactMethod
  public void dragAndDrop(final float startX, final float startY, final float endX, final float endY, final int steps) {
    new Thread(new Runnable() {
      public void run() {
        long downTime = dragStart(instrumentation, startX, startY);
        dragTo(instrumentation, startX, endX, startY, endY, steps, downTime);
        dragEnd(instrumentation, endX, endY, downTime);
      }
    }).start();
  }

  public static long dragStart(Instrumentation instrumentation, float downX, float downY) {
    long downTime = SystemClock.uptimeMillis();
    doAction(instrumentation, MotionEvent.ACTION_DOWN, downTime, downX, downY);
    return downTime;
  }

  public static void dragTo(Instrumentation instrumentation, float startX, float endX, float startY,
                            float endY, int stepCount, long downTime) {
    // Each step moves by an equal share. For example, 0 to 100 in 4 steps moves to 25, 50, 75 and
    // then 100. With a stepCount of 0 or less, no MOVE events are sent.
    float yStep = (endY - startY) / stepCount;
    float xStep = (endX - startX) / stepCount;
    for (int i = 0; i < stepCount; ++i) {
      startY += yStep;
      startX += xStep;
      doAction(instrumentation, MotionEvent.ACTION_MOVE, downTime, startX, startY);
    }
  }

  public static void dragEnd(Instrumentation instrumentation, float upX, float upY, long downTime) {
    doAction(instrumentation, MotionEvent.ACTION_UP, downTime, upX, upY);
  }
}
