package com.ixretia.modules;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchActionTest {

  /** What the window received: each touch as action, raw x,y and ms since the press began; clicks. */
  static final List<String> log = new ArrayList<>();

  /** Opens a window whose View logs, then handles, each touch; gets the module as React Native does. */
  static TouchAction open() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    View view = new View(activity);
    view.setOnTouchListener((v, e) -> !log.add(MotionEvent.actionToString(e.getAction()) + " "
        + e.getRawX() + "," + e.getRawY() + " +" + (e.getEventTime() - e.getDownTime())));
    view.setOnClickListener(v -> log.add("click"));
    view.setOnLongClickListener(v -> log.add("long click"));
    activity.setContentView(view);
    return (TouchAction) new TouchActionPackage()
        .createNativeModules(new ReactApplicationContext(activity)).get(0);
  }

  /** Runs a gesture as JavaScript would and idles the main looper until its UP has arrived. */
  static List<String> touch(Runnable gesture) {
    log.clear();
    gesture.run();
    for (long end = System.currentTimeMillis() + 10000;
        !log.toString().contains("ACTION_UP") && System.currentTimeMillis() < end; ) {
      shadowOf(getMainLooper()).idle();
    }
    return log;
  }

  TouchAction module;

  @Before
  public void setUp() {
    module = open();
  }

  @Test
  public void nameAndConstants() {
    assertEquals("TouchAction", module.getName());
    assertEquals("{ACTION_UP=1, ACTION_DOWN=0}", module.getConstants().toString());
  }

  @Test
  public void singleTouchClicks() {
    assertEquals(asList("ACTION_DOWN 50.0,150.0 +0", "ACTION_UP 50.0,150.0 +0", "click"),
        touch(() -> module.singleTouch(50, 150)));
  }

  @Test
  public void doubleTouchHoldsForDelay() {
    assertEquals(asList("ACTION_DOWN 50.0,150.0 +0", "ACTION_UP 50.0,150.0 +250", "click"),
        touch(() -> module.doubleTouch(50, 150, 250.9)));
  }

  @Test
  public void longTouchLongClicksBeforeUp() {
    assertEquals(asList("ACTION_DOWN 50.0,150.0 +0", "long click", "ACTION_UP 50.0,150.0 +750"),
        touch(() -> module.longTouch(50, 150)));
  }

  @Test
  public void dragAndDropMovesInEqualSteps() {
    assertEquals(asList("ACTION_DOWN 20.0,120.0 +0", "ACTION_MOVE 40.0,130.0 +0",
        "ACTION_MOVE 60.0,140.0 +0", "ACTION_MOVE 80.0,150.0 +0", "ACTION_MOVE 100.0,160.0 +0",
        "ACTION_UP 100.0,160.0 +0", "click"), touch(() -> module.dragAndDrop(20, 120, 100, 160, 4)));
  }

  @Test
  public void dragWithoutStepsSendsNoMove() {
    assertEquals(asList("ACTION_DOWN 20.0,120.0 +0", "ACTION_UP 100.0,160.0 +0", "click"),
        touch(() -> module.dragAndDrop(20, 120, 100, 160, 0)));
  }
}
