/*
 * Empty final class with no members, so it carries no state or behavior.
 */
package com.framework;

public final class App_ComponentTreeDeps {}
