/*
 * Shows and manages one bound device. It reads an AccountDevDTO from the arguments, displays its
 * nickname, product name and device name, and offers rename, user management, QR sharing and
 * unbinding. Navigation entries push child fragments with the needed fields in a Bundle, skipping
 * the push when that fragment already exists. Network work goes through the CurrencyPresenter
 * injected in initInject, which reports back through toShareQrFragment, popToMainFragment and
 * changeDevName.
 */
package com.galtador.mjk.ui.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galtador.mjk.R;
import com.galtador.mjk.base.BaseFragment;
import com.galtador.mjk.base.contract.CurrencyContract;
import com.galtador.mjk.component.RxBus;
import com.galtador.mjk.model.dto.AccountDevDTO;
import com.galtador.mjk.model.events.RefreshDevListEvent;
import com.galtador.mjk.presenter.CurrencyPresenter;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.widgt.HeaderView;

public class CurrencyFragment extends BaseFragment<CurrencyPresenter> implements CurrencyContract.View
{
	@BindView(R.id.header) HeaderView header;
	@BindView(R.id.tv_remark_name) TextView tv_remark_name;
	@BindView(R.id.tv_model) TextView tv_model;
	@BindView(R.id.tv_heading_code) TextView tv_heading_code;

	/**
	 * When the argument is absent the fragment pops itself, yet the click handlers read this field
	 * without a null check.
	 */
	private AccountDevDTO accountDevDTO;//通过Bundle传递过来的数据

	/**
	 * Request code matched in onActivityResult, together with result code 200.
	 */
	private static final int DEVNAME_CODE = 202;

	public static CurrencyFragment newInstance(){
		CurrencyFragment fragment = new CurrencyFragment();
		return fragment;
	}

	@Override
	protected int getLayoutId(){
		return R.layout.fragment_currency;
	}

	@Override
	protected void initEventAndData(){
		initStatusBar();

		mPresenter.initRxBusSubscribe();

		// The fragment must be created with arguments, because getArguments is dereferenced
		// directly. A missing DTO pops the screen instead of rendering it.
		accountDevDTO = (AccountDevDTO) getArguments().getSerializable("AccountDevDTO");
		if(accountDevDTO == null){
			pop();
		} else {
			// A null or empty nickname shows 未设置 (not set). For example, "" displays 未设置 and
			// "Kitchen" displays as is.
			tv_remark_name.setText((accountDevDTO.getNickName()==null || accountDevDTO.getNickName().length()<=0) ? "未设置" : accountDevDTO.getNickName());
			tv_model.setText(accountDevDTO.getProductName());
			tv_heading_code.setText(accountDevDTO.getDeviceName());
		}

		// The header's left button pops back.
		header.setLeftListener(view -> pop());
	}

	@Override
	public void toShareQrFragment(Object result){
		ShareQrFragment fragment = findFragment(ShareQrFragment.class);
		if(fragment == null){
			Bundle bundle = new Bundle();
			// The presenter result is parsed as JSON text and only its qrKey string is forwarded.
			// result must be non-null because toString is called on it.
			bundle.putSerializable("qrKey", JSON.parseObject(result.toString()).getString("qrKey"));
			ShareQrFragment shareQrFragment = ShareQrFragment.newInstance();
			shareQrFragment.setArguments(bundle);
			start(shareQrFragment);
		}
	}

	@OnClick(R.id.lay_dev_name)
	public void toModifyDevnameFragment() {
		ModifyDevnameFragment fragment = findFragment(ModifyDevnameFragment.class);
		if(fragment == null){
			Bundle bundle = new Bundle();
			bundle.putString("iotId", accountDevDTO.getIotId());
			// The current nickname is passed so the rename screen can prefill it.
			bundle.putString("nickname", accountDevDTO.getNickName());
			ModifyDevnameFragment modifyDevnameFragment = ModifyDevnameFragment.newInstance();
			modifyDevnameFragment.setArguments(bundle);
			start(modifyDevnameFragment);
		}
	}
	@OnClick(R.id.lay_user_manage)
	public void toUserManageFragment() {
		UserManageFragment fragment = findFragment(UserManageFragment.class);
		if(fragment == null){
			Bundle bundle = new Bundle();
			// The ownership flag travels under managerFlag as its String.valueOf text.
			bundle.putString("managerFlag", String.valueOf(accountDevDTO.getOwned()));
			bundle.putString("iotId", accountDevDTO.getIotId());
			UserManageFragment userManageFragment = UserManageFragment.newInstance();
			userManageFragment.setArguments(bundle);
			start(userManageFragment);
		}
	}

	@Override
	public void popToMainFragment(){
		// Posts a refresh event so the device list reloads, then pops back to MainFragment.
		// Passing false keeps MainFragment itself on the stack.
		RxBus.getDefault().post(new RefreshDevListEvent(true));
		popTo(MainFragment.class, false);
	}
	@Override
	public void changeDevName(String name) {
		tv_remark_name.setText(name);
	}

	@OnClick(R.id.lay_share_qr)
	public void onClickShareQrBtn() {
		mPresenter.share_qr(accountDevDTO.getIotId());
	}

	@OnClick(R.id.lay_remove_bind)
	public void onClickRemoveBindBtn() {
		// Unbinding runs only after the user confirms. The cancel button just closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage("确定解除绑定吗？");
		builder.setPositiveButton("确定", (dialogInterface, i) -> mPresenter.unbindDev(accountDevDTO.getIotId()));
		builder.setNegativeButton("取消", (dialogInterface, i)->{});
		builder.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);

		// Only a DEVNAME_CODE request with result code 200 and non-null data updates the name.
		// Both the label and the DTO are set, so later screens opened from here get the new
		// nickname. An empty name shows 未设置.
		if(requestCode == DEVNAME_CODE && resultCode == 200){
			if(data != null){
				String name = data.getStringExtra("name");
				tv_remark_name.setText(name.length()>0 ? name : "未设置");

				accountDevDTO.setNickName(name);
			}
		}
	}

	@Override
	protected void initInject(){
		getFragmentComponent().inject(this);//Dagger注入
	}

	private void initStatusBar(){
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1){
			// Above API 22 the header is offset by the status bar height. This requires a
			// LinearLayout parent and a MainActivity host.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) header.getLayoutParams();
			params.setMargins(0, ((MainActivity)mActivity).statusBarHeight1, 0, 0);
			header.setLayoutParams(params);
		}
	}
}
