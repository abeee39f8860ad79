// Stand-in for the maker's kernel: how expressions and numbers are written out
// (org.obnenex.common.kernel.StringTemplate). A template names an output format
// (Exporter.ExportFormat) and a precision; the kernel's rounding applies where it has none.
package org.obnenex.common.kernel;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.obnenex.common.kernel.export.Exporter.ExportFormat;

public class StringTemplate {

    /** Screen output, rounded with the kernel's rounding. */
    public static final StringTemplate defaultTemplate = new StringTemplate(ExportFormat.OBNENEX, -1, false);
    /** Text for the input bar and for editing: up to 15 significant digits. */
    public static final StringTemplate editTemplate = new StringTemplate(ExportFormat.OBNENEX, 15, true);
    /** File output: full precision. */
    public static final StringTemplate xmlTemplate = new StringTemplate(ExportFormat.OBNENEX_XML, 17, true);
    /** LaTeX output, rounded with the kernel's rounding. */
    public static final StringTemplate latexTemplate = new StringTemplate(ExportFormat.LATEX, -1, false);

    private final ExportFormat format;
    private final int significantFigures;
    private final boolean forEditing;

    protected StringTemplate(ExportFormat format, int significantFigures, boolean forEditing) {
        this.format = format;
        this.significantFigures = significantFigures;
        this.forEditing = forEditing;
    }

    public final ExportFormat getFormat() {
        return format;
    }

    public final boolean isForEditing() {
        return forEditing;
    }

    /**
     * Writes a number. Templates without a precision of their own round to the given number of
     * decimal places (the kernel's rounding).
     */
    public final String formatNumber(double x, int kernelDecimals) {
        return formatNumber(x, kernelDecimals, -1);
    }

    /** Writes a number with the kernel's decimal places, or its significant figures when > 0. */
    public final String formatNumber(double x, Kernel kernel) {
        return kernel == null ? formatNumber(x, 2, -1)
                : formatNumber(x, kernel.getPrintDecimals(), kernel.getPrintFigures());
    }

    public final String formatNumber(double x, int kernelDecimals, int kernelFigures) {
        if (Double.isNaN(x)) {
            return forEditing ? "(0 / 0)" : "?";
        }
        if (Double.isInfinite(x)) {
            if (forEditing) {
                return x > 0 ? "(1 / 0)" : "(-1 / 0)";
            }
            return x > 0 ? "\u221E" : "-\u221E";
        }
        BigDecimal value;
        int figures = significantFigures > 0 ? significantFigures : kernelFigures;
        if (figures >= 17) {
            value = BigDecimal.valueOf(x);
        } else if (figures > 0) {
            value = new BigDecimal(x).round(new java.math.MathContext(figures, RoundingMode.HALF_EVEN));
        } else {
            value = new BigDecimal(x).setScale(Math.max(0, kernelDecimals), RoundingMode.HALF_UP);
        }
        if (value.signum() == 0) {
            return "0";
        }
        value = value.stripTrailingZeros();
        double abs = Math.abs(value.doubleValue());
        if (abs >= 1E15 || abs < 1E-6) {
            // scientific form, which the parser reads back ("1.5E20")
            return value.toString().replace("E+", "E");
        }
        return value.toPlainString();
    }
}
