/*
 * Supplies an int from AppModule.provideVersionCode. There is no null check because the static
 * method returns a primitive, which get() boxes to Integer.
 */
package app.di;

import di.DaggerFactory;

public final class IntegerFactory implements DaggerFactory {
    private final AppModule module;

    public IntegerFactory(AppModule module) {
        this.module = module;
    }

    public static IntegerFactory create(AppModule module) {
        return new IntegerFactory(module);
    }

    public static int provideInteger(AppModule instance) {
        return instance.provideVersionCode();
    }

    @Override
    public Integer get() {
        return provideInteger(module);
    }
}
