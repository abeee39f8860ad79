// Stand-in for the maker's kernel: a node of an expression tree, an Operation applied to one or
// two operands (kernel.export.ExpressionNode). Evaluation switches over the case numbers of the
// first commit's SwitchMaps.OPERATION_ORDINAL_MAP, and output over its EXPORT_FORMAT_ORDINAL_MAP.
package org.obnenex.common.kernel.export;

import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.StringTemplate;
import org.obnenex.common.kernel.commands.ExpressionVisitor;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.plugin.Operation;

public class ExpressionNode extends ValidExpression {

    // Case numbers of SwitchMaps.EXPORT_FORMAT_ORDINAL_MAP.
    static final int FORMAT_LATEX = 1;
    static final int FORMAT_XML = 5;

    // Case numbers of SwitchMaps.OPERATION_ORDINAL_MAP.
    private static final int DERIVATIVE = 4;
    private static final int NO_OPERATION = 5;
    private static final int PLUS = 25;
    private static final int MINUS = 26;
    private static final int MULTIPLY = 27;
    private static final int DIVIDE = 28;
    private static final int POWER = 29;
    private static final int FACTORIAL = 30;
    private static final int COS = 31;
    private static final int SIN = 32;
    private static final int TAN = 33;
    private static final int CSC = 34;
    private static final int SEC = 35;
    private static final int COT = 36;
    private static final int ARCCOS = 40;
    private static final int ARCSIN = 42;
    private static final int ARCTAN = 44;
    private static final int COSH = 49;
    private static final int SINH = 50;
    private static final int TANH = 51;
    private static final int EXP = 65;
    private static final int LOG = 66;
    private static final int LOG10 = 72;
    private static final int LOG2 = 73;
    private static final int SQRT = 77;
    private static final int CBRT = 78;
    private static final int ABS = 79;
    private static final int SGN = 80;
    private static final int FLOOR = 84;
    private static final int CEIL = 85;
    private static final int ROUND = 87;
    private static final int XCOORD = 95;
    private static final int YCOORD = 96;
    private static final int FUNCTION = 99;

    private final Kernel kernel;
    private final ExpressionValue left;
    private final ExpressionValue right;
    private final Operation operation;

    public ExpressionNode(Kernel kernel, double value) {
        this(kernel, new DoubleValue(kernel, value), Operation.NO_OPERATION, null);
    }

    public ExpressionNode(Kernel kernel, ExpressionValue left, Operation operation, ExpressionValue right) {
        this.kernel = kernel;
        this.left = left;
        this.operation = operation;
        this.right = right;
    }

    private static int caseOf(Operation op) {
        return SwitchMaps.OPERATION_ORDINAL_MAP[op.ordinal()];
    }

    @Override
    public Kernel getKernel() {
        return kernel;
    }

    /**
     * Fills slot 0 with the numerator and slot 1 with the denominator of this expression (slot 1
     * stays null when it is not a quotient).
     */
    public void fillArguments(ExpressionValue[] arg, boolean expandNumeric) {
        int c = caseOf(operation);
        if (c == DIVIDE) {
            arg[0] = left;
            arg[1] = right;
        } else if (c == NO_OPERATION && left instanceof ExpressionNode) {
            ((ExpressionNode) left).fillArguments(arg, expandNumeric);
        } else if (c == NO_OPERATION) {
            arg[0] = left;
        } else {
            arg[0] = this;
        }
    }

    public ExpressionNode divide(double d) {
        if (d == 1) {
            return this;
        }
        return new ExpressionNode(kernel, this, Operation.DIVIDE, new DoubleValue(kernel, d));
    }

    public ExpressionNode plus(ExpressionValue v) {
        return new ExpressionNode(kernel, this, Operation.PLUS, v);
    }

    public ExpressionNode subtract(ExpressionValue v) {
        return new ExpressionNode(kernel, this, Operation.MINUS, v);
    }

    @Override
    public ExpressionNode toExpressionNode() {
        return this;
    }

    @Override
    public ExpressionValue unwrap() {
        if (caseOf(operation) == NO_OPERATION && right == null && left != null) {
            return left.unwrap();
        }
        return this;
    }

    @Override
    public ExpressionValue simplifyTo(StringTemplate stringTemplate) {
        if (!containsVariable() && getDependentGeos(null).isEmpty()) {
            double[] v = evaluate(Double.NaN);
            if (v.length == 1) {
                return new DoubleValue(kernel, v[0]);
            }
        }
        return this;
    }

    @Override
    public void traverse(ExpressionVisitor visitor) {
        visitor.visit(this);
        if (left != null) {
            left.traverse(visitor);
        }
        if (right != null) {
            right.traverse(visitor);
        }
    }

    @Override
    public boolean containsVariable() {
        if (caseOf(operation) == FUNCTION) {
            return ((ValidExpression) right).containsVariable();
        }
        return (left != null && ((ValidExpression) left).containsVariable())
                || (right != null && ((ValidExpression) right).containsVariable());
    }

    @Override
    public boolean isCompound() {
        return caseOf(operation) != NO_OPERATION;
    }

    // ---------------------------------------------------------------- evaluation

