/*
 * Shows install records in a paged, swipe-refreshable list. Setup waits for the enter animation.
 * listInit then attaches the adapter, registers the refresh and load-more listeners with the
 * presenter, and asks for the first page. The presenter answers through refreshList, which
 * replaces the list and resets the page counter to 1, or loadMoreData, which appends a page and
 * advances the counter. The adapter reads apk_list on every call, so both paths only need to
 * notify it.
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
import com.galtador.mjk.base.contract.InstallRecordContract;
import com.galtador.mjk.model.bean.InstallBean;
import com.galtador.mjk.presenter.InstallRecordPresenter;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.widgt.HeaderView;
import com.galtador.mjk.widgt.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class InstallRecorFragment extends BaseFragment<InstallRecordPresenter> implements InstallRecordContract.View {
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    @BindView(R.id.lv)
    ListView lv;
    private boolean isLoading;
    /**
     * The page number for the next load-more request: 0 before any refresh, 1 after each refresh,
     * and one higher after each non-empty appended page.
     */
    private int pageNo = 0;
    /**
     * The adapter reads this field on every call, so refreshList can swap in a new list object and
     * the adapter sees it after notify.
     */
    private List<InstallBean> apk_list = new ArrayList<>();
    private RecordListAdapter mAdapter;

    public static InstallRecorFragment newInstance() {
        return new InstallRecorFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initEventAndData() {
        header.setLeftListener(view -> {
            pop();
        });
        initStatusBar();
    }


    /**
     * List setup and the first presenter request are deferred until the enter transition has
     * finished.
     */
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
                //刷新控件颜色
                srl.setColorSchemeResources(R.color.colorAccent,
                        android.R.color.holo_blue_bright, R.color.colorPrimaryDark,
                        android.R.color.holo_orange_dark, android.R.color.holo_red_dark,
                        android.R.color.holo_purple);
                srl.setItemCount(0);
                srl.measure(0, 0);
                srl.setRefreshing(false);
                initEvent();
                mPresenter.refreshList();
    }

    private void initEvent() {
        // Registered after the adapter is set, so results arriving from these requests always find
        // mAdapter present.
        srl.setOnRefreshListener(() -> mPresenter.refreshList());
        // pageNo is read when the swipe happens, e.g. right after a refresh it requests page 1.
        srl.setOnLoadMoreListener(() -> mPresenter.loadMoreData(pageNo));
    }


    private void initStatusBar() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) header.getLayoutParams();
            params.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            header.setLayoutParams(params);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void refreshList(List<InstallBean> record) {
        // The spinner is stopped only if it is showing, which covers both a swipe refresh and the
        // initial request from listInit.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
        this.apk_list = record;
        // mAdapter is null if a result arrives before listInit has run.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // Reset so the next load more asks for page 1: refresh, then a page of 10 makes pageNo 2,
        // and an empty page leaves it at 2.
        pageNo = 1;
    }

    @Override
    public void refreshListFail() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    @Override
    public void loadMoreData(List<InstallBean> record) {
        isLoading = false;
        srl.setLoading(false);
        // A null or empty page shows a message and leaves pageNo unchanged, so the next pull
        // retries the same page.
        if (record == null || record.size() == 0) {
            DialogUtil.show("没有更多的记录了");
        } else {
            for (InstallBean record1 : record) {
                apk_list.add(record1);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            pageNo++;
        }
    }

    @Override
    public void loadMoreDataFail() {
        // A failed load only clears the loading state; pageNo stays, so a retry asks for the same
        // page.
        isLoading = false;
        srl.setLoading(false);
    }


    /**
     * Inner class so its methods read the fragment's current apk_list rather than a copy taken at
     * construction.
     */
    private class RecordListAdapter extends BaseAdapter {

        public RecordListAdapter() {

        }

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
            final InstallBean item = apk_list.get(position);
            // Rows are inflated only when no recycled view is offered; every text view is then set
            // on each call so a reused row keeps no stale text.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_install, null);
            }
            TextView tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            TextView tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            String now_time = item.getInstallInstallTime();
            if (now_time != null && !now_time.equals("")) {
                // Only the part before the first space is shown, e.g. "day time" displays as
                // "day".
                tv_time.setText(now_time.split(" ")[0]);
            } else {
                tv_time.setText("");
            }
            tv_type.setText(item.getInstallMonitorType());
            String is_receive = item.getInstallIsReceive();
            if (is_receive != null){
                // Exactly "1" selects the first label; any other non-null value selects the
                // second.
                tv_state.setText(is_receive.equals("1")?"已报安装":"未报安装");
            } else {
                tv_state.setText("");
            }
            return convertView;
        }
    }


}
