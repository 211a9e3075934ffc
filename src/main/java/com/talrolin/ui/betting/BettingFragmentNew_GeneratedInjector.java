/*
 * Declares the single hook that fills in a BettingFragmentNew's injected fields.
 */
package com.talrolin.ui.betting;

public interface BettingFragmentNew_GeneratedInjector {
  void injectBettingFragmentNew(BettingFragmentNew bettingFragmentNew);
}
