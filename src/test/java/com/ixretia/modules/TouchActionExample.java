package com.ixretia.modules;

import static com.ixretia.modules.TouchActionTest.open;
import static com.ixretia.modules.TouchActionTest.touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the module in its host and does what the app's JavaScript would, printing what the window
 * receives: mvn -B -ntp -q test -Dtest=TouchActionExample
 */
@RunWith(RobolectricTestRunner.class)
public class TouchActionExample {

  @Test
  public void run() {
    TouchAction module = open();
    System.out.println(module.getName() + " " + module.getConstants());
    System.out.println(touch(() -> module.singleTouch(50, 150)));
    System.out.println(touch(() -> module.doubleTouch(50, 150, 300)));
    System.out.println(touch(() -> module.longTouch(50, 150)));
    System.out.println(touch(() -> module.dragAndDrop(20, 120, 100, 160, 4)));
  }
}
