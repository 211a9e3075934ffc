/*
 * Declares the single hook that fills in a ChooseBundleActivity's injected fields.
 */
package com.talrolin.ui;

public interface ChooseBundleActivity_GeneratedInjector {
  void injectChooseBundleActivity(ChooseBundleActivity chooseBundleActivity);
}
