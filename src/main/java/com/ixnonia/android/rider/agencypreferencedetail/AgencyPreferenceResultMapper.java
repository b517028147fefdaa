/*
 * Maps an Optional to AgencyPreferenceDetailViewModel2.extractAgencyPreference of it; the raw cast
 * means a non-Optional argument throws ClassCastException.
 */
package com.ixnonia.android.rider.agencypreferencedetail;

import com.ixnonia.android.rider.util.Optional;

import kotlin.jvm.functions.Function1;

public final class AgencyPreferenceResultMapper implements Function1 {
	@Override
	public final Object invoke(Object p1) {
		return AgencyPreferenceDetailViewModel2.extractAgencyPreference((Optional) p1);
	}
}
