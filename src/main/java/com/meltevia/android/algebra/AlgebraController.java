/*
 * Forwards element notifications to an AlgebraFragment, filtering them by relevance and, while
 * model.a is false, queuing additions in model.d and removals in model.e instead. A removal
 * cancels a still-queued addition, and f() in that state empties both queues and sets model.c. d()
 * rebuilds the fragment's adapter only when kernel.C() differs from lastConstructionId or the
 * model holds flags or queued work. Every fragment call is skipped while algebraFragment is null,
 * and a subclass must set app and call initialize() before any other method.
 */
package com.meltevia.android.algebra;

import com.meltevia.android.android.fragment.algebra.AlgebraFragment;
import com.meltevia.android.main.AppA;

import org.obnenex.common.h.l.a.j;
import org.obnenex.common.h.l.a.k;
import org.obnenex.common.kernel.aa;
import org.obnenex.common.kernel.ao;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.m;
import org.obnenex.common.kernel.m.s;
import org.obnenex.common.main.d.o;
import org.obnenex.common.main.n;

public class AlgebraController implements org.obnenex.common.h.l.a.e, org.obnenex.common.kernel.g.a_2
{
    /**
     * Holds the flags a, b and c and the two queues d and e that the methods below read;
     * initialize() creates it fresh.
     */
    public j model;
    protected AppA app;
    private AlgebraController.Visibility visibility;
    public aa kernel;
    public AlgebraFragment algebraFragment;
    /**
     * Last value of kernel.C() seen here; d() compares against it to decide whether the adapter
     * must be rebuilt.
     */
    private int lastConstructionId;
    /**
     * When true, acceptsElement() admits every element and a(GeoElement, m) skips its property
     * filter; initialize() sets it false.
     */
    private boolean relevanceBypass;

    @Override
    public final int g()
    {
        return 2;
    }

    /**
     * SHOWN answers true and HIDDEN false; the first query while still NOT_SET records SHOWN and
     * answers true.
     */
    @Override
    public final boolean h()
    {
        switch (visibility)
        {
            case SHOWN:
                return true;
            case HIDDEN:
                return false;
            case NOT_SET:
            default:
                visibility = AlgebraController.Visibility.SHOWN;
                return true;
        }
    }

    @Override
    public final void a(GeoElement element, m arg)
    {
        if (!relevanceBypass)
        {
            boolean needsUpdate = true;
            // With the feature flag off, needsUpdate stays true and every property change is
            // forwarded. With it on, the listed position and style kinds are dropped, and any
            // other kind still needs isRelevant(element); for example arg CAPTION returns below
            // without touching the fragment.
            if (app.a(n.G3D_AV_UPDATES_RELEVANT_GEOS_AND_PROPERTIES))
            {
                switch (arg)
                {
                    case POSITION:
                    case CAPTION:
                    case ANGLE_INTERVAL:
                    case LINE_STYLE:
                    case POINT_STYLE:
                    case LAYER:
                    case ANGLE_STYLE:
                    case HATCHING:
                        needsUpdate = false;
                        break;
                    default:
                        needsUpdate = true;
                        break;
                }
                needsUpdate = (needsUpdate) && isRelevant(element);
            }
            if (!needsUpdate) {
                return;
            }
        }
        if (model.a()) {
            if (algebraFragment != null) {
                algebraFragment.refreshElementQuietly(element, arg);
            }
        }
    }

    @Override
    public final void e(GeoElement element)
    {
        if (acceptsElement(element) && model.a()) {
            if (algebraFragment != null) {
                algebraFragment.refreshElement(element, false);
            }
        }
    }

    @Override
    public final void a(GeoElement element)
    {
        if (acceptsElement(element))
        {
            // When model.a is true the fragment updates at once; otherwise the element waits in
            // model.d, where a later removal can cancel it.
            if (model.a)
            {
                if (algebraFragment != null) {
                    algebraFragment.updateElement(element);
                }
            }
            else
            {
                //记录为待处理的添加
                model.d.add(element);
            }
        }
    }

    @Override
    public final void d(GeoElement element)
    {
        if (acceptsElement(element) && model.a()) {
            if (algebraFragment != null) {
                algebraFragment.refreshElementKeepFocus(element);
            }
        }
    }

