// Stand-in for the maker's kernel: the algebra processor, which turns input text into labelled
// elements ("3", "a = 2", "(1, 2)", "f(x) = x^2 + a", "A + (1, 0)", commands such as "Delete(a)"),
// redefines existing labels, and reports malformed input with a readable message.
package org.obnenex.common.kernel.commands;

import java.util.ArrayList;
import java.util.List;

import org.obnenex.common.kernel.InputError;
import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.export.Parser;
import org.obnenex.common.kernel.export.ValidExpression;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.GeoFunction;
import org.obnenex.common.kernel.geos.GeoNumeric;
import org.obnenex.common.kernel.geos.GeoPoint;
import org.obnenex.common.kernel.k_2;
import org.obnenex.common.kernel.m.s;
import org.obnenex.common.main.a.a_2;
import org.obnenex.common.p.b_2;

public class AlgebraProcessor {

    private final Kernel kernel;

    public AlgebraProcessor(Kernel kernel) {
        this.kernel = kernel;
    }

    public Kernel getKernel() {
        return kernel;
    }

    /**
     * Processes the input; errors go to the handler, the created or changed elements (or null
     * after an error) to the callback.
     */
    public void a(String input, boolean redefineIndependent, a_2 handler, boolean storeUndo,
            b_2<s[]> callback) {
        GeoElement[] result;
        try {
            result = processAlgebraCommand(input, storeUndo);
        } catch (InputError e) {
            if (handler != null) {
                handler.a(e.getMessage());
            }
            if (callback != null) {
                callback.a(null);
            }
            return;
        }
        if (callback != null) {
            callback.a(result);
        }
    }

    /**
     * Gives the element the new value or definition from its algebra row ("a = 7", or just "7");
     * errors go to the handler, the changed element (or null after an error) to the callback.
     */
    public void a(GeoElement geo, String newValue, boolean redefineIndependent, boolean storeUndo,
            a_2 handler, b_2<s> callback) {
        GeoElement[] result;
        try {
            String text = newValue == null ? "" : newValue.trim();
            if (!text.isEmpty() && splitDefinition(text)[0] == null) {
                text = geo.getLabelWithArguments() + " = " + text;
            }
            result = processAlgebraCommand(text, storeUndo);
        } catch (InputError e) {
            if (handler != null) {
                handler.a(e.getMessage());
            }
            if (callback != null) {
                callback.a(null);
            }
            return;
        }
        if (callback != null) {
            callback.a(result.length > 0 ? result[0] : null);
        }
    }

    /** Processes the input and returns the created or changed elements. */
    public GeoElement[] processAlgebraCommand(String input, boolean storeUndo) {
        String text = input == null ? "" : input.trim();
        if (text.isEmpty()) {
            throw new InputError("Empty input");
        }
        GeoElement[] result = CommandDispatcher.executeIfAction(kernel, text);
        if (result == null) {
            result = processDefinition(text);
        }
        kernel.notifyRepaint();
        if (storeUndo) {
            kernel.storeUndoInfo();
        }
        return result;
    }

    /**
     * Value of a number expression, without changing the construction; NaN when the input is not
     * a number (the error goes to the handler unless suppressed).
     */
    public double evaluateToDouble(String input, boolean suppressErrors, a_2 handler) {
        try {
            double[] v = new Parser(kernel).parse(input == null ? "" : input).evaluate(Double.NaN);
            if (v.length != 1) {
                throw new InputError("A number is needed here: " + input);
            }
            return v[0];
        } catch (InputError e) {
            if (!suppressErrors && handler != null) {
                handler.a(e.getMessage());
            }
            return Double.NaN;
        }
    }

