// Stand-in for the maker's kernel: the graphics view (org.obnenex.common.euclidian.EuclidianView).
// A plain renderer: it keeps the coordinate system (in the view's settings) and the selection,
// hears the kernel's changes, and draws the grid, the axes and the visible points, lines and
// function graphs in their colours onto an android.graphics.Canvas for the graphics fragment to
// host.
package org.obnenex.common.euclidian;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import org.obnenex.common.kernel.ao;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.GeoFunction;
import org.obnenex.common.kernel.geos.GeoLine;
import org.obnenex.common.kernel.geos.GeoPoint;
import org.obnenex.common.kernel.geos.m;
import org.obnenex.common.kernel.m.s;
import org.obnenex.common.main.App;
import org.obnenex.common.main.d.SettingListener;
import org.obnenex.common.main.d.o;

public class EuclidianView implements org.obnenex.common.euclidian.ao, org.obnenex.common.euclidian.s {

    /** View id of the graphics view. */
    public static final int VIEW_ID = 1;

    protected final App app;
    protected final o settings;
    private final EuclidianController controller;
    private final ArrayList<GeoElement> selection = new ArrayList<>();
    private int width = 640;
    private int height = 480;
    private Runnable repaintListener;
    private int mode;

    /** Grid type, as in the settings. */
    public int aw;
    /** Point capturing mode: 0 off, 1 snap to grid, 2 fixed to grid, 3 automatic. */
    public int at = 3;

    public EuclidianView(App app, o settings) {
        this.app = app;
        this.settings = settings;
        this.controller = new EuclidianController(this);
        this.aw = settings.getGridType();
        settings.a(new SettingListener() {
            @Override
            public void settingsChanged(o changed) {
                aw = changed.getGridType();
                repaint();
            }
        });
        app.T.attach(new KernelListener());
    }

    /** The kernel's notifications: every change repaints. */
    private final class KernelListener implements org.obnenex.common.kernel.g.a_2 {
        @Override
        public int g() {
            return VIEW_ID;
        }

        @Override
        public boolean h() {
            return true;
        }

        @Override
        public void a(GeoElement geo) {
            repaint();
        }

        @Override
        public void b(GeoElement geo) {
            selection.remove(geo);
            repaint();
        }

        @Override
        public void c(GeoElement geo) {
            repaint();
        }

        @Override
        public void d(GeoElement geo) {
            repaint();
        }

        @Override
        public void e(GeoElement geo) {
            repaint();
        }

        @Override
        public void a(GeoElement geo, m property) {
            repaint();
        }

        @Override
        public void a(s geo) {
            repaint();
        }

        @Override
        public void a(int newMode, ao source) {
            mode = newMode;
            controller.modeChanged();
        }

        @Override
        public void a(GeoElement[] geos) {
            // previews are not drawn
        }

        @Override
        public void d() {
            repaint();
        }

        @Override
        public void e() {
            selection.clear();
            repaint();
        }

        @Override
        public void f() {
            selection.clear();
            repaint();
        }

        @Override
        public void i() {
            // batch start
        }

        @Override
        public void j() {
            repaint();
        }
    }

    public App getApplication() {
        return app;
    }

    public o getSettings() {
        return settings;
    }

    public int getMode() {
        return mode;
    }

    /** Called (on the caller's thread) whenever the view needs to be drawn again. */
    public void setRepaintListener(Runnable listener) {
        this.repaintListener = listener;
    }

    public void repaint() {
        if (repaintListener != null) {
            repaintListener.run();
        }
    }

    // ------------------------------------------------------ coordinate system

