/*
 * Maps an AgencyPreference to PreferenceListPreview.observeAllPreferences of it; an argument of
 * any other type throws ClassCastException.
 */
package com.ixnonia.android.rider.agencypreferencedetail;

import kotlin.jvm.functions.Function1;

public final class AgencyPreferenceDetailMapper implements Function1 {
	@Override
	public final Object invoke(Object p1) {
		return PreferenceListPreview.observeAllPreferences((AgencyPreference) p1);
	}
}