    /**
     * Evaluates the input without changing the construction (for previews): a function, or a free
     * element with the value computed from the current elements; null when invalid.
     */
    public GeoElement[] evaluatePreview(String input) {
        try {
            String[] parts = splitDefinition(input.trim());
            boolean function = parts[0] != null && parts[0].endsWith("(x)");
            GeoElement preview = createElement(null, parts[1], function);
            if (!(preview instanceof GeoFunction)) {
                preview.setDefinition(null);
            }
            return new GeoElement[] {preview};
        } catch (InputError e) {
            return null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private GeoElement[] processDefinition(String text) {
        String[] parts = splitDefinition(text);
        String label = parts[0];
        boolean function = false;
        if (label != null && label.endsWith("(x)")) {
            label = label.substring(0, label.length() - 3).trim();
            function = true;
        }
        if ("y".equals(label) || "f(x)".equals(label)) {
            label = null;
            function = true;
        }
        if (label != null && !k_2.isValidLabel(label)) {
            throw new InputError("Invalid label: " + label);
        }
        GeoElement existing = kernel.getConstruction().lookupLabel(label);
        GeoElement geo = createElement(label, parts[1], function);
        if (label == null && kernel.getConstruction().o) {
            // label creation is suppressed (a tool dialog's input): the value only
            return new GeoElement[] {geo};
        }
        if (existing != null) {
            return new GeoElement[] {kernel.redefine(existing, geo)};
        }
        if (kernel.getApplication() != null) {
            geo.setLabelVisible(kernel.getApplication().isLabelShownForNew(geo));
        }
        return new GeoElement[] {kernel.addElement(geo, label)};
    }

    /** Splits "label = expression" (or "f(x) = …"); the label part is null when there is none. */
    static String[] splitDefinition(String text) {
        int depth = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '(' || ch == '{' || ch == '[') {
                depth++;
            } else if (ch == ')' || ch == '}' || ch == ']') {
                depth--;
            } else if ((ch == '=' || ch == ':') && depth == 0) {
                boolean pair = (i + 1 < text.length() && text.charAt(i + 1) == '=')
                        || (i > 0 && "<>!=".indexOf(text.charAt(i - 1)) >= 0);
                if (pair) {
                    throw new InputError("Comparisons are not supported: " + text);
                }
                String left = text.substring(0, i).trim().replaceAll("\\s+", "");
                String right = text.substring(i + 1).trim();
                if (left.isEmpty()) {
                    throw new InputError("Syntax error: a label is missing before \"" + ch + "\"");
                }
                if (right.isEmpty()) {
                    throw new InputError("Syntax error: the input ends too early");
                }
                return new String[] {left, right};
            }
        }
        return new String[] {null, text};
    }

    /** Builds an unlabelled element of the right type from the expression text. */
    public GeoElement createElement(String label, String exprText, boolean function) {
        ValidExpression e = new Parser(kernel).parse(exprText);
        return createElement(label, e, function);
    }

    GeoElement createElement(String label, ValidExpression e, boolean function) {
        double[] sample = e.evaluate(0.5);
        if (function || e.containsVariable()) {
            if (sample.length != 1) {
                throw new InputError("A function of x must give a number, not a point");
            }
            return new GeoFunction(kernel, e.toExpressionNode());
        }
        boolean independent = e.getDependentGeos(null).isEmpty();
        if (sample.length == 2) {
            GeoPoint point = new GeoPoint(kernel, sample[0], sample[1]);
            if (!independent) {
                point.setDefinition(e.toExpressionNode());
                point.update();
            }
            return point;
        }
        GeoNumeric number = new GeoNumeric(kernel, sample[0]);
        if (!independent) {
            number.setDefinition(e.toExpressionNode());
            number.update();
        }
        return number;
    }

    /** Splits command arguments at the commas outside parentheses and quotes. */
    static List<String> splitArguments(String inner) {
        ArrayList<String> args = new ArrayList<>();
        int depth = 0;
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < inner.length(); i++) {
            char ch = inner.charAt(i);
            if (ch == '"') {
                quoted = !quoted;
            } else if (!quoted && (ch == '(' || ch == '{' || ch == '[')) {
                depth++;
            } else if (!quoted && (ch == ')' || ch == '}' || ch == ']')) {
                depth--;
            } else if (!quoted && ch == ',' && depth == 0) {
                args.add(inner.substring(start, i).trim());
                start = i + 1;
            }
        }
        String last = inner.substring(start).trim();
        if (!last.isEmpty() || !args.isEmpty()) {
            args.add(last);
        }
        return args;
    }
}
