// Stand-in for the maker's kernel: the command processor. Commands are looked up in the Commands
// enum and told apart through the first commit's CommandOrdinalMap. Value commands (Derivative,
// Midpoint, Distance, CopyFreeObject) become expression trees; action commands (Delete, Rename,
// SetColor, SetCaption, SetLabelMode, SetLineThickness, SetLineStyle, SetPointStyle, SetPointSize,
// SetVisibleInView, ShowLabel, ShowAxes, ShowGrid, SetValue, SetCoords) change the construction.
package org.obnenex.common.kernel.commands;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.obnenex.common.a.g;
import org.obnenex.common.kernel.InputError;
import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.export.DoubleValue;
import org.obnenex.common.kernel.export.ExpressionNode;
import org.obnenex.common.kernel.export.Parser;
import org.obnenex.common.kernel.export.ValidExpression;
import org.obnenex.common.kernel.export.VectorValue;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.GeoNumeric;
import org.obnenex.common.kernel.geos.GeoPoint;
import org.obnenex.common.plugin.Operation;

public final class CommandDispatcher {

    // Case numbers of CommandOrdinalMap.
    private static final int COPY_FREE_OBJECT = 3;
    private static final int SET_COLOR = 5;
    private static final int SET_LINE_THICKNESS = 12;
    private static final int SET_LINE_STYLE = 13;
    private static final int SET_POINT_STYLE = 14;
    private static final int SET_POINT_SIZE = 15;
    private static final int RENAME = 18;
    private static final int SET_COORDS = 21;
    private static final int SET_CAPTION = 30;
    private static final int SET_LABEL_MODE = 31;
    private static final int SET_VALUE = 34;
    private static final int DELETE = 44;
    private static final int SHOW_LABEL = 53;
    private static final int SET_VISIBLE_IN_VIEW = 55;
    private static final int SHOW_AXES = 56;
    private static final int SHOW_GRID = 57;
    private static final int MIDPOINT = 211;
    private static final int DISTANCE = 213;
    private static final int DERIVATIVE = 480;

    private static final int[] LINE_TYPES = {GeoElement.LINE_FULL, GeoElement.LINE_DASHED_LONG,
        GeoElement.LINE_DASHED_SHORT, GeoElement.LINE_DOTTED, GeoElement.LINE_DASHED_DOTTED};

    private static final HashMap<String, Integer> COLORS = new HashMap<>();

    static {
        COLORS.put("black", 0xFF000000);
        COLORS.put("white", 0xFFFFFFFF);
        COLORS.put("red", 0xFFFF0000);
        COLORS.put("green", 0xFF00C000);
        COLORS.put("blue", 0xFF0000FF);
        COLORS.put("yellow", 0xFFFFD600);
        COLORS.put("orange", 0xFFFF7F00);
        COLORS.put("purple", 0xFF800080);
        COLORS.put("violet", 0xFF7F00FF);
        COLORS.put("pink", 0xFFFFC0CB);
        COLORS.put("brown", 0xFF993300);
        COLORS.put("gray", 0xFF808080);
        COLORS.put("grey", 0xFF808080);
        COLORS.put("cyan", 0xFF00FFFF);
        COLORS.put("magenta", 0xFFFF00FF);
        COLORS.put("darkgreen", 0xFF006400);
        COLORS.put("darkblue", 0xFF1C1C78);
    }

    private CommandDispatcher() {
    }

    private static int caseOf(Commands command) {
        return CommandOrdinalMap.COMMAND_CASES[command.ordinal()];
    }

