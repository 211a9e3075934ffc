package com.framework

import android.app.Application

/** Base of [App], in place of the class Hilt's Gradle plugin would generate. */
abstract class Hilt_App : Application()
