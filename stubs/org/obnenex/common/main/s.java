// Stand-in for the maker's kernel: the localization (org.obnenex.common.main.s). Translation keys
// become readable English: a table for keys that do not read as English, otherwise the key split
// into words ("TickDistance" -> "Tick distance"). %0, %1, … are replaced by arguments.
package org.obnenex.common.main;

import java.util.HashMap;
import java.util.Locale;

public class s {

    private static final HashMap<String, String> TEXTS = new HashMap<>();

    static {
        String[][] table = {
            {"AboutLicense", "About / License"},
            {"AskAQuestion", "Ask a question"},
            {"AxisLabel", "Axis label"},
            {"Description.HelpOnA", "Help on %0"},
            {"Description.Menu", "Menu"},
            {"Description.AVRowInput", "Row %0: %1"},
            {"DoYouWantToSaveYourChanges", "Do you want to save your changes?"},
            {"DrawingPad", "Graphics"},
            {"EnterExpression", "Enter expression"},
            {"Graphing3D", "Graphing 3D"},
            {"HelpAndFeedback", "Help and feedback"},
            {"InputLabel", "Input"},
            {"InvalidInput", "Invalid input"},
            {"Keyboard.ABC", "ABC"},
            {"MaterialActivity", "Materials"},
            {"PleaseInstallA", "Please install %0"},
            {"ProductTour", "Product tour"},
            {"SaveFileFailed", "Saving the file failed"},
            {"SearchInA", "Search in %0"},
            {"SegmentFixed", "Segment with given length"},
            {"ShowHide", "Show / hide"},
            {"TickDistance", "Tick distance"},
            {"UnknownCommand", "Unknown command"},
            {"Untitled", "Untitled"},
            {"exportImage", "Export image"},
            {"math_apps", "Math apps"},
            {"exam_accept_pin", "Accept PIN"},
            {"exam_instructions_before_start", "Turn on airplane mode and turn off Wi-Fi and Bluetooth before the exam starts."},
            {"exam_log_header", "Exam log"},
            {"exam_menu_enter", "Enter exam mode"},
            {"exam_menu_entry", "Exam mode"},
            {"exam_menu_exit", "Exit exam"},
            {"exam_pin", "PIN"},
            {"exam_prepare_header", "Prepare the exam"},
            {"exam_start_button", "Start exam"},
            {"exam_turn_off_connections", "Turn on airplane mode, and turn off Wi-Fi and Bluetooth."},
            {"exam_exit_confirmation", "Do you want to exit the exam?"},
            {"exam_start_time", "Start"},
            {"exam_duration", "Duration"},
            {"permission.photos", "Saving pictures needs access to your storage."},
            {"permission.photos.denied", "Storage access was denied."},
            {"permission.photos.exam_screenshot", "The exam log is saved as a picture."},
            {"permission.request", "Permission needed"},
            {"phone_loading_materials_offline", "Loading materials offline"},
            {"phone_no_materials_found", "No materials found"},
            {"phone_try_again_loading", "Try again"},
            {"stylebar.Caption", "Caption"},
            {"Properties.Style", "Style"},
            {"Graphics", "Graphics"},
            {"Algebra", "Algebra"},
            {"AlgebraDescriptions", "Algebra descriptions"},
            {"SortBy", "Sort by"},
            {"Value", "Value"},
            {"Definition", "Definition"},
            {"Description", "Description"},
            {"ObjectType", "Object type"},
            {"Dependency", "Dependency"},
            {"ConstructionOrder", "Construction order"},
            {"ShowAxes", "Show axes"},
            {"ShowGrid", "Show grid"},
            {"StandardView", "Standard view"},
            {"ShowAllObjects", "Show all objects"},
            {"Language", "Language"},
            {"FontSize", "Font size"},
            {"xAxis", "x-axis"},
            {"yAxis", "y-axis"},
            {"ShowXAxis", "Show x-axis"},
            {"ShowYAxis", "Show y-axis"},
            {"NumberExpected", "Please enter a number"},
            {"NameAndValue", "Name & value"},
            {"CaptionAndValue", "Caption & value"},
            {"CartesianWithSubgrid", "Cartesian with subgrid"},
            {"FunctionsAndCalculus", "Functions & calculus"},
            {"ImplicitLineEquation", "ax + by = c"},
            {"ExplicitLineEquation", "y = mx + b"},
            {"ParametricForm", "Parametric form"},
            {"InputForm", "Input form"},
        };
        for (String[] row : table) {
            TEXTS.put(row[0], row[1]);
        }
    }