    /** The command's value as an expression tree, for commands used inside expressions. */
    public static ValidExpression buildValue(Kernel kernel, Commands command, List<ValidExpression> args) {
        switch (caseOf(command)) {
        case DERIVATIVE:
            need(command, args, 1);
            if (!args.get(0).containsVariable()) {
                throw new InputError("Derivative needs a function of x");
            }
            return new ExpressionNode(kernel, args.get(0), Operation.DERIVATIVE, null);
        case MIDPOINT: {
            need(command, args, 2);
            ValidExpression a = args.get(0);
            ValidExpression b = args.get(1);
            return new VectorValue(kernel, half(kernel, a, b, Operation.XCOORD), half(kernel, a, b, Operation.YCOORD));
        }
        case DISTANCE: {
            need(command, args, 2);
            ValidExpression a = args.get(0);
            ValidExpression b = args.get(1);
            ExpressionNode dx = new ExpressionNode(kernel, coord(kernel, a, Operation.XCOORD), Operation.MINUS,
                    coord(kernel, b, Operation.XCOORD));
            ExpressionNode dy = new ExpressionNode(kernel, coord(kernel, a, Operation.YCOORD), Operation.MINUS,
                    coord(kernel, b, Operation.YCOORD));
            ExpressionNode sum = new ExpressionNode(kernel,
                    new ExpressionNode(kernel, dx, Operation.POWER, new DoubleValue(kernel, 2)), Operation.PLUS,
                    new ExpressionNode(kernel, dy, Operation.POWER, new DoubleValue(kernel, 2)));
            return new ExpressionNode(kernel, sum, Operation.SQRT, null);
        }
        case COPY_FREE_OBJECT: {
            need(command, args, 1);
            double[] v = args.get(0).evaluate(Double.NaN);
            if (v.length == 2) {
                return new VectorValue(kernel, new DoubleValue(kernel, v[0]), new DoubleValue(kernel, v[1]));
            }
            return new DoubleValue(kernel, v[0]);
        }
        default:
            if (isAction(command)) {
                throw new InputError(command.name() + " must stand alone in the input");
            }
            throw new InputError("Unknown command: " + command.name());
        }
    }

    private static ExpressionNode coord(Kernel kernel, ValidExpression point, Operation op) {
        if (point.getDimension() != 2) {
            throw new InputError("Points are needed here");
        }
        return new ExpressionNode(kernel, point, op, null);
    }

    private static ExpressionNode half(Kernel kernel, ValidExpression a, ValidExpression b, Operation op) {
        return new ExpressionNode(kernel, new ExpressionNode(kernel, coord(kernel, a, op), Operation.PLUS,
                coord(kernel, b, op)), Operation.DIVIDE, new DoubleValue(kernel, 2));
    }

    private static void need(Commands command, List<?> args, int n) {
        if (args.size() != n) {
            throw new InputError(command.name() + " needs " + n + (n == 1 ? " argument" : " arguments")
                    + ", not " + args.size());
        }
    }

    /** Whether the command changes the construction instead of giving a value. */
    public static boolean isAction(Commands command) {
        switch (caseOf(command)) {
        case DELETE:
        case RENAME:
        case SET_COLOR:
        case SET_CAPTION:
        case SET_LABEL_MODE:
        case SET_LINE_THICKNESS:
        case SET_LINE_STYLE:
        case SET_POINT_STYLE:
        case SET_POINT_SIZE:
        case SET_VISIBLE_IN_VIEW:
        case SHOW_LABEL:
        case SHOW_AXES:
        case SHOW_GRID:
        case SET_VALUE:
        case SET_COORDS:
            return true;
        default:
            return false;
        }
    }

    /** Runs the input when it is one action command; null when it is not one. */
    static GeoElement[] executeIfAction(Kernel kernel, String text) {
        int open = text.indexOf('(');
        if (open <= 0 || !text.endsWith(")")) {
            return null;
        }
        Commands command = Parser.commandOf(text.substring(0, open).trim());
        if (command == null || !isAction(command)) {
            return null;
        }
        List<String> args = AlgebraProcessor.splitArguments(text.substring(open + 1, text.length() - 1));
        return execute(kernel, command, args);
    }

