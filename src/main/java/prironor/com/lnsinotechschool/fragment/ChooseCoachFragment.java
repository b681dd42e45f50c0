/*
 * Dialog that lists coaches by name so the user can pick one. showDlg puts the list into the
 * arguments under "info", keeps the listener on the instance and shows the dialog. onCreateView
 * reads the list back and binds it to a one-line adapter. A row tap reports that coach's TCI_ID
 * and TCI_NAME to the listener and then dismisses. The adapter and the tap handler share
 * mBeanList, so a row position indexes it directly. The cancel button only dismisses.
 */
package prironor.com.lnsinotechschool.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;
import prironor.com.lnsinotechschool.model.CoachBean;
import prironor.com.school.R;

public class ChooseCoachFragment extends DialogFragment {
    private MyAdapter adapter;
    private List<CoachBean> mBeanList = new ArrayList<>();
    private ListView selectLv;
    /**
     * Held per dialog, so it never outlives the dialog that received it.
     */
    private ChooseNameListener mListener;

    public static ChooseCoachFragment showDlg(FragmentManager fm, List<CoachBean> beanList, ChooseNameListener listener) {
        ChooseCoachFragment frg = new ChooseCoachFragment();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException unless the list's class implements Serializable;
        // ArrayList does.
        bundle.putSerializable("info", (Serializable) beanList);
        frg.setArguments(bundle);
        // The listener is not stored in the bundle, so a dialog recreated by the system has no
        // listener and a tap then only dismisses.
        frg.mListener = listener;
        frg.show(fm, null);
        return frg;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog is built, which gives a frameless dialog with the
        // given theme.
        setStyle(STYLE_NO_FRAME, R.style.learn_car_mood_dlg);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "info" key as the arguments, so onCreateView can read the list from either
        // bundle.
        outState.putSerializable("info", (Serializable) mBeanList);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Widens the dialog's window attributes to the full display width and centers it.
        lp.width = windowManager.getDefaultDisplay().getWidth();
        lp.gravity = Gravity.CENTER;
        // Touches outside the dialog no longer close it.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_choose_name_layout, container, false);
        Bundle bundle = savedInstanceState;
        // Arguments win over saved state whenever they are present, and showDlg always sets them.
        if (getArguments() != null) {
            bundle = getArguments();
        }

        mBeanList = (List<CoachBean>) bundle.getSerializable("info");
        selectLv = (ListView) view.findViewById(R.id.selectLv);
        view.findViewById(R.id.cancelBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // simple_list_item_1 supplies the text1 view that getView fills.
        adapter = new MyAdapter(getActivity(), android.R.layout.simple_list_item_1);
        adapter.setDatas(mBeanList);
        selectLv.setAdapter(adapter);
        selectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.chooseCoachName(mBeanList.get(position).getTCI_ID(),
                            mBeanList.get(position).getTCI_NAME());
                }
                dismiss();
            }
        });
        return view;
    }

    private class MyAdapter extends XzzBaseAdapter<CoachBean> {

        public MyAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void getView(ViewHolder holder, int position) {
            CoachBean bean = getItem(position);
            TextView nameTv = holder.get(android.R.id.text1);
            nameTv.setText(bean.getTCI_NAME());
        }

    }

    /**
     * Receives the picked coach's TCI_ID first, then its TCI_NAME.
     */
    public interface ChooseNameListener {
        public void chooseCoachName(String coachId, String coachName);
    }
}
