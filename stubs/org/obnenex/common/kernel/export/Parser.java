// Stand-in for the maker's kernel: the parser of input text into expression trees. It reads
// numbers, points (x, y), the variable x, + - * / ^ and parentheses (products may be implicit, as
// in 2x), |…|, !, the functions sin, cos, tan, sqrt, abs, exp, ln and friends, pi and e, labels
// of construction elements (f(2), f'(x) for functions) and value commands such as Derivative(f).
package org.obnenex.common.kernel.export;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.obnenex.common.kernel.InputError;
import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.commands.CommandDispatcher;
import org.obnenex.common.kernel.commands.Commands;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.GeoFunction;
import org.obnenex.common.plugin.Operation;

public final class Parser {

    private static final HashMap<String, Operation> FUNCTIONS = new HashMap<>();

    static {
        FUNCTIONS.put("sin", Operation.SIN);
        FUNCTIONS.put("cos", Operation.COS);
        FUNCTIONS.put("tan", Operation.TAN);
        FUNCTIONS.put("csc", Operation.CSC);
        FUNCTIONS.put("sec", Operation.SEC);
        FUNCTIONS.put("cot", Operation.COT);
        FUNCTIONS.put("arcsin", Operation.ARCSIN);
        FUNCTIONS.put("asin", Operation.ARCSIN);
        FUNCTIONS.put("arccos", Operation.ARCCOS);
        FUNCTIONS.put("acos", Operation.ARCCOS);
        FUNCTIONS.put("arctan", Operation.ARCTAN);
        FUNCTIONS.put("atan", Operation.ARCTAN);
        FUNCTIONS.put("sinh", Operation.SINH);
        FUNCTIONS.put("cosh", Operation.COSH);
        FUNCTIONS.put("tanh", Operation.TANH);
        FUNCTIONS.put("exp", Operation.EXP);
        FUNCTIONS.put("ln", Operation.LOG);
        FUNCTIONS.put("log", Operation.LOG);
        FUNCTIONS.put("lg", Operation.LOG10);
        FUNCTIONS.put("ld", Operation.LOG2);
        FUNCTIONS.put("sqrt", Operation.SQRT);
        FUNCTIONS.put("cbrt", Operation.CBRT);
        FUNCTIONS.put("abs", Operation.ABS);
        FUNCTIONS.put("sgn", Operation.SGN);
        FUNCTIONS.put("sign", Operation.SGN);
        FUNCTIONS.put("floor", Operation.FLOOR);
        FUNCTIONS.put("ceil", Operation.CEIL);
        FUNCTIONS.put("round", Operation.ROUND);
        FUNCTIONS.put("x", Operation.XCOORD);
        FUNCTIONS.put("y", Operation.YCOORD);
    }

    /** Whether the name is a built-in function or a constant, so it cannot be a label. */
    public static boolean isReservedName(String name) {
        return (FUNCTIONS.containsKey(name) && !"x".equals(name) && !"y".equals(name))
                || "pi".equals(name) || "\u03C0".equals(name);
    }

    private final Kernel kernel;
    private String text;
    private int pos;

    public Parser(Kernel kernel) {
        this.kernel = kernel;
    }

    /** Parses an expression; throws InputError with a readable message when it is malformed. */
    public ValidExpression parse(String input) {
        this.text = normalize(input);
        this.pos = 0;
        skipSpace();
        if (pos >= text.length()) {
            throw new InputError("Empty input");
        }
        ValidExpression e = parseSum();
        skipSpace();
        if (pos < text.length()) {
            throw unexpected();
        }
        return e;
    }

    private static String normalize(String s) {
        return s.replace('\u2212', '-').replace('\u00B7', '*').replace('\u00D7', '*').replace('\u22C5', '*')
                .replace('\u00F7', '/').replace("\u00B2", "^2").replace("\u00B3", "^3").replace("**", "^")
                .replace('\u212F', 'e');
    }

