// Stand-in for the maker's kernel: the model of the command help (org.obnenex.common.h.c.a_2,
// InputBarHelpPanel): all commands (m), the math functions (n), the command categories (o: name
// -> index) and their commands (p), taken from the commands the stand-in kernel understands.
package org.obnenex.common.h.c;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.obnenex.common.main.App;
import org.obnenex.common.p.x;

public class a_2 {

    private static final String[][] CATEGORIES = {
        {"Geometry", "Midpoint( <Point>, <Point> )", "Distance( <Point>, <Point> )"},
        {"FunctionsAndCalculus", "Derivative( <Function> )"},
        {"Scripting", "Delete( <Object> )", "Rename( <Object>, \"<Name>\" )", "SetColor( <Object>, \"<Color>\" )",
            "SetColor( <Object>, <Red>, <Green>, <Blue> )", "SetCaption( <Object>, \"<Text>\" )",
            "SetLabelMode( <Object>, <Number> )", "SetLineThickness( <Object>, <Number> )",
            "SetLineStyle( <Object>, <Number> )", "SetPointStyle( <Object>, <Number> )",
            "SetPointSize( <Object>, <Number> )", "SetVisibleInView( <Object>, <View Number 1|2>, <Boolean> )",
            "ShowLabel( <Object>, <Boolean> )", "ShowAxes( <Boolean> )", "ShowGrid( <Boolean> )",
            "SetValue( <Object>, <Number> )", "SetCoords( <Object>, <x>, <y> )", "CopyFreeObject( <Object> )"},
    };

    private static final String[] FUNCTIONS = {"sin( <x> )", "cos( <x> )", "tan( <x> )", "arcsin( <x> )",
        "arccos( <x> )", "arctan( <x> )", "sinh( <x> )", "cosh( <x> )", "tanh( <x> )", "sqrt( <x> )",
        "cbrt( <x> )", "abs( <x> )", "exp( <x> )", "ln( <x> )", "lg( <x> )", "ld( <x> )", "floor( <x> )",
        "ceil( <x> )", "round( <x> )", "sgn( <x> )", "x( <Point> )", "y( <Point> )"};

    protected final App app;
    /** All commands. */
    public final Collection<String> m;
    /** Math functions. */
    public final Collection<String> n;
    /** Category names (translated) -> index into p. */
    public final Map<String, Integer> o = new TreeMap<>();
    /** Commands of each category. */
    public final List<Collection<String>> p = new ArrayList<>();

    public a_2(App app) {
        this.app = app;
        TreeSet<String> all = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (int k = 0; k < CATEGORIES.length; k++) {
            TreeSet<String> commands = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            for (int c = 1; c < CATEGORIES[k].length; c++) {
                commands.add(CATEGORIES[k][c]);
            }
            all.addAll(commands);
            o.put(app.h_4.translate(CATEGORIES[k][0]), k);
            p.add(commands);
        }
        m = all;
        ArrayList<String> functions = new ArrayList<>();
        for (String f : FUNCTIONS) {
            functions.add(f);
        }
        n = functions;
    }

    /** Title of the math functions list. */
    public String h() {
        return app.h_4.translate("MathematicalFunctions");
    }

    /** Title of the list of all commands. */
    public String i() {
        return app.h_4.translate("AllCommands");
    }

    /** Title of a category. */
    public String c(int index) {
        if (index == -2) {
            return h();
        }
        if (index < 0 || index >= CATEGORIES.length) {
            return i();
        }
        return app.h_4.translate(CATEGORIES[index][0]);
    }

    /** Searchable dictionary of the list with this index (-2 functions, -1 all). */
    public x b(int index) {
        if (index == -2) {
            return new x(n);
        }
        if (index < 0 || index >= p.size()) {
            return new x(m);
        }
        return new x(p.get(index));
    }

    /** Whether the text starts a known command or function name. */
    public boolean a(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        String t = text.trim().toLowerCase(Locale.ROOT);
        for (String entry : m) {
            if (entry.toLowerCase(Locale.ROOT).startsWith(t)) {
                return true;
            }
        }
        for (String entry : n) {
            if (entry.toLowerCase(Locale.ROOT).startsWith(t)) {
                return true;
            }
        }
        return false;
    }

    /** Address of the help page of a command (the name up to "(" is used). */
    public String a(String command, String query) {
        String name = command == null ? "" : command;
        int bracket = name.indexOf('(');
        if (bracket >= 0) {
            name = name.substring(0, bracket);
        }
        return "https://help.obnenex.org/command/" + name.trim() + "_Command" + (query == null ? "" : query);
    }
}
