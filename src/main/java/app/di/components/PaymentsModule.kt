/*
 * Dagger module that sets up the payment library's dependencies and declares AppSubcomponent as a
 * subcomponent. Its two Binds methods map concrete classes onto the AnalyticsRequestExecutor and
 * PaymentRepository interfaces. Its companion provides the Context, the PaymentConfiguration
 * instance and named values for the publishable key, logging and product usage. None of these
 * bindings are scoped, so each is produced again whenever it is requested.
 */
package app.di.components

import android.app.Application
import android.content.Context
import app.timer.DefaultFactory
import app.timer.PaymentRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import com.stripe.android.PaymentConfiguration
import com.stripe.android.core.networking.AnalyticsRequestExecutor
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor
import javax.inject.Named

@Module(subcomponents = [AppSubcomponent::class])
interface PaymentsModule {

  @Binds
  fun bindTracker(impl: DefaultAnalyticsRequestExecutor): AnalyticsRequestExecutor

  @Binds
  fun bindRepository(factory: DefaultFactory): PaymentRepository

  companion object ProvidersModule {

    @Provides
    fun provideContext(application: Application) = application as Context

    @Provides
    fun provideClient(appContext: Context) = PaymentConfiguration.getInstance(appContext)

    /**
     * The lambda calls getInstance every time it is invoked, so the key is read when it is used
     * rather than when the graph is built.
     */
    @Provides
    @Named("publishableKey")
    fun provideKeyProvider(appContext: Context): () -> String =
      { PaymentConfiguration.getInstance(appContext).publishableKey }

    @Provides
    @Named("enableLogging")
    fun provideLoggingEnabled() = false

    @Provides
    @Named("productUsage")
    fun provideProductUsage(): Set<String> = emptySet()
  }

}
