/*
 * Empty PaymentRepository implementation that Dagger can build through its no-argument @Inject
 * constructor.
 */
package app.timer;

import javax.inject.Inject;

public final class DefaultFactory implements PaymentRepository {

    @Inject
    public DefaultFactory() {}
}
