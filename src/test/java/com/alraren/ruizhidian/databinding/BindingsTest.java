/*
 * Finds every generated binding class by listing the directory that holds
 * ActivityAboutBinding.class, then inflates each one through reflection with an Activity as its
 * context and checks that it yields a root view. A merge layout is given a parent built from the
 * binding's own constructor. Failures thrown by inflation are gathered with their deepest cause,
 * so one run reports every broken layout. The test fails if any layout broke or if none were
 * checked.
 */
package com.alraren.ruizhidian.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.asurface.activity.LoginCodeActivity;
import com.alraren.ruizhidian.asurface.activity.OrderInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Every binding in the build inflates its layout and binds it: each view it binds is there, of its class. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /** layouts whose views take their own screen as context */
    private static final Map<String, Class<? extends AppCompatActivity>> HOSTS = Map.of(
            "ActivityOrderInfoBinding.class", OrderInfoActivity.class,
            "ActivityLoginCodeBinding.class", LoginCodeActivity.class);

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        // The binding classes must sit as files in a directory: new File(URI) throws on a
        // non-hierarchical URI such as one inside a jar.
        File dir = new File(ViewBinding.class.getClassLoader()
                .getResource("com/alraren/ruizhidian/databinding/ActivityAboutBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        // Counts bindings that inflated; the final check that it is above zero keeps an empty or
        // wrong directory from passing.
        int checked = 0;
        for (String name : dir.list()) {
            // Only names ending in "Binding.class" count, so other classes in the package,
            // including inner classes such as "X$1.class", are passed over.
            if (!name.endsWith("Binding.class")) continue;
            // Strips the suffix: "ActivityAboutBinding.class" becomes the class name
            // ActivityAboutBinding.
            Class<?> type = Class.forName("com.alraren.ruizhidian.databinding." + name.replace(".class", ""));
            // an Activity, so that <fragment> tags inflate; a new one each time, as two layouts may hold the same fragment
            Context context = HOSTS.containsKey(name) ? Robolectric.buildActivity(HOSTS.get(name)).get()
                    : Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            LayoutInflater inflater = LayoutInflater.from(context);
            try {
                Object binding;
                try {
                    // a <merge> layout: its views go into the parent, which is the binding's root
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    // The inflate methods are static, hence the null receiver.
                    binding = inflate.invoke(null, inflater, parentFor(type, context));
                } catch (NoSuchMethodException notMerge) {
                    // Without the two-argument form, the binding has the single-argument
                    // inflate(LayoutInflater).
                    binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                }
                assertTrue(name, ((ViewBinding) binding).getRoot() != null);
                checked++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(name + ": " + cause);
            }
        }
        // The message lists every failing layout, one per line.
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue(checked > 0);
    }

    /**
     * Uses the first declared constructor whose first parameter is a ViewGroup subclass other than
     * ViewGroup itself, for example a LinearLayout root, and builds one through its Context
     * constructor; any other case gets a FrameLayout. Each constructor is taken to have at least
     * one parameter.
     */
    private static ViewGroup parentFor(Class<?> binding, Context context) throws Exception {
        for (Constructor<?> c : binding.getDeclaredConstructors()) {
            Class<?> root = c.getParameterTypes()[0];
            if (ViewGroup.class.isAssignableFrom(root) && !root.equals(ViewGroup.class)) {
                return (ViewGroup) root.getConstructor(Context.class).newInstance(context);
            }
        }
        return new FrameLayout(context);
    }
}
