// Stand-in for me.yokeyword.fragmentation.SupportFragment (Fragmentation library): a support
// Fragment with stack navigation over the support FragmentManager (fragments are tagged, and their
// back-stack entries named, by class name) and visibility callbacks: onLazyInitView on the first
// time it is visible (resumed, not hidden, parent visible), and onEnterAnimationEnd posted once
// after it (no animations here).
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class SupportFragment extends Fragment {
    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        supportVisible = false;
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Adds the fragment to this fragment's container in the same FragmentManager, hiding what is
     * shown there, as a back-stack entry.
     */
    public void start(SupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(getId(), toFragment, tag);
        for (Fragment f : fm.getFragments()) {
            if (f != null && f != toFragment && f.getId() == getId() && f.isAdded() && !f.isHidden()) {
                ft.hide(f);
            }
        }
        commit(fm, ft.addToBackStack(tag));
    }

    public void pop() {
        pop(getFragmentManager());
    }

    /**
     * Pops the stack back to the entry of the given fragment class, and that entry too if
     * includeTargetFragment.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(targetFragmentClass.getName(),
                includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        execute(fm);
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return find(getFragmentManager(), fragmentClass);
    }

    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return find(getChildFragmentManager(), fragmentClass);
    }

    /**
     * Adds all fragments to the container of the child FragmentManager and shows only the one at
     * showPosition. No back-stack entry.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            ft.add(containerId, toFragments[i], toFragments[i].getClass().getName());
            if (i != showPosition) {
                ft.hide(toFragments[i]);
            }
        }
        commit(fm, ft);
    }

    /**
     * Shows one child fragment and hides another.
     */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide(hideFragment);
        }
        commit(fm, ft);
    }

    private void updateVisibility() {
        boolean visible = isResumed() && !isHidden() && getView() != null;
        Fragment parent = getParentFragment();
        if (visible && parent != null) {
            visible = parent instanceof SupportFragment
                    ? ((SupportFragment) parent).supportVisible : parent.isResumed() && !parent.isHidden();
        }
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible && !lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedState);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (getView() != null) {
                    onEnterAnimationEnd(savedState);
                }
            });
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateVisibility();
                }
            }
        }
    }

    static void loadRoot(FragmentManager fm, int containerId, SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        commit(fm, fm.beginTransaction().add(containerId, toFragment, tag).addToBackStack(tag));
    }

    @SuppressWarnings("unchecked")
    static <T extends SupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        return (T) fm.findFragmentByTag(fragmentClass.getName());
    }

    static void pop(FragmentManager fm) {
        fm.popBackStack();
        execute(fm);
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        execute(fm);
    }

    /**
     * Runs the queued transactions now, unless this manager is already running them (a call from
     * inside a lifecycle callback), in which case they run right after.
     */
    private static void execute(FragmentManager fm) {
        if (fm.isDestroyed()) {
            return;
        }
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            if (!"FragmentManager is already executing transactions".equals(e.getMessage())) {
                throw e;
            }
        }
    }
}