    private static double[] eval(ExpressionValue v, double x) {
        return ((ValidExpression) v).evaluate(x);
    }

    private static final double[] UNDEFINED = {Double.NaN};

    @Override
    public double[] evaluate(double x) {
        int c = caseOf(operation);
        if (c == NO_OPERATION) {
            return eval(left, x);
        }
        if (c == DERIVATIVE) {
            double h = 1E-5;
            double[] a = eval(left, x + h);
            double[] b = eval(left, x - h);
            if (a.length != 1 || b.length != 1) {
                return UNDEFINED;
            }
            return new double[] {(a[0] - b[0]) / (2 * h)};
        }
        if (c == FUNCTION) {
            double[] arg = eval(right, x);
            if (arg.length != 1) {
                return UNDEFINED;
            }
            return eval(left, arg[0]);
        }
        double[] a = eval(left, x);
        if (right != null) {
            return binary(c, a, eval(right, x));
        }
        if (c == XCOORD || c == YCOORD) {
            return a.length == 2 ? new double[] {a[c == XCOORD ? 0 : 1]} : UNDEFINED;
        }
        if (a.length != 1) {
            return UNDEFINED;
        }
        return new double[] {unary(c, a[0])};
    }

    private static double[] binary(int c, double[] a, double[] b) {
        if (a.length == 1 && b.length == 1) {
            return new double[] {number(c, a[0], b[0])};
        }
        if (a.length == 2 && b.length == 2 && (c == PLUS || c == MINUS)) {
            return new double[] {number(c, a[0], b[0]), number(c, a[1], b[1])};
        }
        if (a.length == 2 && b.length == 2 && c == MULTIPLY) {
            return new double[] {a[0] * b[0] + a[1] * b[1]};
        }
        if (a.length == 1 && b.length == 2 && c == MULTIPLY) {
            return new double[] {a[0] * b[0], a[0] * b[1]};
        }
        if (a.length == 2 && b.length == 1 && (c == MULTIPLY || c == DIVIDE)) {
            return new double[] {number(c, a[0], b[0]), number(c, a[1], b[0])};
        }
        return UNDEFINED;
    }

    private static double number(int c, double a, double b) {
        switch (c) {
        case PLUS:
            return a + b;
        case MINUS:
            return a - b;
        case MULTIPLY:
            return a * b;
        case DIVIDE:
            return a / b;
        case POWER:
            if (a < 0 && !Double.isNaN(b) && b != Math.rint(b)) {
                // odd roots of negative numbers, e.g. (-8)^(1/3)
                double inv = 1 / b;
                if (Math.abs(inv - Math.rint(inv)) < 1E-9 && ((long) Math.rint(inv)) % 2 != 0) {
                    return -Math.pow(-a, b);
                }
            }
            return Math.pow(a, b);
        default:
            return Double.NaN;
        }
    }

    private static double unary(int c, double a) {
        switch (c) {
        case SIN:
            return Math.sin(a);
        case COS:
            return Math.cos(a);
        case TAN:
            return Math.tan(a);
        case CSC:
            return 1 / Math.sin(a);
        case SEC:
            return 1 / Math.cos(a);
        case COT:
            return 1 / Math.tan(a);
        case ARCSIN:
            return Math.asin(a);
        case ARCCOS:
            return Math.acos(a);
        case ARCTAN:
            return Math.atan(a);
        case SINH:
            return Math.sinh(a);
        case COSH:
            return Math.cosh(a);
        case TANH:
            return Math.tanh(a);
        case EXP:
            return Math.exp(a);
        case LOG:
            return Math.log(a);
        case LOG10:
            return Math.log10(a);
        case LOG2:
            return Math.log(a) / Math.log(2);
        case SQRT:
            return Math.sqrt(a);
        case CBRT:
            return Math.cbrt(a);
        case ABS:
            return Math.abs(a);
        case SGN:
            return Math.signum(a);
        case FLOOR:
            return Math.floor(a);
        case CEIL:
            return Math.ceil(a);
        case ROUND:
            return Math.round(a);
        case FACTORIAL:
            if (a < 0 || a != Math.rint(a) || a > 170) {
                return a > 170 ? Double.POSITIVE_INFINITY : Double.NaN;
            }
            double f = 1;
            for (int i = 2; i <= a; i++) {
                f *= i;
            }
            return f;
        default:
            return Double.NaN;
        }
    }

    // ---------------------------------------------------------------- output

    /** Name of a one-argument function in input syntax, or null when the operation is not one. */
    public static String functionName(Operation op) {
        switch (caseOf(op)) {
        case SIN: return "sin";
        case COS: return "cos";
        case TAN: return "tan";
        case CSC: return "csc";
        case SEC: return "sec";
        case COT: return "cot";
        case ARCSIN: return "arcsin";
        case ARCCOS: return "arccos";
        case ARCTAN: return "arctan";
        case SINH: return "sinh";
        case COSH: return "cosh";
        case TANH: return "tanh";
        case EXP: return "exp";
        case LOG: return "ln";
        case LOG10: return "lg";
        case LOG2: return "ld";
        case SQRT: return "sqrt";
        case CBRT: return "cbrt";
        case ABS: return "abs";
        case SGN: return "sgn";
        case FLOOR: return "floor";
        case CEIL: return "ceil";
        case ROUND: return "round";
        case XCOORD: return "x";
        case YCOORD: return "y";
        default: return null;
        }
    }

