/*
 * Returns PreferenceListPreview.showDefaultPreview() on every invocation; it takes no argument.
 */
package com.ixnonia.android.rider.agencypreferencedetail;

import kotlin.jvm.functions.Function0;

public final class AgencyPreferenceEmptySupplier implements Function0 {
	@Override
	public final Object invoke() {
		return PreferenceListPreview.showDefaultPreview();
	}
}
