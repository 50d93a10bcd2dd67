/*
 * Stand-in for bDV.bD, the shrunk name of the lifecycle library's view-model provider that the
 * project's fragments build from a store, a factory and creation extras (the served lifecycle 2.6.2
 * has it as ViewModelProvider). u hands on to ViewModelProvider.get under the caller's key.
 */
package bDV;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class bD {
    private final ViewModelProvider provider;

    public bD(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.provider = new ViewModelProvider(store, factory, extras);
    }

    /** The view model of modelClass stored under key, created by the factory on first use. */
    public <T extends ViewModel> T u(KClass<T> modelClass, String key) {
        return provider.get(key, JvmClassMappingKt.getJavaClass(modelClass));
    }
}
