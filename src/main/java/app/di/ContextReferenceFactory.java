/*
 * Supplies a WeakReference to a Context, built by AppModule2.provideWeakContext from the
 * PresenterActivity that baseProvider yields on each get(). Only the reference object is checked
 * for null. The garbage collector can still clear the referent, so holders must test the
 * reference's own get() before use.
 */
package app.di;

import android.content.Context;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class ContextReferenceFactory implements DaggerFactory {
    private final AppModule2 module;

    private final Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider;

    public ContextReferenceFactory(AppModule2 module,
                                   Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider) {
        this.module = module;
        this.baseProvider = baseProvider;
    }

    public static ContextReferenceFactory create(AppModule2 module,
                                                 Provider<com.ixnonia.android.rider.base.PresenterActivity> baseProvider) {
        return new ContextReferenceFactory(module, baseProvider);
    }

    public static WeakReference<Context> provideContextReference(AppModule2 instance,
                                                                 com.ixnonia.android.rider.base.PresenterActivity base) {
        WeakReference<Context> reference = instance.provideWeakContext(base);
        // Throws when the module returns no reference, so injection never hands out a null
        // WeakReference.
        Preconditions.checkNotNullFromProvides(reference);
        return reference;
    }

    @Override
    public WeakReference<Context> get() {
        return provideContextReference(module, baseProvider.get());
    }
}
