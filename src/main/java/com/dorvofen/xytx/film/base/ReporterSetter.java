/*
 * Static helper that stores the given AdReporter into a BaseAdFragment's reporter field.
 */
package com.dorvofen.xytx.film.base;

import com.dorvofen.xytx.film.widget.taku.reporter.AdReporter;

public abstract class ReporterSetter {
	public static void setReporter(BaseAdFragment fragment, AdReporter reporter) {
		fragment.reporter = reporter;
	}
}