    @Override
    int precedence() {
        switch (caseOf(operation)) {
        case NO_OPERATION:
            return left instanceof ValidExpression ? ((ValidExpression) left).precedence() : 4;
        case PLUS:
        case MINUS:
            return 1;
        case MULTIPLY:
        case DIVIDE:
            return 2;
        case POWER:
            return 3;
        default:
            return 4;
        }
    }

    private static String str(ExpressionValue v, StringTemplate tpl) {
        if (v instanceof GeoElement && ((GeoElement) v).getLabelSimple() != null) {
            return ((GeoElement) v).getLabelSimple();
        }
        return ((ValidExpression) v).toString(tpl);
    }

    private static int prec(ExpressionValue v) {
        if (v instanceof GeoElement) {
            return 4;
        }
        return ((ValidExpression) v).precedence();
    }

    private static String paren(String s, boolean latex) {
        return latex ? "\\left(" + s + "\\right)" : "(" + s + ")";
    }

    private static boolean isMinusOne(ExpressionValue v) {
        return v instanceof DoubleValue && !(v instanceof SymbolicDouble) && ((DoubleValue) v).getDoubleValue() == -1;
    }

    @Override
    public String toString(StringTemplate tpl) {
        int format = SwitchMaps.EXPORT_FORMAT_ORDINAL_MAP[tpl.getFormat().ordinal()];
        boolean latex = format == FORMAT_LATEX;
        int c = caseOf(operation);
        if (c == NO_OPERATION) {
            return str(left, tpl);
        }
        String l = left == null ? "" : str(left, tpl);
        String r = right == null ? "" : str(right, tpl);
        switch (c) {
        case PLUS:
            if (r.startsWith("-")) {
                return l + " - " + (prec(right) <= 1 ? paren(r, latex) : r.substring(1));
            }
            return l + " + " + r;
        case MINUS:
            return l + " - " + (prec(right) <= 1 || r.startsWith("-") ? paren(r, latex) : r);
        case MULTIPLY:
            if (isMinusOne(left)) {
                return "-" + (prec(right) <= 2 ? paren(r, latex) : r);
            }
            String lm = prec(left) < 2 ? paren(l, latex) : l;
            String rm = prec(right) < 2 || r.startsWith("-") ? paren(r, latex) : r;
            if (left instanceof DoubleValue && !(left instanceof SymbolicDouble)
                    && !rm.isEmpty() && (Character.isLetter(rm.charAt(0)) || rm.charAt(0) == '(' || rm.charAt(0) == '\\')
                    && prec(right) >= 3) {
                return lm + (latex ? " " : "") + rm;
            }
            return lm + (latex ? " \\cdot " : " * ") + rm;
        case DIVIDE:
            if (latex) {
                return "\\frac{" + l + "}{" + r + "}";
            }
            return (prec(left) < 2 ? paren(l, false) : l) + " / " + (prec(right) <= 2 ? paren(r, false) : r);
        case POWER:
            String base = prec(left) < 4 || l.startsWith("-") ? paren(l, latex) : l;
            if (latex) {
                return base + "^{" + r + "}";
            }
            return base + "^" + (prec(right) < 4 || r.startsWith("-") ? paren(r, false) : r);
        case FACTORIAL:
            return (prec(left) < 4 ? paren(l, latex) : l) + "!";
        case DERIVATIVE:
            if (left instanceof GeoElement && ((GeoElement) left).getLabelSimple() != null) {
                return l + "'(x)";
            }
            return "Derivative(" + l + ")";
        case FUNCTION:
            if (left instanceof ExpressionNode && ((ExpressionNode) left).operation == Operation.DERIVATIVE
                    && ((ExpressionNode) left).left instanceof GeoElement
                    && ((GeoElement) ((ExpressionNode) left).left).getLabelSimple() != null) {
                l = ((GeoElement) ((ExpressionNode) left).left).getLabelSimple() + "'";
            }
            return l + (latex ? paren(r, true) : "(" + r + ")");
        default:
            String name = functionName(operation);
            if (name == null) {
                name = operation.name().toLowerCase(java.util.Locale.ROOT);
            }
            if (latex) {
                switch (c) {
                case SQRT:
                    return "\\sqrt{" + l + "}";
                case CBRT:
                    return "\\sqrt[3]{" + l + "}";
                case ABS:
                    return "\\left|" + l + "\\right|";
                case EXP:
                    return "e^{" + l + "}";
                case SIN: case COS: case TAN: case CSC: case SEC: case COT:
                case ARCSIN: case ARCCOS: case ARCTAN: case SINH: case COSH: case TANH: case LOG:
                    return "\\" + name + paren(l, true);
                default:
                    return "\\operatorname{" + name + "}" + paren(l, true);
                }
            }
            return name + "(" + l + ")";
        }
    }
}
