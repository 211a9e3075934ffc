/*
 * Single-method interface whose implementer performs member injection on a given App.
 */
package com.framework;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
