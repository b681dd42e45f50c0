/*
 * Shows a vertical list of sixteen fixed drawable images in a RecyclerView found in the base
 * fragment's rootView. initView finds the list, gives it a vertical layout manager and rebuilds
 * the image id list. It then creates a MsgAdapter or refreshes the existing one, adds a divider
 * decoration and attaches the adapter.
 */
package prironor.com.lnsinotechschool.main.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.DividerGridItemDecoration;
import prironor.com.lnsinotechschool.adapter.item.MsgAdapter;
import prironor.com.lnsinotechschool.mvp.common.CommonModel;
import prironor.com.lnsinotechschool.mvp.common.CommonPresenter;
import prironor.com.school.R;

public class NewsFragment extends BaseFragment<CommonPresenter, CommonModel> {


    private RecyclerView msgRecylerView;
    private MsgAdapter adapter;
    /**
     * Holds drawable resource ids in display order; this same list instance is passed to the
     * adapter, so it is cleared and refilled rather than replaced.
     */
    private List<Integer> dataList = new ArrayList<>();

    @Override
    protected void initView() {
        msgRecylerView = (RecyclerView) rootView.findViewById(R.id.msgRecylerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        msgRecylerView.setLayoutManager(layoutManager);

        // Clearing first means a repeated initView does not append a second copy, so the list ends
        // with exactly sixteen ids.
        dataList.clear();
        dataList.add(R.drawable.choice_face_1);
        dataList.add(R.drawable.choice_face_2);
        dataList.add(R.drawable.choice_face_3);
        dataList.add(R.drawable.choice_face_4);
        dataList.add(R.drawable.choice_face_5);
        dataList.add(R.drawable.choice_face_6);
        dataList.add(R.drawable.choice_face_7);
        dataList.add(R.drawable.choice_face_8);
        dataList.add(R.drawable.choice_face_9);
        dataList.add(R.drawable.choice_face_10);
        dataList.add(R.drawable.choice_face_11);
        dataList.add(R.drawable.choice_face_12);
        dataList.add(R.drawable.choice_face_13);
        dataList.add(R.drawable.choice_face_14);
        dataList.add(R.drawable.choice_face_15);
        dataList.add(R.drawable.choice_face_16);

        // The adapter field survives a view rebuild: the first call builds it with list_msg_item
        // rows, and later calls hand the refilled list to the existing adapter.
        if (adapter == null) {
            adapter = new MsgAdapter(getActivity(), dataList, R.layout.list_msg_item);
        } else {
            adapter.setDatas(dataList);
        }

        msgRecylerView.addItemDecoration(new DividerGridItemDecoration(getContext()));
        msgRecylerView.setAdapter(adapter);
        msgRecylerView.requestFocus();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        // This layout must contain msgRecylerView, which initView looks up in rootView.
        return R.layout.frg_msg_layout;
    }
}
