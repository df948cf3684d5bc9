package app.core.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.lang.reflect.ParameterizedType;

import app.cleanup.ui.home.BaseHomeViewModel;

/**
 * Home page base: inflates getLayoutId() into the binding class named by B (through its static
 * bind(View)), creates the ViewModel, then sets listeners and observers.
 */
public abstract class BaseHomeFragment<B extends ViewDataBinding, VM extends BaseHomeViewModel> extends Fragment {
    private B mBinding;
    private VM mViewModel;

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
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            mBinding = (B) bindingClass.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No bind(View) on " + bindingClass, e);
        }
        return root;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = onCreateView(inflater, container);
        mViewModel = createViewModel();
        initListeners();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        onScanReset();
    }
}
