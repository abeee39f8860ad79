package org.obnenex.keyboard.android.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the given action at once, again after 600 ms and then every 80 ms
 * while running is set
 */
public final class KeyRepeater implements Runnable {
  /**
   * Bound to the main looper, so repeats run on the UI thread.
   */
  public Handler h = new Handler(Looper.getMainLooper());
  public Runnable action;
  public volatile boolean running = false;

  public KeyRepeater() { }

  public final void startRepeating(Runnable action) {
    this.action = action;
    running = true;

    this.action.run();
    h.postDelayed(this, 600);
  }

  @Override
  public final void run() {
    // Stops re-posting once running is cleared. Volatile makes a flag cleared on another thread
    // visible here.
    if (running) {
      action.run();
      h.postDelayed(this, 80);
    }
  }
}
