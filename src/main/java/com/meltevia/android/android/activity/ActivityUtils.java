package com.meltevia.android.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.meltevia.android.android.BaseActivity;
import com.meltevia.android.android.fragment.material.EmptyMaterialsFragmentImpl;
import com.meltevia.android.android.fragment.material.MaterialsCallback;
import com.meltevia.android.android.fragment.material.MaterialsGridFragment;
import com.meltevia.android.android.fragment.material.MaterialsPresenter;
import com.meltevia.android.android.fragment.material.MaterialsView;
import com.meltevia.android.android.fragment.material.presentation.OnMaterialSelectedListener;
import com.meltevia.android.main.AppA;
import com.meltevia.android.resources.R;
import com.meltevia.android.sync.SyncTaskQueue;

import org.obnenex.common.move.ggtapi.models.Material;
import org.obnenex.common.move.ggtapi.models.h;

import java.util.ArrayList;
import java.util.List;

/**
 * The materials screen: a search field over a grid of materials (the featured ones first when
 * nothing is searched), or the empty screen. The chosen material goes back to the calling
 * activity (extra "material"), with the last query (extra "last_query").
 */
public abstract class ActivityUtils extends BaseActivity
        implements MaterialsView, OnMaterialSelectedListener {

    protected AppA appProvider;
    protected MaterialsPresenter presenter;
    protected SyncTaskQueue accountStore;
    protected MaterialsCallback featuredCallback;
    protected String query;
    protected ArrayList<Material> featuredMaterials;
    protected ArrayList<Material> materials;
    protected Tracker tracker;
    protected EditText searchText;
    private boolean loading;

    /**
     * Whether the material is a worksheet.
     */
    public static boolean isWorksheet(Material material) {
        // A material whose type is null is neither a worksheet nor supported.
        return material.c == Material.a_2.ws;
    }

    /**
     * Whether this app can open the material: a construction made with it.
     */
    public static boolean isSupported(AppA app, Material material) {
        // Both must hold: a material of type ggb that does not match the current app is not
        // supported.
        return material.c == Material.a_2.ggb && app.matchesCurrentApp(material);
    }

    /**
     * Connects the presenter to this screen.
     */
    protected final void init() {
        // The presenter gets its view before any search, so its answers reach this screen.
        presenter.view = this;
        if (query == null) {
            // After init, query is never null; search, initSearchView and showMaterials call its
            // methods.
            query = "";
        }
    }

    /**
     * Asks for the materials of the query, and for the featured ones, unless they are known.
     */
    protected final void loadMaterials() {
        // A null list means never loaded or marked for reload. A list already held is not asked
        // for again.
        if (materials == null) {
            presenter.search(query);
        }
        // The empty list left by onFeaturedMaterialsError counts as unknown, so the next load
        // tries the featured materials again.
        if (featuredMaterials == null || featuredMaterials.isEmpty()) {
            featuredCallback.load();
        }
    }

    protected final void initSearchView() {
        if (searchText != null) {
            searchText.setText(query);
            // Puts the cursor after the restored query, for example at 5 for "cubes".
            searchText.setSelection(query.length());
        }
    }

    /**
     * Shows the materials known now: the grid, or the empty screen; nothing while loading or
     * before the views exist.
     */
    protected final void showMaterials() {
        // A screen that is finishing gets no fragment transaction. While materials is null the old
        // fragment stays in place.
        if (searchText == null || loading || materials == null || isFinishing()) {
            return;
        }
        // Featured materials appear only with an empty query; a search shows its results alone.
        ArrayList<Material> featured = query.isEmpty() ? featuredMaterials : null;
        Fragment fragment;
        if (materials.isEmpty() && (featured == null || featured.isEmpty())) {
            fragment = EmptyMaterialsFragmentImpl.builder().build();
        } else {
            // Copies, so later changes to this screen's lists do not reach the fragment.
            fragment = MaterialsGridFragment.builder().withMaterials(new ArrayList<>(materials))
                    .withFeaturedMaterials(featured == null ? null : new ArrayList<>(featured))
                    .build();
        }
        // Answers can arrive after the state was saved, when commit() would throw; such a change
        // may be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.materials_container, fragment).commitAllowingStateLoss();
    }

    /**
     * The result of a screen this one started: a reload asks for the materials again.
     */
    protected final void onMaterialResult(int resultCode, boolean reload) {
        // resultCode is not looked at; only reload matters.
        if (reload) {
            materials = null;
            loadMaterials();
        }
    }

    /**
     * Searches for the text of the search field.
     */
    final void search() {
        // Trimmed, so " x " and "x" are the same query, and a blank field counts as the empty
        // query with featured materials.
        query = searchText.getText().toString().trim();
        materials = null;
        presenter.search(query);
        hideKeyboard();
    }

    /**
     * Empties the search field and lists all materials again.
     */
    final void clearSearch() {
        // The field is emptied first, because search reads its text.
        searchText.setText("");
        search();
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.setScreenName("MaterialActivity");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onBackPressed() {
        // The query goes back even on a cancel, so the caller can open the screen again with it.
        setResult(Activity.RESULT_CANCELED, new Intent().putExtra("last_query", query));
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        presenter.cancelRequest();
        featuredCallback.cancelRequest();
        super.onDestroy();
    }

    // ------------------------------------------------------------------ MaterialsView

    @Override
    public void showLoading() {
        // Until showMaterials(list), showEmpty or showError clears this flag, showMaterials()
        // draws nothing.
        loading = true;
    }

    @Override
    public void showMaterials(List<Material> list) {
        loading = false;
        // Copied, so the presenter's list is not shared with this screen.
        materials = new ArrayList<>(list);
        showMaterials();
    }

    @Override
    public void showEmpty() {
        loading = false;
        materials = new ArrayList<>();
        showMaterials();
    }

    @Override
    public void showError() {
        appProvider.showError(appProvider.localize("phone_try_again_loading"));
        // An error ends like an empty result, which clears loading and shows the empty screen.
        showEmpty();
    }

    /**
     * The featured materials arrived.
     */
    public void showFeaturedMaterials(List<Material> list) {
        featuredMaterials = new ArrayList<>(list);
        showMaterials();
    }

    public void onFeaturedMaterialsError() {
        // An empty list rather than null lets the screen draw without featured materials.
        // loadMaterials asks again later.
        featuredMaterials = new ArrayList<>();
        showMaterials();
    }

    /**
     * Returns the chosen material to the calling activity.
     */
    @Override
    public void onMaterialSelected(Material material) {
        Intent data = new Intent();
        // The material must be an h; any other kind makes this cast throw ClassCastException.
        data.putExtra("material", new com.meltevia.android.data.model.parcel.Material((h) material));
        data.putExtra("last_query", query);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // With no input service or no focused view, the keyboard is left as it is.
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
