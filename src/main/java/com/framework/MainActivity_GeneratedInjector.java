/*
 * Single-method interface whose implementer performs member injection on a given MainActivity.
 */
package com.framework;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
