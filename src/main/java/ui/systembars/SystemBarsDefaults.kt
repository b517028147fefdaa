package ui.systembars

import m0.i0_2
import m0.k0_2
import n0.g_2

object SystemBarsDefaults {
  val scrimColor = k0_2.a(0.0f, 0.0f, 0.0f, 0.3f, g_2.d)
  val scrimTransform = ScrimColorTransform

  object ScrimColorTransform : (i0_2) -> i0_2 {
    /**
     * Reads scrimColor on each call, which initializes SystemBarsDefaults first.
     */
    override fun invoke(color: i0_2): i0_2 {
      return i0_2(k0_2.e(scrimColor, color.a))
    }
  }
}