    private InputError unexpected() {
        if (pos >= text.length()) {
            return new InputError("Syntax error: the input ends too early");
        }
        return new InputError("Syntax error: unexpected \"" + text.charAt(pos) + "\" at position " + (pos + 1));
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private boolean peek(char ch) {
        skipSpace();
        return pos < text.length() && text.charAt(pos) == ch;
    }

    private void expect(char ch) {
        if (!peek(ch)) {
            throw pos >= text.length() ? new InputError("Syntax error: \"" + ch + "\" is missing")
                    : unexpected();
        }
        pos++;
    }

    private ExpressionNode node(ValidExpression l, Operation op, ValidExpression r) {
        return new ExpressionNode(kernel, l, op, r);
    }

    private ValidExpression parseSum() {
        ValidExpression left = parseProduct();
        while (true) {
            if (peek('+')) {
                pos++;
                left = node(left, Operation.PLUS, parseProduct());
            } else if (peek('-')) {
                pos++;
                left = node(left, Operation.MINUS, parseProduct());
            } else {
                return left;
            }
        }
    }

    private boolean startsOperand() {
        skipSpace();
        if (pos >= text.length()) {
            return false;
        }
        char ch = text.charAt(pos);
        return Character.isLetterOrDigit(ch) || ch == '(' || ch == '.' || ch == '\u221A';
    }

    private ValidExpression parseProduct() {
        ValidExpression left = parseUnary();
        while (true) {
            if (peek('*')) {
                pos++;
                left = node(left, Operation.MULTIPLY, parseUnary());
            } else if (peek('/')) {
                pos++;
                left = node(left, Operation.DIVIDE, parseUnary());
            } else if (startsOperand()) {
                left = node(left, Operation.MULTIPLY, parsePower());
            } else {
                return left;
            }
        }
    }

    private ValidExpression parseUnary() {
        if (peek('-')) {
            pos++;
            ValidExpression operand = parseUnary();
            if (operand instanceof DoubleValue && !(operand instanceof SymbolicDouble)) {
                return new DoubleValue(kernel, -operand.getDoubleValue());
            }
            return node(new DoubleValue(kernel, -1), Operation.MULTIPLY, operand);
        }
        if (peek('+')) {
            pos++;
            return parseUnary();
        }
        return parsePower();
    }

    private ValidExpression parsePower() {
        ValidExpression base = parsePostfix();
        if (peek('^')) {
            pos++;
            return node(base, Operation.POWER, parseUnary());
        }
        return base;
    }

    private ValidExpression parsePostfix() {
        ValidExpression e = parsePrimary();
        while (peek('!')) {
            pos++;
            e = node(e, Operation.FACTORIAL, null);
        }
        return e;
    }

    private ValidExpression parsePrimary() {
        skipSpace();
        if (pos >= text.length()) {
            throw unexpected();
        }
        char ch = text.charAt(pos);
        if (Character.isDigit(ch) || ch == '.') {
            return parseNumber();
        }
        if (ch == '(') {
            pos++;
            ValidExpression first = parseSum();
            if (peek(',')) {
                pos++;
                ValidExpression second = parseSum();
                expect(')');
                return new VectorValue(kernel, first, second);
            }
            expect(')');
            return first;
        }
        if (ch == '|') {
            pos++;
            ValidExpression inner = parseSum();
            expect('|');
            return node(inner, Operation.ABS, null);
        }
        if (ch == '\u221A') {
            pos++;
            return node(parsePostfix(), Operation.SQRT, null);
        }
        if (Character.isLetter(ch)) {
            return parseName();
        }
        throw unexpected();
    }

    private ValidExpression parseNumber() {
        int start = pos;
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        String num = text.substring(start, pos);
        if (pos + 1 < text.length() && text.charAt(pos) == 'E'
                && (Character.isDigit(text.charAt(pos + 1)) || text.charAt(pos + 1) == '-')) {
            int save = pos;
            pos++;
            int expStart = pos;
            if (text.charAt(pos) == '-') {
                pos++;
            }
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                pos++;
            }
            if (pos > expStart + (text.charAt(expStart) == '-' ? 1 : 0)) {
                num = num + "E" + text.substring(expStart, pos);
            } else {
                pos = save;
            }
        }
        try {
            return new DoubleValue(kernel, Double.parseDouble(num));
        } catch (NumberFormatException e) {
            throw new InputError("Syntax error: \"" + num + "\" is not a number");
        }
    }