    @Override
    public final void c(GeoElement element)
    {
        if (algebraFragment != null) {
            algebraFragment.removeElement(element);
        }
    }

    @Override
    public final void a(s arg) { }

    @Override
    public final void b(GeoElement element)
    {
        if (acceptsElement(element))
        {
            if (model.a)
            {
                c(element);
            }
            else
            {
                //尚未处理的添加直接取消，否则记录为待处理的删除
                if (!model.d.remove(element)) {
                    // Reached only when the element was not a queued addition, so it is queued as
                    // a pending removal instead.
                    model.e.add(element);
                }
            }
        }
    }

    @Override
    public final void d()
    {
        if (model.a())
        {
            if (algebraFragment != null)
            {
                int lastId = lastConstructionId;
                int newId = kernel.C();

                // Example: lastConstructionId 5 and C() returning 5, with b and c false and both
                // queues empty, returns without work; C() returning 6 stores 6 and rebuilds the
                // adapter.
                if (newId == lastId) {//如果不同，就刷新adapter
                    if ((!model.b) && (!model.c)
                            && (model.e.isEmpty()) && (model.d.isEmpty())) {
                        return;
                    }
                }
                lastConstructionId = newId;
                algebraFragment.refreshAdapter();
            }
        }
    }

    @Override
    public final void j()
    {
    }

    @Override
    public final void e()
    {
        if (model.a())
        {
            if (algebraFragment != null) {
                algebraFragment.resetInputView();
            }
        }
    }

    @Override
    public final void f()
    {
        if (model.a)
        {
            if (algebraFragment != null) {
                algebraFragment.clearElements();
            }
        }
        else
        {
            model.d.clear();
            model.e.clear();
            // Setting c makes the next d() rebuild the adapter even when C() is unchanged, since
            // the emptied queues no longer signal work.
            model.c = true;
        }
    }

    @Override
    public final void a(int index, ao arg) { }

    @Override
    public final void a(GeoElement[] element)
    {
        // Only a single non-null element starts editing; null, empty or multi-element arrays and a
        // null entry are ignored.
        if ((element != null) && (element.length == 1) && (element[0] != null)) {
            if (algebraFragment != null) {
                algebraFragment.startEditingElement(element[0]);
            }
        }
    }

    @Override
    public final void i()
    {


    }

    /**
     * app must already be set, since kernel is read from app.T; the controller is passed to
     * kernel.a here and to kernel.c in release(). Seeding lastConstructionId from C() keeps the
     * first d() from rebuilding when C() is unchanged and nothing is queued.
     */
    void initialize()
    {
        kernel = app.T;
        kernel.a(this);
        visibility = AlgebraController.Visibility.NOT_SET;
        relevanceBypass = false;
        lastConstructionId = kernel.C();

        model = new j();
        model.a = false;
    }

    void registerSettingsListener()
    {
        // Runs only when app.ac() is true, and uses kernel, so it must follow initialize().
        if (app.ac())
        {
            o settings = app.aP().a(1);
            k listener = new k(this, kernel, settings);
            settings.a(listener);
        }
    }

    public final void setVisible(boolean visible)
    {
        if (visible) {
            visibility = AlgebraController.Visibility.SHOWN;
        } else {
            visibility = AlgebraController.Visibility.HIDDEN;
        }
    }

    public final void release()
    {
        // f() runs first, so the fragment is cleared or the queues emptied before the controller
        // goes to kernel.c and the adapter is redrawn.
        f();
        kernel.c(this);
        refreshView();
    }

    public final void refreshView()
    {
        if (algebraFragment != null) {
            algebraFragment.refreshAdapter();
        }
    }

    private boolean isRelevant(GeoElement element)
    {
        return (!app.a(n.G3D_AV_UPDATES_RELEVANT_GEOS_AND_PROPERTIES)) || (org.obnenex.common.h.l.a.a_2.a(app, element));
    }

    private boolean acceptsElement(GeoElement element)
    {
        return (relevanceBypass) || (isRelevant(element));
    }

    enum Visibility
    {
        SHOWN,
        HIDDEN,
        NOT_SET
    }
}