    /** Size of the drawing area in pixels. */
    public void setSize(int width, int height) {
        if (width > 0 && height > 0 && (width != this.width || height != this.height)) {
            this.width = width;
            this.height = height;
            repaint();
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public double getXZero() {
        return settings.getXZero();
    }

    public double getYZero() {
        return settings.getYZero();
    }

    public double getXscale() {
        return settings.getXScale();
    }

    public double getYscale() {
        return settings.getYScale();
    }

    public double toScreenX(double x) {
        return getXZero() + x * getXscale();
    }

    public double toScreenY(double y) {
        return getYZero() - y * getYscale();
    }

    public double toRealX(double px) {
        return (px - getXZero()) / getXscale();
    }

    public double toRealY(double py) {
        return (getYZero() - py) / getYscale();
    }

    public double getXmin() {
        return toRealX(0);
    }

    public double getXmax() {
        return toRealX(width);
    }

    public double getYmin() {
        return toRealY(height);
    }

    public double getYmax() {
        return toRealY(0);
    }

    public void setCoordSystem(double xZero, double yZero, double xScale, double yScale) {
        settings.setCoordSystem(xZero, yZero, xScale, yScale);
    }

    /** Moves the drawing by dx, dy pixels. */
    public void translate(double dx, double dy) {
        setCoordSystem(getXZero() + dx, getYZero() + dy, getXscale(), getYscale());
    }

    /** Zooms by the factor around the screen point (px, py). */
    public void zoom(double px, double py, double factor) {
        if (factor <= 0) {
            return;
        }
        setCoordSystem(px + (getXZero() - px) * factor, py + (getYZero() - py) * factor,
                getXscale() * factor, getYscale() * factor);
    }

    /**
     * Origin in the lower left part of the view, 50 pixels per unit. While there is nothing to
     * undo or redo, undo goes back to this view.
     */
    public void setStandardView() {
        setCoordSystem(width * 0.3, height * 0.7, o.DEFAULT_SCALE, o.DEFAULT_SCALE);
        if (!app.T.undoPossible() && !app.T.redoPossible()) {
            app.T.initUndoInfo();
        }
    }

    /** Zooms so that all visible points fit (the standard view when there are none). */
    public void showAllObjects() {
        double minX = Double.POSITIVE_INFINITY;
        double maxX = Double.NEGATIVE_INFINITY;
        double minY = Double.POSITIVE_INFINITY;
        double maxY = Double.NEGATIVE_INFINITY;
        for (GeoElement geo : app.T.getConstruction().getElements()) {
            if (geo instanceof GeoPoint && geo.isEuclidianVisible() && geo.isDefined()) {
                GeoPoint p = (GeoPoint) geo;
                minX = Math.min(minX, p.getX());
                maxX = Math.max(maxX, p.getX());
                minY = Math.min(minY, p.getY());
                maxY = Math.max(maxY, p.getY());
            }
        }
        if (minX > maxX) {
            setStandardView();
            return;
        }
        double w = Math.max(maxX - minX, 2) * 1.4;
        double h = Math.max(maxY - minY, 2) * 1.4;
        double scale = Math.min(width / w, height / h);
        double cx = (minX + maxX) / 2;
        double cy = (minY + maxY) / 2;
        setCoordSystem(width / 2.0 - cx * scale, height / 2.0 + cy * scale, scale, scale);
    }

    /** Distance between the numbered ticks of an axis, automatic or set. */
    public double getTickDistance(int axis) {
        if (!settings.getAutomaticTickDistance(axis)) {
            return settings.getTickDistance(axis);
        }
        return automaticTickDistance(axis == 0 ? getXscale() : getYscale());
    }

    /** A 1, 2 or 5 times a power of ten, about 80 pixels long. */
    static double automaticTickDistance(double scale) {
        double raw = 80 / scale;
        double exp = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / exp;
        double nice = f < 1.5 ? 1 : f < 3.5 ? 2 : f < 7.5 ? 5 : 10;
        return nice * exp;
    }

    // -------------------------------------------------------------- selection

    public List<GeoElement> getSelection() {
        return new ArrayList<>(selection);
    }

    public boolean isSelected(GeoElement geo) {
        return selection.contains(geo);
    }

    public void addToSelection(GeoElement geo) {
        if (!selection.contains(geo)) {
            selection.add(geo);
            app.T.notifyHighlight(geo);
            updateDynamicStyleBar();
        }
    }

    public void clearSelection() {
        if (!selection.isEmpty()) {
            ArrayList<GeoElement> old = new ArrayList<>(selection);
            selection.clear();
            for (GeoElement geo : old) {
                app.T.notifyHighlight(geo);
            }
            updateDynamicStyleBar();
        }
    }

    /** The style bar shown over the selection (the app's), or null. */
    public ak getDynamicStyleBar() {
        return app.newDynamicStyleBar(this);
    }

    /** Shows the style bar for a selection, hides it when nothing is selected. */
    private void updateDynamicStyleBar() {
        ak bar = getDynamicStyleBar();
        if (bar != null) {
            bar.a(!selection.isEmpty());
            bar.a();
        }
    }

    /** The topmost visible element at the screen point, or null; points are drawn over the rest. */
    public GeoElement getHit(double px, double py) {
        List<GeoElement> all = app.T.getConstruction().getElements();
        GeoElement hit = null;
        for (int k = all.size() - 1; k >= 0; k--) {
            GeoElement geo = all.get(k);
            if (!geo.isEuclidianVisible()) {
                continue;
            }
            if (geo instanceof GeoPoint) {
                GeoPoint p = (GeoPoint) geo;
                if (Math.hypot(toScreenX(p.getX()) - px, toScreenY(p.getY()) - py) <= 20) {
                    return geo;
                }
            } else if (hit == null && geo instanceof GeoFunction) {
                double y = ((GeoFunction) geo).value(toRealX(px));
                if (!Double.isNaN(y) && Math.abs(toScreenY(y) - py) <= 15) {
                    hit = geo;
                }
            } else if (hit == null && geo instanceof GeoLine) {
                double[] v = geo.evaluate(Double.NaN);
                double d = Math.abs(v[0] * toRealX(px) + v[1] * toRealY(py) - v[2]) / Math.hypot(v[0], v[1]);
                if (d * getXscale() <= 15) {
                    hit = geo;
                }
            }
        }
        return hit;
    }

    // ---------------------------------------------------------------- drawing

    /** Draws background, grid, axes and the visible elements. */
    public void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(settings.getBackground());
        canvas.drawRect(0, 0, width, height, paint);
        if (settings.getShowGrid()) {
            drawGrid(canvas);
        }
        drawAxes(canvas);
        for (GeoElement geo : app.T.getConstruction().getElements()) {
            if (geo instanceof GeoFunction && geo.isEuclidianVisible()) {
                drawFunction(canvas, (GeoFunction) geo);
            } else if (geo instanceof GeoLine && geo.isEuclidianVisible()) {
                drawLine(canvas, (GeoLine) geo);
            }
        }
        for (GeoElement geo : app.T.getConstruction().getElements()) {
            if (geo instanceof GeoPoint && geo.isEuclidianVisible()) {
                drawPoint(canvas, (GeoPoint) geo);
            }
        }
    }

    private void drawGrid(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xFFC0C0C0);
        Paint minor = new Paint(paint);
        minor.setColor(0xFFE6E6E6);
        double tx = getTickDistance(0);
        double ty = getTickDistance(1);
        switch (settings.getGridType()) {
        case o.GRID_POLAR: {
            double r = Math.min(tx, ty);
            double maxR = Math.hypot(Math.max(Math.abs(getXmin()), Math.abs(getXmax())),
                    Math.max(Math.abs(getYmin()), Math.abs(getYmax())));
            for (double k = r; k <= maxR; k += r) {
                canvas.drawOval((float) toScreenX(-k), (float) toScreenY(k), (float) toScreenX(k),
                        (float) toScreenY(-k), paint);
            }
            for (int deg = 0; deg < 180; deg += 30) {
                double a = Math.toRadians(deg);
                canvas.drawLine((float) toScreenX(-maxR * Math.cos(a)), (float) toScreenY(-maxR * Math.sin(a)),
                        (float) toScreenX(maxR * Math.cos(a)), (float) toScreenY(maxR * Math.sin(a)), paint);
            }
            break;
        }
        case o.GRID_ISOMETRIC: {
            double h = tx * Math.sqrt(3) / 2;
            for (double y = Math.floor(getYmin() / h) * h; y <= getYmax(); y += h) {
                canvas.drawLine(0, (float) toScreenY(y), width, (float) toScreenY(y), paint);
            }
            double slope = Math.sqrt(3);
            double span = (getYmax() - getYmin()) / slope;
            for (double x = Math.floor((getXmin() - span) / tx) * tx; x <= getXmax() + span; x += tx) {
                canvas.drawLine((float) toScreenX(x), (float) toScreenY(0),
                        (float) toScreenX(x + (getYmax() - 0) / slope), (float) toScreenY(getYmax()), paint);
                canvas.drawLine((float) toScreenX(x), (float) toScreenY(0),
                        (float) toScreenX(x + (getYmin() - 0) / slope), (float) toScreenY(getYmin()), paint);
                canvas.drawLine((float) toScreenX(x), (float) toScreenY(0),
                        (float) toScreenX(x - (getYmax() - 0) / slope), (float) toScreenY(getYmax()), paint);
                canvas.drawLine((float) toScreenX(x), (float) toScreenY(0),
                        (float) toScreenX(x - (getYmin() - 0) / slope), (float) toScreenY(getYmin()), paint);
            }
            break;
        }
        case o.GRID_CARTESIAN_WITH_SUBGRID:
            drawLines(canvas, minor, tx / 5, ty / 5);
            drawLines(canvas, paint, tx, ty);
            break;
        default:
            drawLines(canvas, paint, tx, ty);
            break;
        }
    }