    private static GeoElement[] execute(Kernel kernel, Commands command, List<String> args) {
        switch (caseOf(command)) {
        case SHOW_AXES:
            kernel.getApplication().getEuclidianSettings().setShowAxes(bool(args, args.size() - 1, true));
            return new GeoElement[0];
        case SHOW_GRID:
            kernel.getApplication().getEuclidianSettings().setShowGrid(bool(args, args.size() - 1, true));
            return new GeoElement[0];
        default:
            break;
        }
        if (args.isEmpty()) {
            throw new InputError(command.name() + " needs an object");
        }
        GeoElement geo = kernel.getConstruction().lookupLabel(args.get(0));
        if (geo == null) {
            throw new InputError("Undefined variable: " + args.get(0));
        }
        switch (caseOf(command)) {
        case DELETE:
            kernel.delete(geo);
            return new GeoElement[0];
        case RENAME:
            need(command, args, 2);
            if (!kernel.rename(geo, text(args.get(1)))) {
                throw new InputError("The label " + text(args.get(1)) + " is invalid or already used");
            }
            break;
        case SET_COLOR:
            geo.setObjColor(color(kernel, command, args));
            break;
        case SET_CAPTION:
            need(command, args, 2);
            geo.setCaption(text(args.get(1)));
            break;
        case SET_LABEL_MODE:
            need(command, args, 2);
            geo.setLabelMode((int) number(kernel, args.get(1)));
            break;
        case SET_LINE_THICKNESS:
            need(command, args, 2);
            geo.setLineThickness((int) number(kernel, args.get(1)));
            break;
        case SET_LINE_STYLE:
            need(command, args, 2);
            int style = (int) number(kernel, args.get(1));
            geo.setLineType(LINE_TYPES[Math.max(0, Math.min(LINE_TYPES.length - 1, style))]);
            break;
        case SET_POINT_STYLE:
            need(command, args, 2);
            geo.setPointStyle((int) number(kernel, args.get(1)));
            break;
        case SET_POINT_SIZE:
            need(command, args, 2);
            geo.setPointSize((int) number(kernel, args.get(1)));
            break;
        case SET_VISIBLE_IN_VIEW:
            need(command, args, 3);
            geo.setEuclidianVisible(bool(args, 2, true));
            break;
        case SHOW_LABEL:
            geo.setLabelVisible(bool(args, 1, true));
            break;
        case SET_VALUE:
            need(command, args, 2);
            if (!(geo instanceof GeoNumeric) || !geo.isChangeable()) {
                throw new InputError(geo.getLabelSimple() + " is not a free number");
            }
            ((GeoNumeric) geo).setValue(number(kernel, args.get(1)));
            kernel.updateWithDependents(geo);
            break;
        case SET_COORDS:
            need(command, args, 3);
            if (!(geo instanceof GeoPoint) || !geo.isChangeable()) {
                throw new InputError(geo.getLabelSimple() + " is not a free point");
            }
            ((GeoPoint) geo).setCoords(number(kernel, args.get(1)), number(kernel, args.get(2)));
            kernel.updateWithDependents(geo);
            break;
        default:
            throw new InputError("Unknown command: " + command.name());
        }
        return new GeoElement[] {geo};
    }

    private static g color(Kernel kernel, Commands command, List<String> args) {
        if (args.size() == 2) {
            String name = text(args.get(1)).toLowerCase(Locale.ROOT).replace(" ", "");
            if (name.startsWith("#") && (name.length() == 7 || name.length() == 9)) {
                return new g((int) Long.parseLong(name.length() == 7 ? "FF" + name.substring(1) : name.substring(1), 16));
            }
            Integer argb = COLORS.get(name);
            if (argb == null) {
                throw new InputError("Unknown colour: " + text(args.get(1)));
            }
            return new g(argb);
        }
        need(command, args, 4);
        return new g(channel(kernel, args.get(1)), channel(kernel, args.get(2)), channel(kernel, args.get(3)));
    }

    private static int channel(Kernel kernel, String arg) {
        double v = number(kernel, arg);
        return (int) Math.round(Math.max(0, Math.min(1, v)) * 255);
    }

    private static String text(String arg) {
        String t = arg.trim();
        if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) {
            return t.substring(1, t.length() - 1);
        }
        return t;
    }

    private static double number(Kernel kernel, String arg) {
        double[] v = new Parser(kernel).parse(arg).evaluate(Double.NaN);
        if (v.length != 1 || Double.isNaN(v[0])) {
            throw new InputError("A number is needed here: " + arg);
        }
        return v[0];
    }

    private static boolean bool(List<String> args, int index, boolean fallback) {
        if (index < 0 || index >= args.size()) {
            return fallback;
        }
        String t = args.get(index).trim().toLowerCase(Locale.ROOT);
        if ("true".equals(t)) {
            return true;
        }
        if ("false".equals(t)) {
            return false;
        }
        return fallback;
    }
}
