/*
 * Runs after a segment length has been processed. It first restores kernel setting o to the value
 * saved before input. On success it passes the reference point and the processor's field b to
 * kernel.au().a, then hands the first created element to kernel.j().
 */
package com.meltevia.android.gui.formula;

import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.bf;
import org.obnenex.common.kernel.k_2;

final class SegmentCallback implements org.obnenex.common.p.b_2 {
	
	final SegmentEnterListener listener;
	
	final k_2 settings;
	
	final boolean previousValue;
	
	final org.obnenex.common.h.a.a.a_2 output;
	
	SegmentCallback(final SegmentEnterListener enterListener, final k_2 kernelSettings, final boolean previous, final org.obnenex.common.h.a.a.a_2 processor) {
		
		listener = enterListener;
		settings = kernelSettings;
		previousValue = previous;
		output = processor;

	}
	
	@Override
	public final void a(final Object value) {

		final Boolean result = (Boolean) value;

		// Restored before the result check, so o is reset even when processing reports failure.
		settings.o = previousValue;

		// A null value throws here on unboxing, after the flag has already been restored.
		if (result) {

			final org.obnenex.common.kernel.aa kernel = listener.dialog.app.T;
			final org.obnenex.common.kernel.m.x referencePoint = listener.dialog.appSettings.first;
			final bf length = output.b;

			final GeoElement[] created = kernel.au()
					.a((String[]) null, referencePoint, length);

			// Only the first created element is forwarded, wrapped in a one-element array.
			final GeoElement[] geos = { null };

			if (created != null) {

				geos[0] = created[0];
				kernel.j().e(true);
				kernel.j().n().E().a(geos);

			}

		}

	}
	
}
