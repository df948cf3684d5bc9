/*
 * The final onCreateView builds the fixed page, places the subclass header into its app bar
 * through the two-argument onCreateView, then wires both menu lists. onViewCreated subscribes to
 * the menu result before asking for data, and onResume resets the header and lets the ViewModel
 * rescan when stale. Taps in either list reach the ViewModel with that list's adapter and row.
 */
package app.core.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.base.ui.adapter.BaseBindingAdapter;
import com.app.model.menu.MenuItem;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import app.cleanup.ui.home.BaseHomeViewModel;
import app.core.feature.clean.R;
import o00o000o.oOoo0oOO.o00o000o.scenes.adapter.MenuHomeAdapter;
import o00o000o.oOoo0oOO.o00o000o.scenes.adapter.MenuJumpAdapter;

/**
 * Home page base: inflates getLayoutId() into the binding class named by B (through its static
 * bind(View)) as the page's header, creates the ViewModel, then sets listeners and observers. Below
 * the header it lists the ViewModel's home menus (home and business items, then the jump items).
 */
public abstract class BaseHomeFragment<B extends ViewDataBinding, VM extends BaseHomeViewModel> extends Fragment {
    /**
     * Set in the two-argument onCreateView; getMBinding() returns null before the view is created.
     */
    private B mBinding;
    private VM mViewModel;
    private AppBarLayout appBar;
    private final MenuHomeAdapter menuAdapter = new MenuHomeAdapter();
    private final MenuJumpAdapter jumpAdapter = new MenuJumpAdapter();

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public void initListeners() {
    }

    public void observeViewModel() {
    }

    /** Called when the header is shown. */
    public void onScanReset() {
    }

    public B getMBinding() {
        return mBinding;
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(getLayoutId(), container, false);
        // B is read from the direct superclass's first type argument, so a subclass must extend
        // BaseHomeFragment directly with a concrete binding class; a raw subclass makes the
        // ParameterizedType cast fail.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            mBinding = (B) bindingClass.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            // A binding class without a public static bind(View) makes view creation fail here.
            throw new IllegalStateException("No bind(View) on " + bindingClass, e);
        }
        return root;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.cleanup_fragment_home, container, false);
        appBar = page.findViewById(R.id.home_app_bar);
        // The header binding exists before createViewModel and initListeners run, so both can use
        // getMBinding().
        appBar.addView(onCreateView(inflater, appBar));
        mViewModel = createViewModel();
        initListeners();
        menuAdapter.setItemClickListener(menuClick(menuAdapter));
        jumpAdapter.setItemClickListener(menuClick(jumpAdapter));
        ((RecyclerView) page.findViewById(R.id.home_menu_rv)).setAdapter(menuAdapter);
        ((RecyclerView) page.findViewById(R.id.home_jump_rv)).setAdapter(jumpAdapter);
        return page;
    }

    /** A menu tap opens the item's scene and saves the click. */
    private <T extends MenuItem> BaseBindingAdapter.OnItemClickListener<T> menuClick(RecyclerView.Adapter<?> adapter) {
        // adapter and position belong to the list tapped, so updateMenuItem changes the row in
        // that list.
        return (view, position, item) -> {
            mViewModel.onMenuItemClick(view.getContext(), item);
            mViewModel.updateMenuItem(adapter, position, item);
        };
    }

    /**
     * Replaces the adapter's items with the non-null lists in order and redraws all rows; lists of
     * 2 items, null and 3 items give 5 rows, and all-null input empties it.
     */
    private static void showMenus(BaseBindingAdapter<?> adapter, List<?>... lists) {
        adapter.getData().getItems().clear();
        for (List<?> list : lists) {
            if (list != null) adapter.getData().getItems().addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
        // Tied to the view lifecycle, so a recreated view adds a fresh observer and the old one
        // stops.
        mViewModel.getMenuLiveData().observe(getViewLifecycleOwner(), result -> {
            showMenus(menuAdapter, result.getMenuList(), result.getJunkMenuList());
            showMenus(jumpAdapter, result.getJumpMenuList());
        });
        mViewModel.loadHomeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onScanReset();
        // Uses the app bar found in onCreateView, so this relies on the view having been created.
        mViewModel.scanIfStale(requireContext(), appBar);
    }
}
