// Stand-in for the maker's kernel: StringTemplate under the obfuscated name the app uses
// (org.obnenex.common.kernel.bn), with its two static templates.
package org.obnenex.common.kernel;

import org.obnenex.common.kernel.export.Exporter.ExportFormat;

public final class bn extends StringTemplate {

    /** Text for editing (input bar, duplicate): up to 15 significant digits. */
    public static final bn F = new bn(ExportFormat.OBNENEX, 15, true);
    /** Screen output with the kernel's rounding. */
    public static final bn q = new bn(ExportFormat.OBNENEX, -1, false);

    private bn(ExportFormat format, int figures, boolean forEditing) {
        super(format, figures, forEditing);
    }
}