    /** Rounding choices: decimal places, then (after "---") significant figures. */
    public static final int[] ROUNDING_DECIMALS = {0, 1, 2, 3, 4, 5, 10, 13, 15};
    public static final int[] ROUNDING_FIGURES = {3, 5, 10, 15};

    private Locale locale = Locale.ENGLISH;

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        if (locale != null) {
            this.locale = locale;
        }
    }

    /** Readable English for a translation key. */
    public String translate(String key) {
        if (key == null) {
            return "";
        }
        String text = TEXTS.get(key);
        if (text != null) {
            return text;
        }
        return readable(key);
    }

    /** Turns a key into words: the part after the last dot, split at capitals and underscores. */
    static String readable(String key) {
        String k = key;
        int dot = k.lastIndexOf('.');
        if (dot >= 0 && dot < k.length() - 1) {
            k = k.substring(dot + 1);
        }
        if (k.contains(" ")) {
            return k;
        }
        java.util.ArrayList<String> words = new java.util.ArrayList<>();
        StringBuilder word = new StringBuilder();
        for (int index = 0; index < k.length(); index++) {
            char ch = k.charAt(index);
            if (ch == '_' || ch == '-') {
                if (word.length() > 0) {
                    words.add(word.toString());
                    word.setLength(0);
                }
                continue;
            }
            boolean prevLower = index > 0 && Character.isLowerCase(k.charAt(index - 1));
            boolean prevUpper = index > 0 && Character.isUpperCase(k.charAt(index - 1));
            boolean nextLower = index + 1 < k.length() && Character.isLowerCase(k.charAt(index + 1));
            if (Character.isUpperCase(ch) && word.length() > 0 && (prevLower || (prevUpper && nextLower))) {
                words.add(word.toString());
                word.setLength(0);
            }
            word.append(ch);
        }
        if (word.length() > 0) {
            words.add(word.toString());
        }
        if (words.isEmpty()) {
            return key;
        }
        StringBuilder sb = new StringBuilder();
        for (int w = 0; w < words.size(); w++) {
            String part = words.get(w);
            boolean acronym = part.length() > 1 && part.equals(part.toUpperCase(Locale.ROOT));
            if (w == 0) {
                part = Character.toUpperCase(part.charAt(0)) + part.substring(1);
            } else if (!acronym) {
                part = part.toLowerCase(Locale.ROOT);
                sb.append(' ');
            } else {
                sb.append(' ');
            }
            sb.append(part);
        }
        return sb.toString();
    }

    /** Replaces %0, %1, … with the arguments. */
    static String withArgs(String text, String... args) {
        if (args == null) {
            return text;
        }
        String out = text;
        for (int index = 0; index < args.length; index++) {
            out = out.replace("%" + index, args[index] == null ? "" : args[index]);
        }
        return out;
    }

    public String translateWithArgs(String key, String... args) {
        return withArgs(translate(key), args);
    }

    /** Menu text. */
    public String getMenu(String key) {
        return translate(key);
    }

    /** Plain text with arguments. */
    public String getPlain(String key, String... args) {
        return withArgs(translate(key), args);
    }

    /** Error text. */
    public String getError(String key) {
        return translate(key);
    }

    /** Plain text. */
    public String a(String key) {
        return translate(key);
    }

    /** Plain text with arguments; fallback is used when the key is null. */
    public String a(String key, String fallback, String[] args) {
        return withArgs(key == null ? fallback : translate(key), args);
    }

    /** Menu text. */
    public String b(String key) {
        return translate(key);
    }

    /** Error text. */
    public String d(String key) {
        return translate(key);
    }

    /** Rounding choices for the rounding menu, in the order of h.f.a_2's indices. */
    public String[] n() {
        String[] items = new String[ROUNDING_DECIMALS.length + 1 + ROUNDING_FIGURES.length];
        int k = 0;
        for (int d : ROUNDING_DECIMALS) {
            items[k++] = d + (d == 1 ? " decimal place" : " decimal places");
        }
        items[k++] = "---";
        for (int f : ROUNDING_FIGURES) {
            items[k++] = f + " significant figures";
        }
        return items;
    }
}
