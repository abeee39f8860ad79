package com.meltevia.android.android.fragment.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app settings' rows, built from the kernel's property models, change the settings they name.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {

    @Test
    public void theRoundingSelectorAndTheAuxiliaryObjectsSwitchChangeTheKernel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppA app = AppProvider.getApp(activity);
        PropertiesFragment page = new PropertiesFragment();
        page.setItems(new org.obnenex.common.n.l(
                new org.obnenex.common.n.a.b.a_2(app.T, app.localization),
                new org.obnenex.common.n.a.a.b_2(app, app.localization)));
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), page).commitNow();
        RecyclerView rows = layOut(page.getView().findViewById(R.id.recycler_view));

        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        RecyclerView options = layOut(findList(popup.getContentView()));
        options.getChildAt(4).performClick();
        assertEquals(4, app.T.getPrintDecimals());

        boolean shown = app.isShowAuxiliaryObjects();
        ((SwitchCompat) rows.getChildAt(1)).performClick();
        assertNotEquals(shown, app.isShowAuxiliaryObjects());
    }

    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
