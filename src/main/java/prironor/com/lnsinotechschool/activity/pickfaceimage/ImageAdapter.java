/*
 * Binds face photo items to rows, with row 0 showing the student's name, ID card and photo and the
 * other rows showing take and upload buttons. Each row's buttons are enabled and labelled from the
 * item's state, and rows 1 to 5 are labelled for front, left, right, head-up and head-down shots.
 * Clicks go to an OnImageItemListener set through setOnListener, carrying the row position and,
 * for upload, whether the item was in state 0. The image comes from the file path when one is set,
 * otherwise from the item's bitmap.
 */
package prironor.com.lnsinotechschool.activity.pickfaceimage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.school.R;

public class ImageAdapter extends RecycleBaseAdapter<FaceImageBean> {

    /**
     * These fields are overwritten on every convert call, so they refer only to the row bound
     * last. The click handlers use the captured position and item instead.
     */
    private Button mBtnTake, mBtnUpload;
    private ImageView mImageView;
    private View llStudent, llBtn;
    private OnImageItemListener mItemListener;

    public ImageAdapter(Context context, List<FaceImageBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder hold, final FaceImageBean faceImageBean, final int position) {
        mBtnTake = (Button) hold.getView(R.id.btnTake);
        mBtnUpload = (Button) hold.getView(R.id.btnUpload);
        mImageView = (ImageView) hold.getView(R.id.imageView);
        llStudent = hold.getView(R.id.llStudent);
        llBtn = hold.getView(R.id.llBtn);
        // Both panels are reset on every bind, so the row 0 layout does not carry over to another
        // row when a holder is reused.
        llBtn.setVisibility(View.VISIBLE);
        llStudent.setVisibility(View.GONE);
        if (position == 0) {
            llStudent.setVisibility(View.VISIBLE);
            llBtn.setVisibility(View.GONE);
            String name = "姓名：" + faceImageBean.getStuName();
            TextView nameTv = (TextView) hold.getView(R.id.tvName);
            nameTv.setText(name);
            TextView cardTv = (TextView) hold.getView(R.id.tvCardId);
            cardTv.setText(faceImageBean.getCardId());
            GlideUtils.showImage(mContext, faceImageBean.getFilePath(), mImageView);
        }
        // State 0 allows only a change request, and state 1 allows both taking and uploading.
        // State 2 locks both while under review. Any other value allows taking but not uploading
        // and leaves the upload label unchanged.
        if (faceImageBean.getState() == 0) {
            mBtnUpload.setText("申请修改");
            hold.getView(R.id.btnTake).setEnabled(false);
            mBtnUpload.setEnabled(true);
        } else if (faceImageBean.getState() == 1) {
            hold.getView(R.id.btnTake).setEnabled(true);
            mBtnUpload.setText("上传照片");
            mBtnUpload.setEnabled(true);
        } else if (faceImageBean.getState() == 2) {
            hold.getView(R.id.btnTake).setEnabled(false);
            mBtnUpload.setText("审核中");
            mBtnUpload.setEnabled(false);
        } else {
            hold.getView(R.id.btnTake).setEnabled(true);
            mBtnUpload.setEnabled(false);
        }
        // Position 0 and positions above 5 keep whatever take-button label was already set.
        switch (position) {
            case 1:
                mBtnTake.setText("采集正脸照");
                break;
            case 2:
                mBtnTake.setText("采集左脸照");
                break;
            case 3:
                mBtnTake.setText("采集右脸照");
                break;
            case 4:
                mBtnTake.setText("采集抬头照");
                break;
            case 5:
                mBtnTake.setText("采集低头照");
                break;
        }

        mBtnTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    mItemListener.onTakePhoto(position);
                }
            }
        });
        mBtnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read when the click happens, so isModify is true only if the item
                // is still in state 0 at that moment.
                if (mItemListener != null && faceImageBean.getState() == 0) {
                    mItemListener.onUpLoadImage(position, true);
                } else if (mItemListener != null) {
                    mItemListener.onUpLoadImage(position, false);
                }
            }
        });

        // A non-empty file path takes precedence over the in-memory bitmap.
        if (!TextUtils.isEmpty(faceImageBean.getFilePath())) {
            GlideUtils.showImage(mContext, faceImageBean.getFilePath(), mImageView);
        } else {
            mImageView.setImageBitmap(faceImageBean.getBitMap());
        }
    }

    public void setOnListener(OnImageItemListener listener) {
        mItemListener = listener;
    }

    public interface OnImageItemListener {
        void onTakePhoto(int position);

        void onUpLoadImage(int position, boolean isModify);
    }
}
