/*
 * Static helper that stores the given AdReporter into a BaseAdsActivity's reporter field.
 */
package com.dorvofen.xytx.film.base;

import com.dorvofen.xytx.film.widget.taku.reporter.AdReporter;

public abstract class ActivityReporterSetter {
	public static void setReporter(BaseAdsActivity activity, AdReporter reporter) {
		activity.reporter = reporter;
	}
}
