/*
 * Supplies a SimpleDateFormat from AppModule.provideManateeDateFormat with no other dependency.
 * get() calls the module each time, and the null check throws if nothing comes back.
 */
package app.di;

import java.text.SimpleDateFormat;

import di.DaggerFactory;
import dagger.internal.Preconditions;

public final class DateFormatFactory implements DaggerFactory {
    private final AppModule module;

    public DateFormatFactory(AppModule module) {
        this.module = module;
    }

    public static DateFormatFactory create(AppModule module) {
        return new DateFormatFactory(module);
    }

    /**
     * Static, so the format can be obtained without constructing a factory.
     */
    public static SimpleDateFormat provideDateFormat(AppModule instance) {
        SimpleDateFormat format = instance.provideManateeDateFormat();
        Preconditions.checkNotNullFromProvides(format);
        return format;
    }

    @Override
    public SimpleDateFormat get() {
        return provideDateFormat(module);
    }
}
