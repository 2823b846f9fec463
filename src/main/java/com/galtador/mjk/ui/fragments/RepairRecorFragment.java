/*
 * Shows a paged list of repair records with pull-to-refresh and load-more. The presenter fetches
 * the data and answers through the view callbacks: a refresh replaces apk_list and a load-more
 * appends to it, and both then notify RecordListAdapter, which reads apk_list directly. pageNo
 * ties the two paths together: a successful refresh sets it to 1, each non-empty extra page adds
 * one, and the load-more listener passes its current value to the presenter. The list, its
 * listeners and the first refresh are set up only once the enter animation has ended.
 */
package com.galtador.mjk.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.galtador.mjk.R;
import com.galtador.mjk.base.BaseFragment;
import com.galtador.mjk.base.contract.RepairRecordContract;
import com.galtador.mjk.model.bean.RepairBean;
import com.galtador.mjk.presenter.RepairRecordPresenter;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.widgt.HeaderView;
import com.galtador.mjk.widgt.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class RepairRecorFragment extends BaseFragment<RepairRecordPresenter> implements RepairRecordContract.View {

    private boolean isLoading;

    public static RepairRecorFragment newInstance() {
        return new RepairRecorFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initEventAndData() {
        header.setLeftListener(view -> pop());
        initStatusBar();
    }
    private void initStatusBar() {
        // Runs only above LOLLIPOP_MR1, that is on API 23 and up, and the cast requires the
        // hosting activity to be MainActivity.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) header.getLayoutParams();
            /**
             * 将 控件和状态栏 间隔出一段状态栏距离
             */
            lp.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            header.setLayoutParams(lp);

        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        listInit();
    }
    private void listInit() {
        mAdapter = new RecordListAdapter();
        lv.setDivider(null);
        lv.setAdapter(mAdapter);
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent, android.R.color.holo_blue_bright,
                R.color.colorPrimaryDark, android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark, android.R.color.holo_purple);
        srl.setItemCount(0);
        srl.measure(0,0);
        srl.setRefreshing(false);
        initEvent();
        // Requests the first page right away, without waiting for a swipe.
        mPresenter.refreshList();
    }
    private void initEvent() {
        srl.setOnRefreshListener(() -> {
            mPresenter.refreshList();
        });
        srl.setOnLoadMoreListener(() -> {
            // Sends pageNo as the callbacks keep it: 0 before any refresh succeeds, 1 right after
            // one, then one more after each non-empty page.
            mPresenter.loadMoreData(pageNo);
        });
    }
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    @BindView(R.id.lv)
    ListView lv;


    private List<RepairBean> apk_list = new ArrayList<>();
    private RecordListAdapter mAdapter;
    private int pageNo = 0;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Swaps the list reference rather than copying items; the adapter reads apk_list on every
     * call, so it sees the new list. pageNo resets to 1 so the next load-more asks for page 1.
     */
    @Override
    public void refreshList(List<RepairBean> data) {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
        this.apk_list = data;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        pageNo = 1;
    }

    @Override
    public void refreshListFail() {
        // Only the spinner is stopped; the old rows and pageNo stay as they were.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    @Override
    public void loadMoreData(List<RepairBean> data) {
        isLoading = false;
        srl.setLoading(false);
        // A null or empty page shows a 'no more records' dialog and leaves pageNo unchanged, so
        // the next attempt asks for the same page. Example: with pageNo at 1, a page of 10 rows
        // grows the list by 10 and pageNo becomes 2.
        if (data == null || data.size() == 0) {

            DialogUtil.show("没有更多的记录了");
            return;
        }
        for (RepairBean repairBean : data) {
            apk_list.add(repairBean);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        pageNo++;
    }

    @Override
    public void loadMoreDataFail() {
        isLoading = false;
        srl.setLoading(false);
    }

    /**
     * Holds no copy of the data; the count and the rows all come from whatever list apk_list
     * points to at the time, and each item id is its position.
     */
    private class RecordListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return apk_list.size();
        }

        @Override
        public Object getItem(int position) {
            return apk_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RepairBean bean = apk_list.get(position);

            // Inflates item_repair only when no recycled row is passed in; the three TextViews are
            // looked up again on every call.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_repair, null);
            }
            TextView tvType = (TextView) convertView.findViewById(R.id.tv_type);
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            TextView tvState = (TextView) convertView.findViewById(R.id.tv_state);

            tvTime.setText(bean.getRepairRepairTime());
            tvType.setText(bean.getRepairMonitorType());
            String flag = bean.getRepairIsReceive();
            // A repairIsReceive of "1" shows 'repair reported', any other non-null value shows
            // 'not reported', and null sets empty text, which keeps a recycled row from showing
            // the previous record's state.
            if (flag != null) {
                if (flag.equals("1")) {
                    tvState.setText("已报维修");
                } else {
                    tvState.setText("未报维修");
                }
            } else {
                tvState.setText("");
            }
            return convertView;
        }
    }


}
