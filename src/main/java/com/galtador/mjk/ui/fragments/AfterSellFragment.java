/*
 * Shows an after-sales menu with two entries, installation and maintenance, each opening a form
 * fragment on the parent fragment's stack. newInstance hands out one shared instance, created
 * lazily with double-checked locking on a volatile field. ButterKnife binds the views in
 * onCreateView and they are released in onDestroyView. onViewCreated then pads the root below the
 * status bar and stores the parent fragment that the click handler uses, so clicks work only once
 * the view exists inside a SupportFragment parent.
 */
package com.galtador.mjk.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galtador.mjk.R;
import com.galtador.mjk.base.SimpleFragment;
import com.galtador.mjk.ui.activitys.MainActivity;

import me.yokeyword.fragmentation.SupportFragment;

public class AfterSellFragment extends SimpleFragment
{
	/**
	 * Volatile so a thread reading it outside the lock sees a fully constructed object.
	 */
	private static volatile AfterSellFragment afterSellFragment;
	@BindView(R.id.ll_root) LinearLayout ll_root;

	Unbinder unbinder;
	protected SupportFragment parentFragment;

	// 标准的单例模式
	public static AfterSellFragment newInstance(){
		// The outer check avoids locking once the instance exists. The inner check, inside the
		// lock, stops two threads that both saw null from each creating one.
		if(afterSellFragment == null){
			synchronized (AfterSellFragment.class){
				if(afterSellFragment == null){
					afterSellFragment = new AfterSellFragment();
				}
			}
		}
		return afterSellFragment;
	}

	@Override
	protected int getLayoutId(){
		return R.layout.fragment_aftersell;
	}

	@Override
	protected void initEventAndData(){

	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
		super.onViewCreated(view, savedInstanceState);
		initStatusBar();

		// Clicks call findFragment and start on this parent, so the host must be a
		// SupportFragment.
		parentFragment = (SupportFragment) getParentFragment();
	}

	private void initStatusBar(){
		// Above API 22 (Lollipop MR1) the root gets a top margin equal to the status bar height
		// held by MainActivity. This requires a LinearLayout parent and a MainActivity host.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1){
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_root.getLayoutParams();
			params.setMargins(0, ((MainActivity)mActivity).statusBarHeight1, 0, 0);
			ll_root.setLayoutParams(params);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

		View view =  super.onCreateView(inflater, container, savedInstanceState);
		// The Unbinder is kept so onDestroyView can clear the bound views and listeners.
		unbinder =  ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView(){
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick({R.id.ll_installation, R.id.ll_maintenance})
	public void onViewClicked(View view){
		switch (view.getId()) {
			case R.id.ll_installation:
				// A form already on the stack is not pushed again, so repeated taps open at most
				// one copy.
				InstallAddFragment fragment1 = parentFragment.findFragment(InstallAddFragment.class);
				if(fragment1 == null){
					InstallAddFragment installAddFragment = InstallAddFragment.newInstance();
					parentFragment.start(installAddFragment);
				}
				break;
			case R.id.ll_maintenance:

				MaintenanceAddFragment fragment2 = parentFragment.findFragment(MaintenanceAddFragment.class);
				if(fragment2 == null){
					MaintenanceAddFragment maintenanceAddFragment = MaintenanceAddFragment.newInstance();
					parentFragment.start(maintenanceAddFragment);
				}
				break;
		}
	}
}
