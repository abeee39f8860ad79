/*
 * Callback that receives a Boolean result, puts back the construction's o flag, and on success
 * applies the context's b definition to the geos selected in the owner presenter's dialog. For
 * each selected geo other than the first point that is an fq or passes bF(), the selection view's
 * h() helper returns new elements. All of these are collected and handed to the view in one call.
 */
package com.meltevia.android.gui.formula;

import java.util.ArrayList;
import java.util.Arrays;

import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.bf;
import org.obnenex.common.kernel.geos.fq;
import org.obnenex.common.kernel.k_2;

final class ApplyDependentsCallback implements org.obnenex.common.p.b_2 {
    final k_2 construction;
    final boolean restoreFlag;
    final org.obnenex.common.kernel.aa kernel;
    final org.obnenex.common.h.a.a.a_2 context;
    final FormulaPresenter owner;

    ApplyDependentsCallback(
            FormulaPresenter owner, k_2 construction, boolean restoreFlag,
            org.obnenex.common.kernel.aa kernel, org.obnenex.common.h.a.a.a_2 context
    ){
        this.owner = owner;
        this.construction = construction;
        this.restoreFlag = restoreFlag;
        this.kernel = kernel;
        this.context = context;
    }

    @Override
    public final void a(Object result){
        // The result must be a Boolean: any other type throws ClassCastException on the cast, and
        // null throws NullPointerException when unboxed.
        boolean success = ((Boolean)result).booleanValue();
        // The flag is restored before the success check, so it is put back on failure as well as
        // on success.
        construction.o = restoreFlag;
        if(success) {
            bf definition = context.b;
            org.obnenex.common.kernel.m.x[] points = this.owner.dialog.selection.points;
            GeoElement[] geos = this.owner.dialog.selection.geos;
            org.obnenex.common.euclidian.s euclidianView = this.owner.dialog.selection.view;
            // points[0] is read whenever geos is non-empty, so points must then hold at least one
            // entry.
            if(geos.length > 0){
                ArrayList created = new ArrayList();
                org.obnenex.common.kernel.m.x firstPoint = points[0];
                // apply the definition to every selected geo except the first point
                for(int i = 0; i < geos.length; i++)
                    if((geos[i] != firstPoint) && (((geos[i] instanceof fq)) || (geos[i].bF())))
                        created.addAll(Arrays.asList(euclidianView.h().a(geos[i], definition, firstPoint)));
                // The view and kernel are only touched when something was created; for example,
                // three geos that all fail the type test leave created empty and skip both calls.
                if(!created.isEmpty()){
                    euclidianView.c(created);
                    kernel.j().e(true);
                }
            }
        }
    }
}
