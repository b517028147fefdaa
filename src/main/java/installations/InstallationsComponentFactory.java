/*
 * b builds its object by passing the container to FirebaseInstallationsRegistrar.a. a only calls
 * a() on its first argument and ignores the other two.
 */
package installations;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import h4.C_2;

/**
 * Creates the installations instance for a component container.
 */
public final class InstallationsComponentFactory implements h4.e_2, u2.m_2.e_2 {

  @Override
  public void a(u2.m_2.d_2 owner, u2.m_2 lifecycle, boolean result) {
    owner.a();
  }

  @Override
  public Object b(C_2 container) {
    return FirebaseInstallationsRegistrar.a(container);
  }
}
