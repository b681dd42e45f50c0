/*
 * Handles the sign-up's data work: encoding photo files as Base64 and posting form fields through
 * NoHttpUtils. An upload posts the encoded picture to an endpoint named after the business type
 * and returns the JSON "body"; a submission posts to "addStudent" and returns the JSON "msg". Each
 * result goes to the caller's DealDataListener, with HTTP failures reported as "" and unparsable
 * replies as the upload_common_failed string. handlerImage and scaleBitmap decode raw camera
 * bytes, shrink them to a 100x120 JPEG and hand back its Base64 text.
 */
package prironor.com.lnsinotechschool.activity.apply;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;

import prironor.com.lnsinotechschool.common.Base64;
import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.ImageUtils.ImageCompressUtils;
import prironor.com.lnsinotechschool.utils.ImageUtils.OnCompressListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

public class TraineeApplyModel implements TraineeApplyContract.ApplyModel {

    /**
     * Assigned in handlerImage and sendRequest (the photo upload, which comes before a submit).
     * setApplyData uses it as the request context and for its error string.
     */
    Context c;

	@Override
	public void handlerImage(Context context, byte[] data,String filePath, final DealDataListener listener) {
		c = context;
		Matrix matrix = new Matrix();
				
		// The identity matrix makes the next line a full-size copy of the decoded bitmap.
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		//重新创建图片bitmap对象
        Bitmap cameraBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),matrix, true);

        if(cameraBitmap !=null){
			//实现图片的缩小，并保存成文件，最后将文件再转成base64字符串
			scaleBitmap(cameraBitmap,filePath,listener);
		}
	}

	/**
	 * 利用NoHttp提交到后台解析并返回数据
	 * @param base64File 图片的base64编码
	 * @param listener 数据返回监听
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void sendRequest(final Context context, String base64File,String picName,final String biztype, final DealDataListener listener) {
		c = context;
		HashMap<String, String> params = new HashMap<>();
        params.put("content",base64File);
        params.put("keyword","");
        params.put("type",biztype);
        // biztype picks the endpoint, e.g. "2" gives "upload-2"; picName is not sent.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("upload-"+biztype),params,1001,RequestMethod.POST, new HttpListener<String>() {

			@Override
			public void onError(int what, String errorCode, String message) {
				// Passes on the message from NoHttpUtils unchanged.
				listener.onFailed(message);
			}

			@Override
			public void onFailed(int what, Response<String> response) {
				// An empty cause makes the view skip its error tip.
				listener.onFailed("");
			}

			@Override
			public void onSucceed(int what, Response<String> response) {
				try{
					// Anything that fails to parse lands in the catch and is reported with the
					// generic upload failure string; a missing "body" key passes null on.
					JSONObject jsonObject = JSON.parseObject(response.get());
	            	String body = jsonObject.getString("body");
	                listener.onSuccess(body);
				}catch (Exception e){
					listener.onFailed(context.getResources().getString(R.string.upload_common_failed));
				}
			}
		});
	}

	@Override
	public void setApplyData(HashMap<String, String> params,final DealDataListener listener) {
		// Uses the context stored by the latest upload or handlerImage call.
		NoHttpUtils.getInstance().sendComplexForm(c, UrlUtils.getUrl("addStudent"),params, 0,RequestMethod.POST, new HttpListener<String>() {

			@Override
			public void onError(int what, String errorCode, String message) {
				listener.onFailed(message);
			}

			@Override
			public void onFailed(int what, Response<String> response) {
				listener.onFailed("");
			}

			@Override
			public void onSucceed(int what, Response<String> response) {
				try{
					JSONObject jsonObject = JSON.parseObject(response.get());
	            	// The server's "msg" is passed on, and the view shows it as it closes the
	            	// form.
	            	String msg = jsonObject.getString("msg");
	                listener.onSuccess(msg);
				}catch (Exception e){
					listener.onFailed(c.getResources().getString(R.string.upload_common_failed));
				}
			}
		});
	}
	
	//实现图片缩小
	public void scaleBitmap(final Bitmap bitmap,String path,final DealDataListener listener){
        try {
            
            File photoFile = new File(path);
            FileOutputStream fileOutputStream = new FileOutputStream(photoFile);
            
            Matrix matrix = new Matrix();

            //横轴与纵轴的缩放比例
            matrix.postScale((float)100 / bitmap.getWidth(), (float)120 / bitmap.getHeight());
            
            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            
            // Quality 100 keeps JPEG loss lowest; the file written here is what upLoadFile reads
            // back.
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            // An empty result means the path was empty or the read threw.
            String base64 = upLoadFile(path);
            if(!"".equals(base64)){
            	//返回处理好的base64编码信息
            	listener.onSuccess(base64);
            }else{
            	//返回处理失败的信息
            	listener.onFailed("上传失败");
            }
        } catch (Exception e) {
            // Any failure from opening the file onward is reported as "未知错误".
            e.printStackTrace();
            listener.onFailed("未知错误");
        }
    }
	
	public String upLoadFile(String path){
		String content = "";

		// The "" check cannot throw on null because equals is called on the literal.
		if("".equals(path)|| path == null){
			return content;
		}
		
		File titleImg = new File(path);
		try (FileInputStream fis = new FileInputStream(titleImg)) {
			// The buffer is sized to the whole file, filled by one read call, and the whole array
			// is then encoded.
			byte[] imgBytes = new byte[(int) titleImg.length()];
			fis.read(imgBytes);
			content = Base64.encode(imgBytes);
			
		} catch (Exception e) {
			e.printStackTrace();
			content = "";
		}
		return content;
	}
	
	private void compressImage(Context context,File file,final DealDataListener listener){
        // A missing file is reported as "2" instead of being compressed.
        if (!file.exists()){
			listener.onFailed("2");//文件有误
			return;
		}
        ImageCompressUtils.get(context)
                .load(file)
                .isRotate(false)
                .putGear(2)
                .setMinSize(30)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File outPutFile) {
						// Passes a File rather than a String to the untyped listener.
						listener.onSuccess(outPutFile);
                    }
                })
                .launch(); //启动压缩

    }
}
