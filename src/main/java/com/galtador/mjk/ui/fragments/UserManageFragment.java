/*
 * initEventAndData reads the device id, attaches the adapter and asks the presenter for the first
 * page. The presenter answers through the View callbacks, which rewrite the shared users list the
 * adapter draws from and the pageNo counter that load-more requests build on. A refresh replaces
 * the rows and resets pageNo, a load more appends and advances it only when a non-empty page
 * arrives, and notifyDataChanged drops a single row by position.
 */
package com.galtador.mjk.ui.fragments;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtador.mjk.R;
import com.galtador.mjk.base.BaseFragment;
import com.galtador.mjk.base.contract.UserManagerContract;
import com.galtador.mjk.presenter.UserManagePresenter;
import com.galtador.mjk.ui.activitys.MainActivity;
import com.galtador.mjk.util.DialogUtil;
import com.galtador.mjk.widgt.HeaderView;
import com.galtador.mjk.widgt.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Users bound to one device (argument "iotId").
 * Rows come from /uc/listBindingByDev ({"data":[{identityId, identityAlias, owned}]}), paged;
 * the device's manager can unbind the other users.
 */
public class UserManageFragment extends BaseFragment<UserManagePresenter> implements UserManagerContract.View {
    @BindView(R.id.header)
    HeaderView header;
    @BindView(R.id.srl)
    SwipeRefreshView srl;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Every presenter request here (refresh, load more, unbind) sends this device id.
     */
    private String iotId;
    /**
     * Last page shown; a refresh resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Shared by the callbacks and the adapter; each change is followed by showList so the ListView
     * redraws.
     */
    private final List<JSONObject> users = new ArrayList<>();
    private UserListAdapter mAdapter;

    public static UserManageFragment newInstance() {
        return new UserManageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_manage;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initStatusBar();
        header.setLeftListener(v -> pop());
        // The fragment must be given an arguments bundle holding iotId before this runs; a null
        // bundle throws here.
        iotId = getArguments().getString("iotId");

        mAdapter = new UserListAdapter();
        lv.setAdapter(mAdapter);
        // A threshold of zero lets load more fire on any non-empty list whose last row is visible.
        srl.setItemCount(0);
        srl.setOnRefreshListener(() -> mPresenter.refreshList(iotId));
        // Asks for the page after the last one shown; pageNo itself moves only when that page
        // arrives. Example: right after a refresh pageNo is 1, so this requests page 2.
        srl.setOnLoadMoreListener(() -> mPresenter.loadMoreData(iotId, pageNo + 1));
        mPresenter.refreshList(iotId);
    }

    /**
     * Parses data.toString() as JSON and reads its data array. A null response or a missing array
     * gives an empty list, so callers never receive null.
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
        tv_empty.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshList(Object data) {
        // Refresh brings page 1, so the rows are replaced rather than appended and the counter
        // restarts; the next load more asks for page 2.
        srl.setRefreshing(false);
        users.clear();
        users.addAll(parse(data));
        pageNo = 1;
        showList();
    }

    @Override
    public void refreshListFail() {
        // The old rows are kept; showList only re-evaluates the empty label.
        srl.setRefreshing(false);
        showList();
    }

    @Override
    public void loadMoreData(Object data) {
        srl.setLoading(false);
        List<JSONObject> page = parse(data);
        // An empty page means no more users. A toast says so and pageNo stays, so another pull
        // asks for the same page again.
        if (page.isEmpty()) {
            DialogUtil.show("没有更多的用户了");
        } else {
            users.addAll(page);
            // Counted only after rows arrive. Example: pageNo 1 plus a page of rows gives 2, so
            // the next request asks for page 3.
            pageNo++;
            showList();
        }
    }

    @Override
    public void loadMoreDataFail() {
        // Clearing the loading flag re-enables load more in SwipeRefreshView; pageNo is unchanged,
        // so the next try repeats the same page.
        srl.setLoading(false);
    }

    @Override
    public void notifyDataChanged(int position) {
        // A position that is no longer inside the list is ignored rather than throwing
        // IndexOutOfBoundsException.
        if (position >= 0 && position < users.size()) {
            users.remove(position);
            showList();
        }
    }

    /**
     * Asks before unbinding. On confirm, the presenter gets the device id, the user's identityId
     * and the row position, which is the index notifyDataChanged removes.
     */
    private void confirmUnbind(JSONObject user, int position) {
        new AlertDialog.Builder(mContext)
                .setMessage("确定解绑该用户吗？")
                .setPositiveButton("确定", (d, w) -> mPresenter.deleteUser(iotId, user.getString("identityId"), position))
                .setNegativeButton("取消", (d, w) -> {
                })
                .show();
    }

    private void initStatusBar() {
        // From API 23 on, the header gets a top margin equal to MainActivity's statusBarHeight1.
        // The casts require MainActivity as host and a LinearLayout parent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) header.getLayoutParams();
            lp.setMargins(0, ((MainActivity) mActivity).statusBarHeight1, 0, 0);
            header.setLayoutParams(lp);
        }
    }

    /**
     * Reads straight from users. Row ids are positions, so they shift when a row is removed.
     */
    private class UserListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public Object getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Converted rows are reused, so every field is set on each call, including visibility
            // and the click listener, not only on inflate.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_user, null);
            }
            JSONObject user = users.get(position);
            TextView tv_user_name = convertView.findViewById(R.id.tv_user_name);
            TextView tv_user_role = convertView.findViewById(R.id.tv_user_role);
            TextView tv_unbind = convertView.findViewById(R.id.tv_unbind);
            String alias = user.getString("identityAlias");
            // Shows identityAlias when set, otherwise identityId; for example, an alias of null or
            // "" shows the id.
            tv_user_name.setText(alias == null || alias.isEmpty() ? user.getString("identityId") : alias);
            // owned must be the string "1" for the manager role; any other value, or no value,
            // counts as an ordinary user.
            boolean owner = "1".equals(user.getString("owned"));
            tv_user_role.setText(owner ? "管理员" : "普通用户");
            // The manager's own binding cannot be unbound; the cloud refuses the others to non-managers.
            tv_unbind.setVisibility(owner ? View.GONE : View.VISIBLE);
            // The lambda captures this row's user and position at bind time; after a removal,
            // showList redraws the rows and they take their new positions.
            tv_unbind.setOnClickListener(v -> confirmUnbind(user, position));
            return convertView;
        }
    }
}
