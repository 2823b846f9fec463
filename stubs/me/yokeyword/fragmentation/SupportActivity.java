// Stand-in for me.yokeyword.fragmentation.SupportActivity (Fragmentation library): an
// AppCompatActivity whose fragment stack lives in the support FragmentManager. The root fragment
// is one back-stack entry; back pops the stack while it has more than one entry, else finishes.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class SupportActivity extends AppCompatActivity {
    /**
     * Adds the fragment to the container, tagged and named by its class, as a back-stack entry.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        SupportFragment.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }

    public void pop() {
        SupportFragment.pop(getSupportFragmentManager());
    }

    /**
     * Kept only; fragment changes are not animated.
     */
    public void setFragmentAnimator(DefaultHorizontalAnimator animator) {
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }
}