    private void drawLines(Canvas canvas, Paint paint, double dx, double dy) {
        for (double x = Math.ceil(getXmin() / dx) * dx; x <= getXmax(); x += dx) {
            float sx = (float) toScreenX(x);
            canvas.drawLine(sx, 0, sx, height, paint);
        }
        for (double y = Math.ceil(getYmin() / dy) * dy; y <= getYmax(); y += dy) {
            float sy = (float) toScreenY(y);
            canvas.drawLine(0, sy, width, sy, paint);
        }
    }

    private void drawAxes(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(0xFF252525);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(0xFF252525);
        text.setTextSize(24);
        float ox = (float) getXZero();
        float oy = (float) getYZero();
        if (settings.getShowAxis(0) && oy >= 0 && oy <= height) {
            canvas.drawLine(0, oy, width, oy, paint);
            canvas.drawLine(width, oy, width - 12, oy - 6, paint);
            canvas.drawLine(width, oy, width - 12, oy + 6, paint);
            double t = getTickDistance(0);
            for (double x = Math.ceil(getXmin() / t) * t; x <= getXmax(); x += t) {
                if (Math.abs(x) < t / 2) {
                    continue;
                }
                float sx = (float) toScreenX(x);
                canvas.drawLine(sx, oy - 5, sx, oy + 5, paint);
                if (settings.getShowAxisNumbers(0)) {
                    String s = number(x, t);
                    canvas.drawText(s, sx - text.measureText(s) / 2, oy + 28, text);
                }
            }
            String label = settings.getAxisLabel(0);
            if (!label.isEmpty()) {
                canvas.drawText(label, width - 10 - text.measureText(label), oy - 12, text);
            }
        }
        if (settings.getShowAxis(1) && ox >= 0 && ox <= width) {
            canvas.drawLine(ox, 0, ox, height, paint);
            canvas.drawLine(ox, 0, ox - 6, 12, paint);
            canvas.drawLine(ox, 0, ox + 6, 12, paint);
            double t = getTickDistance(1);
            for (double y = Math.ceil(getYmin() / t) * t; y <= getYmax(); y += t) {
                if (Math.abs(y) < t / 2) {
                    continue;
                }
                float sy = (float) toScreenY(y);
                canvas.drawLine(ox - 5, sy, ox + 5, sy, paint);
                if (settings.getShowAxisNumbers(1)) {
                    String s = number(y, t);
                    canvas.drawText(s, ox - 10 - text.measureText(s), sy + 8, text);
                }
            }
            String label = settings.getAxisLabel(1);
            if (!label.isEmpty()) {
                canvas.drawText(label, ox + 12, 24, text);
            }
        }
    }

