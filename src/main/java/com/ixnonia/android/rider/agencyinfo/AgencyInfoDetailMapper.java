/*
 * Maps an AgencyInfoModel to the result of AgencyInfoStreams.phoneBodyOf; an argument of any other
 * type throws ClassCastException.
 */
package com.ixnonia.android.rider.agencyinfo;

import kotlin.jvm.functions.Function1;

public final class AgencyInfoDetailMapper implements Function1 {
	@Override
	public final Object invoke(Object p1) {
		return AgencyInfoStreams.phoneBodyOf((AgencyInfoModel) p1);
	}
}
