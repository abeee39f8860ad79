/*
 * Declares an exporter interface whose nested enum lists export formats and can test for Giac.
 */
package org.obnenex.common.kernel.export;

/**
 * interface for exporters
 *
 */
public interface Exporter {

	public enum ExportFormat {
		OBNENEX_XML, OBNENEX, GIAC, LATEX, LIBRE_OFFICE, PSTRICKS, PGF,
		CONTENT_MATHML, OGP, SCREEN_READER;

		public final boolean isGiac() {
			return this.equals(GIAC);
		}

	}

}