    private String readName() {
        int start = pos;
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)))) {
            pos++;
        }
        // subscripts: A_1, A_{12}
        if (pos < text.length() && text.charAt(pos) == '_') {
            pos++;
            if (pos < text.length() && text.charAt(pos) == '{') {
                int close = text.indexOf('}', pos);
                if (close < 0) {
                    throw new InputError("Syntax error: \"}\" is missing");
                }
                pos = close + 1;
            } else {
                while (pos < text.length() && Character.isLetterOrDigit(text.charAt(pos))) {
                    pos++;
                }
            }
        }
        return text.substring(start, pos);
    }

    private ValidExpression parseName() {
        int start = pos;
        String name = readName();
        GeoElement geo = kernel.getConstruction().lookupLabel(name);
        if (geo == null && ("pi".equals(name) || "\u03C0".equals(name))) {
            return new SymbolicDouble(kernel, Math.PI, "\u03C0");
        }
        if (geo == null && name.length() > 1 && !name.contains("_") && !peekOpenParen()
                && !FUNCTIONS.containsKey(name.toLowerCase(Locale.ROOT)) && commandOf(name) == null) {
            // implicit products of one-letter names, as in "ab" or "2xy"
            return splitName(start, name);
        }
        boolean derivative = false;
        if (geo instanceof GeoFunction && peek('\'')) {
            pos++;
            derivative = true;
        }
        if (peekOpenParen()) {
            Commands command = commandOf(name);
            if (geo == null && command != null) {
                pos++;
                List<ValidExpression> args = parseArguments();
                return CommandDispatcher.buildValue(kernel, command, args);
            }
            Operation op = geo == null ? FUNCTIONS.get(name.toLowerCase(Locale.ROOT)) : null;
            if (op != null) {
                pos++;
                ValidExpression arg = parseSum();
                expect(')');
                return node(arg, op, null);
            }
            if (geo instanceof GeoFunction) {
                pos++;
                ValidExpression arg = parseSum();
                expect(')');
                ValidExpression f = derivative ? node(geo, Operation.DERIVATIVE, null) : geo;
                return node(f, Operation.FUNCTION, arg);
            }
        }
        if (geo != null) {
            return derivative ? node(geo, Operation.DERIVATIVE, null) : geo;
        }
        if ("x".equals(name)) {
            return new FunctionVariable(kernel);
        }
        if ("pi".equals(name) || "\u03C0".equals(name)) {
            return new SymbolicDouble(kernel, Math.PI, "\u03C0");
        }
        if ("e".equals(name)) {
            return new SymbolicDouble(kernel, Math.E, "e");
        }
        if (FUNCTIONS.containsKey(name.toLowerCase(Locale.ROOT)) || commandOf(name) != null) {
            throw new InputError("Syntax error: \"" + name + "\" needs an argument in parentheses");
        }
        throw new InputError("Undefined variable: " + name);
    }

    private ValidExpression splitName(int start, String name) {
        // only when every letter is a known one-letter name
        for (int i = 0; i < name.length(); i++) {
            String one = name.substring(i, i + 1);
            if (!Character.isLetter(one.charAt(0)) || (kernel.getConstruction().lookupLabel(one) == null
                    && !"x".equals(one) && !"e".equals(one))) {
                if (FUNCTIONS.containsKey(name.toLowerCase(Locale.ROOT)) || commandOf(name) != null) {
                    throw new InputError("Syntax error: \"" + name + "\" needs an argument in parentheses");
                }
                throw new InputError("Undefined variable: " + name);
            }
        }
        pos = start + 1;
        return parseName();
    }

    private boolean peekOpenParen() {
        return pos < text.length() && text.charAt(pos) == '(';
    }

    private List<ValidExpression> parseArguments() {
        ArrayList<ValidExpression> args = new ArrayList<>();
        if (peek(')')) {
            pos++;
            return args;
        }
        args.add(parseSum());
        while (peek(',')) {
            pos++;
            args.add(parseSum());
        }
        expect(')');
        return args;
    }

    /** The command with this name, or null. */
    public static Commands commandOf(String name) {
        if (name.isEmpty() || !Character.isUpperCase(name.charAt(0))) {
            return null;
        }
        try {
            return Commands.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
