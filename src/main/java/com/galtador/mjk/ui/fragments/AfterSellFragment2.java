/*
 * Variant after-sales menu offering installation and repair, each with its own click method. Each
 * method pushes a form onto the parent fragment's stack unless one is already there. newInstance
 * returns a lazily created shared instance guarded by double-checked locking. onViewCreated must
 * run before any click because it stores the parent fragment.
 */
package com.galtador.mjk.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtador.mjk.R;
import com.galtador.mjk.base.SimpleFragment;
import com.galtador.mjk.ui.activitys.MainActivity;

import me.yokeyword.fragmentation.SupportFragment;

public class AfterSellFragment2 extends SimpleFragment
{
	/**
	 * Volatile so the unlocked first read in newInstance sees a fully built instance.
	 */
	private static volatile AfterSellFragment2 afterSellFragment;
	@BindView(R.id.ll_root) LinearLayout ll_root;

	protected SupportFragment parentFragment;

	// 标准的单例模式
	public static AfterSellFragment2 newInstance(){
		if(afterSellFragment == null){
			synchronized (AfterSellFragment2.class){
				if(afterSellFragment == null){
					afterSellFragment = new AfterSellFragment2();
				}
			}
		}
		return afterSellFragment;
	}

	@Override
	protected int getLayoutId(){
		return R.layout.fragment_aftersell2;
	}

	@Override
	protected void initEventAndData(){

	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
		super.onViewCreated(view, savedInstanceState);
		initStatusBar();

		// Both click handlers depend on this reference, so they work only after the view is
		// created.
		parentFragment = (SupportFragment) getParentFragment();
	}

	@OnClick(R.id.rl_install)
	public void installOnClick(){
		// Skips the push when an InstallAddFragment2 already exists, avoiding duplicate forms.
		InstallAddFragment2 fragment1 = parentFragment.findFragment(InstallAddFragment2.class);
		if(fragment1 == null){
			InstallAddFragment2 installAddFragment = InstallAddFragment2.newInstance();
			parentFragment.start(installAddFragment);
		}
	}

	@OnClick(R.id.rl_repair)
	public void repairOnClick(){
		// Same duplicate guard for the repair form.
		RepairAddFragment fragment2 = parentFragment.findFragment(RepairAddFragment.class);
		if(fragment2 == null){
			RepairAddFragment repairAddFragment = RepairAddFragment.newInstance();
			parentFragment.start(repairAddFragment);
		}
	}

	private void initStatusBar(){
		// Above API 22 the root is offset by the status bar height. Its parent layout must be a
		// RelativeLayout for this cast to hold.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1){
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_root.getLayoutParams();
			params.setMargins(0, ((MainActivity)mActivity).statusBarHeight1, 0, 0);
			ll_root.setLayoutParams(params);
		}
	}
}
