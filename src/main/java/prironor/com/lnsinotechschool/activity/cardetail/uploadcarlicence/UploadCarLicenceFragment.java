/*
 * Shows four licence pictures for one car and lets the user replace or upload each one through a
 * listener set by the host. newInstance packs the car id and four image URLs into arguments,
 * onCreate unpacks them, and onCreateView builds the views and loads the URLs with GlideUtils.
 * Every modify or upload button first records its action in index. Until isChecked is set, a click
 * only calls verifyPermission, and onVerifySucceed then sets isChecked and performs the recorded
 * action. Local paths for upload come only from showImg, which also previews the chosen file.
 */
package prironor.com.lnsinotechschool.activity.cardetail.uploadcarlicence;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import prironor.com.lnsinotechschool.mvp.MVPBaseFragment;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.school.R;

/**
 * Acts as the MVP view itself; its presenter type adds no behaviour, so all logic for this screen
 * lives in this fragment.
 */
public class UploadCarLicenceFragment extends MVPBaseFragment<UploadCarLicenceContract.View, UploadCarLicencePresenter>
        implements UploadCarLicenceContract.View {

    /**
     * Slots 1 to 4 share one numbering: coachProtocolNIv, the Nth modify and upload buttons,
     * uploadPathN and urlN all refer to the same picture.
     */
    private ImageView coachProtocol1Iv,coachProtocol2Iv,coachProtocol3Iv,coachProtocol4Iv;
    private Button modifyPicBt,uploadPicBt,modifyPic2Bt,uploadPic2Bt,modifyPic3Bt,uploadPic3Bt,modifyPic4Bt,uploadPic4Bt;
    /**
     * May stay null; every call site checks it, so a modify click then does nothing and an upload
     * click only shows the toast.
     */
    private UploadLiscenseListener mListener;
    private String carId = "";
    /**
     * Local file paths chosen for upload, set only by showImg; an empty value means no picture was
     * chosen and blocks that slot's upload.
     */
    private String uploadPath1 = "", uploadPath2 = "",uploadPath3 = "",uploadPath4 = "";
    /**
     * Remote image URLs shown at first; the empty defaults are replaced by argument values, which
     * may be null if null was passed to newInstance.
     */
    private String url = "",url2 = "",url3 = "",url4 = "";
    /**
     * Becomes true only in onVerifySucceed and is reset in onCreate, so each new fragment instance
     * asks for verification again on its first click.
     */
    private boolean isChecked = false;
    // 0-3: modify picture 1-4, 4-7: upload picture 1-4; replayed after permission check
    private int index;

    /**
     * Arguments go in a Bundle rather than constructor fields so they survive fragment recreation;
     * these keys must match the ones read in onCreate.
     */
    public static UploadCarLicenceFragment newInstance(String carId, String url,String url2,String url3,String url4) {
        UploadCarLicenceFragment fragment = new UploadCarLicenceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        bundle.putString("url",url);
        bundle.putString("url2",url2);
        bundle.putString("url3",url3);
        bundle.putString("url4",url4);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces any earlier listener; it is not stored in the arguments, so a recreated fragment
     * has none until this is called again.
     */
    public void setUploadListner(UploadLiscenseListener listener){
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the empty-string defaults remain.
        if (getArguments() != null) {
            carId = getArguments().getString("carId");
            url = getArguments().getString("url");
            url2 = getArguments().getString("url2");
            url3 = getArguments().getString("url3");
            url4 = getArguments().getString("url4");
        }
        isChecked = false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own layout parameters are not resolved
        // against container.
        View view = inflater.inflate(R.layout.activity_upload_car_license_layout, null);
        initViews(view);
        return view;
    }

    private void initViews(View mContentView){
        coachProtocol1Iv = (ImageView) mContentView.findViewById(R.id.coachProtocol1Iv);
        modifyPicBt = (Button) mContentView.findViewById(R.id.modifyPicBt);
        uploadPicBt = (Button) mContentView.findViewById(R.id.uploadPicBt);
        coachProtocol2Iv = (ImageView) mContentView.findViewById(R.id.coachProtocol2Iv);
        modifyPic2Bt = (Button) mContentView.findViewById(R.id.modifyPic2Bt);
        uploadPic2Bt = (Button) mContentView.findViewById(R.id.uploadPic2Bt);
        coachProtocol3Iv = (ImageView) mContentView.findViewById(R.id.coachProtocol3Iv);
        modifyPic3Bt = (Button) mContentView.findViewById(R.id.modifyPic3Bt);
        uploadPic3Bt = (Button) mContentView.findViewById(R.id.uploadPic3Bt);
        coachProtocol4Iv = (ImageView) mContentView.findViewById(R.id.coachProtocol4Iv);
        modifyPic4Bt = (Button) mContentView.findViewById(R.id.modifyPic4Bt);
        uploadPic4Bt = (Button) mContentView.findViewById(R.id.uploadPic4Bt);

        // Re-stores the URLs read in onCreate and loads them; this must follow the findViewById
        // calls because showImgAll writes into those image views.
        setAllUrl(url,url2,url3,url4);
        showImgAll();

        // Setting index before the check lets onVerifySucceed replay this exact click later; for
        // example modifyPic3Bt stores 2 and, once verified, calls modifyPhoto("3").
        modifyPicBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 0;
                if (!isChecked) {
                    verifyPermission("29");
                }else {
                    if(mListener!=null){
                        mListener.modifyPhoto("1");
                    }
                }
            }
        });
        modifyPic2Bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 1;
                if (!isChecked) {
                    verifyPermission("29");
                } else {
                    if (mListener != null) {
                        mListener.modifyPhoto("2");
                    }
                }
            }
        });
        modifyPic3Bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 2;
                if (!isChecked) {
                    verifyPermission("29");
                } else {
                    if (mListener != null) {
                        mListener.modifyPhoto("3");
                    }
                }
            }
        });
        modifyPic4Bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 3;
                if (!isChecked) {
                    verifyPermission("29");
                } else {
                    if (mListener != null) {
                        mListener.modifyPhoto("4");
                    }
                }
            }
        });

        // Upload buttons work the same way but also need a path from showImg; with no listener or
        // an empty path the toast appears instead, so uploadPic2Bt pressed before any showImg("2",
        // ...) only shows the toast.
        uploadPicBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 4;
                if (!isChecked) {
                    verifyPermission("29");
                } else {
                    if (mListener != null && !TextUtils.isEmpty(uploadPath1)) {
                        mListener.uploadPhoto("1", uploadPath1);
                    }else{
                        MiaxisUtils.showToast("您还未选择图片");
                    }
                }
            }
        });

        uploadPic2Bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 5;
                if (!isChecked) {
                    verifyPermission("29");
                } else {
                    if (mListener != null && !TextUtils.isEmpty(uploadPath2)) {
                        mListener.uploadPhoto("2", uploadPath2);
                    }else{
                        MiaxisUtils.showToast("您还未选择图片");
                    }
                }
            }
        });

        uploadPic3Bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 6;
                if (!isChecked) {
                    verifyPermission("29");
                } else {
                    if (mListener != null && !TextUtils.isEmpty(uploadPath3)) {
                        mListener.uploadPhoto("3", uploadPath3);
                    }else{
                        MiaxisUtils.showToast("您还未选择图片");
                    }
                }
            }
        });
        uploadPic4Bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 7;
                if (!isChecked) {
                    verifyPermission("29");
                } else {
                    if (mListener != null && !TextUtils.isEmpty(uploadPath4)) {
                        mListener.uploadPhoto("4", uploadPath4);
                    }else{
                        MiaxisUtils.showToast("您还未选择图片");
                    }
                }
            }
        });

    }

    /**
     * Records path as the pending upload for slot "1" to "4" and previews it by decoding the file
     * on the calling thread; any other position string changes nothing. If the file cannot be
     * decoded, decodeFile returns null and the image view is cleared, while the path is still kept
     * for upload.
     */
    public void showImg(String position,String path){
        if(position.equals("1")) {
            uploadPath1 = path;
            Bitmap bt = BitmapFactory.decodeFile(path);
            coachProtocol1Iv.setImageBitmap(bt);
        }
        if(position.equals("2")) {
            uploadPath2 = path;
            Bitmap bt = BitmapFactory.decodeFile(path);
            coachProtocol2Iv.setImageBitmap(bt);
        }
        if(position.equals("3")) {
            uploadPath3 = path;
            Bitmap bt = BitmapFactory.decodeFile(path);
            coachProtocol3Iv.setImageBitmap(bt);
        }
        if(position.equals("4")) {
            uploadPath4 = path;
            Bitmap bt = BitmapFactory.decodeFile(path);
            coachProtocol4Iv.setImageBitmap(bt);
        }

    }

    /**
     * Only stores the four URLs; showImgAll must be called afterwards to display them.
     */
    public void setAllUrl(String url,String url2,String url3,String url4){
        this.url = url;
        this.url2 = url2;
        this.url3 = url3;
        this.url4 = url4;
    }

    /**
     * Needs initViews to have run, since it writes into the image views; it does not touch the
     * uploadPath fields, so a chosen local picture can still be uploaded after its preview is
     * replaced by the remote image.
     */
    public void showImgAll(){
        GlideUtils.showImage(getContext(),url,coachProtocol1Iv);
        GlideUtils.showImage(getContext(),url2,coachProtocol2Iv);
        GlideUtils.showImage(getContext(),url3,coachProtocol3Iv);
        GlideUtils.showImage(getContext(),url4,coachProtocol4Iv);
    }

    /**
     * super runs first, then isChecked is set before the replay so later clicks skip verification;
     * each case mirrors the matching button handler, and any other index value does nothing.
     */
    @Override
    protected void onVerifySucceed() {
        super.onVerifySucceed();
        isChecked = true;
        switch (index) {
            case 0:
                if (mListener != null) {
                    mListener.modifyPhoto("1");
                }
                break;
            case 1:
                if (mListener != null) {
                    mListener.modifyPhoto("2");
                }
                break;
            case 2:
                if (mListener != null) {
                    mListener.modifyPhoto("3");
                }
                break;
            case 3:
                if (mListener != null) {
                    mListener.modifyPhoto("4");
                }
                break;
            case 4:
                if (mListener != null && !TextUtils.isEmpty(uploadPath1)) {
                    mListener.uploadPhoto("1", uploadPath1);
                }else{
                    MiaxisUtils.showToast("您还未选择图片");
                }
                break;
            case 5:
                if (mListener != null && !TextUtils.isEmpty(uploadPath2)) {
                    mListener.uploadPhoto("2", uploadPath2);
                }else{
                    MiaxisUtils.showToast("您还未选择图片");
                }
                break;
            case 6:
                if (mListener != null && !TextUtils.isEmpty(uploadPath3)) {
                    mListener.uploadPhoto("3", uploadPath3);
                }else{
                    MiaxisUtils.showToast("您还未选择图片");
                }
                break;
            case 7:
                if (mListener != null && !TextUtils.isEmpty(uploadPath4)) {
                    mListener.uploadPhoto("4", uploadPath4);
                }else{
                    MiaxisUtils.showToast("您还未选择图片");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the host; id is the slot as a string from "1" to "4", and the second
     * parameter of uploadPhoto carries the path given to showImg for whichever slot id names.
     */
    public interface UploadLiscenseListener{
        void modifyPhoto(String id);

        void uploadPhoto(String id,String uploadPath1);
    }

}
