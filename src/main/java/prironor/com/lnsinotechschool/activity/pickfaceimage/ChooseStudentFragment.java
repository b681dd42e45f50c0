/*
 * Shows a frameless dialog listing students, each row with a photo, name and ID card number, and
 * reports the tapped row back to a caller-supplied listener. newInstance packs the list into the
 * arguments Bundle under "info", attaches the listener and shows the dialog at once. onCreateView
 * reads the list back from the arguments, or from the saved state when there are none, and binds
 * it to the adapter. onSaveInstanceState writes the current list under the same key, and onStart
 * sizes the window from the screen width. Tapping a row or pressing cancel dismisses the dialog.
 */
package prironor.com.lnsinotechschool.activity.pickfaceimage;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.school.R;

@SuppressWarnings("unchecked")
public class ChooseStudentFragment extends DialogFragment {

    private ListView mListView;
    private List<StudentBean> mBeanList = new ArrayList<>();
    private MyAdapter adapter;
    /**
     * Held per dialog, so it never outlives the dialog that received it. It is not saved in any
     * Bundle.
     */
    private ChooseNameListener mListener;

    /**
     * Creates the dialog and shows it at once, so callers need not call show themselves. The list
     * is cast to Serializable, so it must be a serializable implementation such as ArrayList, or
     * the cast throws ClassCastException.
     */
    public static ChooseStudentFragment newInstance(FragmentManager fm, List<StudentBean> beanList,
                                                    ChooseNameListener listener) {
        ChooseStudentFragment fragment = new ChooseStudentFragment();
        Bundle args = new Bundle();
        Serializable seri = (Serializable) beanList;
        args.putSerializable("info", seri);
        fragment.setArguments(args);
        fragment.mListener = listener;
        fragment.show(fm, null);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 无边框样式
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.learn_car_mood_dlg);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "info" key as the arguments, so onCreateView can read either Bundle the
        // same way.
        Serializable seri = (Serializable) mBeanList;
        outState.putSerializable("info", seri);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dialog的宽度为屏幕宽度的0.9,高度为屏幕宽度的0.8
        Dialog dlg = getDialog();
        if (dlg != null && dlg.getWindow() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Window window = dlg.getWindow();
            // Both dimensions come from the screen width. On a screen 1080 pixels wide, the window
            // is 972 by 864 pixels.
            window.setLayout((int) (0.9 * metrics.widthPixels), (int) (0.8 * metrics.widthPixels));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_choose_name_layout, container, false);
        // The arguments take precedence, and the saved state is read only when no arguments are
        // set.
        Bundle bundle = getArguments() != null ? getArguments() : savedInstanceState;
        mBeanList = (List<StudentBean>) bundle.getSerializable("info");
        mListView = (ListView) root.findViewById(R.id.selectLv);
        root.findViewById(R.id.cancelBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseStudentFragment.this.dismiss();
            }
        });
        adapter = new MyAdapter(getActivity(), R.layout.item_chose_student);
        adapter.setDatas(mBeanList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The reported value is the row index into the list given to the adapter, and the
                // dialog closes whether or not a listener is set.
                if (mListener != null) {
                    mListener.chooseStudentName(position);
                }
                ChooseStudentFragment.this.dismiss();
            }
        });
        return root;
    }

    /**
     * Binds one StudentBean per item_chose_student row, loading the photo path through GlideUtils
     * and filling in the name and ID card text.
     */
    private class MyAdapter extends XzzBaseAdapter<StudentBean> {

        public MyAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void getView(ViewHolder holder, int position) {
            StudentBean bean = getItem(position);

            ImageView imgIv = (ImageView) holder.get(R.id.imageView);
            GlideUtils.showImage(context,bean.getTSO_PHOTO_PATH(),imgIv);
            TextView nameTv = (TextView) holder.get(R.id.tvName);
            nameTv.setText(bean.getTSO_NAME());
            TextView cardTv = (TextView) holder.get(R.id.tvCardId);
            cardTv.setText(bean.getTSO_IDCARD());
        }
    }

    public interface ChooseNameListener {
        void chooseStudentName(int nubmer);
    }

}
