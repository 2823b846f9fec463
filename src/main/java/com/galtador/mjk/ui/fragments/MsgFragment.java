/*
 * Keeps the loaded notices in msgs, which the inner adapter reads directly. The presenter's
 * callbacks drive the list: refreshList replaces msgs, loadMoreData appends a page and advances
 * pageNo, and notifyDataChanged drops a deleted row. Each then calls showList to redraw and toggle
 * the empty text. The refresh and load-more gestures ask the presenter for a fresh list or for
 * page pageNo + 1.
 */
package com.galtador.mjk.ui.fragments;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtador.mjk.R;
import com.galtador.mjk.base.BaseFragment;
import com.galtador.mjk.base.contract.MsgContract;
import com.galtador.mjk.presenter.MsgPresenter;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.widgt.SwipeRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Messages tab: the device notices of the message center ({"data":[{id, title, body, gmtCreate}]}),
 * paged, with pull-to-refresh and a delete action per row. The first load runs when the tab is
 * first shown.
 */
public class MsgFragment extends BaseFragment<MsgPresenter> implements MsgContract.View {
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Last page shown; a refresh resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Shared between the fragment and MsgListAdapter; every change to it is followed by showList,
     * so the adapter is notified.
     */
    private final List<JSONObject> msgs = new ArrayList<>();
    private MsgListAdapter mAdapter;

    public static MsgFragment newInstance() {
        return new MsgFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initStatusBar();
        mAdapter = new MsgListAdapter();
        lv.setAdapter(mAdapter);
        srl.setItemCount(0);
        srl.setOnRefreshListener(() -> mPresenter.refreshList());
        // Asks for the page after the last one shown, for example page 3 when pageNo is 2; pageNo
        // itself moves only when that page returns rows.
        srl.setOnLoadMoreListener(() -> mPresenter.loadMoreData(pageNo + 1));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mPresenter.refreshList();
    }

    /**
     * Reads the top-level "data" array from the payload's JSON text; a null payload or a missing
     * array gives an empty list, so callers never get null.
     */
    private static List<JSONObject> parse(Object data) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = data == null ? null : JSON.parseObject(data.toString()).getJSONArray("data");
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                list.add(array.getJSONObject(i));
            }
        }
        return list;
    }

    private void showList() {
        mAdapter.notifyDataSetChanged();
        // The empty text shows whenever msgs has no rows, including after a failed first refresh.
        tv_empty.setVisibility(msgs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshList(Object data) {
        srl.setRefreshing(false);
        msgs.clear();
        msgs.addAll(parse(data));
        pageNo = 1;
        showList();
    }

    @Override
    public void refreshListFail() {
        srl.setRefreshing(false);
        showList();
    }

    @Override
    public void loadMoreData(Object data) {
        srl.setLoading(false);
        List<JSONObject> page = parse(data);
        // An empty page leaves msgs and pageNo unchanged, so the next load-more asks for the same
        // page number again.
        if (page.isEmpty()) {
            DialogUtil.show("没有更多的消息了");
        } else {
            msgs.addAll(page);
            pageNo++;
            showList();
        }
    }

    @Override
    public void loadMoreDataFail() {
        // pageNo is not advanced, so a retry requests the same page.
        srl.setLoading(false);
    }

    @Override
    public void notifyDataChanged(int position) {
        // Out-of-range positions are ignored, so a repeated delete callback does not throw.
        if (position >= 0 && position < msgs.size()) {
            msgs.remove(position);
            showList();
        }
    }

    private void confirmDelete(JSONObject msg, int position) {
        // The message id goes to the presenter together with the row position, which
        // notifyDataChanged later uses to remove the row.
        new AlertDialog.Builder(mContext)
                .setMessage("确定删除该消息吗？")
                .setPositiveButton("确定", (d, w) -> mPresenter.deleteMsg(msg.getLongValue("id"), position))
                .setNegativeButton("取消", (d, w) -> {
                })
                .show();
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Applies only on API 23 and above; it assumes a MainActivity host and a LinearLayout
            // parent for rl_root.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rl_root.getLayoutParams();
            lp.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            rl_root.setLayoutParams(lp);
        }
    }

    private class MsgListAdapter extends BaseAdapter {
        /**
         * One formatter per adapter, using the device's default time zone and locale.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        @Override
        public int getCount() {
            return msgs.size();
        }

        @Override
        public Object getItem(int position) {
            return msgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_msg, null);
            }
            JSONObject msg = msgs.get(position);
            TextView tv_msg_title = convertView.findViewById(R.id.tv_msg_title);
            TextView tv_msg_body = convertView.findViewById(R.id.tv_msg_body);
            TextView tv_msg_time = convertView.findViewById(R.id.tv_msg_time);
            TextView tv_msg_delete = convertView.findViewById(R.id.tv_msg_delete);
            tv_msg_title.setText(msg.getString("title"));
            tv_msg_body.setText(msg.getString("body"));
            Object time = msg.get("gmtCreate");
            // A numeric gmtCreate is taken as epoch milliseconds and shown as "yyyy-MM-dd HH:mm";
            // any other value is shown as its text, and null as an empty string.
            tv_msg_time.setText(time instanceof Number ? format.format(new Date(((Number) time).longValue()))
                    : time == null ? "" : time.toString());
            // The listener is replaced on every bind because convertView may come from another
            // row; it captures this row's message and position.
            tv_msg_delete.setOnClickListener(v -> confirmDelete(msg, position));
            return convertView;
        }
    }
}