    private static String number(double x, double step) {
        if (step >= 1 && Math.abs(x - Math.rint(x)) < 1E-9) {
            return String.valueOf((long) Math.rint(x));
        }
        int decimals = Math.max(0, (int) Math.ceil(-Math.log10(step)) + 1);
        String s = String.format(java.util.Locale.ROOT, "%." + decimals + "f", x);
        if (s.contains(".")) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }

    private Paint linePaint(GeoElement geo) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(geo.getObjectColor().B);
        float w = geo.getLineThickness() / 2f + 1;
        paint.setStrokeWidth(isSelected(geo) ? w + 3 : w);
        switch (geo.getLineType()) {
        case GeoElement.LINE_DASHED_LONG:
            paint.setPathEffect(new DashPathEffect(new float[] {16, 8}, 0));
            break;
        case GeoElement.LINE_DASHED_SHORT:
            paint.setPathEffect(new DashPathEffect(new float[] {8, 6}, 0));
            break;
        case GeoElement.LINE_DOTTED:
            paint.setPathEffect(new DashPathEffect(new float[] {3, 5}, 0));
            break;
        case GeoElement.LINE_DASHED_DOTTED:
            paint.setPathEffect(new DashPathEffect(new float[] {14, 6, 3, 6}, 0));
            break;
        default:
            break;
        }
        return paint;
    }

    private void drawFunction(Canvas canvas, GeoFunction f) {
        Paint paint = linePaint(f);
        Path path = new Path();
        boolean down = false;
        double lastY = Double.NaN;
        for (int px = -1; px <= width + 1; px++) {
            double y = f.value(toRealX(px));
            double sy = toScreenY(y);
            boolean ok = !Double.isNaN(y) && !Double.isInfinite(y) && Math.abs(sy) < 1E5;
            boolean jump = ok && !Double.isNaN(lastY) && Math.abs(sy - lastY) > height * 2;
            if (!ok || jump) {
                down = false;
            }
            if (ok) {
                if (down) {
                    path.lineTo(px, (float) sy);
                } else {
                    path.moveTo(px, (float) sy);
                    down = true;
                }
            }
            lastY = ok ? sy : Double.NaN;
        }
        canvas.drawPath(path, paint);
        if (f.isLabelVisible()) {
            double x = toRealX(width * 0.85);
            double y = f.value(x);
            if (!Double.isNaN(y)) {
                drawLabel(canvas, f, (float) toScreenX(x) + 5, (float) toScreenY(y) - 10);
            }
        }
    }

    /** Draws the line ax + by = c across the view, its label where it is nearest the centre. */
    private void drawLine(Canvas canvas, GeoLine line) {
        double[] v = line.evaluate(Double.NaN);
        double cx = toRealX(width / 2.0);
        double cy = toRealY(height / 2.0);
        double t = (v[0] * cx + v[1] * cy - v[2]) / (v[0] * v[0] + v[1] * v[1]);
        double x = cx - t * v[0];
        double y = cy - t * v[1];
        // along the line (b, -a), far enough to cross the whole view either way
        double reach = (getXmax() - getXmin() + getYmax() - getYmin()) / Math.hypot(v[0], v[1]);
        canvas.drawLine((float) toScreenX(x - reach * v[1]), (float) toScreenY(y + reach * v[0]),
                (float) toScreenX(x + reach * v[1]), (float) toScreenY(y - reach * v[0]), linePaint(line));
        if (line.isLabelVisible()) {
            drawLabel(canvas, line, (float) toScreenX(x) + 5, (float) toScreenY(y) - 10);
        }
    }

    private void drawPoint(Canvas canvas, GeoPoint p) {
        if (Double.isNaN(p.getX()) || Double.isNaN(p.getY())) {
            return;
        }
        float x = (float) toScreenX(p.getX());
        float y = (float) toScreenY(p.getY());
        float r = p.getPointSize() + 1;
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(p.getObjectColor().B);
        fill.setStyle(Paint.Style.FILL);
        Paint stroke = new Paint(fill);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(2);
        if (isSelected(p)) {
            Paint halo = new Paint(fill);
            halo.setAlpha(80);
            canvas.drawCircle(x, y, r + 6, halo);
        }
        switch (p.getPointStyle()) {
        case 1:
            canvas.drawLine(x - r, y - r, x + r, y + r, stroke);
            canvas.drawLine(x - r, y + r, x + r, y - r, stroke);
            break;
        case 2:
            canvas.drawCircle(x, y, r, stroke);
            break;
        case 3:
            canvas.drawLine(x - r, y, x + r, y, stroke);
            canvas.drawLine(x, y - r, x, y + r, stroke);
            break;
        case 4:
        case 5:
            Path d = new Path();
            d.moveTo(x, y - r);
            d.lineTo(x + r, y);
            d.lineTo(x, y + r);
            d.lineTo(x - r, y);
            d.close();
            canvas.drawPath(d, p.getPointStyle() == 4 ? fill : stroke);
            break;
        default:
            canvas.drawCircle(x, y, r, fill);
            Paint edge = new Paint(stroke);
            edge.setColor(0xFF000000);
            edge.setStrokeWidth(1);
            canvas.drawCircle(x, y, r, edge);
            break;
        }
        if (p.isLabelVisible()) {
            drawLabel(canvas, p, x + r + 4, y - r - 4);
        }
    }

    private void drawLabel(Canvas canvas, GeoElement geo, float x, float y) {
        String text = geo.getLabelDescription();
        if (text == null || text.isEmpty()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(geo.getObjectColor().B);
        paint.setTextSize(26);
        paint.setTypeface(android.graphics.Typeface.defaultFromStyle(geo.getFontStyle()));
        canvas.drawText(text, x, y, paint);
    }

    // -------------------------------------------------------------- thumbnail

    /** The view drawn into a PNG of the given size (a blank PNG when no Canvas can be had). */
    public byte[] getPNG(int w, int h) {
        int oldW = width;
        int oldH = height;
        try {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            width = w;
            height = h;
            draw(new Canvas(bitmap));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) && out.size() > 8) {
                return out.toByteArray();
            }
        } catch (RuntimeException e) {
            // fall through to a blank picture
        } catch (LinkageError e) {
            // no Android graphics: blank picture
        } finally {
            width = oldW;
            height = oldH;
        }
        return blankPNG(w, h, settings.getBackground());
    }

    /** A PNG of one colour, written without Android graphics. */
    static byte[] blankPNG(int w, int h, int argb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write((argb >> 16) & 0xFF);
                    raw.write((argb >> 8) & 0xFF);
                    raw.write(argb & 0xFF);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            DeflaterOutputStream deflate = new DeflaterOutputStream(z);
            deflate.write(raw.toByteArray());
            deflate.close();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[] {8, 2, 0, 0, 0});
            chunk(png, "IHDR", ihdr.toByteArray());
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write((v >>> 24) & 0xFF);
        out.write((v >>> 16) & 0xFF);
        out.write((v >>> 8) & 0xFF);
        out.write(v & 0xFF);
    }

    // ------------------------------------------------- common view interface

    @Override
    public boolean l(boolean show) {
        return settings.a(show, show);
    }

    @Override
    public boolean j(boolean show) {
        return settings.c(show);
    }

    /** View id. */
    public int g() {
        return VIEW_ID;
    }

    // ------------------------------------------------------ obfuscated API

    /** The controller. */
    public EuclidianController E() {
        return controller;
    }

    /** Whether this is a 3D view. */
    public boolean aF() {
        return false;
    }

    /** Whether this is an augmented-reality view. */
    public boolean cd() {
        return false;
    }

    /** Whether the x axis is shown. */
    public boolean aW() {
        return settings.getShowAxis(0);
    }

    /** Whether the y axis is shown. */
    public boolean aX() {
        return settings.getShowAxis(1);
    }

    /** Whether the grid is shown. */
    public boolean aU() {
        return settings.getShowGrid();
    }

    /** Per axis: whether the ticks are halved (minor ticks); the stand-in draws none. */
    public boolean[] aO() {
        return new boolean[] {false, false};
    }

    /** Tick distances of the axes. */
    public double[] aP() {
        return new double[] {getTickDistance(0), getTickDistance(1)};
    }

    /** The view's settings. */
    public o bn() {
        return settings;
    }

    /** Takes the settings over (after they were changed). */
    public void a(o newSettings) {
        if (newSettings != null) {
            aw = newSettings.getGridType();
        }
        repaint();
    }

    /** Updates the view after a change of its bounds. */
    public void aJ() {
        repaint();
    }

    /** Redraws the background (grid and axes). */
    public void P() {
        repaint();
    }

    /** Updates the view after its container changed. */
    public void l() {
        repaint();
    }

    /** Repaints and returns the controller. */
    @Override
    public EuclidianController h() {
        repaint();
        return controller;
    }

    @Override
    public void c(java.util.ArrayList<GeoElement> geos) {
        controller.a(geos == null ? null : geos.toArray(new GeoElement[0]));
    }

    /** Width. */
    public int n() {
        return width;
    }

    /** Height. */
    public int m() {
        return height;
    }

    /** Index of a point capturing mode in the settings list (plugin.a_2). */
    public static int o(int capturingMode) {
        return capturingMode;
    }
}
