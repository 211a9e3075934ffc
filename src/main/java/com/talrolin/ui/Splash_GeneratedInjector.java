/*
 * Declares the single hook that fills in a Splash's injected fields.
 */
package com.talrolin.ui;

public interface Splash_GeneratedInjector {
  void injectSplash(Splash splash);
}
