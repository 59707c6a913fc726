package com.skydoves.powermenu.a;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.skydoves.powermenu.PowerMenu;

import kotlin.Lazy;
import kotlin.reflect.KClass;

/**
 * Builds the PowerMenu once and caches it in the field a.
 */
public final class b_2<T extends PowerMenu.Factory> implements Lazy<PowerMenu> {
    private PowerMenu a;
    private final LifecycleOwner c;
    private final Context b;
    private final KClass<T> d;

    public b_2(Context context, LifecycleOwner lifecycleOwner, KClass<T> clazz) {
        this.b = context;
        this.c = lifecycleOwner;
        this.d = clazz;
    }

    @Override
    public PowerMenu getValue() {
        try {
            // Once built, the same menu is returned for this holder's lifetime.
            if (this.a != null) {
                return this.a;
            } else {
                // Needs a no-argument constructor, and the instance must be a PowerMenu.Factory,
                // otherwise the call fails.
                Object factory = ((Class) new a_2(this.d).get()).newInstance();
                PowerMenu powerMenu = ((PowerMenu.Factory) factory).create(this.b, this.c);
                // Stored only on success, so a failed build is retried on the next call.
                this.a = powerMenu;
                return powerMenu;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean isInitialized() {
        return this.a != null;
    }

    // Rethrows the checked exceptions of newInstance() without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast is erased, so the original throwable propagates unwrapped.
        throw (E) thrown;
    }
}
