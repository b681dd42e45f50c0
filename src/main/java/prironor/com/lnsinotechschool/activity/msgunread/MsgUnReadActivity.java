package prironor.com.lnsinotechschool.activity.msgunread;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.DividerGridItemDecoration;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.main.CommonActivity;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

/**
 * 未读消息: one row per unread message of the user (getUnReadMsgs), with its title and content.
 */
public class MsgUnReadActivity extends CommonActivity {
    private final List<JSONObject> mMsgs = new ArrayList<>();
    private MsgUnReadAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_unread;
    }

    @Override
    public void initView() {
        initToolbar("未读消息", null);
        RecyclerView list = (RecyclerView) findViewById(R.id.msgRecylerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerGridItemDecoration(this));
        mAdapter = new MsgUnReadAdapter(this, mMsgs, R.layout.list_msg_unread_item);
        list.setAdapter(mAdapter);
        Map<String, String> params = new HashMap<>();
        params.put("userId", preferencesUtils.getString("id", ""));
        NoHttpUtils.getInstance().sendComplexForm(this, UrlUtils.getUrl("getUnReadMsgs"), params, 0, RequestMethod.POST,
                new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        mMsgs.clear();
                        mMsgs.addAll(JSON.parseObject(response.get()).getJSONArray("body").toJavaList(JSONObject.class));
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                    }

                    @Override
                    public void onError(int what, String code, String msg) {
                        MiaxisUtils.showToast(msg);
                    }
                });
    }

    public class MsgUnReadAdapter extends RecycleBaseAdapter<JSONObject> {

        public MsgUnReadAdapter(Context mContext, List<JSONObject> mDatas, int mItemLayoutID) {
            super(mContext, mDatas, mItemLayoutID);
        }

        @Override
        public void convert(BaseViewHolder holder, JSONObject t, int position) {
            holder.setText(R.id.msgTitleTv, t.getString("TITLE")).setText(R.id.msgContentTv, t.getString("CONTENT"));
        }
    }
}
