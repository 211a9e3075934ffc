/*
 * Finds every generated *Binding class by listing the directory that holds ActivityMainBinding's
 * class file. Each one is inflated through its static inflate(LayoutInflater) under the manifest
 * theme. The test checks that every public instance field is non-null and of its declared type,
 * then rebinds the root through bind(View). A lower bound on the count catches a scan that found
 * only a few classes.
 */
package com.talrolin.mobilemiosk.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every binding class of the app inflates its layout, and bind() finds each of its views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

  @Test
  public void everyBindingInflatesWithAllItsViews() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // the manifest's theme, as an activity of the app would have it
    LayoutInflater inflater =
        LayoutInflater.from(new ContextThemeWrapper(app, app.getApplicationInfo().theme));
    // File(URI) accepts only file: URIs, so this needs the binding classes on disk as loose files
    // rather than inside a jar.
    File dir = new File(BindingLayoutsTest.class.getClassLoader()
        .getResource("com/talrolin/mobilemiosk/databinding/ActivityMainBinding.class").toURI())
        .getParentFile();
    int count = 0;
    for (String name : dir.list()) {
      // Nested classes, whose names end in a $ part, and non-binding classes are skipped by the
      // suffix test.
      if (!name.endsWith("Binding.class")) continue;
      Class<?> type = Class.forName(
          BindingLayoutsTest.class.getPackageName() + "." + name.replace(".class", ""));
      Method inflate = type.getMethod("inflate", LayoutInflater.class);
      ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
      View root = binding.getRoot();
      for (Field field : type.getFields()) {
        // Static fields are skipped, leaving the instance fields that hold the bound views.
        if (Modifier.isStatic(field.getModifiers())) continue;
        Object view = field.get(binding);
        assertNotNull(type.getSimpleName() + "." + field.getName(), view);
        assertTrue(field.getType().isInstance(view));
      }
      ViewBinding again = (ViewBinding) type.getMethod("bind", View.class).invoke(null, root);
      // Binding the inflated root again must wrap that very root, not a copy.
      assertSame(root, again.getRoot());
      count++;
    }
    assertTrue("bindings found: " + count, count >= 25);
  }
}
