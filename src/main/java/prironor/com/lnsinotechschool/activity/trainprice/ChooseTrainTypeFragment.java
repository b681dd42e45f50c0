/*
 * Shows a frameless dialog with four spinners, keeps each spinner's selection as a string code,
 * and hands the four codes to an OnFilterListener when the confirm button is pressed. newInstance
 * creates the dialog and shows it at once. onCreateView then finds the views, wires one selection
 * listener per spinner and fills each spinner from a string array resource. Each listener
 * overwrites one of four shared fields, and onClick reads those fields only when confirm is
 * pressed, so the host can attach its listener after show(). Cancel closes the dialog without any
 * callback.
 */
package prironor.com.lnsinotechschool.activity.trainprice;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import prironor.com.school.R;

/**
 * 培训类型弹窗筛选
 */
public class ChooseTrainTypeFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The four spinners map one-to-one onto mChargeMode, mTrainingTime, mTrainingMode and
     * mSubject. Each listener turns the selected position into the code passed to the filter
     * listener.
     */
    private Spinner chargeModeSpinner;
    private Spinner trainningTimeSpinner;
    private Spinner trainningModeSpinner;
    private Spinner subjectSpinner;

    private Button btnCancelBt,btnBindBt;

    private String mChargeMode = "";    //收费方式
    private String mTrainingTime = "";    //培训时长
    private String mTrainingMode = "";    //培训方式
    private String mSubject = "";    //培训科目

    private String[] chargeMode;
    private String[] trainningTime;
    private String[] trainningMode;
    private String[] trainningSubject;


    /**
     * Shows the dialog at once under an empty tag and returns it, so the caller attaches its
     * listener afterwards. That order works because mListener is first read when confirm is
     * clicked. The arguments bundle is empty.
     */
    public static ChooseTrainTypeFragment newInstance(FragmentManager fragmentManager) {
        ChooseTrainTypeFragment fragment = new ChooseTrainTypeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "");
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_choose_traintype_layout, container, false);
        // initViews must run before initValues, because initValues sets adapters on the spinner
        // fields that initViews assigns; in the other order those fields would still be null.
        initViews(view);
        initValues();
        return view;
    }

    /**
     * Fills each spinner from its own string array resource. Each array's item order must match
     * the position switches in initViews, because the position, not the label, picks the code; for
     * example, the fifth charge mode entry (position 4) yields "9".
     */
    private void initValues() {
        chargeMode = getActivity().getResources().getStringArray(R.array.charge_modes);
        trainningMode = getActivity().getResources().getStringArray(R.array.trainning_mode);
        trainningTime = getActivity().getResources().getStringArray(R.array.trainning_time);
        trainningSubject = getActivity().getResources().getStringArray(R.array.trainning_subject);

        ArrayAdapter<String> adapter_chargeMode = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, chargeMode);
        adapter_chargeMode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //设置下拉列表的风格
        ArrayAdapter<String> adapter_trainningTime = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, trainningTime);
        adapter_trainningTime.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //设置下拉列表的风格
        ArrayAdapter<String> adapter_trainningMode = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, trainningMode);
        adapter_trainningMode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //设置下拉列表的风格
        ArrayAdapter<String> adapter_subject = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, trainningSubject);
        adapter_subject.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //设置下拉列表的风格

        chargeModeSpinner.setAdapter(adapter_chargeMode);
        trainningTimeSpinner.setAdapter(adapter_trainningTime);
        trainningModeSpinner.setAdapter(adapter_trainningMode);
        subjectSpinner.setAdapter(adapter_subject);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the standard dialog frame, and the app style given here replaces
        // the default theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.anim_index_dlg); //dialog样式
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = windowManager.getDefaultDisplay().getHeight();//屏幕高
        params.width = windowManager.getDefaultDisplay().getWidth();    //宽度=屏幕宽度
        params.gravity = Gravity.CENTER;
        // A touch outside the dialog no longer closes it, so it is closed through its two buttons
        // or a back-key cancel.
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void initViews(View view) {
        chargeModeSpinner = (Spinner) view.findViewById(R.id.chargeModeSpinner);
        trainningTimeSpinner = (Spinner) view.findViewById(R.id.trainningTimeSpinner);
        trainningModeSpinner = (Spinner) view.findViewById(R.id.trainningModeSpinner);
        subjectSpinner = (Spinner) view.findViewById(R.id.subjectSpinner);

        btnCancelBt = (Button) view.findViewById(R.id.btnCancelBt);
        btnBindBt = (Button) view.findViewById(R.id.btnBindBt);

        btnCancelBt.setOnClickListener(this);
        btnBindBt.setOnClickListener(this);

        // Moves each drop-down list 40 pixels below its spinner.
        chargeModeSpinner.setDropDownVerticalOffset(40);  //设置下拉列表偏移量
        trainningTimeSpinner.setDropDownVerticalOffset(40);
        trainningModeSpinner.setDropDownVerticalOffset(40);
        subjectSpinner.setDropDownVerticalOffset(40);

        //收费方式
        chargeModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps positions 0–4 to codes. Position 0 leaves the field empty, the same value
                // the activity sends for its initial load, and position 4 maps to "9" rather than
                // "4". Any other position keeps the previous value. Android also calls this once
                // with the initial selection when the spinner is first laid out, which sets the
                // field to empty.
                switch (position){
                    case 0:{
                        mChargeMode = "";
                        break;
                    }
                    case 1:{
                        mChargeMode = "1";
                        break;
                    }
                    case 2:{
                        mChargeMode = "2";
                        break;
                    }
                    case 3:{
                        mChargeMode = "3";
                        break;
                    }
                    case 4:{
                        mChargeMode = "9";
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //培训时长
        trainningTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0–3 map to "", "1", "2" and "3"; any higher position keeps the earlier
                // value.
                switch (position){
                    case 0:{
                        mTrainingTime = "";
                        break;
                    }
                    case 1:{
                        mTrainingTime = "1";
                        break;
                    }
                    case 2:{
                        mTrainingTime = "2";
                        break;
                    }
                    case 3:{
                        mTrainingTime = "3";
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //培训方式
        trainningModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // As with charge mode, the last handled position (3) yields "9", while positions 1
                // and 2 keep their own numbers.
                switch (position){
                    case 0:{
                        mTrainingMode = "";
                        break;
                    }
                    case 1:{
                        mTrainingMode = "1";
                        break;
                    }
                    case 2:{
                        mTrainingMode = "2";
                        break;
                    }
                    case 3:{
                        mTrainingMode = "9";
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //培训科目
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 1–9 pass through as the same digit and position 0 clears the subject;
                // a position above 9 would keep the previous value.
                switch (position){
                    case 0:{
                        mSubject = "";
                        break;
                    }
                    case 1:{
                        mSubject = "1";
                        break;
                    }
                    case 2:{
                        mSubject = "2";
                        break;
                    }
                    case 3:{
                        mSubject = "3";
                        break;
                    }
                    case 4:{
                        mSubject = "4";
                        break;
                    }
                    case 5:{
                        mSubject = "5";
                        break;
                    }
                    case 6:{
                        mSubject = "6";
                        break;
                    }
                    case 7:{
                        mSubject = "7";
                        break;
                    }
                    case 8:{
                        mSubject = "8";
                        break;
                    }
                    case 9:{
                        mSubject = "9";
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Cancel dismisses without calling the listener, so the activity keeps its current list.
        // Confirm first passes all four codes, including empty ones for spinners left at position
        // 0, and then dismisses. If no listener was set, or onDetach has cleared it, confirm just
        // closes the dialog.
        switch (v.getId()){
            case R.id.btnCancelBt:{
                dismiss();
                break;
            }
            case R.id.btnBindBt:{
                if(mListener != null){
                    mListener.onFilterSucceed(mChargeMode, mTrainingTime, mTrainingMode, mSubject);
                }
                dismiss();
                break;
            }
        }
    }

    /**
     * Set by the host after show() and cleared in onDetach, so the fragment keeps no reference to
     * the host once it is detached.
     */
    private OnFilterListener mListener;

    public void setOnListener(OnFilterListener listener) {
         mListener = listener;
    }

    public interface OnFilterListener {
        void onFilterSucceed(String chargeMode, String trainingTime, String trainingMode, String subject);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
